/*
 * Maps a washer's model name string to what the NFC features need for that model: its country
 * code, whether it supports a protocol or diagnosis, the names of its download courses, and which
 * model-specific parser or resource mapping class to build. Nearly every public method first sorts
 * the name with the isXxxModel predicates at the bottom. Each predicate is an exact,
 * case-sensitive string match against the constants declared here. The method then branches on the
 * first group that matches. The mutable state is the static preferences pair used by
 * changeToServerModel, the public DEBUG flag, and NFCRepository.diag_ver, which getDiagVer writes.
 */
package com.lg.apps.lglaundry.zh.nfc;

import android.content.Context;
import android.content.SharedPreferences;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.download.course.DownloadCourseDataBean;
import com.lg.apps.lglaundry.zh.nfc.module.My_WM_MonitoringData;
import com.lg.apps.lglaundry.zh.nfc.module.My_WM_UseHistoryData;
import com.lg.apps.lglaundry.zh.nfc.module.My_WM_UxControlData;
import com.lg.apps.lglaundry.zh.nfc.module.UP_hybrid.UPHybrid_DownloadCourseDataBean;
import com.lg.apps.lglaundry.zh.nfc.module.UP_hybrid.UPHybrid_WM_MonitoringData;
import com.lg.apps.lglaundry.zh.nfc.module.UP_hybrid.UPHybrid_WM_UseHistoryData;
import com.lg.apps.lglaundry.zh.nfc.module.UP_hybrid.UPHybrid_WM_UxControlData;
import com.lg.apps.lglaundry.zh.nfc.module.sapience.My_WM_MonitoringDataForSapience;
import com.lg.apps.lglaundry.zh.nfc.module.sapience.My_WM_UseHistoryDataForSapience;
import com.lg.apps.lglaundry.zh.nfc.module.sapience.My_WM_UxControlDataForSapience;
import com.lg.apps.lglaundry.zh.nfc.module.topgun.Topgun_DownloadCourseDataBean;
import com.lg.apps.lglaundry.zh.nfc.module.topgun.Topgun_WM_MonitoringData;
import com.lg.apps.lglaundry.zh.nfc.module.topgun.Topgun_WM_UseHistoryData;
import com.lg.apps.lglaundry.zh.nfc.module.topgun.Topgun_WM_UxControlData;
import com.lg.apps.lglaundry.zh.nfc.module.tt27_nfc.TT27_NFC_DownloadCourseDataBean;
import com.lg.apps.lglaundry.zh.nfc.module.tt27_nfc.TT27_NFC_WM_MonitoringData;
import com.lg.apps.lglaundry.zh.nfc.module.tt27_nfc.TT27_NFC_WM_UseHistoryData;
import com.lg.apps.lglaundry.zh.nfc.module.tt27_nfc.TT27_NFC_WM_UxControlData;
import com.lg.apps.lglaundry.zh.nfc.module.up.My_WM_MonitoringDataForUP;
import com.lg.apps.lglaundry.zh.nfc.module.up.My_WM_UseHistoryDataForUP;
import com.lg.apps.lglaundry.zh.nfc.module.up.My_WM_UxControlDataForUP;
import com.lg.apps.lglaundry.zh.nfc.module.ziant_w_post_dd.Ziant_W_Post_DD_DownloadCourseDataBean;
import com.lg.apps.lglaundry.zh.nfc.module.ziant_w_post_dd.Ziant_W_Post_DD_Res_Mapping;
import com.lg.apps.lglaundry.zh.nfc.module.ziant_w_post_dd.Ziant_W_Post_DD_UxControlData;
import com.lg.apps.lglaundry.zh.nfc.module.ziant_w_post_dd.Ziant_W_Post_DD_WM_MonitoringData;
import com.lg.apps.lglaundry.zh.nfc.module.ziant_w_post_dd.Ziant_W_Post_DD_WM_UseHistoryData;
import com.lg.apps.lglaundry.zh.nfc.module.ziantwd.ZiantWD_DownloadCourseDataBean;
import com.lg.apps.lglaundry.zh.nfc.module.ziantwd.ZiantWD_WM_MonitoringData;
import com.lg.apps.lglaundry.zh.nfc.module.ziantwd.ZiantWD_WM_UseHistoryData;
import com.lg.apps.lglaundry.zh.nfc.module.ziantwd.ZiantWD_WM_UxControlData;
import com.lg.apps.lglaundry.zh.nfc.net.NFCCourseData;
import com.lge.nfc.dataformat.wm.WM_MonitoringData;
import com.lge.nfc.dataformat.wm.WM_UseHistoryData;
import com.lge.nfc.dataformat.wm.WM_UxControlData;
import com.lge.nfc.util.NFCRepository;
import com.lge.nfcres.IModelMappingRes;
import com.lge.nfcres.UP_models.resUPMapping;
import com.lge.nfcres.sapience25.ResSapience25Mapping;
import com.lge.nfcres.titan27.resTitan27Mapping;
import com.lge.nfcres.topgun.resTopgunMapping;
import com.lge.nfcres.tt27_nfc.resTT27NFCMapping;
import com.lge.nfcres.ziantwd.ResZiantWDMapping;

public class Common {

   protected static final String MODEL_NAME = "model";
   protected static final String TAG = "Common";
   protected static final String CATEGORY = "category";
   protected static final String POSITION = "course_position";

   /**
    * Feature labels kept as string constants; this class never branches on them.
    */
   public static final String COACH = "Coach";
   public static final String AudibleDiag = "AudibleDiag";
   public static final String DIAG = "Diag";
   public static final String TUBCLEAN = "TubClean";
   public static final String RECENTCOURSE = "RecentCourse";
   public static final String FAVORITECOURSE = "FavoriteCourse";

   public static final String ONETOUCH = "OneTouch";
   public static final String DOWNLOADCOURSE = "DownloadCourse";

   /**
    * Distinct int codes for the tubclean, recent, favorite and one-touch routes; this class only
    * declares them.
    */
   public static final int COME_FROM_TUBCLEAN = 1000;
   public static final int COME_FROM_RECENT = 2000;
   public static final int COME_FROM_FAVORITE = 3000;
   public static final int COME_FROM_ONETOUCH = 4000;

   /**
    * getCountryCode returns only KOREA, CHINA or WW, never US.
    */
   public static final String KOREA = "KR";
   public static final String WW = "WW";
   public static final String CHINA = "CN";
   public static final String US = "US";
   /**
    * DEBUG_MODEL holds the same string as SAPIENCE_21_NFC_ZH, so passing it to the lookups below
    * behaves exactly like that model.
    */
   public static final String DEBUG_MODEL = "T80SS5PPC";

   /**
    * Directory fragments start and end with a slash, so a file name such as COURSE_VERSION_FILE
    * can be appended directly.
    */
   public static final String COURSE_TABLE_PATH = "/LgLaundry/.CourseTable/";
   public static final String COURSE_VERSION_PATH = "/LgLaundry/.DownloadCourse/";
   public static final String COURSE_VERSION_FILE = "version.txt";
   /**
    * Shared by every changeToServerModel call and reassigned on each non-UP call, so they hold
    * whatever preferences object the last such call opened.
    */
   private static SharedPreferences settings = null;
   private static SharedPreferences.Editor editor = null;

   /**
    * Keys for stored laundry data; this class neither reads nor writes them.
    */
   public static final String FAVORITE_COURSE = "favoritecourse";
   public static final String RECENT_COURSE = "recentcourse";
   public static final String WASHING_HISTORY_DATA = "history";
   public static final String TUB_CLEAN_DATA = "tubclean";
   public static final String WASHING_STATE_DATA = "state";
   public static final String MON_DATA = "monitoring_Data";
   public static final String DETERGET_DATA = "deterget";

   /**
    * A key and three values naming where a tag-on diagnosis was started; only declared here.
    */
   public static final String TAGON_DIAGNOSIS_WHERE = "where_tagon_menu";
   public static final String TAGON_DIAGNOSIS_IN_TAGON_MENU = "tagon_menu";
   public static final String TAGON_DIAGNOSIS_IN_SMARTDIAGNOSIS_MENU = "diagnosis_menu";
   public static final String TAGON_DIAGNOSIS_IN_NOTTHING = "not_tihing";

   private static final int SUFFIX_NAME_MAX_LENGTH = 11;

   // Character positions inside a UP model name
   public static final int UP_MODELNAME_RPM_INDEX = 2;
   /**
    * changeToServerModel and chageToOneTouchModel index names with the literals 2, 4 and 5, which
    * match the RPM, GRADE and STEAM indexes here. For "F14TCNQ_W_EU" those characters are '4', 'C'
    * and 'N'.
    */
   public static final int UP_MODELNAME_SIZE_INDEX = 3;
   public static final int UP_MODELNAME_GRADE_INDEX = 4;
   public static final int UP_MODELNAME_STEAM_INDEX = 5;

   /**
    * Exact model names. Every predicate below compares with equals, so case and suffix must match.
    * For example, "F14T2HQ" is a Titan name, while "F14T2HQ_WD_EU" is a UP hybrid.
    */
   public static final String TITAN_BASIC_POSTDD_F14T4NQ = "F14T4NQ";
   public static final String TITAN_BETTER_HYBRID_F14T2HQ = "F14T2HQ";
   public static final String VICTOR_B_WD_LED_ZH = "F14F1CAYK7_WD_CN";
   public static final String ZIANT_WD_ZH = "F14B3PDHK6";
   public static final String ZIANT_W_POST_DD = "F14P6YQ";
   public static final String SAPIENCE_21_NFC_ZH = "T80SS5PPC";
   public static final String SAPIENCE_21_HD_POST_DD_ZH = "SC16";
   public static final String SAPIENCE_21_HD_HEATER_9KG_ZH = "SC12";
   public static final String SAPIENCE_21_HD_NON_HEATER_9KG_ZH = "SC10";
   public static final String SAPIENCE_25_BEST_NFC_ZH = "SH16";
   public static final String SAPIENCE_27_BEST_NFC_ZH = "SH06";
   public static final String TOPGUN25_WD_POSTDD_ZH = "FH0D7DDGK6_WD_CN";
   public static final String UP_PRIME_F14TPNQ = "F14TPNQ";
   public static final String UP_PRIME_HYBRID_F14TPHQ = "F14TPHQ";
   public static final String UP_BETTER_F14T2SQ = "F14T2SQ";
   public static final String UP_BASICWIN_F14U1TFNQ = "F14TFNQ_W_EU";
   public static final String UP_BASICWIN_F14U1QFNQ = "F14QFNQ_W_EU";
   public static final String UP_BASICWIN_F12U1TFNQ = "F12TFNQ_W_EU";
   public static final String UP_BASICWIN_F12U1QFNQ = "F12QFNQ_W_EU";
   public static final String UP_GOOD_F12U1TCNQ = "F12TCNQ_W_EU";
   public static final String UP_GOOD_F12U1QCNQ = "F12QCNQ_W_EU";
   public static final String UP_GOOD_F12U1FCNQ = "F12FCNQ_W_EU";
   public static final String UP_GOOD_F14U1TCNQ = "F14TCNQ_W_EU";
   public static final String UP_GOOD_F14U1QCNQ = "F14QCNQ_W_EU";
   public static final String UP_GOOD_F14U1FCNQ = "F14FCNQ_W_EU";
   public static final String UP_BETTER_F14U1TBSQ = "F14TBSQ_W_EU";
   public static final String UP_BETTER_F14U1JBSQ = "F14JBSQ_W_EU";
   public static final String UP_BETTER_F14U2JBSQ = "F14JBSQ_W_EU";
   public static final String UP_BETTER_F14U1QBSQ = "F14QBSQ_W_EU";
   public static final String UP_BETTER_F12U1TBSQ = "F12TBSQ_W_EU";
   public static final String UP_BETTER_F12U1QBSQ = "F12QBSQ_W_EU";
   public static final String UP_BASIC_F14U1TDNQ = "F14TDNQ_W_EU";
   public static final String UP_BASIC_F14U1QDNQ = "F14QDNQ_W_EU";
   public static final String UP_BASIC_F12U1TDNQ = "F12TDNQ_W_EU";
   public static final String UP_BASIC_F12U1QDNQ = "F12QDNQ_W_EU";
   public static final String UP_BASICWIN_F12U1WFNQ = "F12WFNQ_W_EU";
   public static final String UP_BASICWIN_F12U1NFNQ = "F12NFNQ_W_EU";
   public static final String UP_BASIC_F12U1WDNQ = "F12WDNQ_W_EU";
   public static final String UP_BASIC_F12U1NDNQ = "F12NDNQ_W_EU";
   public static final String UP_GOOD_F12U1WCNQ = "F12WCNQ_W_EU";
   public static final String UP_GOOD_F12U1NCNQ = "F12NCNQ_W_EU";
   public static final String UP_BASICWIN_F12U1MFNQ = "F12MFNQ_W_EU";
   public static final String UP_BETTER_F12U1WBSQ = "F12WBSQ_W_EU";
   public static final String UP_BETTER_F12U1NBSQ = "F12NBSQ_W_EU";
   public static final String UP_GOOD_F12U1NCSQ = "F12NCSQ_W_EU";
   public static final String UP_GOOD_F12U1WCSQ = "F12WCSQ_W_EU";

   /**
    * These two hybrid names pass isUPModel and isUPHybridModel but not isUPWasherModel, which is
    * how the washer-only and hybrid paths are told apart.
    */
   public static final String UP_BASIC_HYBRID_F14T4HQ = "F14T4HQ_WD_EU";
   public static final String UP_BETTER_HYBRID_F14T2HQ = "F14T2HQ_WD_EU";

   public static final String TT27_WO_ZH = "F17WB_W_KR";

   /**
    * Device type codes produced by getDeviceType; WASHER_FL_24, declared a few lines down, plays
    * the same role.
    */
   public static final int DRYER = 202;
   public static final int DISHWASHER = 203;
   public static final int WASHER_FL = 201;
   public static final int WASHER_TL = 204;

   /**
    * Public and non-final, so any class can switch it at run time; nothing in this class reads it.
    */
   public static boolean DEBUG = false;
   public static final int WASHER_FL_24 = 205;
   /**
    * Device states as bytes numbered 0 to 3; this class only declares them.
    */
   public static final byte NFC_DEVICE_STATE_OFF = 0;
   public static final byte NFC_DEVICE_STATE_INIT = 1;
   public static final byte NFC_DEVICE_STATE_WORKING = 2;
   public static final byte NFC_DEVICE_STATE_ERR = 3;

   /**
    * Picks a country code by testing model groups in order; the first match wins. SC16 and SC12
    * are named in the KOREA branch but SC10 is not, so "SC10" reaches the CHINA branch. "SH16" and
    * "SH06" also reach CHINA through isSapienceBestPostDDModel, and "F14T4NQ" and "F17WB_W_KR"
    * give WW. Any unlisted name falls back to KOREA. A null name passes the constant-first equals
    * calls but throws NullPointerException inside isPostDDModel.
    */
   public static String getCountryCode(String productName) {
      String mCountryCode = "";
      if (VICTOR_B_WD_LED_ZH.equals(productName)) {
         mCountryCode = KOREA;
      } else if (ZIANT_WD_ZH.equals(productName) || SAPIENCE_21_NFC_ZH.equals(productName)
         || SAPIENCE_21_HD_POST_DD_ZH.equals(productName)
         || SAPIENCE_21_HD_HEATER_9KG_ZH.equals(productName)
         || isUPModel(productName)
         || isPostDDModel(productName)
         || isTopgunPostDDModel(productName)) {
         mCountryCode = KOREA;
      } else if (isSapienceBestPostDDModel(productName)
         || SAPIENCE_21_HD_NON_HEATER_9KG_ZH.equals(productName)) {
         mCountryCode = CHINA;
      } else if (TITAN_BASIC_POSTDD_F14T4NQ.equals(productName)
         || TT27_WO_ZH.equals(productName)) {
         mCountryCode = WW;
      } else {
         mCountryCode = KOREA;
      }
      return mCountryCode;
   }

   public static String getCountryServerAddress(String productName) {

      String defaultServerURL = "https://appliance-server.example:46030";

      String mServerURL = "";
      if (VICTOR_B_WD_LED_ZH.equals(productName)) {
         mServerURL = defaultServerURL;
      } else if (ZIANT_WD_ZH.equals(productName)
         || SAPIENCE_21_NFC_ZH.equals(productName)
         || TT27_WO_ZH.equals(productName)
         || isUPModel(productName)
         || isPostDDModel(productName)
         || isSapiencePostDDModel(productName)
         || isSapienceBestPostDDModel(productName)
         || isTopgunPostDDModel(productName)) {
         mServerURL = defaultServerURL;
      } else {
         mServerURL = defaultServerURL;
      }
      return mServerURL;
   }

   /**
    * Whitelist of product IDs for which diagnosis is offered. Every listed case falls through to
    * the single return true. Any other value, zero or negative included, breaks out to return
    * false.
    */
   public static boolean isSupportDiagnosisFromProductID(int productID) {
      switch (productID) {
         case 8:
         case 9:
         case 10:
         case 13:
         case 14:
         case 15:
         case 18:
         case 508:
         case 509:
         case 510:
         case 511:
         case 513:
         case 514:
         case 515:
         case 517:
         case 518:
         case 520:
         case 521:
         case 524:
         case 525:
         case 531:
         case 532:
         case 1008:
         case 1009:
         case 1013:
         case 1016:
         case 1017:
         case 1031:
         case 1032:
         case 1033:
         case 1034:
            return true;
         default:
            break;
      }
      return false;
   }

   /**
    * Trims modelName before any comparison, so "F14P6YQ " with a trailing space still matches,
    * while a null name throws at trim. The model must belong to one of the supported groups and
    * the protocol must be one of the seven codes named in the inline comments. Otherwise bRet
    * stays false.
    */
   public static boolean isSupportFunctionFromModel(String modelName, int protocol) {
      boolean bRet = false;

      modelName = modelName.trim();
      DebugLog.i("Common", "isSupprotFunctionFromModel" + modelName + "Check Space");

      // isSupportNuts adds "F14T4SQ" and "F14T4HQ", two names no other predicate here recognises.
      if (modelName.equals(VICTOR_B_WD_LED_ZH) ||
         modelName.equals(ZIANT_WD_ZH) ||
         modelName.equals(SAPIENCE_21_NFC_ZH) ||
         isUPModel(modelName) ||//is UP Model
         isPostDDModel(modelName) ||//is Post D&D Model
         isSapiencePostDDModel(modelName) ||//is SCXX
         isSapienceBestPostDDModel(modelName) ||//is Sapience Best
         isTitanPostDDModel(modelName) ||//is Titan
         isTopgunPostDDModel(modelName) ||//is topgun
         isTT27NFCModel(modelName) ||
         isSupportNuts(modelName)) {

         DebugLog.i("Common", "model.equals(TOPGUN_NFC) || model.equals(TITAN_27_NFC) || model.equals(TOPGUN_WO_NFC)");

         // Each accepted protocol logs its own name before setting bRet. 600 and 601 share the
         // monitoring branch, and any other code for a supported model returns false without a log
         // line.
         if (protocol == 1) { // WC_SMART_COACH
            DebugLog.i("Common", "NFCProtocol.WC_SMART_COACH");
            bRet = true;

         } else if (protocol == 606) { // WC_GET_OPTION_SETTING_WRINKLE
            DebugLog.i("Common", "NFCProtocol.WC_GET_OPTION_SETTING_WRINKLE");
            bRet = true;
         } else if ((protocol == 600) || (protocol == 601)) {

            DebugLog.i("Common", "protocol == NFCProtocol.WC_MONITORING");
            bRet = true;

         } else if (protocol == 602) { // WC_WASHING_PRECONDITION

            DebugLog.i("Common", "protocol == NFCProtocol.WC_WASHING_PRECONDITION");
            bRet = true;

         } else if (protocol == 2) { // CC_MODEL_NAME_REGISTE
            DebugLog.i("Common", "protocol == NFCProtocol.CC_MODEL_NAME_REGISTE");
            bRet = true;

         } else if (protocol == 204) { // WC_CURRENT_DOWNLOAD_COURSE_READ
            DebugLog.i("Common", "protocol == NFCProtocol.WC_CURRENT_DOWNLOAD_COURSE_READ");
            bRet = true;
         }
      } else {
         DebugLog.i("Common", "error");
      }

      return bRet;
   }

   /**
    * Maps a downloaded course number to a string resource ID. Groups are tested in this order: UP
    * washer, UP hybrid, the Victor name, then the Sapience NFC name. Each group has its own
    * numbering and its own default for unknown numbers. Any other model, Titan, Ziant and Topgun
    * included, returns 0, which is never a valid resource ID, so callers must check for it before
    * resolving.
    */
   public static int getCurrentDownloadCourse(String productName, int currentDownlaodCourse) {
      int resID = 0;

      // UP washer numbering: the same number can mean a different course in the hybrid table, e.g.
      // 3 is Darkwash here but schooluniform there. An unlisted number such as 99 gives
      // nfc_coursename_RinsePlusSpin.
      if (isUPWasherModel(productName)) {
         switch (currentDownlaodCourse) {
            case 3:
               resID = R.string.nfc_coursename_Darkwash;
               break;
            case 14:
               resID = R.string.nfc_coursename_RinsePlusSpin;
               break;
            case 16:
               resID = R.string.nfc_coursename_Sanitary;
               break;
            case 17:
               resID = R.string.nfc_coursename_BabyCare;
               break;
            case 25:
               resID = R.string.nfc_coursename_Smalload;
               break;
            case 26:
               resID = R.string.nfc_coursename_Lingerie;
               break;
            case 27:
               resID = R.string.nfc_coursename_Wool;
               break;
            case 28:
               resID = R.string.nfc_coursename_SkinCare;
               break;
            case 29:
               resID = R.string.nfc_coursename_ColdWash;
               break;
            case 31:
               resID = R.string.nfc_coursename_QuickDeodorization;
               break;
            default:
               resID = R.string.nfc_coursename_RinsePlusSpin;
               break;
         }
      } else if (isUPHybridModel(productName)) {
         switch (currentDownlaodCourse) {
            case 1: //babywear
               resID = R.string.nfc_coursename_babywear;
               break;
            case 2: //kidswear
               resID = R.string.nfc_coursename_kidswear;
               break;
            case 3: //schooluniform
               resID = R.string.nfc_coursename_schooluniform;
               break;
            case 4: //swimmingwear
               resID = R.string.nfc_coursename_swimmingwear;
               break;
            case 5: //rainyseason
               resID = R.string.nfc_coursename_rainyseason;
               break;
            case 6: //gymclothes
               resID = R.string.nfc_coursename_gymclothes;
               break;
            case 7: //jeans
               resID = R.string.nfc_coursename_jeans;
               break;
            case 8:  //blanket
               resID = R.string.nfc_coursename_blanket;
               break;
            case 9: //sweatstain
               resID = R.string.nfc_coursename_sweatstain;
               break;
            case 10: //deodrization
               resID = R.string.nfc_coursename_deodorization;
               break;
            case 11: //quickdeodorization
               resID = R.string.nfc_coursename_quickdeodorization;
               break;
            case 12: //singlegarments
               resID = R.string.nfc_coursename_singlegarments;
               break;
            case 13: //colorprotection
               resID = R.string.nfc_coursename_colorprotection;
               break;
            case 14: //noiseminimize
               resID = R.string.nfc_coursename_noiseminimize;
               break;
            case 15: //rinse + spin
               resID = R.string.nfc_coursename_RinsePlusSpin;
               break;
            case 16: //quickwash_dry
               resID = R.string.nfc_coursename_quickwash_dry;
               break;
            case 17://dry30
               resID = R.string.nfc_coursename_dry30;
               break;
            case 18: //dry60
               resID = R.string.nfc_coursename_dry60;
               break;
            case 19: //turbodry
               resID = R.string.nfc_coursename_turbodry;
               break;
            case 20: //shirtdry
               resID = R.string.nfc_coursename_shirtdry;
               break;
            default:
               resID = R.string.nfc_coursename_RinsePlusSpin;
               break;
         }
      } else if (productName.equalsIgnoreCase("F14F1CAYK7_WD_CN")) {
         switch (currentDownlaodCourse) {
            case 5:
               resID = R.string.nfc_heavy_duty_course;
               break;
            case 9:                    //Cold Wash Course
               resID = R.string.nfc_cold_wash_course;
               break;
            case 12:                  //Rinse + Spin
               resID = R.string.nfc_rinse_spin_course;
               break;
            case 16:                  //SILENT course
               resID = R.string.nfc_silent_course;
               break;
            case 17:                  //Color Care course
               resID = R.string.nfc_color_care_course;
               break;
            case 18:                  //Air cleaning course
               resID = R.string.nfc_air_cleaning_course;
               break;
            case 19:                  //SPIN Only course
               resID = R.string.nfc_spin_only_course;
               break;
            case 22:                  //Rinse + Spin Double course
               resID = R.string.nfc_rinse_spin_double_course;
               break;
            default:                  //Default is Cold Wash Course
               resID = R.string.nfc_cold_wash_course;
               break;
         }
      } else if (productName.equals(SAPIENCE_21_NFC_ZH)) {
         switch (currentDownlaodCourse) {
            case 22:                  //Sweat Stains course
               resID = R.string.nfc_sweatstains_course;
               break;
            case 23:                  //Single Quick course
               resID = R.string.nfc_singlequick_course;
               break;
            case 24:                  //Color Protect course
               resID = R.string.nfc_colorprotect_course;
               break;
            case 29:                  //Swimsuit course
               resID = R.string.nfc_swimsuit_course;
               break;
            case 30:                  //Rainy Season course
               resID = R.string.nfc_rainyseason_course;
               break;
            case 33:                  //Curtains course
               resID = R.string.nfc_curtain_course;
               break;
            case 35:                  //Premium jeans course
               resID = R.string.nfc_premiumjeans_course;
               break;
            case 37:                  //Lingerie Exclusive course
               resID = R.string.nfc_lingerieexclusive_course;
               break;
            case 38:                  //Kids Wear course
               resID = R.string.nfc_kidswear_course;
               break;
            default:              // Default is Color Protect Course
               resID = R.string.nfc_colorprotect_course;
               break;
         }
      }

      return resID;
   }

   /**
    * UP models, hybrids included, get the UP success text, the Victor name gets its own text, and
    * every other model gets the generic download-success string.
    */
   public static int getCourseCompleteTextfromModel(String modelName) {
      int resID = 0;
      if (isUPModel(modelName)) {
         resID = R.string.nfc_up_download_success_txt;
      } else if (modelName.equals(VICTOR_B_WD_LED_ZH)) {
         resID = R.string.nfc_titan_download_txt;
      } else {
         resID = R.string.txt_download_success;
      }
      return resID;
   }

   /**
    * Returns the name the course server knows the product by, collapsing variants into one
    * representative name. For UP models it reads the grade at index 4 and the variant at index 5.
    * "F14TCNQ_W_EU" has 'C' and 'N' and becomes "F14FCNQ_W_EU", while "F14T2HQ_WD_EU" has '2' and
    * 'H' and maps to itself. SH16 and SH06 become SH16, SC10 stays SC10, and SC16 or SC12 become
    * "T10SS5HHS".
    */
   public static String changeToServerModel(String productName, Context mContext) {
      String mServerModelName = productName;

      // The char copy is made for every input, and a null name throws here. Indexes 4 and 5 are
      // read only inside the UP branch, where every listed name has at least twelve characters, so
      // no read runs past the end.
      char[] productNameChar = new char[productName.length()];
      productName.getChars(0, productName.length(), productNameChar, 0);

      if (isUPModel(productName)) {
         if ((productNameChar[4] == 'B') || (productNameChar[4] == '2')) {   //BETTER
            if (productNameChar[5] == 'S') {
               mServerModelName = UP_BETTER_F14U1JBSQ;
            } else if (productNameChar[5] == 'H') { // BETTER HYBRID
               mServerModelName = UP_BETTER_HYBRID_F14T2HQ;
            }
         } else if ((productNameChar[4] == 'C') || (productNameChar[4] == '3')) {  //GOOD DD
            if (productNameChar[5] == 'N') {
               mServerModelName = UP_GOOD_F14U1FCNQ;
            } else if (productNameChar[5] == 'S') {
               mServerModelName = UP_BETTER_F14U1JBSQ;
            } else if (productNameChar[5] == 'H') { // BETTER HYBRID
               mServerModelName = UP_BETTER_HYBRID_F14T2HQ;
            }
         } else if ((productNameChar[4] == 'D') || (productNameChar[4] == '4')) {   //BASIC DD
            if (productNameChar[5] == 'N') {
               mServerModelName = UP_BASIC_F14U1TDNQ;
            } else if (productNameChar[5] == 'H') { // BASIC HYBRID
               mServerModelName = UP_BASIC_HYBRID_F14T4HQ;
            }
         } else if (productNameChar[4] == 'F') {  //BASIC WIN
            mServerModelName = UP_BASICWIN_F12U1QFNQ;
         }
      } else if (isSapienceBestPostDDModel(productName)) {
         //Sapience Best Model
         settings = mContext.getSharedPreferences("NFC_setting", 0);
         // Each non-UP path stores the name the device reported under "NFCRealProductName" in the
         // private "NFC_setting" file, then returns a possibly different server name. commit
         // writes synchronously. The UP path writes nothing, so an older stored value survives a
         // UP lookup.
         editor = settings.edit();
         editor.putString("NFCRealProductName", productName);
         editor.commit();

         mServerModelName = SAPIENCE_25_BEST_NFC_ZH;
      } else if (isSapiencePostDDModel(productName)) {
         settings = mContext.getSharedPreferences("NFC_setting", 0);
         editor = settings.edit();
         editor.putString("NFCRealProductName", productName);
         editor.commit();

         //Sapience Model Chagned
         if (productName.equals("SC10"))
            mServerModelName = productName;
         else
            mServerModelName = "T10SS5HHS";
      } else {
         // Any other model keeps its name, but the lookup still overwrites the stored real product
         // name.
         settings = mContext.getSharedPreferences("NFC_setting", 0);
         editor = settings.edit();
         editor.putString("NFCRealProductName", productName);
         editor.commit();
      }

      return mServerModelName;
   }

   /**
    * Looks up a downloaded course's display name by indexing a model-specific string array with
    * the course number. Groups are tested in order and the first match picks the array; the Titan
    * branch also splits on the exact names "F14T2HQ" and "F14T4NQ". A number outside the array,
    * negative ones included, throws ArrayIndexOutOfBoundsException. A model no group matches
    * returns "-" without touching the resources.
    */
   public static String getCurrentDownloadCourse(String mProductName, int currentDownlaodCourse, Context mContext) {
      String currentDownload = "-";
      if (mProductName.equalsIgnoreCase("F14F1CAYK7_WD_CN"))
      {
         // The Victor name is matched ignoring case here too, as in the int overload.
         currentDownload = mContext.getResources().getStringArray(R.array.front_washer_monitor_course)[currentDownlaodCourse];
      } else if (isUPWasherModel(mProductName)) // UP Module
      {
         currentDownload = mContext.getResources().getStringArray(R.array.FrontLoader_24inch_CycleOption_Course)[currentDownlaodCourse];
      } else if (isUPHybridModel(mProductName)) // UP Hybrid Module
      {
         currentDownload = mContext.getResources().getStringArray(R.array.up_hybrid_wd_zh_download_course)[currentDownlaodCourse];
      } else if (isTitanPostDDModel(mProductName)) {
         if (mProductName.equals("F14T2HQ")) {
            currentDownload = mContext.getResources().getStringArray(R.array.titan_better_hybrid_post_dd_download_course_name)[currentDownlaodCourse];
         } else if (mProductName.equals("F14T4NQ")) {
            currentDownload = mContext.getResources().getStringArray(R.array.titan_basic_post_dd_download_course_name)[currentDownlaodCourse];
         } else {
            currentDownload = mContext.getResources().getStringArray(R.array.up_titan_post_dd_download_course_name)[currentDownlaodCourse];
         }
      } else if (mProductName.equals("T80SS5PPC")) {
         currentDownload = mContext.getResources().getStringArray(R.array.top_washer_monitor_course)[currentDownlaodCourse];
      } else if ("F14B3PDHK6".equals(mProductName)) {
         currentDownload = mContext.getResources().getStringArray(R.array.ziant_wd_zh_downloadcourse)[currentDownlaodCourse];
      } else if (isPostDDModel(mProductName)) {
         currentDownload = mContext.getResources().getStringArray(R.array.ziant_w_post_dd_zh_DownloadCourse)[currentDownlaodCourse];
      } else if (isSapiencePostDDModel(mProductName)) {
         // SC10 uses its own course list; SC16 and SC12 share the post D&D list.
         if (mProductName.equals("SC10")) {
            currentDownload = mContext.getResources().getStringArray(R.array.sapience_21_hd_non_heater_9kg_course_list)[currentDownlaodCourse];
         } else {
            currentDownload = mContext.getResources().getStringArray(R.array.sapience_21hd_post_dd_course_list)[currentDownlaodCourse];
         }
      } else if (isSapienceBestPostDDModel(mProductName)) {
         currentDownload = mContext.getResources().getStringArray(R.array.sapience_25_27_best_post_dd_course_list)[currentDownlaodCourse];
      } else if (isTopgunPostDDModel(mProductName)) {
         currentDownload = mContext.getResources().getStringArray(R.array.topgun_wd_course_list)[currentDownlaodCourse];
      } else if (isTT27NFCModel(mProductName)) {
         currentDownload = mContext.getResources().getStringArray(R.array.tt27_wo_nfc_china_course_list)[currentDownlaodCourse];
      }
      return currentDownload;
   }

   /**
    * Linear scan of 33 UP entries, the two hybrids included; the array is rebuilt on every call.
    * Each element's equals is called with modelName as the argument, so a null name returns false
    * instead of throwing.
    */
   public static boolean isUPModel(String modelName) {
      String UPModel[] = {UP_BETTER_F14U1JBSQ, UP_BETTER_F14U2JBSQ, UP_BETTER_F14U1TBSQ, UP_BETTER_F12U1TBSQ, UP_BETTER_F14U1QBSQ, UP_BETTER_F12U1QBSQ, UP_GOOD_F14U1FCNQ, UP_GOOD_F12U1FCNQ, UP_GOOD_F14U1TCNQ, UP_GOOD_F12U1TCNQ, UP_GOOD_F14U1QCNQ, UP_GOOD_F12U1QCNQ, UP_BASIC_F14U1TDNQ, UP_BASIC_F12U1TDNQ, UP_BASIC_F14U1QDNQ, UP_BASIC_F12U1QDNQ, UP_BASICWIN_F14U1TFNQ, UP_BASICWIN_F12U1TFNQ, UP_BASICWIN_F14U1QFNQ, UP_BASICWIN_F12U1QFNQ, UP_BETTER_F12U1NBSQ, UP_BETTER_F12U1WBSQ, UP_GOOD_F12U1NCNQ, UP_GOOD_F12U1WCNQ, UP_GOOD_F12U1NCSQ, UP_GOOD_F12U1WCSQ, UP_BASIC_F12U1NDNQ, UP_BASIC_F12U1WDNQ, UP_BASICWIN_F12U1NFNQ, UP_BASICWIN_F12U1MFNQ, UP_BASICWIN_F12U1WFNQ, UP_BETTER_HYBRID_F14T2HQ, UP_BASIC_HYBRID_F14T4HQ};
      boolean bret = false;
      for (int i = 0 ; i < UPModel.length ; i++) {
         if (UPModel[i].equals(modelName)) {
            bret = true;
            break;
         }
      }
      return bret;
   }

   /**
    * Same list without the two hybrid names, so the result is true exactly when isUPModel is true
    * and isUPHybridModel is false.
    */
   public static boolean isUPWasherModel(String modelName) {
      String UPModel[] = {UP_BETTER_F14U1JBSQ, UP_BETTER_F14U2JBSQ, UP_BETTER_F14U1TBSQ, UP_BETTER_F12U1TBSQ, UP_BETTER_F14U1QBSQ, UP_BETTER_F12U1QBSQ, UP_GOOD_F14U1FCNQ, UP_GOOD_F12U1FCNQ, UP_GOOD_F14U1TCNQ, UP_GOOD_F12U1TCNQ, UP_GOOD_F14U1QCNQ, UP_GOOD_F12U1QCNQ, UP_BASIC_F14U1TDNQ, UP_BASIC_F12U1TDNQ, UP_BASIC_F14U1QDNQ, UP_BASIC_F12U1QDNQ, UP_BASICWIN_F14U1TFNQ, UP_BASICWIN_F12U1TFNQ, UP_BASICWIN_F14U1QFNQ, UP_BASICWIN_F12U1QFNQ, UP_BETTER_F12U1NBSQ, UP_BETTER_F12U1WBSQ, UP_GOOD_F12U1NCNQ, UP_GOOD_F12U1WCNQ, UP_GOOD_F12U1NCSQ, UP_GOOD_F12U1WCSQ, UP_BASIC_F12U1NDNQ, UP_BASIC_F12U1WDNQ, UP_BASICWIN_F12U1NFNQ, UP_BASICWIN_F12U1MFNQ, UP_BASICWIN_F12U1WFNQ};
      boolean bret = false;
      for (int i = 0 ; i < UPModel.length ; i++) {
         if (UPModel[i].equals(modelName)) {
            bret = true;
            break;
         }
      }
      return bret;
   }

   /**
    * True only for the two hybrid names; null gives false.
    */
   public static boolean isUPHybridModel(String modelName) {
      String UPModel[] = {UP_BETTER_HYBRID_F14T2HQ, UP_BASIC_HYBRID_F14T4HQ};
      boolean bret = false;
      for (int i = 0 ; i < UPModel.length ; i++) {
         if (UPModel[i].equals(modelName)) {
            bret = true;
            break;
         }
      }
      return bret;
   }

   /**
    * Titan names are seven-character forms with no region suffix, so none overlaps the UP lists:
    * "F14T2HQ" is here, while "F14T2HQ_WD_EU" is a UP hybrid.
    */
   public static boolean isTitanPostDDModel(String modelName) {
      String UPModel[] = {UP_PRIME_F14TPNQ, UP_BETTER_F14T2SQ, TITAN_BETTER_HYBRID_F14T2HQ, UP_PRIME_HYBRID_F14TPHQ, TITAN_BASIC_POSTDD_F14T4NQ};
      boolean bret = false;
      for (int i = 0 ; i < UPModel.length ; i++) {
         if (UPModel[i].equals(modelName)) {
            bret = true;
            break;
         }
      }
      return bret;
   }

   /**
    * Maps a UP name to the representative used for one-touch courses, keeping the digit at index
    * 2: '4' picks a 14 name and '2' a 12 name. For example, "F12QCNQ_W_EU" has '2', 'C' and 'N' at
    * indexes 2, 4 and 5 and becomes "F12FCNQ_W_EU". The hybrid names return their own hybrid
    * constant, non-UP names come back unchanged, and a null name throws at length.
    */
   public static String chageToOneTouchModel(String modelName) {
      char[] productNameChar = new char[modelName.length()];
      modelName.getChars(0, modelName.length(), productNameChar, 0);

      if (isUPModel(modelName)) {
         if ((productNameChar[4] == 'B') || (productNameChar[4] == '2')) {   //BETTER Model
            if (productNameChar[5] == 'S') {
               if (productNameChar[2] == '4') { //14 Course
                  modelName = UP_BETTER_F14U1JBSQ;
               } else if (productNameChar[2] == '2') { //12 Course
                  modelName = UP_BETTER_F12U1TBSQ;
               } else {
                  modelName = UP_BETTER_F12U1TBSQ;
               }
            } else if (productNameChar[5] == 'H') {
               modelName = UP_BETTER_HYBRID_F14T2HQ;
            }
         } else if ((productNameChar[4] == 'C') || (productNameChar[4] == '3')) { //GOOD Model
            if (productNameChar[5] == 'N') {
               if (productNameChar[2] == '4') { //14 Course
                  modelName = UP_GOOD_F14U1FCNQ;
               } else if (productNameChar[2] == '2') { //12 Course
                  modelName = UP_GOOD_F12U1FCNQ;
               } else {
                  modelName = UP_GOOD_F12U1FCNQ;
               }
            } else if (productNameChar[5] == 'S') {
               if (productNameChar[2] == '4') { //14 Course
                  modelName = UP_BETTER_F14U1JBSQ;
               } else if (productNameChar[2] == '2') { //12 Course
                  modelName = UP_BETTER_F12U1TBSQ;
               } else {
                  modelName = UP_BETTER_F12U1TBSQ;
               }
            } else if (productNameChar[5] == 'H') {
               modelName = UP_BETTER_HYBRID_F14T2HQ;
            }
         } else if ((productNameChar[4] == 'D') || (productNameChar[4] == '4')) {   //BASIC Model
            if (productNameChar[5] == 'N') {
               if (productNameChar[2] == '4') { //14 Course
                  modelName = UP_BASIC_F14U1TDNQ;
               } else if (productNameChar[2] == '2') { //12 Course
                  modelName = UP_BASIC_F12U1TDNQ;
               } else {
                  modelName = UP_BASIC_F12U1TDNQ;
               }
            } else if (productNameChar[5] == 'H') { // BASIC HYBRID
               modelName = UP_BASIC_HYBRID_F14T4HQ;
            }
         } else if (productNameChar[4] == 'F') { //BASICWIN
            if (productNameChar[5] == 'N') {
               if (productNameChar[2] == '4') { //14 Course
                  modelName = UP_BASICWIN_F14U1QFNQ;
               } else if (productNameChar[2] == '2') {
                  modelName = UP_BASICWIN_F12U1QFNQ;
               } else {
                  modelName = UP_BASIC_F12U1TDNQ;
               }
            }
         }
      } else {
         return modelName;
      }

      return modelName;
   }

   /**
    * Lists the models that use the second download-course format; UP hybrids are in it, while UP
    * washers and the Victor name are not.
    */
   public static boolean isSupplyDownloadCourseVer2(String modelName) {
      return modelName.equals(SAPIENCE_21_NFC_ZH)
         || modelName.equals(ZIANT_WD_ZH)
         || isUPHybridModel(modelName)
         || isTitanPostDDModel(modelName)
         || isPostDDModel(modelName)
         || isSapiencePostDDModel(modelName)
         || isSapienceBestPostDDModel(modelName)
         || isTopgunPostDDModel(modelName)
         || isTT27NFCModel(modelName);
   }

   /**
    * Builds the UX control parser for a model. The nested conditionals test Sapience names first,
    * then UP washers, UP hybrid or Titan, Ziant WD, post D&D, Topgun and TT27. Anything else, the
    * Victor name included, falls back to My_WM_UxControlData. A fresh instance is returned on
    * every call.
    */
   public static WM_UxControlData getWmUXControlDataFromModel(String modelName) {
      return ((modelName.equals(SAPIENCE_21_NFC_ZH)
         || isSapiencePostDDModel(modelName)
         || isSapienceBestPostDDModel(modelName)))
         ? (new My_WM_UxControlDataForSapience())
         : (isUPWasherModel(modelName)
         ? new My_WM_UxControlDataForUP()
         : ((isUPHybridModel(modelName)
         || isTitanPostDDModel(modelName)))
         ? (new UPHybrid_WM_UxControlData())
         : ((ZIANT_WD_ZH.equals(modelName))
         ? (new ZiantWD_WM_UxControlData())
         : (isPostDDModel(modelName)
         ? new Ziant_W_Post_DD_UxControlData()
         : (isTopgunPostDDModel(modelName)
         ? new Topgun_WM_UxControlData()
         : (isTT27NFCModel(modelName)
         ? new TT27_NFC_WM_UxControlData()
         : new My_WM_UxControlData())))));
   }

   /**
    * Same grouping as the UX factory, but the UP washer test comes first and each parser is built
    * from the raw data bytes. The groups share no names, so the order only changes which log line
    * is written; the final branch serves the Victor name and any unknown model.
    */
   public static WM_MonitoringData getWmMonitoringDataFromModel(String modelName, byte[] data) {
      if (!isUPWasherModel(modelName)) {
         if (isUPHybridModel(modelName) || isTitanPostDDModel(modelName)) {
            DebugLog.i("Common", "WM_MON_UP_HYBRID");
            return new UPHybrid_WM_MonitoringData(data);
         } else if (modelName.equals(SAPIENCE_21_NFC_ZH) || isSapiencePostDDModel(modelName) || isSapienceBestPostDDModel(modelName)) {
            DebugLog.i("Common", "WM_MON_Sapience");
            return new My_WM_MonitoringDataForSapience(data);
         } else if (ZIANT_WD_ZH.equals(modelName)) {
            return new ZiantWD_WM_MonitoringData(data);
         } else if (isPostDDModel(modelName)) {
            return new Ziant_W_Post_DD_WM_MonitoringData(data);
         } else if (isTopgunPostDDModel(modelName)) {
            return new Topgun_WM_MonitoringData(data);
         } else if (isTT27NFCModel(modelName)) {
            return new TT27_NFC_WM_MonitoringData(data);
         } else {
            DebugLog.i("Common", "WM_MON_Victor");
            //Init Monitoring Data
            return new My_WM_MonitoringData(data);
         }
      } else {
         DebugLog.i("Common", "WM_MON_UP");
         //Init Monitoring Data for UP
         return new My_WM_MonitoringDataForUP(data);
      }
   }

   /**
    * Picks the use-history parser in the same group order. Only the UP hybrid and Titan parser
    * also takes a device type: getDeviceType gives 205 (WASHER_FL_24) for the two hybrid names,
    * which are UP models, and 201 (WASHER_FL) for Titan names such as "F14T4NQ".
    */
   public static WM_UseHistoryData getWmUseHistoryDataFromModel(String modelName, byte[] data) {
      return isUPWasherModel(modelName) ? (new My_WM_UseHistoryDataForUP(data)) : ((isUPHybridModel(modelName) || isTitanPostDDModel(modelName)) ? (new UPHybrid_WM_UseHistoryData(data, getDeviceType(modelName))) : ((modelName.equals(SAPIENCE_21_NFC_ZH) || isSapiencePostDDModel(modelName) || isSapienceBestPostDDModel(modelName)) ? (new My_WM_UseHistoryDataForSapience(data)) : (ZIANT_WD_ZH.equals(modelName) ? (new ZiantWD_WM_UseHistoryData(data)) : (isPostDDModel(modelName) ? (new Ziant_W_Post_DD_WM_UseHistoryData(data)) : (isTopgunPostDDModel(modelName) ? (new Topgun_WM_UseHistoryData(data)) : (isTT27NFCModel(modelName) ? (new TT27_NFC_WM_UseHistoryData(data)) : (new My_WM_UseHistoryData(data))))))));
   }

   /**
    * Every UP model, hybrids included, and every Titan name share resUPMapping. The rest are split
    * as in the parser factories, and unlisted names, the Victor name among them, get
    * resTitan27Mapping.
    */
   public static IModelMappingRes getMappingModel(String modelName) {
      if (!isUPModel(modelName) && !isTitanPostDDModel(modelName)) {
         return ((modelName.equals(SAPIENCE_21_NFC_ZH) || isSapiencePostDDModel(modelName) || isSapienceBestPostDDModel(modelName)))
            ? (new ResSapience25Mapping())
            : (ZIANT_WD_ZH.equals(modelName)
            ? (new ResZiantWDMapping())
            : (isPostDDModel(modelName)
            ? new Ziant_W_Post_DD_Res_Mapping()
            : (isTopgunPostDDModel(modelName)
            ? new resTopgunMapping()
            : (isTT27NFCModel(modelName)
            ? new resTT27NFCMapping()
            : new resTitan27Mapping()))));
      }
      return new resUPMapping();
   }

   /**
    * Any UP name, hybrids included, gives WASHER_FL_24, the Sapience names give WASHER_TL, and
    * everything else, Titan and Victor included, gives WASHER_FL. DRYER and DISHWASHER are never
    * returned.
    */
   public static int getDeviceType(String modelName) {
      return (isUPModel(modelName)) ? WASHER_FL_24 : (modelName.equals(SAPIENCE_21_NFC_ZH) || isSapiencePostDDModel(modelName) || isSapienceBestPostDDModel(modelName)) ? WASHER_TL : WASHER_FL;
   }

   /**
    * Only the Victor name and the UP washers offer the detergent guide; the UP hybrids do not.
    */
   public static boolean isSupportDetergentGuide(String modelName) {
      return (modelName.equals(VICTOR_B_WD_LED_ZH) || isUPWasherModel(modelName));
   }

   /**
    * Reports whether a course number counts as tub clean, for the three Sapience families only.
    * Each post D&D family adds one number to the shared set: 43 for the SC names, 42 for the SH
    * names. Every non-Sapience model returns false whatever the course.
    */
   public static boolean isTubcleanState(int currentCourse, String modelName) {
      DebugLog.i("Common", "tubcleanstate : " + currentCourse + "model  : " + modelName);
      if (modelName.equals(SAPIENCE_21_NFC_ZH)) {
         switch (currentCourse) {
            case 7:
            case 8:
            case 14:
            case 15:
            case 16:
               return true;
            default:
               return false;
         }
      } else if (isSapiencePostDDModel(modelName)) {
         switch (currentCourse) {
            case 7:
            case 8:
            case 14:
            case 15:
            case 16:
            case 43:
               return true;
            default:
               return false;
         }
      } else if (isSapienceBestPostDDModel(modelName)) {
         switch (currentCourse) {
            case 7:
            case 8:
            case 14:
            case 15:
            case 16:
            case 42:
               return true;
            default:
               return false;
         }
      }

      return false;
   }

   /**
    * Course 7 is also in every isTubcleanState set, so a Sapience model running it is reported as
    * both tub clean and tub dry.
    */
   public static boolean isTubDry(String modelName, int courseId) {
      boolean bRet = false;
      if (modelName.equals(SAPIENCE_21_NFC_ZH) || isSapiencePostDDModel(modelName) || isSapienceBestPostDDModel(modelName)) {
         switch (courseId) {
            case 7: //Tub Dry
               bRet = true;
               break;
         }
      }
      return bRet;
   }

   /**
    * Here hybrids are not in the UP test, so "F14T2HQ_WD_EU" gets 9, while
    * getSizeOfHistoryBlockFromModel gives it 8.
    */
   public static int getUsehistoryDataSizeFromModel(String modelName) {
      if (isUPWasherModel(modelName))
         return 10;

      return 9;
   }

   /**
    * The UP test here includes hybrids, and Titan names are added too, so "F14T4NQ" also gets 8.
    */
   public static int getSizeOfHistoryBlockFromModel(String modelName) {
      if (isUPModel(modelName) || isTitanPostDDModel(modelName))
         return 8;

      return 7;
   }

   /**
    * UP (hybrids included), post D&D and Titan give 28; Topgun and TT27 give 29; the rest, e.g.
    * "SC16" or the Victor name, give 27.
    */
   public static int getMonitoringDataSizeFromModel(String modelName) {
      if (isUPModel(modelName) || isPostDDModel(modelName) || isTitanPostDDModel(modelName))
         return 28;
      else if (isTopgunPostDDModel(modelName) || isTT27NFCModel(modelName))
         return 29;

      return 27;
   }

   /**
    * Topgun and TT27 are the only models with the larger value, the same pair that gets 29 in the
    * monitoring size.
    */
   public static int getDetergentGuideDataSizeFromModel(String modelName) {
      if (isTopgunPostDDModel(modelName) || isTT27NFCModel(modelName))
         return 5;

      return 4;
   }

   /**
    * Paired with getDownloadCourseSize: the same three groups give 12 and 13 and every other model
    * 0 and 1, so both methods must change together when a model moves group.
    */
   public static int getDownloadCoursePos(String modelName) {
      if (isUPHybridModel(modelName) || isPostDDModel(modelName) || isTitanPostDDModel(modelName))
         return 12;

      return 0;
   }

   public static int getDownloadCourseSize(String modelName) {
      if (isUPHybridModel(modelName) || isPostDDModel(modelName) || isTitanPostDDModel(modelName))
         return 13;

      return 1;
   }

   /**
    * Converts a server course into the device's byte block. Non-Sapience models build their own
    * course bean, load mCourse into it and pass its course base to the matching UX control class;
    * Topgun and TT27 use their own setter names. Sapience models use the shared top-loader bean
    * and getUXControlDataFromDownloadCourseTL. Models in no branch, such as UP washers or the
    * Victor name, get null, so callers must check the result.
    */
   public static byte[] getUxControlDataFromCourseBase(NFCCourseData mCourse, String modelName) {
      if (!SAPIENCE_21_NFC_ZH.equals(modelName) && !isSapiencePostDDModel(modelName) && !isSapienceBestPostDDModel(modelName)) {
         if (ZIANT_WD_ZH.equals(modelName)) {
            ZiantWD_DownloadCourseDataBean ZiantWD_CourseDataBean = new ZiantWD_DownloadCourseDataBean();
            ZiantWD_WM_UxControlData mUxControlData = new ZiantWD_WM_UxControlData();
            ZiantWD_CourseDataBean.setDownloadCourseData(mCourse);
            return mUxControlData.getUXControlDataFromCourseBase(ZiantWD_CourseDataBean.getDownloadCourseBase());
         } else if (isUPHybridModel(modelName) || isTitanPostDDModel(modelName)) {
            UPHybrid_DownloadCourseDataBean UPHybrid_CourseDataBean = new UPHybrid_DownloadCourseDataBean();
            UPHybrid_WM_UxControlData mUxControlData = new UPHybrid_WM_UxControlData();
            UPHybrid_CourseDataBean.setDownloadCourseData(mCourse);
            return mUxControlData.getUXControlDataFromCourseBase(UPHybrid_CourseDataBean.getDownloadCourseBase());
         } else if (isPostDDModel(modelName)) {
            Ziant_W_Post_DD_DownloadCourseDataBean Ziant_W_Post_DD_CourseDataBean = new Ziant_W_Post_DD_DownloadCourseDataBean();
            Ziant_W_Post_DD_UxControlData mUxControlData = new Ziant_W_Post_DD_UxControlData();
            Ziant_W_Post_DD_CourseDataBean.setDownloadCourseData(mCourse);
            return mUxControlData.getUXControlDataFromCourseBase(Ziant_W_Post_DD_CourseDataBean.getDownloadCourseBase());
         } else if (isTopgunPostDDModel(modelName)) {
            Topgun_DownloadCourseDataBean mCourseDataBean = new Topgun_DownloadCourseDataBean();
            Topgun_WM_UxControlData mUxControlData = new Topgun_WM_UxControlData();
            mCourseDataBean.setDownloadCourseDataForTopgun(mCourse);
            return mUxControlData.getUXControlDataFromCourseBase(mCourseDataBean.getDownloadCourseBase());
         } else if (isTT27NFCModel(modelName)) {
            TT27_NFC_DownloadCourseDataBean mCourseDataBean = new TT27_NFC_DownloadCourseDataBean();
            TT27_NFC_WM_UxControlData mUxControlData = new TT27_NFC_WM_UxControlData();
            mCourseDataBean.setDownloadCourseDataForTT27(mCourse);
            return mUxControlData.getUXControlDataFromCourseBase(mCourseDataBean.getDownloadCourseBase());
         } else
            return null;

      } else {
         DownloadCourseDataBean mCourseDataBean = new DownloadCourseDataBean();
         WM_UxControlData mUxControlData = new My_WM_UxControlDataForSapience();
         mCourseDataBean.setDownloadCourseDataForTL(mCourse);
         return mUxControlData.getUXControlDataFromDownloadCourseTL(mCourseDataBean.getDownloadCourseBase());
      }
   }

   /**
    * Sets the global NFCRepository.diag_ver from the device data for two models only. Any other
    * model leaves the previous value in place. Data too short to hold the byte read throws
    * ArrayIndexOutOfBoundsException.
    */
   public static void getDiagVer(byte[] data, String modelName) {
      if (VICTOR_B_WD_LED_ZH.equals(modelName)) {
         // Bit 0 must be set in both cases, and the bit-2 test comes first: 0x05 gives 5, 0x03
         // gives 3, 0x07 also gives 5, and 0x04 or 0x01 alone give 0.
         byte ver = data[75];

         if (((ver & 0x01) != 0x00) && ((ver & 0x04) != 0x00)) {
            NFCRepository.diag_ver = 5;
         } else if (((ver & 0x01) != 0x00) && ((ver & 0x02) != 0x00)) {
            NFCRepository.diag_ver = 3;
         } else {
            NFCRepository.diag_ver = 0;
         }
      } else if (ZIANT_WD_ZH.equals(modelName)) {
         // Here the whole byte is compared rather than single bits: 3 gives 5, 2 gives 3, anything
         // else gives 0.
         byte ver = data[7];
         switch (ver) {
            case 3:
               NFCRepository.diag_ver = 5;
               break;
            case 2:
               NFCRepository.diag_ver = 3;
               break;
            default:
               NFCRepository.diag_ver = 0;
               break;
         }

      }
   }

   /**
    * The single-name predicates call equals on modelName, so unlike the array scans above they
    * throw NullPointerException for null.
    */
   public static boolean isPostDDModel(String modelName) {
      return modelName.equals(ZIANT_W_POST_DD);
   }

   /**
    * SC16, SC12 and SC10 all count; code that needs SC10 alone compares the name directly, as
    * changeToServerModel does.
    */
   public static boolean isSapiencePostDDModel(String modelName) {
      return modelName.equals(SAPIENCE_21_HD_POST_DD_ZH) || (modelName.equals(SAPIENCE_21_HD_HEATER_9KG_ZH)) || (modelName.equals(SAPIENCE_21_HD_NON_HEATER_9KG_ZH));
   }

   /**
    * Covers both best names, SH16 and SH06; changeToServerModel sends either one to the course
    * server as SH16.
    */
   public static boolean isSapienceBestPostDDModel(String modelName) {
      return modelName.equals(SAPIENCE_25_BEST_NFC_ZH) || (modelName.equals(SAPIENCE_27_BEST_NFC_ZH));
   }

   public static boolean isTopgunPostDDModel(String modelName) {
      return modelName.equals(TOPGUN25_WD_POSTDD_ZH);
   }

   public static boolean isTT27NFCModel(String modelName) {
      return modelName.equals(TT27_WO_ZH);
   }

   /**
    * Calls equals on the literals, so null gives false here; neither name appears among the
    * constants above.
    */
   public static boolean isSupportNuts(String modelName) {

      return "F14T4SQ".equals(modelName) || "F14T4HQ".equals(modelName);

   }

}
