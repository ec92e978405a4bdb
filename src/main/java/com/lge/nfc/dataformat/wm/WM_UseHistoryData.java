package com.lge.nfc.dataformat.wm;

import com.lg.apps.lglaundry.zh.DebugLog;

/**
 * @discription [ : description ] WM UseHistoryData 데이터를 처리할 Class
 * @parameters [ : input parameters ] Use History Data
 */
public class WM_UseHistoryData implements Comparable<WM_UseHistoryData> {

  /* 코스번호(Index) */
  protected int courseIdx = 0;

  /* 세탁, 헹굼, 탈수, 물온도, 건조 등 인덱스 */
  private int washOptIdx = 0;
  private int spinOptIdx = 0;
  private int tempOptIdx = 0;
  private int rinseOptIdx = 0;
  private int dryIdx = 0;
  private int wLevelOptIdx = 0;
  private int wFlowOptIdx = 0;
  private int soakOptIdx = 0;
  private int buzzerOptIdx;
  private int downloadCourseIdx = 0;
  /* WM 사용기록 Raw 데이터 */
  public byte[] item = null;

  /* bit 접근 => 1st bit */
  private static final int BIT1 = 0x02;

  /* bit 접근 => 3rd bit */
  private static final int BIT3 = 0x08;

  /* bit 접근 => 4th bit */
  private static final int BIT4 = 0x10;

  /* bit 접근 => 5th bit */
  private static final int BIT5 = 0x20;

  /* bit 접근 => 6th bit */
  private static final int BIT6 = 0x40;

  /* bit 접근 => 7th bit */
  private static final int BIT7 = 0x80;

  /**
   * item stays null here. It also stays null in the one-argument constructor, which ignores its
   * parameter. compareTo and every getter that reads item then throw NullPointerException.
   */
  public WM_UseHistoryData() {
    DebugLog.i("WM_UseHistoryData", "WM_UseHistoryData()");
  }

  /*
   * 생성자 : 아무 값도 설정하지 않는다 (item 은 null)
   */
  public WM_UseHistoryData(byte[] item) {
  }

  /*
   * 생성자 : type 201, 204 에 따라 사용기록 item 배열에서 코스와 옵션 인덱스를 추출
   */
  public WM_UseHistoryData(byte[] item, int type) {
    DebugLog.i("WM_UseHistoryData", "WM_UseHistoryData(byte[] item, int type)");

    // 0xc9 is type 201 and needs at least 4 bytes. 0xcc is type 204 and needs at least 9, since it
    // reads item[8]. Any other type leaves every index at 0 but still keeps item.
    if (type == 0xc9) {
      this.courseIdx = item[0];

      // The mask is applied before the shift so the signed byte's sign extension is dropped. For
      // example, item[1] = 0x3A gives wash 3 and spin 10.
      this.washOptIdx = (item[1] & 0xf0) >> 4;
      this.spinOptIdx = item[1] & 0x0f;

      this.tempOptIdx = (item[2] & 0xf0) >> 4;
      this.rinseOptIdx = item[2] & 0x0f;

      this.dryIdx = (item[3] & 0xf0) >> 4;
    } else if (type == 0xcc) {

      this.courseIdx = item[0];

      this.washOptIdx = (item[1] & 0xf0) >> 4;
      this.spinOptIdx = item[1] & 0x0f;

      this.tempOptIdx = (item[2] & 0xf0) >> 4;
      this.rinseOptIdx = item[2] & 0x0f;

      // For type 0xcc the high nibble of item[3] is the water level, where type 0xc9 takes the dry
      // index. dryIdx stays 0 on this path.
      this.wLevelOptIdx = (item[3] & 0xf0) >> 4;
      this.wFlowOptIdx = item[3] & 0x0f;
      this.soakOptIdx = item[4] & 0x0f;
      this.buzzerOptIdx = (item[4] & 0xf0) >> 4;
      // item[8] is the same byte that getwashing_Min returns.
      this.downloadCourseIdx = item[8];
    }
    // This stores the caller's array, not a copy.
    this.item = item;

  }

  /* WM_UseHistoryData Item Array 정보를 return */
  public byte[] getusedHistoryData() {
    return item;
  }

  /* 코스번호 setter */
  public void setCourseIdx(final int index) {
    this.courseIdx = index;
  }

  /* 코스인덱스 추출, getter */
  public int getCourseIdx() {
    return this.courseIdx;
  }

  /**
   * @상세이력 기록 JSON prasing index
   * @세탁옵션
   */
  public int getWashingOptionIdx() {
    return this.washOptIdx;
  }

  /**
   * @상세이력 기록 JSON prasing index
   * @탈수옵션
   */
  public int getSpinOptionIdx() {
    return this.spinOptIdx;
  }

  /**
   * @상세이력 기록 JSON prasing index
   * @물온도
   */
  public int getTemperatureOfWaterIdx() {
    return this.tempOptIdx;
  }

  /**
   * @상세이력 기록 JSON prasing index
   * @헹굼옵션
   */
  public int getRinsingOptionIdx() {
    return this.rinseOptIdx;
  }

  /**
   * @상세이력 기록 JSON prasing index
   * @건조
   */
  public int getdryingOptionIdx() {
    return this.dryIdx;
  }
  
  public int getbuzzerOptionIdx() {
    return this.buzzerOptIdx;
  }

  /**
   * @상세이력 기록 항목(json parsing 기준)
   * @포량감지 결과 인덱스 추출
   */
  public int getquantityIdx() {
    // This reads item[3] directly for every type. For type 0xcc it is the same nibble held in
    // wFlowOptIdx.
    return item[3] & 0x0f;
  }

  /*
   * 상세이력 기록 항목(json parsing 기준) 스마트 레디 유무
   */
  public boolean getFlagOfSmartReady() {
    // The bit 7 test works on the signed byte because widening keeps bit 7 set.
    return (item[4] & BIT7) != 0x00 ? true : false;
  }

  /**
   * @상세이력 기록 항목(json parsing 기준)
   * @fresh care 옵션 유무
   */
  public boolean getFlagOfFreshCare() {
    return (item[4] & BIT6) != 0x00 ? true : false;
  }

  /*
   * @상세이력 기록 항목(json parsing 기준) 스팀 옵션 유무
   */
  public boolean getFlagOfSteam() {
    return (item[4] & BIT5) != 0x00 ? true : false;
  }

  /*
   * @상세이력 기록 항목(json parsing 기준) 구김방지 옵션 유무
   */
  public boolean getFlagOfCreaseCare() {
    return (item[4] & BIT4) != 0x00 ? true : false;
  }

  /*
   * @상세이력 기록 항목(json parsing 기준) 터보워시 옵션 유무
   */
  public boolean getFlagOfTurboWash() {
    return (item[4] & BIT3) != 0x00 ? true : false;
  }

  /*
   * @상세이력 기록 항목(json parsing 기준) 자동 세탁 유무
   */
  public boolean getFlagOfAutoForTL() {
    DebugLog.i("WM_UseHistoryData", "[AUTO] item 5 : " + item[5] + " item & BIT 6 : " + (item[5] & BIT6));
    return (item[5] & BIT6) != 0x00 ? true : false;
  }

  /* 살균 유무 */
  public boolean getFlagOfSanitizerForTL() {
    DebugLog.i("WM_UseHistoryData", "[AUTO] item 7 : " + item[7] + " item & BIT 1 : " + (item[7] & BIT1));
    return (item[7] & BIT1) != 0x00 ? true : false;
  }

  /*
   * @상세이력 기록 항목(json parsing 기준) 예약시간 (시)
   */
  public int getreserved_HourForTL() {
    // This reads item[6], the same byte that getreserved_Min returns.
    return item[6];
  }

  /*
   * @상세이력 기록 항목(json parsing 기준) 예약시간 (분)
   */
  public int getreserved_MinForTL() {
    return 0;
  }

  /* 예약시간 (시) */
  public int getreserved_Hour() {
    return item[5];
  }

  /* 예약시간 (분) */
  public int getreserved_Min() {
    return item[6];
  }

  /*
   * @상세이력 기록 항목(json parsing 기준) 코스별 소요시간 (시)
   */
  public int getwashing_Hour() {
    return item[7];
  }

  /*
   * @상세이력 기록 항목(json parsing 기준) 코스별 소요시간 (분)
   */
  public int getwashing_Min() {
    return item[8];
  }

  // not application

  public boolean getFlagOfSoak() {
    return false;
  }

  public boolean getFlagOfDetecting() {
    return false;
  }

  public int getStainCareSubIndex() {
    return 0;
  }

  public boolean getFlagOfPrewash() {
    return false;
  }

  public boolean getFlagOfMedicRinsee() {
    return false;
  }

  public boolean getFlagOfRinsePlus() {
    return false;
  }

  public boolean getFlagOfSteamSofterner() {
    return false;
  }

  /*
   * 사용기록 정렬을 위해 코스 인덱스 오름차순으로 비교하고, 코스가 같으면 item 값들을 비교하여 확인
   */
  @Override
  public int compareTo(WM_UseHistoryData object2) {

    // courseIdx 먼저 비교해서 체크
    if (this.courseIdx < object2.courseIdx) {
      return -1;
    } else if (this.courseIdx > object2.courseIdx) {
      return 1;
    } else {
      // course 정보가 같을 경우 내부 item vector 내의 option 정보를 비교함
      for (int i = 0; i < this.item.length; i++) {
        // When the courses are equal, the result is 0 only if object2.item matches this.item at
        // every index up to this.item.length. object2.item must be at least that long.
        if (this.item[i] != object2.item[i]) {
          return this.item[i] < object2.item[i] ? -1 : 1;
        }
      }
    }
    return 0; // 모두 일치함
  }

  /*
   * Object 의 equals() 를 그대로 사용
   */
  @Override
  public boolean equals(Object obj) {
    // Equality is by identity, so two records that compareTo treats as 0 are still unequal.
    // hashCode matches that.
    return super.equals(obj);
  }

  /*
   * Object 의 hashCode() 를 그대로 사용
   */
  @Override
  public int hashCode() {
    return super.hashCode();
  }

  public int getWLevelIdx() {
    return wLevelOptIdx;
  }

  public int getWFlowIdx() {
    return wFlowOptIdx;
  }

  public int getSoakIdx() {
    return soakOptIdx;
  }

  public int getOption1TL() {
    return (int) item[5];
  }

  public int getOption2TL() {
    return (int) item[7];
  }

  public int getDownloadCourseIdx() {
    return downloadCourseIdx;
  }

  public boolean getFlagOfRinseHold() {
    return false;
  }

  public boolean getFlagOfRinseOption() {
    return false;
  }

}
