package com.lge.nfc.dataformat.wm;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lge.nfc.launcher.SmartNConnectivity;
import com.lge.nfcres.IModelMappingRes;

/**
 * @discription [ : description ] WM 세제량 가이드 데이터 관련 클래스
 * @parameters [ : input parameters ] WM 세제량 가이드 관련 데이터
 */
public class WM_DetergentGuideData {
  private int runningCourseIdx = 0;// 코스 인덱스
  private int quantityIdx = 0;// 수량 판별 결과
  private int detegentValue = 0;// 세제량 개수
  private int quantityValue = 0;// 포량 감지 값

  private IModelMappingRes m_ifResource = null;

  /*
   * 생성자 : rowdata[0~3] 에서 코스, 수량 판별 결과, 세제량, 포량 감지 값을 읽는다
   */
  public WM_DetergentGuideData(final byte[] rowdata) {
    // rowdata needs at least four bytes. Each is a signed byte widened to int, so raw values 0x80
    // to 0xFF arrive here as negative numbers.
    this.runningCourseIdx = rowdata[0];
    this.quantityIdx = rowdata[1];
    this.detegentValue = rowdata[2];
    this.quantityValue = rowdata[3];
    m_ifResource = SmartNConnectivity.getInstance().SmartNFC_getResource();

  }

  /**
   * @return [ : return ] String
   * @discription [ : description ] WM 세제량 가이드 결과 문자열
   */
  public String getDetergentResult() {
    String result = "";
    final String runCourseName = m_ifResource.getCourse(runningCourseIdx);
    result += "코스명 : " + runCourseName + "\n";// 코스명

    if (m_ifResource.checkDetergentException(runningCourseIdx)) {
      result += "세제량 가이드가 지원되지 않는 코스 입니다.\n";
    } else {
      DebugLog.i("DetegentGuideData", "quantityIdx : " + quantityIdx);
      final String suffpix = getquantitysuffpix();
      // Only quantityIdx 3, 4 or above 5 gets the cup amount. 5 is left out because its suffix
      // says the course runs no load sensing. Above 5 the suffix is empty.
      if ((quantityIdx > 2) && (quantityIdx != 0x05)) {// 포량감지 결과 값이 이상한 넘이 아닐 경우에만 세제량 정보를
                                                       // 제공
        result += "필요 세제량 : " + getDetergentQuantity() + " " + suffpix + "\n";// 세제량
                                                               // 옷감 결과값이
                                                               // suffpix로
                                                               // 추가됨
        result += getQuantityValue();// 포량감지 결과 값
      } else {
        // This appends the state text after the course name line. For quantityIdx 0 or a
        // negative value nothing is appended.
        result += suffpix;
      }
    }

    return result;
  }

  /* 수량 판별 결과에 따른 안내 문구 */
  private String getquantitysuffpix() {

    String result = "";
    switch (quantityIdx) {

      case 1:
        result = "세탁물을 넣고 세탁을 시작하시면 세제량을 가이드 해드립니다.";
        break;
      case 2:
        result = "옷감량 확인 중입니다.";
        break;

      case 3:
        result = "입니다.";
        break;

      case 4:
        result = "이었습니다.";
        break;

      case 5:
        result = "포량감지를 수행하지 않는 코스입니다.";
        break;
      default:
        break;
    }

    DebugLog.i("DetegentGuideData", "quantityIdx : " + quantityIdx + result);
    return result;
  }

  /* 세제량 값에 따른 컵 수 문구 */
  private String getDetergentQuantity() {
    // Any detegentValue outside 1 to 4, negative ones included, shows "0컵".
    String quntity = "0컵";
    switch (detegentValue) {
      case 1:
        quntity = "2/3컵";
        break;
      case 2:
        quntity = "1컵";
        break;
      case 3:
        quntity = "1컵 반";
        break;
      case 4:
        quntity = "2컵";
        break;
    }
    return quntity;
  }

  /* 포량감지 값 문구 */
  private String getQuantityValue() {
    return "포량감지 값 : " + quantityValue;
  }

}
