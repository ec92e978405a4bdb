package com.lge.nfc.dataformat.wm;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lge.nfc.util.Helper;

import java.util.ArrayList;

/**
 * @discription [ : description ] NFC로부터 전달받은 WM의 Monitoring 데이터를 분류한다.
 * @parameters [ : input parameters ] NFC로부터 전달받은 Monitoring 데이터
 */
public class WM_MonitoringData {

  // byte offsets in item
  private static final int STATUS = 0;
  /**
   * Offsets run up to COURSE_TYPE = 26, so item must hold at least 27 bytes or the constructor
   * throws ArrayIndexOutOfBoundsException.
   */
  private static final int REMAIN_H = 1;
  private static final int REMAIN_M = 2;
  private static final int INIT_H = 3;
  private static final int INIT_M = 4;
  private static final int COURSE = 5;
  private static final int ERROR = 6;
  private static final int WASH_OPTION = 7;
  private static final int SPIN_OPTION = 8;
  private static final int TEMP_OPTION = 9;
  private static final int RINSE_OPTION = 10;
  private static final int DRY_LEVEL = 11;
  private static final int RESERVE_H = 12; // 예약 시간(시)
  private static final int RESERVE_M = 13; // 예약 시간(분)
  private static final int OPTION1 = 14;
  private static final int OPTION2 = 15;
  private static final int OPTION3 = 16;
  private static final int SG_REMAIN_H = 17;
  private static final int SG_REMAIN_M = 18;
  private static final int WIFI_RECEPTION = 19;
  private static final int DOWNLOAD_COURSE1 = 20;
  private static final int DOWNLOAD_COURSE2 = 21;
  private static final int DOWNLOAD_COURSE3 = 22;
  private static final int WATER_LEVEL = 23;
  private static final int WATER_FLOW = 24;
  private static final int SOAK_OPTION = 25;
  private static final int COURSE_TYPE = 26;

  // bit masks for option bytes
  private static final int BIT0 = 0x01;
  private static final int BIT1 = 0x02;
  private static final int BIT2 = 0x04;
  private static final int BIT3 = 0x08;
  private static final int BIT4 = 0x10;
  private static final int BIT5 = 0x20;
  private static final int BIT6 = 0x40;
  private static final int BIT7 = 0x80;

  private int courseIdx = 0;
  private int errorIdx = 0;
  private int wm_status = 0;

  private int washIdx = 0;
  private int rinseIdx = 0;
  private int spinIdx = 0;
  private int tempIdx = 0;
  private int dryLevel = 0;
  private int waterFlowIdx = 0;
  private int soakIdx = 0;
  private int CourseTypeIdx = 0;
  private byte[] item_backup;
  private ArrayList<Integer> downloadCourseList;

  /**
   * This leaves item_backup and downloadCourseList null. Every getter that reads item_backup then
   * throws NullPointerException, and check_downloadedCourse returns false for any index of 100 or
   * more.
   */
  public WM_MonitoringData() {
  }

  /*
   * 생성자 : byte Array를 받아서 각각의 데이터에 대한 byte 항목을 지정한다
   */
  public WM_MonitoringData(byte[] item) {
    // This holds the caller's array, not a copy. Later writes to it change what the offset getters
    // return, while the fields set below are read only once.
    item_backup = item;// MonitoringData를 갖고 있는 item
    this.wm_status = item_backup[STATUS];
    this.errorIdx = item_backup[ERROR];
    this.courseIdx = item_backup[COURSE];
    this.washIdx = item_backup[WASH_OPTION];
    this.spinIdx = item_backup[SPIN_OPTION];
    this.tempIdx = item_backup[TEMP_OPTION];
    this.rinseIdx = item_backup[RINSE_OPTION];
    this.dryLevel = item_backup[DRY_LEVEL];

    this.waterFlowIdx = item_backup[WATER_FLOW];
    this.soakIdx = item_backup[SOAK_OPTION];
    this.CourseTypeIdx = item_backup[COURSE_TYPE];

    // Each download course index is shifted by 100 in byte arithmetic, so it wraps. 5 becomes 105,
    // but 28 becomes 128 and is stored as -128 before conversion.
    downloadCourseList = new ArrayList<Integer>();
    // 다운로드 코스1 인덱스에 100을 더해 저장
    downloadCourseList.add(Helper.ConvertbyteHexaFormatToInt((byte) (item_backup[DOWNLOAD_COURSE1] + 0x64)));

    // 다운로드 코스2 인덱스에 100을 더해 저장
    downloadCourseList.add(Helper.ConvertbyteHexaFormatToInt((byte) (item_backup[DOWNLOAD_COURSE2] + 0x64)));

    // 다운로드 코스3 인덱스에 100을 더해 저장
    downloadCourseList.add(Helper.ConvertbyteHexaFormatToInt((byte) (item_backup[DOWNLOAD_COURSE3] + 0x64)));

    DebugLog.i("WM_MonitoringData", "item :" + Helper.datashow(item));
    DebugLog.i("WM_MonitoringData", "item_backup :" + Helper.datashow(item_backup));

  }

  /**
   * @return [ : return ] int
   * @discription [ : description ] WM일 경우 출력할 WM의 진행상태
   */
  public int getWMStatus() {
    DebugLog.i("WM_MonitoringData", "wm_state : " + wm_status);
    return wm_status;
  }

  /**
   * @return [ : return ] int
   * @discription [ : description ] WM일 경우 출력할 남은시간 설정 (시)
   */
  public int getRemain_Hour() {
    DebugLog.i("WM_MonitoringData", ""+ (int)item_backup[REMAIN_H]);
    // This is the raw signed byte. Every item_backup getter returns values 0x80 to 0xFF as
    // negative ints.
    return item_backup[REMAIN_H];
  }

  /**
   * @return [ : return ] int
   * @discription [ : description ] WM일 경우 출력할 남은시간 설정 (분)
   */
  public int getRemain_Min() {
    DebugLog.i("WM_MonitoringData", ""+ (int)item_backup[REMAIN_M]);
    return item_backup[REMAIN_M];
  }

  /**
   * @return [ : return ] int
   * @discription [ : description ] WM일 경우 세탁초기의 예상 시간(시)
   */
  public int getInitTime_Hour() {
    return item_backup[INIT_H];
  }

  /**
   * @return [ : return ] int
   * @discription [ : description ] WM일 경우 세탁초기의 예상 시간(분)
   */
  public int getInitTime_Min() {
    return item_backup[INIT_M];
  }

  /**
   * @return [ : return ] int
   * @discription [ : description ] WM이 운전 중인 코스 인덱스
   */
  public int getCourse() {
    return courseIdx;
  }

  /* WM 에러 코드 */
  public int getError() {
    return errorIdx;
  }

  /**
   * @return [ : return ] int equal : WASH_OPTION
   * @discription [ : description ] WM, washOption index이고 WASH OPTION값에 대한 WM
   *              Json parsing 정보와 같다
   */
  public int getWashOption() {
    return washIdx;
  }

  /**
   * @return [ : return ] int equal : SPIN_OPTION
   * @discription [ : description ] WM, spinOption index이고 SPIN OPTION 값에 대한 WM
   *              Json parsing 정보와 같다
   */
  public int getSpinOption() {
    return spinIdx;
  }

  /**
   * @return [ : return ] int equal : TEMP_OPTION
   * @discription [ : description ] WM, 물온도 index이고 물온도 값에 대한 WM Json parsing
   *              정보와 같다
   */
  public int getTemperatureOfWater() {
    return tempIdx;
  }

  /**
   * @return [ : return ] int equal : RINSE_OPTION
   * @discription [ : description ] WM, 헹굼 index이고 헹굼 값에 대한 WM Json parsing 정보와
   *              같다
   */
  public int getRinseOption() {
    return rinseIdx;
  }

  /* WM, 건조 index이고 건조 값에 대한 WM Json parsing 정보와 같다 */
  public int getDryLevel() {
    return dryLevel;
  }

  /* WM, 예약시간이 있는지 확인하기 위해 아래의 두 메소드를 사용한다 */
  public int getReserved_Hour() {
    return item_backup[RESERVE_H];
  }

  public int getReserved_Min() {
    return item_backup[RESERVE_M];
  }

  /**
   * @return [ : return ] boolean
   * @discription [ : description ] WM, 차일드락 설정 값 읽어오기
   */
  public boolean getChildLockState() {
    DebugLog.i("WM_MonitoringData", "getChildLockState() : " + (item_backup[OPTION1] & BIT0));
    return (item_backup[OPTION1] & BIT0) != 0x00 ? true : false;
  }

  /* WM, Smart ON 설정 */
  public boolean getSmartOnState() {
    return (item_backup[OPTION1] & BIT1) != 0x00 ? true : false;
  }

  /* WM, 스팀옵션 설정 값 읽어오기 */
  public boolean getSteamState() {
    return (item_backup[OPTION1] & BIT2) != 0x00 ? true : false;
  }

  /* WM, 도어 잠김 설정 값 읽어오기 */
  public boolean getDoorLockState() {
    return (item_backup[OPTION1] & BIT3) != 0x00 ? true : false;
  }

  /* WM, 예비세탁 설정 */
  public boolean getPrewashState() {
    // Bit 4 of OPTION1 is never read, and this always returns false.
    return false;// not application
  }

  /* WM, 세제설정 값 읽어오기 */
  public boolean getDetergentState() {
    return (item_backup[OPTION1] & BIT5) != 0x00 ? true : false;
  }

  /* WM, BIT 결과 읽어오기 */
  public boolean getInitialBITState() {
    return (item_backup[OPTION1] & BIT6) != 0x00 ? true : false;
  }

  /* WM, 구김관리 옵션 설정 값 읽어오기 */
  public boolean getCreaseCareState() {
    return (item_backup[OPTION2] & BIT1) != 0x00 ? true : false;
  }

  /* WM, 강력세탁 설정 값 읽어오기 */
  public boolean getTurboWash() {
    return (item_backup[OPTION2] & BIT2) != 0x00 ? true : false;
  }

  /* WM, Fresh Care 설정 값 읽어오기 */
  public boolean getFreshCare() {
    return (item_backup[OPTION2] & BIT7) != 0x00 ? true : false;
  }

  public boolean getECOSensorEnableState() {
    return (item_backup[OPTION3] & BIT3) != 0x00 ? true : false;
  }

  public boolean getECOSensingResultState() {
    return (item_backup[OPTION3] & BIT4) != 0x00 ? true : false;
  }

  public boolean getSpeedCycleState() {
    return (item_backup[OPTION3] & BIT5) != 0x00 ? true : false;
  }

  public boolean getSmartGridState() {
    return (item_backup[OPTION3] & BIT7) != 0x00 ? true : false;
  }

  public int getRemain_Hour_Of_SmartGrid() {
    return (int) item_backup[SG_REMAIN_H];
  }

  public int getRemain_Min_Of_SmartGrid() {
    return (int) item_backup[SG_REMAIN_M];
  }

  /**
   * @return [ : return ] int
   * @discription [ : description ] WM, Wi-Fi 수신세기
   */
  public int getReceptionOfWiFi() {
    return item_backup[WIFI_RECEPTION];
  }

  /* WM, 다운로드코스1 (인덱스 + 100) */
  public byte getDownCourse1() {
    // This uses the same byte wrap as the constructor: raw 30 gives 130, which is returned as
    // -126.
    return (byte) (item_backup[DOWNLOAD_COURSE1] + 0x64);
  }

  /* WM, 다운로드코스2 (인덱스 + 100) */
  public byte getDownCourse2() {
    return (byte) (item_backup[DOWNLOAD_COURSE2] + 0x64);
  }

  /* WM, 다운로드코스3 (인덱스 + 100) */
  public byte getDownCourse3() {
    return (byte) (item_backup[DOWNLOAD_COURSE3] + 0x64);
  }

  /**
   * A value below 100 is a base course and is always accepted. A value of 100 or above is accepted
   * only when the list holds the same value. contains autoboxes the int, so the match is by value.
   */
  public boolean check_downloadedCourse(int getDownCourseidx) {
    /*
     * 100 미만은 다운로드 코스가 아닌 기본 코스
     */
    if (getDownCourseidx < 100) {
      return true;
    } else {
      /*
       * 다운로드정보가 없으면 다운로드 코스는 제외
       */
      if (downloadCourseList == null && getDownCourseidx > 100) {
        return false;
      } else {

        /*
         * 다운로드 코스 목록에 있는지 확인
         */
        if (downloadCourseList != null && downloadCourseList.contains(getDownCourseidx)) {
          return true;
        } else {
          return false;
        }
      }
    }
  }

  public int getWaterLevel() {
    return item_backup[WATER_LEVEL];
  }

  public int getWaterFlow() {
    return waterFlowIdx;
  }

  public int getSoakOption() {
    return soakIdx;
  }

  public int getCourseType() {
    return CourseTypeIdx;
  }

  /**
   * No offset feeds these getters, and each always returns the same constant.
   */
  public int getRinseCount() {
    return 0;
  }

  public boolean getRinseHold() {
    return false;
  }

  public boolean getSoak() {
    return false;
  }

  public int getStainCareSubIndex() {
    return 0;
  }

  public boolean getRinsePlusState() {
    return false;
  }

  public boolean getSteamSoftner() {
    return false;
  }

  public boolean getMedicRinse() {
    return false;
  }

  public boolean getFavoriteState() {
    return false;
  }

}
