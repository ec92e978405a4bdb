/*
 * Routes one-touch, tub-clean, detergent, layout and usage-history requests to the object built
 * for the connected washer model. Callers pass a model string and get back course lists, names,
 * scripts, resource ids and control bytes. setModelObj must run first: it builds one family's
 * course catalog and control-data encoder, and the later lookups repeat the same family checks to
 * reach that object. History data has its own chain: setUseHistoryDataManager parses a dump,
 * setRecentCycle and setFavoriteCycle pull cycles from it, and the getters and byte encoders read
 * those cycles. All state lives in one shared instance whose fields keep earlier models' values
 * until a later call replaces them.
 */
package com.lg.apps.lglaundry.zh.nfc.one_touch;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.download.course.WM_DownloadCourse;
import com.lg.apps.lglaundry.zh.nfc.Common;
import com.lg.apps.lglaundry.zh.nfc.module.My_WM_TubClean;
import com.lg.apps.lglaundry.zh.nfc.module.My_WM_UseHistoryDataManager;
import com.lg.apps.lglaundry.zh.nfc.module.My_WM_UxControlData;
import com.lg.apps.lglaundry.zh.nfc.module.UP_hybrid.UPHybrid_Course_base;
import com.lg.apps.lglaundry.zh.nfc.module.UP_hybrid.UPHybrid_WM_TubClean;
import com.lg.apps.lglaundry.zh.nfc.module.UP_hybrid.UPHybrid_WM_UseHistoryData;
import com.lg.apps.lglaundry.zh.nfc.module.UP_hybrid.UPHybrid_WM_UxControlData;
import com.lg.apps.lglaundry.zh.nfc.module.UP_hybrid.UP_Basic_Hybrid_F14T4HQ;
import com.lg.apps.lglaundry.zh.nfc.module.UP_hybrid.UP_Better_Hybrid_F14T2HQ;
import com.lg.apps.lglaundry.zh.nfc.module.sapience.My_WM_UxControlDataForSapience;
import com.lg.apps.lglaundry.zh.nfc.module.topgun.Topgun_Course_base;
import com.lg.apps.lglaundry.zh.nfc.module.topgun.Topgun_WM_TubClean;
import com.lg.apps.lglaundry.zh.nfc.module.topgun.Topgun_WM_UseHistoryData;
import com.lg.apps.lglaundry.zh.nfc.module.topgun.Topgun_WM_UxControlData;
import com.lg.apps.lglaundry.zh.nfc.module.tt27_nfc.TT27_NFC_Course_base;
import com.lg.apps.lglaundry.zh.nfc.module.tt27_nfc.TT27_NFC_WM_TubClean;
import com.lg.apps.lglaundry.zh.nfc.module.tt27_nfc.TT27_NFC_WM_UseHistoryData;
import com.lg.apps.lglaundry.zh.nfc.module.tt27_nfc.TT27_NFC_WM_UxControlData;
import com.lg.apps.lglaundry.zh.nfc.module.up.My_WM_UxControlDataForUP;
import com.lg.apps.lglaundry.zh.nfc.module.ziant_w_post_dd.Ziant_W_Post_DD_Course_base;
import com.lg.apps.lglaundry.zh.nfc.module.ziant_w_post_dd.Ziant_W_Post_DD_My_WM_TubClean;
import com.lg.apps.lglaundry.zh.nfc.module.ziant_w_post_dd.Ziant_W_Post_DD_OneTouch_Res;
import com.lg.apps.lglaundry.zh.nfc.module.ziant_w_post_dd.Ziant_W_Post_DD_UxControlData;
import com.lg.apps.lglaundry.zh.nfc.module.ziant_w_post_dd.Ziant_W_Post_DD_WM_UseHistoryData;
import com.lg.apps.lglaundry.zh.nfc.module.ziantwd.ZiantWD_Course_base;
import com.lg.apps.lglaundry.zh.nfc.module.ziantwd.ZiantWD_My_WM_TubClean;
import com.lg.apps.lglaundry.zh.nfc.module.ziantwd.ZiantWD_ResOnetouch;
import com.lg.apps.lglaundry.zh.nfc.module.ziantwd.ZiantWD_SetLayoutForCycle;
import com.lg.apps.lglaundry.zh.nfc.module.ziantwd.ZiantWD_WM_UseHistoryData;
import com.lg.apps.lglaundry.zh.nfc.module.ziantwd.ZiantWD_WM_UxControlData;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.Course_base;
import com.lg.apps.lglaundry.zh.nfc.one_touch.IFA.ModelBase;
import com.lg.apps.lglaundry.zh.nfc.one_touch.model.TT27_WO_ZH_OneTouchRes;
import com.lg.apps.lglaundry.zh.nfc.one_touch.model.Titan_PostDD_Basic_F14T4NQ;
import com.lg.apps.lglaundry.zh.nfc.one_touch.model.Titan_PostDD_Better_F14T2SQ;
import com.lg.apps.lglaundry.zh.nfc.one_touch.model.Titan_PostDD_Better_Hybrid_F14J2HQ;
import com.lg.apps.lglaundry.zh.nfc.one_touch.model.Titan_PostDD_Prime_F14TPNQ;
import com.lg.apps.lglaundry.zh.nfc.one_touch.model.Titan_PostDD_Prime_Hybrid_F14TPHQ;
import com.lg.apps.lglaundry.zh.nfc.one_touch.model.Topgun25_WD_PostDD_OneTouchRes;
import com.lg.apps.lglaundry.zh.nfc.one_touch.model.UP_BasicWin_F12U1QFNQ;
import com.lg.apps.lglaundry.zh.nfc.one_touch.model.UP_BasicWin_F14U1QFNQ;
import com.lg.apps.lglaundry.zh.nfc.one_touch.model.UP_Basic_F12U1TDNQ;
import com.lg.apps.lglaundry.zh.nfc.one_touch.model.UP_Basic_F14U1TDNQ;
import com.lg.apps.lglaundry.zh.nfc.one_touch.model.UP_Better_F12U1JBSQ;
import com.lg.apps.lglaundry.zh.nfc.one_touch.model.UP_Better_F14U1JBSQ;
import com.lg.apps.lglaundry.zh.nfc.one_touch.model.UP_Good_F12U1FCNQ;
import com.lg.apps.lglaundry.zh.nfc.one_touch.model.UP_Good_F14U1FCNQ;
import com.lg.apps.lglaundry.zh.nfc.one_touch.sapience.SAPIENCE_21_HD_POST_DD;
import com.lg.apps.lglaundry.zh.nfc.one_touch.sapience.SAPIENCE_25_NFC;
import com.lg.apps.lglaundry.zh.nfc.one_touch.sapience.Sapience_25_Best_PostDD_OneTouch_Res;
import com.lg.apps.lglaundry.zh.nfc.one_touch.titan27.TITAN_27_NFC;
import com.lg.apps.lglaundry.zh.nfc.washing_coach.CourseCountStats;
import com.lg.apps.lglaundry.zh.nfc.washing_coach.SetLayoutForCycle;
import com.lg.apps.lglaundry.zh.nfc.washing_coach.UP.DetergentGuideUP;
import com.lg.apps.lglaundry.zh.nfc.washing_coach.UP.SetLayoutForCycleUP;
import com.lg.apps.lglaundry.zh.nfc.washing_coach.UP.TubCleanUP;
import com.lg.apps.lglaundry.zh.nfc.washing_coach.sapience.DetergentGuideSAPIENCE_25_14kg;
import com.lg.apps.lglaundry.zh.nfc.washing_coach.sapience.DetergentGuideSAPIENCE_25_16kg;
import com.lg.apps.lglaundry.zh.nfc.washing_coach.sapience.DetergentGuideSAPIENCE_27_19kg;
import com.lg.apps.lglaundry.zh.nfc.washing_coach.sapience.SetLayoutForCycleSapience;
import com.lg.apps.lglaundry.zh.nfc.washing_coach.sapience.TubCleanSAPIENCE_25;
import com.lg.apps.lglaundry.zh.nfc.washing_coach.titan27.DetergentGuideTITAN_27;
import com.lg.apps.lglaundry.zh.nfc.washing_coach.titan27.TubCleanTITAN_27;
import com.lge.nfc.dataformat.wm.WM_UseHistoryData;
import com.lge.nfc.dataformat.wm.WM_UseHistoryDataManager;
import com.lge.nfc.dataformat.wm.WM_UxControlData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * One shared instance holds every family's objects side by side. Most fields stay null until the
 * set method for their family runs, and none is cleared when a different model is set later. A
 * lookup for a family whose set method has not run calls a method on a null field and throws
 * NullPointerException.
 */
public class ModelManager {
	/**
	 * Created eagerly when the class loads; getInstance hands out this same object for every model
	 * string.
	 */
	private static ModelManager mModelManager = new ModelManager();
	/**
	 * Catalogs chosen by setModelObj for single model strings; each stays null unless its string
	 * matched there.
	 */
	private SAPIENCE_25_NFC mSapience_25_NFC_model;
	private TITAN_27_NFC mTITAN27model;
	/**
	 * Built with the model string itself, so one object serves every model that passes
	 * Common.isSapiencePostDDModel.
	 */
	private SAPIENCE_21_HD_POST_DD mSapience_21_HD_model;

	/**
	 * Tub-clean holder shared by the Topgun and TT27 families; setTubClean stores a
	 * Topgun_WM_TubClean or a TT27_NFC_WM_TubClean here, so setting one replaces the other.
	 */
	private My_WM_TubClean mTubClean;
	TubCleanTITAN_27 mTubCleanTITAN_27;
	/**
	 * Shared by T80SS5PPC, Sapience Post-DD and Sapience best models; setTubClean runs a different
	 * setup method on it for each of the three.
	 */
	TubCleanSAPIENCE_25 mTubCleanSAPIENCE;

	// For UP Model
	private UP_Better_F14U1JBSQ mUP_Better_F14U1JBSQ_model;
	/**
	 * Only the field whose converted one-touch name matched in setModelObj is filled; the other UP
	 * catalogs keep null or whatever an earlier call left.
	 */
	private UP_Better_F12U1JBSQ mUP_Better_F12U1JBSQ_model;
	private UP_Good_F14U1FCNQ mUP_Good_F14U1FCNQ_model;
	private UP_Good_F12U1FCNQ mUP_Good_F12U1FCNQ_model;
	private UP_Basic_F12U1TDNQ mUP_Basic_F12U1TDNQ_model;
	private UP_Basic_F14U1TDNQ mUP_Basic_F14U1TDNQ_model;
	private UP_BasicWin_F12U1QFNQ mUP_BasicWin_F12U1QFNQ_model;
	private UP_BasicWin_F14U1QFNQ mUP_BasicWin_F14U1QFNQ_model;
	/**
	 * Filled by the UP hybrid branch of setModelObj, not by the UP washer branch that the
	 * surrounding fields belong to.
	 */
	private UP_Basic_Hybrid_F14T4HQ mUP_Basic_Hybrid_F14T4HQ;

	/**
	 * Built by setTubClean for UP washer models and read by the tub-clean getters.
	 */
	TubCleanUP mTubCleanUP;
	/**
	 * Catalog and tub-clean holder used only when the model string equals "F14B3PDHK6".
	 */
	private ZiantWD_ResOnetouch mZiantWD_ResOnetouch;
	private ZiantWD_My_WM_TubClean mZiantWD_TubClean;

	// For UP Hybrid Model
	private UP_Better_Hybrid_F14T2HQ mUP_Better_Hybrid_F14T2HQ;
	/**
	 * Catalog and tub-clean holder for models passing Common.isPostDDModel. setModelObj tests
	 * "F14B3PDHK6" before that predicate, so that model lands in the fields above instead.
	 */
	private Ziant_W_Post_DD_OneTouch_Res mZiant_W_Post_DD_ResOnetouch;
	private Ziant_W_Post_DD_My_WM_TubClean mZiant_W_Post_DD_TubClean;
	/**
	 * One tub-clean holder serves both UP hybrid and Titan Post-DD models.
	 */
	UPHybrid_WM_TubClean mTubCleanUPHybrid;
	/**
	 * setDetergentGuide fills only the TITAN_27, SAPIENCE_27_19kg and UP guides. The T80SS5PPC
	 * model is served by the 27_19kg class.
	 */
	DetergentGuideTITAN_27 mDetergentGuideTITAN_27;
	DetergentGuideSAPIENCE_25_14kg mDetergentGuideSAPIENCE_25_14kg;
	DetergentGuideSAPIENCE_25_16kg mDetergentGuideSAPIENCE_25_16kg;
	DetergentGuideSAPIENCE_27_19kg mDetergentGuideSAPIENCE_27_19kg;
	DetergentGuideUP mDetergentGuideUP;

	/**
	 * Encoder set by setModelObj for both UP hybrid and Titan Post-DD models;
	 * getOnetouchCourseByteData uses it for both.
	 */
	UPHybrid_WM_UxControlData mTitanHybrid_UxControlData;
	/**
	 * Encoder shared by the F14F1CAYK7_WD_CN, UP washer, Sapience and default families, so the
	 * concrete class is whatever the last setModelObj chose. The tub-clean methods create one only
	 * while it is still null.
	 */
	WM_UxControlData mUxControlData;
	/**
	 * Family encoders for TT27 and Topgun models; their course inputs are cast to the family
	 * course types in getOnetouchCourseByteData.
	 */
	TT27_NFC_WM_UxControlData mTT27_NFC_UxContralData;
	Topgun_WM_UxControlData mTopgun_UxContralData;

	/**
	 * Built by setLayoutForCycle and handed out by getLayoutForCycle; null before the first set
	 * call.
	 */
	private SetLayoutForCycle mSetLayoutForCycle;

	/**
	 * Encoders for Post-DD and "F14B3PDHK6" models; getTubClean creates them on demand if
	 * setModelObj did not.
	 */
	Ziant_W_Post_DD_UxControlData mZiant_W_POST_DD_UxControlData;
	ZiantWD_WM_UxControlData mZiantWD_UxControlData;

	/**
	 * Filled from the history manager by setRecentCycle and setFavoriteCycle. Both are null until
	 * then, and the recent and favorite getters dereference them without a null check.
	 */
	WM_UseHistoryData mWM_RecentCycle;
	WM_UseHistoryData mWM_FavoriteCycle;
	/**
	 * Parsed usage history, replaced by setUseHistoryDataManager; the recent, favorite, last-index
	 * and course-count readers all go through it.
	 */
	WM_UseHistoryDataManager mMy_WM_UseHistoryDataManager;
	/**
	 * Rebuilt by getHistoryCourseCount for supported models; for any other model that method
	 * returns whatever list this already holds.
	 */
	ArrayList<CourseCountStats> mCourseCountStats = new ArrayList<CourseCountStats>();
	/**
	 * Static and replaced on every getInstance call. Download-course checks therefore use the
	 * model passed to the most recent getInstance, whichever caller made it.
	 */
	private static WM_DownloadCourse manager;

	/**
	 * Catalog reached through the generic ModelBase type; setModelObj stores the Titan Post-DD,
	 * Sapience best, Topgun, TT27 and default catalogs here.
	 */
	private ModelBase mModelBase;

	private static final String TAG = "ModelManager";

	/**
	 * Private, so getInstance is the only way to obtain the object.
	 */
	private ModelManager() {
	}

	/**
	 * Rebuilds the static download-course helper for the given model and returns the shared
	 * instance. It builds no course catalog; setModelObj is still needed for that.
	 */
	public static ModelManager getInstance(final String model) {
		manager = new WM_DownloadCourse(model);
		return mModelManager;
	}

	/**
	 * Picks the model family through string checks in this fixed order, builds that family's
	 * encoder and catalog, and calls setCategory on the catalog before returning. Order decides
	 * overlaps: the exact "F14F1CAYK7_WD_CN" test runs before the UP tests, and "F14B3PDHK6"
	 * before isPostDDModel, so a model matching several checks takes the earlier branch. The
	 * getters repeat the checks in a different order, so the families must stay disjoint for both
	 * to reach the same object. Fields of other families are left untouched.
	 */
	public void setModelObj(String model) {

		if (model.equals("F14F1CAYK7_WD_CN")) {
			mUxControlData = new My_WM_UxControlData();
			mTITAN27model = new TITAN_27_NFC();
			mTITAN27model.setCategory();
		} else if (Common.isUPWasherModel(model)) {
			// All UP washer models share one encoder, and the converted one-touch name then picks
			// the catalog. If the name matches none of the eight strings, no catalog is built, and
			// later lookups for this model return null or 0.
			mUxControlData = new My_WM_UxControlDataForUP();
			String onetouchModelName = Common.chageToOneTouchModel(model);
			if (onetouchModelName.equals("F14JBSQ_W_EU")) {
				mUP_Better_F14U1JBSQ_model = new UP_Better_F14U1JBSQ();
				mUP_Better_F14U1JBSQ_model.setCategory();
			} else if (onetouchModelName.equals("F12TBSQ_W_EU")) {
				mUP_Better_F12U1JBSQ_model = new UP_Better_F12U1JBSQ();
				mUP_Better_F12U1JBSQ_model.setCategory();
			} else if (onetouchModelName.equals("F14FCNQ_W_EU")) {
				mUP_Good_F14U1FCNQ_model = new UP_Good_F14U1FCNQ();
				mUP_Good_F14U1FCNQ_model.setCategory();
			} else if (onetouchModelName.equals("F12FCNQ_W_EU")) {
				mUP_Good_F12U1FCNQ_model = new UP_Good_F12U1FCNQ();
				mUP_Good_F12U1FCNQ_model.setCategory();
			} else if (onetouchModelName.equals("F14TDNQ_W_EU")) {
				mUP_Basic_F14U1TDNQ_model = new UP_Basic_F14U1TDNQ();
				mUP_Basic_F14U1TDNQ_model.setCategory();
			} else if (onetouchModelName.equals("F12TDNQ_W_EU")) {
				mUP_Basic_F12U1TDNQ_model = new UP_Basic_F12U1TDNQ();
				mUP_Basic_F12U1TDNQ_model.setCategory();
			} else if (onetouchModelName.equals("F12QFNQ_W_EU")) {
				mUP_BasicWin_F12U1QFNQ_model = new UP_BasicWin_F12U1QFNQ();
				mUP_BasicWin_F12U1QFNQ_model.setCategory();
			} else if (onetouchModelName.equals("F14QFNQ_W_EU")) {
				mUP_BasicWin_F14U1QFNQ_model = new UP_BasicWin_F14U1QFNQ();
				mUP_BasicWin_F14U1QFNQ_model.setCategory();
			}
		} else if (Common.isUPHybridModel(model)) {
			// Hybrid models get their own encoder and one of two catalogs, keyed by converted
			// names ending in _WD_EU.
			mTitanHybrid_UxControlData = new UPHybrid_WM_UxControlData();
			// which model?
			String onetouchModelName = Common.chageToOneTouchModel(model);
			if (onetouchModelName.equals("F14T2HQ_WD_EU")) {
				mUP_Better_Hybrid_F14T2HQ = new UP_Better_Hybrid_F14T2HQ();
				mUP_Better_Hybrid_F14T2HQ.setCategory();
			} else if (onetouchModelName.equals("F14T4HQ_WD_EU")) {
				mUP_Basic_Hybrid_F14T4HQ = new UP_Basic_Hybrid_F14T4HQ();
				mUP_Basic_Hybrid_F14T4HQ.setCategory();
			}
		}
		else if (Common.isTitanPostDDModel(model)) {
			// Titan Post-DD models share the hybrid encoder but keep the catalog in mModelBase,
			// keyed by short converted names; for example, "F14TPNQ" gives the prime catalog. An
			// unmatched name leaves mModelBase holding its earlier value.
			mTitanHybrid_UxControlData = new UPHybrid_WM_UxControlData();
			// which model?
			String onetouchModelName = Common.chageToOneTouchModel(model);
			if (onetouchModelName.equals("F14TPNQ")) { // prime
				mModelBase = new Titan_PostDD_Prime_F14TPNQ();
				mModelBase.setCategory();
			} else if (onetouchModelName.equals("F14T2SQ")) { // Better
				mModelBase = new Titan_PostDD_Better_F14T2SQ();
				mModelBase.setCategory();
			}
			else if(onetouchModelName.equals("F14T2HQ")){
				mModelBase = new Titan_PostDD_Better_Hybrid_F14J2HQ();
				mModelBase.setCategory();
				
			}
			else if(onetouchModelName.equals("F14TPHQ")){
				mModelBase = new Titan_PostDD_Prime_Hybrid_F14TPHQ();
				mModelBase.setCategory();
			}
			else if (onetouchModelName.equals("F14T4NQ")) { // Basic
				mModelBase = new Titan_PostDD_Basic_F14T4NQ();
				mModelBase.setCategory();
			}
		}
		else if (model.equals("T80SS5PPC")) {
			// Exact match on "T80SS5PPC": Sapience encoder paired with a SAPIENCE_25_NFC catalog.
			mUxControlData = new My_WM_UxControlDataForSapience();
			mSapience_25_NFC_model = new SAPIENCE_25_NFC();
			mSapience_25_NFC_model.setCategory();
		}
		else if (Common.isSapiencePostDDModel(model)) {
			// Unlike the other catalogs here, this one receives the model string in its
			// constructor.
			mUxControlData = new My_WM_UxControlDataForSapience();
			mSapience_21_HD_model = new SAPIENCE_21_HD_POST_DD(model);
			mSapience_21_HD_model.setCategory();
		}
		else if (Common.isSapienceBestPostDDModel(model)) {
			// Sapience best models share the Sapience encoder but keep the catalog in mModelBase,
			// so the generic fallback branches of the getters serve them.
			mUxControlData = new My_WM_UxControlDataForSapience();
			mModelBase = new Sapience_25_Best_PostDD_OneTouch_Res();
			mModelBase.setCategory();
		}
		else if ("F14B3PDHK6".equals(model)) {
			// Tested before isPostDDModel so this single model gets its own encoder and catalog.
			mZiantWD_UxControlData = new ZiantWD_WM_UxControlData();
			mZiantWD_ResOnetouch = new ZiantWD_ResOnetouch();
			mZiantWD_ResOnetouch.setCategory();
		}
		else if (Common.isPostDDModel(model)) {
			// Remaining Post-DD models share one encoder and one catalog type.
			mZiant_W_POST_DD_UxControlData = new Ziant_W_Post_DD_UxControlData();
			mZiant_W_Post_DD_ResOnetouch = new Ziant_W_Post_DD_OneTouch_Res();
			mZiant_W_Post_DD_ResOnetouch.setCategory();
		}
		else if("FH0D7DDGK6_WD_CN".equals(model))
		{
			// Topgun is chosen here by exact string, while the getters test
			// Common.isTopgunPostDDModel; both must agree for getOnetouchCourseByteData to find
			// mTopgun_UxContralData filled.
			mTopgun_UxContralData = new Topgun_WM_UxControlData();
			mModelBase = new Topgun25_WD_PostDD_OneTouchRes();
			mModelBase.setCategory();
		}
		else if ("F17WB_W_KR".equals(model)) {
			// TT27 likewise: exact string here, Common.isTT27NFCModel in the getters.
			mTT27_NFC_UxContralData = new TT27_NFC_WM_UxControlData();
			mModelBase = new TT27_WO_ZH_OneTouchRes();
			mModelBase.setCategory();
		} else {
			// Every other model gets the base encoder and the base ModelBase catalog.
			mUxControlData = new WM_UxControlData();
			mModelBase = new ModelBase();
			mModelBase.setCategory();
		}

	}

	/**
	 * Returns the number of categories in the catalog setModelObj built for this model. A UP or
	 * hybrid converted name that matches no branch gives 0. The fallback reads mModelBase, which
	 * is where setModelObj put the Sapience best, TT27 and default catalogs.
	 */
	public int getCategoryCount(final String model) {
		int categoryCount = 0;
		if (Common.isUPWasherModel(model)) {
			String onetouchModelName = Common.chageToOneTouchModel(model);
			if (onetouchModelName.equals("F14JBSQ_W_EU")) {
				categoryCount = mUP_Better_F14U1JBSQ_model.getCategoryCount();
			} else if (onetouchModelName.equals("F12TBSQ_W_EU")) {
				categoryCount = mUP_Better_F12U1JBSQ_model.getCategoryCount();
			} else if (onetouchModelName.equals("F14FCNQ_W_EU")) {
				categoryCount = mUP_Good_F14U1FCNQ_model.getCategoryCount();
			} else if (onetouchModelName.equals("F12FCNQ_W_EU")) {
				categoryCount = mUP_Good_F12U1FCNQ_model.getCategoryCount();
			} else if (onetouchModelName.equals("F14TDNQ_W_EU")) {
				categoryCount = mUP_Basic_F14U1TDNQ_model.getCategoryCount();
			} else if (onetouchModelName.equals("F12QFNQ_W_EU")) {
				categoryCount = mUP_BasicWin_F12U1QFNQ_model.getCategoryCount();
			} else if (onetouchModelName.equals("F14QFNQ_W_EU")) {
				categoryCount = mUP_BasicWin_F14U1QFNQ_model.getCategoryCount();
			} else if (onetouchModelName.equals("F12TDNQ_W_EU")) {
				categoryCount = mUP_Basic_F12U1TDNQ_model.getCategoryCount();
			}
		} else if (Common.isUPHybridModel(model)) {
			String onetouchModelName = Common.chageToOneTouchModel(model);
			if (onetouchModelName.equals("F14T2HQ_WD_EU")) {
				categoryCount = mUP_Better_Hybrid_F14T2HQ.getCategoryCount();
			} else if (onetouchModelName.equals("F14T4HQ_WD_EU")) {
				categoryCount = mUP_Basic_Hybrid_F14T4HQ.getCategoryCount();
			}
		} else if (Common.isTitanPostDDModel(model)) {
			// Titan Post-DD catalogs were stored in mModelBase, not in a dedicated field.
			categoryCount = mModelBase.getCategoryCount();
		} else if (model.equals("F14F1CAYK7_WD_CN")) {
			categoryCount = mTITAN27model.getCategoryCount();
		} else if (model.equals("T80SS5PPC")) {
			categoryCount = mSapience_25_NFC_model.getCategoryCount();
		} 
		else if (Common.isSapiencePostDDModel(model)) {
			categoryCount = mSapience_21_HD_model.getCategoryCount();
		} 
		else if ("F14B3PDHK6".equals(model)) {
			categoryCount = mZiantWD_ResOnetouch.getCategoryCount();
		}
		else if (Common.isPostDDModel(model)) {
			categoryCount = mZiant_W_Post_DD_ResOnetouch.getCategoryCount();
		} else if(Common.isTopgunPostDDModel(model))
		{
			// Same call as the else branch below, so Topgun and fallback models get identical
			// results.
			categoryCount = mModelBase.getCategoryCount();
		} else {
			categoryCount = mModelBase.getCategoryCount();
		}

		return categoryCount;
	}

	/**
	 * Returns the display name of one category from the family's catalog. The index goes straight
	 * to the catalog with no range check here; pair it with getCategoryCount(model) to stay in
	 * range. Returns null when a UP or hybrid converted name matches no branch.
	 */
	public java.lang.String getCategoryNameIndex(String model, int index) {
		String categoryName = null;
		if (Common.isUPWasherModel(model)) {
			String onetouchModelName = Common.chageToOneTouchModel(model);
			if (onetouchModelName.equals("F14JBSQ_W_EU")) {
				categoryName = mUP_Better_F14U1JBSQ_model.getCategoryName(index);
			} else if (onetouchModelName.equals("F12TBSQ_W_EU")) {
				categoryName = mUP_Better_F12U1JBSQ_model.getCategoryName(index);
			} else if (onetouchModelName.equals("F14FCNQ_W_EU")) {
				categoryName = mUP_Good_F14U1FCNQ_model.getCategoryName(index);
			} else if (onetouchModelName.equals("F12FCNQ_W_EU")) {
				categoryName = mUP_Good_F12U1FCNQ_model.getCategoryName(index);
			} else if (onetouchModelName.equals("F14TDNQ_W_EU")) {
				categoryName = mUP_Basic_F14U1TDNQ_model.getCategoryName(index);
			} else if (onetouchModelName.equals("F12TDNQ_W_EU")) {
				categoryName = mUP_Basic_F12U1TDNQ_model.getCategoryName(index);
			} else if (onetouchModelName.equals("F12QFNQ_W_EU")) {
				categoryName = mUP_BasicWin_F12U1QFNQ_model.getCategoryName(index);
			} else if (onetouchModelName.equals("F14QFNQ_W_EU")) {
				categoryName = mUP_BasicWin_F14U1QFNQ_model.getCategoryName(index);
			}
		} else if (Common.isUPHybridModel(model)) {
			String onetouchModelName = Common.chageToOneTouchModel(model);
			if (onetouchModelName.equals("F14T2HQ_WD_EU")) {
				categoryName = mUP_Better_Hybrid_F14T2HQ.getCategoryName(index);
			} else if (onetouchModelName.equals("F14T4HQ_WD_EU")) {
				categoryName = mUP_Basic_Hybrid_F14T4HQ.getCategoryName(index);
			}
		} else if (Common.isTitanPostDDModel(model)) {
			categoryName = mModelBase.getCategoryName(index);
		} else if (model.equals("F14F1CAYK7_WD_CN")) {
			categoryName = mTITAN27model.getCategoryName(index);
		} else if (model.equals("T80SS5PPC")) {
			categoryName = mSapience_25_NFC_model.getCategoryName(index);
		} 
		else if (Common.isSapiencePostDDModel(model)) {
			categoryName = mSapience_21_HD_model.getCategoryName(index);
		}
		else if ("F14B3PDHK6".equals(model)) {
			categoryName = mZiantWD_ResOnetouch.getCategoryName(index);
		} 
		else if (Common.isPostDDModel(model)) {
			categoryName = mZiant_W_Post_DD_ResOnetouch.getCategoryName(index);
		} else if(Common.isTopgunPostDDModel(model)){
			categoryName = mModelBase.getCategoryName(index);
		}
		else {
			categoryName = mModelBase.getCategoryName(index);
		}

		return categoryName;
	}

	/**
	 * Returns the list label (getOneTouchListItemName) of one course, addressed by category index
	 * and then position within that category. Gives the same value as getCourseNameInCategory.
	 * Returns null for an unmatched UP or hybrid name, and throws NullPointerException if the
	 * catalog returns no course for the pair.
	 */
	public String getOneTouchCourseNameIndex(String model, int categoryIndex, int courseIndex) {
		String courseNameIndex = null;
		if (Common.isUPWasherModel(model)) {
			String onetouchModelName = Common.chageToOneTouchModel(model);
			if (onetouchModelName.equals("F14JBSQ_W_EU")) {
				courseNameIndex = mUP_Better_F14U1JBSQ_model.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName();
			} else if (onetouchModelName.equals("F12TBSQ_W_EU")) {
				courseNameIndex = mUP_Better_F12U1JBSQ_model.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName();
			} else if (onetouchModelName.equals("F14FCNQ_W_EU")) {
				courseNameIndex = mUP_Good_F14U1FCNQ_model.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName();
			} else if (onetouchModelName.equals("F12FCNQ_W_EU")) {
				courseNameIndex = mUP_Good_F12U1FCNQ_model.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName();
			} else if (onetouchModelName.equals("F14TDNQ_W_EU")) {
				courseNameIndex = mUP_Basic_F14U1TDNQ_model.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName();
			} else if (onetouchModelName.equals("F12TDNQ_W_EU")) {
				courseNameIndex = mUP_Basic_F12U1TDNQ_model.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName();
			} else if (onetouchModelName.equals("F12QFNQ_W_EU")) {
				courseNameIndex = mUP_BasicWin_F12U1QFNQ_model.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName();
			} else if (onetouchModelName.equals("F14QFNQ_W_EU")) {
				courseNameIndex = mUP_BasicWin_F14U1QFNQ_model.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName();
			}
		} else if (Common.isUPHybridModel(model)) {
			String onetouchModelName = Common.chageToOneTouchModel(model);
			if (onetouchModelName.equals("F14T2HQ_WD_EU")) {
				courseNameIndex = mUP_Better_Hybrid_F14T2HQ.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName();
			} else if (onetouchModelName.equals("F14T4HQ_WD_EU")) {
				courseNameIndex = mUP_Basic_Hybrid_F14T4HQ.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName();
			}
		} else if (Common.isTitanPostDDModel(model)) {
			courseNameIndex = mModelBase.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName();
		} else if (model.equals("F14F1CAYK7_WD_CN")) {
			courseNameIndex = mTITAN27model.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName();
		} else if (model.equals("T80SS5PPC")) {
			courseNameIndex = mSapience_25_NFC_model.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName();
		} 
		else if (Common.isSapiencePostDDModel(model)) {
			courseNameIndex = mSapience_21_HD_model.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName();
		} 
		else if ("F14B3PDHK6".equals(model)) {
			courseNameIndex = mZiantWD_ResOnetouch.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName();
		} 
		else if (Common.isPostDDModel(model)) {
			courseNameIndex = mZiant_W_Post_DD_ResOnetouch.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName();
		} 
		else if(Common.isTopgunPostDDModel(model)){
			courseNameIndex = mModelBase.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName();
		}else {
			courseNameIndex = mModelBase.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName();
		}
		return courseNameIndex;
	}

	/**
	 * Same dispatch as getOneTouchCourseNameIndex, but reads getCourseName from the course instead
	 * of the list label.
	 */
	public String getOneTouchBaseCourseName(String model, int categoryIndex, int courseIndex) {
		String courseNameIndex = null;
		if (Common.isUPWasherModel(model)) {
			String onetouchModelName = Common.chageToOneTouchModel(model);
			if (onetouchModelName.equals("F14JBSQ_W_EU")) {
				courseNameIndex = mUP_Better_F14U1JBSQ_model.getCourseInCategory(categoryIndex, courseIndex).getCourseName();
			} else if (onetouchModelName.equals("F12TBSQ_W_EU")) {
				courseNameIndex = mUP_Better_F12U1JBSQ_model.getCourseInCategory(categoryIndex, courseIndex).getCourseName();
			} else if (onetouchModelName.equals("F14FCNQ_W_EU")) {
				courseNameIndex = mUP_Good_F14U1FCNQ_model.getCourseInCategory(categoryIndex, courseIndex).getCourseName();
			} else if (onetouchModelName.equals("F12FCNQ_W_EU")) {
				courseNameIndex = mUP_Good_F12U1FCNQ_model.getCourseInCategory(categoryIndex, courseIndex).getCourseName();
			} else if (onetouchModelName.equals("F14TDNQ_W_EU")) {
				courseNameIndex = mUP_Basic_F14U1TDNQ_model.getCourseInCategory(categoryIndex, courseIndex).getCourseName();
			} else if (onetouchModelName.equals("F12TDNQ_W_EU")) {
				courseNameIndex = mUP_Basic_F12U1TDNQ_model.getCourseInCategory(categoryIndex, courseIndex).getCourseName();
			} else if (onetouchModelName.equals("F12QFNQ_W_EU")) {
				courseNameIndex = mUP_BasicWin_F12U1QFNQ_model.getCourseInCategory(categoryIndex, courseIndex).getCourseName();
			} else if (onetouchModelName.equals("F14QFNQ_W_EU")) {
				courseNameIndex = mUP_BasicWin_F14U1QFNQ_model.getCourseInCategory(categoryIndex, courseIndex).getCourseName();
			}
		} else if (Common.isUPHybridModel(model)) {
			String onetouchModelName = Common.chageToOneTouchModel(model);
			if (onetouchModelName.equals("F14T2HQ_WD_EU")) {
				courseNameIndex = mUP_Better_Hybrid_F14T2HQ.getCourseInCategory(categoryIndex, courseIndex).getCourseName();
			} else if (onetouchModelName.equals("F14T4HQ_WD_EU")) {
				courseNameIndex = mUP_Basic_Hybrid_F14T4HQ.getCourseInCategory(categoryIndex, courseIndex).getCourseName();
			}
		} else if (Common.isTitanPostDDModel(model)) {
			courseNameIndex = mModelBase.getCourseInCategory(categoryIndex, courseIndex)
					.getCourseName();
		} else if (model.equals("F14F1CAYK7_WD_CN")) {
			courseNameIndex = mTITAN27model.getCourseInCategory(categoryIndex, courseIndex).getCourseName();
		} else if (model.equals("T80SS5PPC")) {
			courseNameIndex = mSapience_25_NFC_model.getCourseInCategory(categoryIndex, courseIndex)
					.getCourseName();
		} 
		else if (Common.isSapiencePostDDModel(model)) {
			courseNameIndex = mSapience_21_HD_model.getCourseInCategory(categoryIndex, courseIndex).getCourseName();
		} 
		else if ("F14B3PDHK6".equals(model)) {
			courseNameIndex = mZiantWD_ResOnetouch.getCourseInCategory(categoryIndex, courseIndex).getCourseName();
		} 
		else if (Common.isPostDDModel(model)) {
			courseNameIndex = mZiant_W_Post_DD_ResOnetouch.getCourseInCategory(categoryIndex, courseIndex).getCourseName();
		} 
		else if (Common.isTopgunPostDDModel(model)) {
			courseNameIndex = mModelBase.getCourseInCategory(categoryIndex, courseIndex)
						.getCourseName();
		} else {
			courseNameIndex = mModelBase.getCourseInCategory(categoryIndex, courseIndex).getCourseName();
		}
		return courseNameIndex;
	}

	/**
	 * Returns the course's getScript string through the same family dispatch, with null for an
	 * unmatched UP or hybrid converted name.
	 */
	public String getScriptNameIndex(String model, int categoryIndex, int courseIndex) {
		String scriptName = null;
		if (Common.isUPWasherModel(model)) {
			String onetouchModelName = Common.chageToOneTouchModel(model);
			if (onetouchModelName.equals("F14JBSQ_W_EU")) {
				scriptName = mUP_Better_F14U1JBSQ_model.getCourseInCategory(categoryIndex, courseIndex).getScript();
			} else if (onetouchModelName.equals("F12TBSQ_W_EU")) {
				scriptName = mUP_Better_F12U1JBSQ_model.getCourseInCategory(categoryIndex, courseIndex).getScript();
			} else if (onetouchModelName.equals("F14FCNQ_W_EU")) {
				scriptName = mUP_Good_F14U1FCNQ_model.getCourseInCategory(categoryIndex, courseIndex).getScript();
			} else if (onetouchModelName.equals("F12FCNQ_W_EU")) {
				scriptName = mUP_Good_F12U1FCNQ_model.getCourseInCategory(categoryIndex, courseIndex).getScript();
			} else if (onetouchModelName.equals("F14TDNQ_W_EU")) {
				scriptName = mUP_Basic_F14U1TDNQ_model.getCourseInCategory(categoryIndex, courseIndex).getScript();
			} else if (onetouchModelName.equals("F12TDNQ_W_EU")) {
				scriptName = mUP_Basic_F12U1TDNQ_model.getCourseInCategory(categoryIndex, courseIndex).getScript();
			} else if (onetouchModelName.equals("F12QFNQ_W_EU")) {
				scriptName = mUP_BasicWin_F12U1QFNQ_model.getCourseInCategory(categoryIndex, courseIndex).getScript();
			} else if (onetouchModelName.equals("F14QFNQ_W_EU")) {
				scriptName = mUP_BasicWin_F14U1QFNQ_model.getCourseInCategory(categoryIndex, courseIndex).getScript();
			}
		} else if (Common.isUPHybridModel(model)) {
			String onetouchModelName = Common.chageToOneTouchModel(model);
			if (onetouchModelName.equals("F14T2HQ_WD_EU")) {
				scriptName = mUP_Better_Hybrid_F14T2HQ.getCourseInCategory(categoryIndex, courseIndex).getScript();
			} else if (onetouchModelName.equals("F14T4HQ_WD_EU")) {
				scriptName = mUP_Basic_Hybrid_F14T4HQ.getCourseInCategory(categoryIndex, courseIndex).getScript();
			}
		} else if (Common.isTitanPostDDModel(model)) {
			scriptName = mModelBase.getCourseInCategory(categoryIndex, courseIndex).getScript();
		} else if (model.equals("F14F1CAYK7_WD_CN")) {
			scriptName = mTITAN27model.getCourseInCategory(categoryIndex, courseIndex).getScript();
		} else if (model.equals("T80SS5PPC")) {
			scriptName = mSapience_25_NFC_model.getCourseInCategory(categoryIndex, courseIndex).getScript();
		} 
		else if (Common.isSapiencePostDDModel(model)) {
			scriptName = mSapience_21_HD_model.getCourseInCategory(categoryIndex, courseIndex).getScript();
		}
		else if ("F14B3PDHK6".equals(model)) {
			scriptName = mZiantWD_ResOnetouch.getCourseInCategory(categoryIndex, courseIndex).getScript();
		} 
		else if (Common.isPostDDModel(model)) {
			scriptName = mZiant_W_Post_DD_ResOnetouch.getCourseInCategory(categoryIndex, courseIndex).getScript();
		} else if(Common.isTopgunPostDDModel(model)){
			scriptName = mModelBase.getCourseInCategory(categoryIndex, courseIndex).getScript();
		}
		else {
			scriptName = mModelBase.getCourseInCategory(categoryIndex, courseIndex).getScript();
		}
		return scriptName;
	}

	/**
	 * Returns how many courses one category holds. With getCategoryCount it gives the index pairs
	 * to use with the name, script and byte methods; unmatched UP names give 0.
	 */
	public int getCourseCountInCategory(String model, int index) {
		int courseCount = 0;
		if (Common.isUPWasherModel(model)) {
			String onetouchModelName = Common.chageToOneTouchModel(model);
			if (onetouchModelName.equals("F14JBSQ_W_EU")) {
				courseCount = mUP_Better_F14U1JBSQ_model.getCountCourseInCategory(index);
			} else if (onetouchModelName.equals("F12TBSQ_W_EU")) {
				courseCount = mUP_Better_F12U1JBSQ_model.getCountCourseInCategory(index);
			} else if (onetouchModelName.equals("F14FCNQ_W_EU")) {
				courseCount = mUP_Good_F14U1FCNQ_model.getCountCourseInCategory(index);
			} else if (onetouchModelName.equals("F12FCNQ_W_EU")) {
				courseCount = mUP_Good_F12U1FCNQ_model.getCountCourseInCategory(index);
			} else if (onetouchModelName.equals("F14TDNQ_W_EU")) {
				courseCount = mUP_Basic_F14U1TDNQ_model.getCountCourseInCategory(index);
			} else if (onetouchModelName.equals("F12TDNQ_W_EU")) {
				courseCount = mUP_Basic_F12U1TDNQ_model.getCountCourseInCategory(index);
			} else if (onetouchModelName.equals("F12QFNQ_W_EU")) {
				courseCount = mUP_BasicWin_F12U1QFNQ_model.getCountCourseInCategory(index);
			} else if (onetouchModelName.equals("F14QFNQ_W_EU")) {
				courseCount = mUP_BasicWin_F14U1QFNQ_model.getCountCourseInCategory(index);
			}
		} else if (Common.isUPHybridModel(model)) {
			String onetouchModelName = Common.chageToOneTouchModel(model);
			if (onetouchModelName.equals("F14T2HQ_WD_EU")) {
				courseCount = mUP_Better_Hybrid_F14T2HQ.getCountCourseInCategory(index);
			} else if (onetouchModelName.equals("F14T4HQ_WD_EU")) {
				courseCount = mUP_Basic_Hybrid_F14T4HQ.getCountCourseInCategory(index);
			}
		} else if (Common.isTitanPostDDModel(model)) {
			courseCount = mModelBase.getCountCourseInCategory(index);
		} else if (model.equals("F14F1CAYK7_WD_CN")) {
			courseCount = mTITAN27model.getCountCourseInCategory(index);
		} else if (model.equals("T80SS5PPC")) {
			courseCount = mSapience_25_NFC_model.getCountCourseInCategory(index);
		} 
		else if (Common.isSapiencePostDDModel(model)) {
			courseCount = mSapience_21_HD_model.getCountCourseInCategory(index);
		}
		else if ("F14B3PDHK6".equals(model)) {
			courseCount = mZiantWD_ResOnetouch.getCountCourseInCategory(index);
		} 
		else if (Common.isPostDDModel(model)) {
			courseCount = mZiant_W_Post_DD_ResOnetouch.getCountCourseInCategory(index);
		} else if (Common.isTopgunPostDDModel(model)) {
			courseCount = mModelBase.getCountCourseInCategory(index);
		} else {
			courseCount = mModelBase.getCountCourseInCategory(index);
		}
		return courseCount;
	}

	/**
	 * Returns the same getOneTouchListItemName value as getOneTouchCourseNameIndex through
	 * identical branches, so a change to one should be mirrored in the other.
	 */
	public String getCourseNameInCategory(String model, int categoryIndex, int courseIndex) {
		String courseName = null;
		if (Common.isUPWasherModel(model)) {
			String onetouchModelName = Common.chageToOneTouchModel(model);
			if (onetouchModelName.equals("F14JBSQ_W_EU")) {
				courseName = mUP_Better_F14U1JBSQ_model.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName();
			} else if (onetouchModelName.equals("F12TBSQ_W_EU")) {
				courseName = mUP_Better_F12U1JBSQ_model.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName();
			} else if (onetouchModelName.equals("F14FCNQ_W_EU")) {
				courseName = mUP_Good_F14U1FCNQ_model.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName();
			} else if (onetouchModelName.equals("F12FCNQ_W_EU")) {
				courseName = mUP_Good_F12U1FCNQ_model.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName();
			} else if (onetouchModelName.equals("F14TDNQ_W_EU")) {
				courseName = mUP_Basic_F14U1TDNQ_model.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName();
			} else if (onetouchModelName.equals("F12TDNQ_W_EU")) {
				courseName = mUP_Basic_F12U1TDNQ_model.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName();
			} else if (onetouchModelName.equals("F12QFNQ_W_EU")) {
				courseName = mUP_BasicWin_F12U1QFNQ_model.getCourseInCategory(categoryIndex, courseIndex)
						.getOneTouchListItemName();
			} else if (onetouchModelName.equals("F14QFNQ_W_EU")) {
				courseName = mUP_BasicWin_F14U1QFNQ_model.getCourseInCategory(categoryIndex, courseIndex)
						.getOneTouchListItemName();
			}
		} else if (Common.isUPHybridModel(model)) {
			String onetouchModelName = Common.chageToOneTouchModel(model);
			if (onetouchModelName.equals("F14T2HQ_WD_EU")) {
				courseName = mUP_Better_Hybrid_F14T2HQ.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName();
			} else if (onetouchModelName.equals("F14T4HQ_WD_EU")) {
				courseName = mUP_Basic_Hybrid_F14T4HQ.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName();
			}
		} else if (Common.isTitanPostDDModel(model)) {
			courseName = mModelBase.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName();
		} else if (model.equals("F14F1CAYK7_WD_CN")) {
			courseName = mTITAN27model.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName();
		} else if (model.equals("T80SS5PPC")) {
			courseName = mSapience_25_NFC_model.getCourseInCategory(categoryIndex, courseIndex)
					.getOneTouchListItemName();
		} 
		else if (Common.isSapiencePostDDModel(model)) {
			courseName = mSapience_21_HD_model.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName();
		}
		else if ("F14B3PDHK6".equals(model)) {
			courseName = mZiantWD_ResOnetouch.getCourseInCategory(categoryIndex, courseIndex)
					.getOneTouchListItemName();
		} else if (Common.isPostDDModel(model)) {
			courseName = mZiant_W_Post_DD_ResOnetouch.getCourseInCategory(categoryIndex, courseIndex)
					.getOneTouchListItemName();
		} 
		else if(Common.isTopgunPostDDModel(model))
		{
			courseName = mModelBase.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName();
		}
		else {
			courseName = mModelBase.getCourseInCategory(categoryIndex, courseIndex).getOneTouchListItemName();
		}
		return courseName;
	}

	// For UP MODEL
	public Course_base getCourseUP_BETTER_F14U1JBSQ(int categoryIndex, int courseIndex) {
		// Direct catalog accessors used by getOnetouchCourseByteData. Each needs setModelObj to
		// have built that exact model's catalog, otherwise the field is null.
		return mUP_Better_F14U1JBSQ_model.getCourseInCategory(categoryIndex, courseIndex);
	}

	public Course_base getCourseUP_BETTER_F12U1JBSQ(int categoryIndex, int courseIndex) {
		return mUP_Better_F12U1JBSQ_model.getCourseInCategory(categoryIndex, courseIndex);
	}

	public Course_base getCourseUP_GOOD_F14U1FCNQ(int categoryIndex, int courseIndex) {
		return mUP_Good_F14U1FCNQ_model.getCourseInCategory(categoryIndex, courseIndex);
	}

	public Course_base getCourseUP_GOOD_F12U1FCNQ(int categoryIndex, int courseIndex) {
		return mUP_Good_F12U1FCNQ_model.getCourseInCategory(categoryIndex, courseIndex);
	}

	public Course_base getCourseUP_BASIC_F12U1TDNQ(int categoryIndex, int courseIndex) {
		return mUP_Basic_F12U1TDNQ_model.getCourseInCategory(categoryIndex, courseIndex);
	}

	public Course_base getCourseUP_BASIC_F14U1TDNQ(int categoryIndex, int courseIndex) {
		return mUP_Basic_F14U1TDNQ_model.getCourseInCategory(categoryIndex, courseIndex);
	}

	public Course_base getCourseUP_BASICWIN_F12U1QFNQ(int categoryIndex, int courseIndex) {
		return mUP_BasicWin_F12U1QFNQ_model.getCourseInCategory(categoryIndex, courseIndex);
	}

	public Course_base getCourseUP_BASICWIN_F14U1QFNQ(int categoryIndex, int courseIndex) {
		return mUP_BasicWin_F14U1QFNQ_model.getCourseInCategory(categoryIndex, courseIndex);
	}

	public Course_base getCourseTITAN27(int categoryIndex, int courseIndex) {
		// Filled only when setModelObj ran with "F14F1CAYK7_WD_CN".
		return mTITAN27model.getCourseInCategory(categoryIndex, courseIndex);
	}

	public Course_base getCourseSAPIENCE25_NFC(int categoryIndex, int courseIndex) {
		return mSapience_25_NFC_model.getCourseInCategory(categoryIndex, courseIndex);
	}

	public Course_base getCourseSAPIENCE21_HD_POST_DD(int categoryIndex, int courseIndex) {
		return mSapience_21_HD_model.getCourseInCategory(categoryIndex, courseIndex);
	}

	/**
	 * These accessors return family-specific course types, which the Ziant and hybrid encoders
	 * take as input.
	 */
	public ZiantWD_Course_base getCourseZiantWD_NFC(int categoryIndex, int courseIndex) {
		return mZiantWD_ResOnetouch.getCourseInCategory(categoryIndex, courseIndex);
	}

	public UPHybrid_Course_base getCourse_UP_Better_Hybrid_F14T2HQ_NFC(int categoryIndex, int courseIndex) {
		return mUP_Better_Hybrid_F14T2HQ.getCourseInCategory(categoryIndex, courseIndex);
	}

	public UPHybrid_Course_base getCourse_UP_Basic_Hybrid_F14T4HQ_NFC(int categoryIndex, int courseIndex) {
		return mUP_Basic_Hybrid_F14T4HQ.getCourseInCategory(categoryIndex, courseIndex);
	}

	public Ziant_W_Post_DD_Course_base getCourseZiant_W_POST_DD(int categoryIndex, int courseIndex) {
		return mZiant_W_Post_DD_ResOnetouch.getCourseInCategory(categoryIndex, courseIndex);
	}

	/**
	 * Encodes one course into the control bytes for the washer by pairing the family's catalog
	 * with its encoder. UP washers, hybrids, F14F1CAYK7_WD_CN, Post-DD, Topgun and TT27 use
	 * getUXControlDataFromCourseBase. T80SS5PPC, Sapience Post-DD and the fallback use
	 * getUXControlDataFromDownloadCourseTL. Returns null when a UP or hybrid converted name
	 * matches no branch.
	 */
	public byte[] getOnetouchCourseByteData(String model, int categoryIndex, int courseIndex) {
		byte[] data = null;
		if (Common.isUPWasherModel(model)) {
			String onetouchModelName = Common.chageToOneTouchModel(model);
			if (onetouchModelName.equals("F14JBSQ_W_EU")) {
				data = mUxControlData.getUXControlDataFromCourseBase(
						getCourseUP_BETTER_F14U1JBSQ(categoryIndex, courseIndex));
			} else if (onetouchModelName.equals("F12TBSQ_W_EU")) {
				data = mUxControlData.getUXControlDataFromCourseBase(
						getCourseUP_BETTER_F12U1JBSQ(categoryIndex, courseIndex));
			} else if (onetouchModelName.equals("F14FCNQ_W_EU")) {
				data = mUxControlData.getUXControlDataFromCourseBase(
						getCourseUP_GOOD_F14U1FCNQ(categoryIndex, courseIndex));
			} else if (onetouchModelName.equals("F12FCNQ_W_EU")) {
				data = mUxControlData.getUXControlDataFromCourseBase(
						getCourseUP_GOOD_F12U1FCNQ(categoryIndex, courseIndex));
			} else if (onetouchModelName.equals("F14TDNQ_W_EU")) {
				data = mUxControlData.getUXControlDataFromCourseBase(
						getCourseUP_BASIC_F14U1TDNQ(categoryIndex, courseIndex));
			} else if (onetouchModelName.equals("F12TDNQ_W_EU")) {
				data = mUxControlData.getUXControlDataFromCourseBase(
						getCourseUP_BASIC_F12U1TDNQ(categoryIndex, courseIndex));
			} else if (onetouchModelName.equals("F12QFNQ_W_EU")) {
				data = mUxControlData.getUXControlDataFromCourseBase(
						getCourseUP_BASICWIN_F12U1QFNQ(categoryIndex, courseIndex));
			} else if (onetouchModelName.equals("F14QFNQ_W_EU")) {
				data = mUxControlData.getUXControlDataFromCourseBase(
						getCourseUP_BASICWIN_F14U1QFNQ(categoryIndex, courseIndex));
			}

		} else if (Common.isUPHybridModel(model)) {
			String onetouchModelName = Common.chageToOneTouchModel(model);
			if (onetouchModelName.equals("F14T2HQ_WD_EU")) {
				data = mTitanHybrid_UxControlData.getUXControlDataFromCourseBase(
						getCourse_UP_Better_Hybrid_F14T2HQ_NFC(categoryIndex, courseIndex));
			} else if (onetouchModelName.equals("F14T4HQ_WD_EU")) {
				data = mTitanHybrid_UxControlData.getUXControlDataFromCourseBase(
						getCourse_UP_Basic_Hybrid_F14T4HQ_NFC(categoryIndex, courseIndex));
			}
		} else if (Common.isTitanPostDDModel(model)) {
			// Titan Post-DD catalogs sit in mModelBase but are encoded with the hybrid encoder
			// that setModelObj set for this family.
			data = mTitanHybrid_UxControlData.getUXControlDataFromCourseBase(mModelBase.getCourseInCategory(categoryIndex, courseIndex));
		} else if (model.equals("F14F1CAYK7_WD_CN")) {
			data = mUxControlData.getUXControlDataFromCourseBase(getCourseTITAN27(categoryIndex, courseIndex));
		} else if (model.equals("T80SS5PPC")) {
			data = mUxControlData
					.getUXControlDataFromDownloadCourseTL(getCourseSAPIENCE25_NFC(categoryIndex, courseIndex));
		} 
		else if (Common.isSapiencePostDDModel(model)) {
			data = mUxControlData
					.getUXControlDataFromDownloadCourseTL(getCourseSAPIENCE21_HD_POST_DD(categoryIndex, courseIndex));
		} 
		else if ("F14B3PDHK6".equals(model)) {
			data = mZiantWD_UxControlData.getUXControlDataFromCourseBase(getCourseZiantWD_NFC(categoryIndex, courseIndex));
		} 
		else if (Common.isPostDDModel(model)) {
			data = mZiant_W_POST_DD_UxControlData
					.getUXControlDataFromCourseBase(getCourseZiant_W_POST_DD(categoryIndex, courseIndex));
		} else if (Common.isTopgunPostDDModel(model)) {
			// The cast relies on setModelObj having stored the Topgun catalog in mModelBase; a
			// course of another type raises ClassCastException.
			data = mTopgun_UxContralData.getUXControlDataFromCourseBase( (Topgun_Course_base) mModelBase
					.getCourseInCategory(categoryIndex, courseIndex) );
		}
		else if(Common.isTT27NFCModel(model)) {
			// Same reliance for TT27: mModelBase must hold the TT27 catalog, or the cast fails.
			data = mTT27_NFC_UxContralData.getUXControlDataFromCourseBase( (TT27_NFC_Course_base) mModelBase
			.getCourseInCategory(categoryIndex, courseIndex));
		}
		else {
			// The fallback also serves Sapience best models: their catalog is in mModelBase, and
			// setModelObj set mUxControlData to the Sapience encoder for them.
			data = mUxControlData.getUXControlDataFromDownloadCourseTL(
					mModelBase.getCourseInCategory(categoryIndex, courseIndex));
		}
		return data;
	}

	/**
	 * Builds the family's tub-clean object from one byte and prepares its course. It must run
	 * before isAlertTubClean, getTubcleanCount, getTubClean and getUXControlDataFromCourseBase for
	 * the same model. A model matching no branch leaves every tub-clean field unchanged.
	 */
	public void setTubClean(final String model, byte data) {
		if (Common.isUPWasherModel(model)) {
			mTubCleanUP = new TubCleanUP(data);
			mTubCleanUP.setTubCleanCourse();
		} else if (Common.isUPHybridModel(model) || Common.isTitanPostDDModel(model)) {
			mTubCleanUPHybrid = new UPHybrid_WM_TubClean(data);
			mTubCleanUPHybrid.setTubCleanCourse();
		} else if (model.equals("F14F1CAYK7_WD_CN")) {
			mTubCleanTITAN_27 = new TubCleanTITAN_27(data);
			mTubCleanTITAN_27.setTubCleanCourse();
		} else if (model.equals("T80SS5PPC")) {
			mTubCleanSAPIENCE = new TubCleanSAPIENCE_25(data);
			mTubCleanSAPIENCE.setTubCleanCourse();
		} 
		else if (Common.isSapiencePostDDModel(model)) {
			// Same class as T80SS5PPC, but the 21HD setup method prepares the course.
			mTubCleanSAPIENCE = new TubCleanSAPIENCE_25(data);
			mTubCleanSAPIENCE.setTubCleanCourse21HD();
		}
		else if (Common.isSapienceBestPostDDModel(model)) {
			mTubCleanSAPIENCE = new TubCleanSAPIENCE_25(data);
			mTubCleanSAPIENCE.setTubClean_Sapience_25_27_Best();
		} 
		else if ("F14B3PDHK6".equals(model)) {
			mZiantWD_TubClean = new ZiantWD_My_WM_TubClean(data);
			mZiantWD_TubClean.setTubCleanCourse();
		}
		else if (Common.isPostDDModel(model)) {
			mZiant_W_Post_DD_TubClean = new Ziant_W_Post_DD_My_WM_TubClean(data);
			mZiant_W_Post_DD_TubClean.setTubCleanCourse();
		} else if (Common.isTopgunPostDDModel(model))
		{
			// Topgun and TT27 both write mTubClean, so the later call decides which one the
			// getters read.
			mTubClean = new Topgun_WM_TubClean(data);
			mTubClean.setTubCleanCourse();
		} else if (Common.isTT27NFCModel(model)) {
			mTubClean = new TT27_NFC_WM_TubClean(data);
			mTubClean.setTubCleanCourse();
		}
	}

	/**
	 * Asks the tub-clean object that setTubClean built for this family. Returns false for models
	 * outside these branches.
	 */
	public boolean isAlertTubClean(final String model) {
		boolean flag = false;
		if (Common.isUPWasherModel(model)) {
			flag = mTubCleanUP.isAlertTubcleanCount();
		} else if (Common.isUPHybridModel(model) || Common.isTitanPostDDModel(model)) {
			flag = mTubCleanUPHybrid.isAlertTubcleanCount();
		} else if (model.equals("F14F1CAYK7_WD_CN")) {
			flag = mTubCleanTITAN_27.isAlertTubcleanCount();
		} else if (model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model)
				|| Common.isSapienceBestPostDDModel(model)) {
			flag = mTubCleanSAPIENCE.isAlertTubcleanCount();
		} else if ("F14B3PDHK6".equals(model)) {
			flag = mZiantWD_TubClean.isAlertTubcleanCount();
		} else if (Common.isPostDDModel(model)) {
			flag = mZiant_W_Post_DD_TubClean.isAlertTubcleanCount();
		} else if (Common.isTopgunPostDDModel(model) || Common.isTT27NFCModel(model))
		{
			flag = mTubClean.isAlertTubcleanCount();
		}
		return flag;
	}

	/**
	 * Encodes the prepared tub-clean course into control bytes. Each branch creates its encoder
	 * only while the field is null, so an encoder left by an earlier setModelObj for another
	 * family is used as it stands. Returns null for models matching no branch.
	 */
	public byte[] getUXControlDataFromCourseBase(String model) {
		byte[] data = null;
		if (Common.isUPWasherModel(model)) {
			// The UP encoder type applies only when no encoder exists yet.
			if (mUxControlData == null) {
				mUxControlData = new My_WM_UxControlDataForUP();
			}
			data = mUxControlData.getUXControlDataFromCourseBase(mTubCleanUP.getTubcleanCourse());
		} else if (Common.isUPHybridModel(model) || Common.isTitanPostDDModel(model)) {
			if (mUxControlData == null) {
				mUxControlData = new UPHybrid_WM_UxControlData();
			}
			data = mUxControlData.getUXControlDataFromCourseBase(mTubCleanUPHybrid.getTubcleanCourse());
		} else if (model.equals("F14F1CAYK7_WD_CN")) {
			if (mUxControlData == null) {
				mUxControlData = new My_WM_UxControlData();
			}
			data = mUxControlData.getUXControlDataFromCourseBase(mTubCleanTITAN_27.getTubcleanCourse());
		} else if (model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model)
				|| Common.isSapienceBestPostDDModel(model)) {
			if (mUxControlData == null) {
				mUxControlData = new My_WM_UxControlDataForSapience();
			}
			data = mUxControlData.getUXControlDataFromCourseBase(mTubCleanSAPIENCE.getTubcleanCourse());
		} 
		else if (Common.isPostDDModel(model)) {
			// Post-DD goes through the shared mUxControlData here, whereas getTubClean uses
			// mZiant_W_POST_DD_UxControlData.
			if (mUxControlData == null) {
				mUxControlData = new Ziant_W_Post_DD_UxControlData();
			}
			data = mUxControlData.getUXControlDataFromCourseBase(mZiant_W_Post_DD_TubClean.getTubcleanCourse());
		} else if (Common.isTopgunPostDDModel(model))
		{
			if (mTopgun_UxContralData == null) {
				mTopgun_UxContralData = new Topgun_WM_UxControlData();
			}
			data = mTopgun_UxContralData.getUXControlDataFromCourseBase(mTubClean.getTubcleanCourse());
		}
		else if(Common.isTT27NFCModel(model))
		{
			if(mTT27_NFC_UxContralData == null)
			{
				mTT27_NFC_UxContralData = new TT27_NFC_WM_UxControlData();
			}
			data = mTT27_NFC_UxContralData.getUXControlDataFromCourseBase(mTubClean.getTubcleanCourse());
		}
		return data;
	}

	/**
	 * Same job as getUXControlDataFromCourseBase, but Post-DD and "F14B3PDHK6" get their own
	 * family encoder fields. Sapience courses are encoded with
	 * getUXControlDataFromDownloadCourseTL.
	 */
	public byte[] getTubClean(final String model) {
		byte[] data = null;
		if (Common.isUPWasherModel(model)) {
			if (mUxControlData == null) {
				mUxControlData = new My_WM_UxControlDataForUP();
			}
			data = mUxControlData.getUXControlDataFromCourseBase(mTubCleanUP.getTubcleanCourse());
		} else if (Common.isUPHybridModel(model) || Common.isTitanPostDDModel(model)) {
			if (mUxControlData == null) {
				mUxControlData = new UPHybrid_WM_UxControlData();
			}
			data = mUxControlData.getUXControlDataFromCourseBase(mTubCleanUPHybrid.getTubcleanCourse());
		} else if (model.equals("F14F1CAYK7_WD_CN")) {
			if (mUxControlData == null) {
				mUxControlData = new My_WM_UxControlData();
			}
			data = mUxControlData.getUXControlDataFromCourseBase(mTubCleanTITAN_27.getTubcleanCourse());
		} else if (model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model)
				|| Common.isSapienceBestPostDDModel(model)) {
			if (mUxControlData == null) {
				mUxControlData = new My_WM_UxControlDataForSapience();
			}
			// Sapience tub-clean courses use the download-course encoding path here, not
			// getUXControlDataFromCourseBase.
			data = mUxControlData.getUXControlDataFromDownloadCourseTL(mTubCleanSAPIENCE.getTubcleanCourse());
		} 
		else if ("F14B3PDHK6".equals(model)) {
			if (mZiantWD_UxControlData == null) {
				mZiantWD_UxControlData = new ZiantWD_WM_UxControlData();
			}
			data = mZiantWD_UxControlData.getUXControlDataFromCourseBase(mZiantWD_TubClean.getTubcleanCourse());
		} 
		else if (Common.isPostDDModel(model)) {
			if (mZiant_W_POST_DD_UxControlData == null) {
				mZiant_W_POST_DD_UxControlData = new Ziant_W_Post_DD_UxControlData();
			}
			data = mZiant_W_POST_DD_UxControlData
					.getUXControlDataFromCourseBase(mZiant_W_Post_DD_TubClean.getTubcleanCourse());
		} else if (Common.isTopgunPostDDModel(model))
		{
			if (mTopgun_UxContralData == null) {
				mTopgun_UxContralData = new Topgun_WM_UxControlData();
			}
			data = mTopgun_UxContralData
					.getUXControlDataFromCourseBase(mTubClean.getTubcleanCourse());
		} 
		else if (Common.isTT27NFCModel(model))
		{
			if (mTT27_NFC_UxContralData == null) {
				mTT27_NFC_UxContralData = new TT27_NFC_WM_UxControlData();
			}
			data = mTT27_NFC_UxContralData
					.getUXControlDataFromCourseBase(mTubClean.getTubcleanCourse());
		}
		return data;
	}

	/**
	 * Returns the count held by the tub-clean object built in setTubClean; 0 when the model
	 * matches no branch.
	 */
	public int getTubcleanCount(final String model) {
		int count = 0;
		if (Common.isUPWasherModel(model)) {
			count = mTubCleanUP.getTubcleanCount();
		} else if (Common.isUPHybridModel(model) || Common.isTitanPostDDModel(model)) {
			count = mTubCleanUPHybrid.getTubcleanCount();
		} else if (model.equals("F14F1CAYK7_WD_CN")) {
			count = mTubCleanTITAN_27.getTubcleanCount();
		} else if (model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model)
				|| Common.isSapienceBestPostDDModel(model)) {
			count = mTubCleanSAPIENCE.getTubcleanCount();
		} 
		else if ("F14B3PDHK6".equals(model)) {
			count = mZiantWD_TubClean.getTubcleanCount();
		} else if (Common.isPostDDModel(model)) {
			count = mZiant_W_Post_DD_TubClean.getTubcleanCount();
		} else if (Common.isTopgunPostDDModel(model)||(Common.isTT27NFCModel(model)))
		{
			count = mTubClean.getTubcleanCount();
		}
		return count;
	}

	/**
	 * Stores the raw detergent data in a guide object for three families; the UP guide also
	 * receives the model string. Other models leave every guide as it was, and the detergent
	 * getters return their defaults for them.
	 */
	public void setDetergentGuide(final String model, byte[] data) {
		if (Common.isUPWasherModel(model)) {
			mDetergentGuideUP = new DetergentGuideUP(data, model);
		}

		else if (model.equals("F14F1CAYK7_WD_CN")) {
			mDetergentGuideTITAN_27 = new DetergentGuideTITAN_27(data);
		} else if (model.equals("T80SS5PPC")) {
			mDetergentGuideSAPIENCE_27_19kg = new DetergentGuideSAPIENCE_27_19kg(data);
		}

	}

	/**
	 * Returns false for models without a guide. For the three listed families, setDetergentGuide
	 * must have run first.
	 */
	public boolean getDetergentPossibleCourse(final String model) {
		boolean flag = false;

		if (Common.isUPWasherModel(model)) {
			flag = mDetergentGuideUP.getDetergentPossibleCourse();
		} else if (model.equals("F14F1CAYK7_WD_CN")) {
			flag = mDetergentGuideTITAN_27.getDetergentPossibleCourse();
		} else if (model.equals("T80SS5PPC")) {
			flag = mDetergentGuideSAPIENCE_27_19kg.getDetergentPossibleCourse();
		}

		return flag;
	}

	/**
	 * Defaults to 5 for models outside the three families; otherwise returns the guide's own
	 * value.
	 */
	public int getDetergentquantitysuffpix(final String model) {
		int pix = 5;

		if (Common.isUPWasherModel(model)) {
			pix = mDetergentGuideUP.getquantitysuffpix();
		} else if (model.equals("F14F1CAYK7_WD_CN")) {
			pix = mDetergentGuideTITAN_27.getquantitysuffpix();
		} else if (model.equals("T80SS5PPC")) {
			pix = mDetergentGuideSAPIENCE_27_19kg.getquantitysuffpix();
		}

		return pix;
	}

	/**
	 * String resource id for the quantity text, or 0 when no family matches.
	 */
	public int getDetergentQuantityResText(final String model) {
		int resId = 0;

		if (Common.isUPWasherModel(model)) {
			resId = mDetergentGuideUP.getDetergentQuantity();
		}

		else if (model.equals("F14F1CAYK7_WD_CN")) {
			resId = mDetergentGuideTITAN_27.getDetergentQuantity();
		} else if (model.equals("T80SS5PPC")) {
			resId = mDetergentGuideSAPIENCE_27_19kg.getDetergentQuantity();
		}
		return resId;
	}

	/**
	 * Image resource id for the quantity, or 0 when no family matches.
	 */
	public int getDetergentQuantityResIMG(final String model) {
		int resId = 0;

		if (Common.isUPWasherModel(model)) {
			resId = mDetergentGuideUP.getDetergentQuantityIMG();
		}

		else if (model.equals("F14F1CAYK7_WD_CN")) {
			resId = mDetergentGuideTITAN_27.getDetergentQuantityIMG();
		} else if (model.equals("T80SS5PPC")) {
			resId = mDetergentGuideSAPIENCE_27_19kg.getDetergentQuantityIMG();
		}

		return resId;
	}

	/**
	 * Chooses the layout helper. UP models pass the model string; T80SS5PPC and the Sapience
	 * families share one helper; "F14B3PDHK6" has its own; every other model gets the base
	 * SetLayoutForCycle built with the model string.
	 */
	public void setLayoutForCycle(final String model) {
		if (Common.isUPModel(model)) {
			mSetLayoutForCycle = new SetLayoutForCycleUP(model);
		} 
		else if (model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model) || Common.isSapienceBestPostDDModel(model)) {
			mSetLayoutForCycle = new SetLayoutForCycleSapience();
		}
		else if("F14B3PDHK6".equals(model))
		{
			mSetLayoutForCycle = new ZiantWD_SetLayoutForCycle();
		}
		else {
			mSetLayoutForCycle = new SetLayoutForCycle(model);
		}
	}

	public SetLayoutForCycle getLayoutForCycle() {
		return mSetLayoutForCycle;
	}

	/**
	 * All four branches build the same My_WM_UseHistoryDataManager from the dump. A model outside
	 * them leaves the previous manager in place, so later history getters read the earlier dump.
	 */
	public void setUseHistoryDataManager(String model, byte[] dump) {
		if(Common.isUPModel(model) || Common.isTitanPostDDModel(model))
		{
			mMy_WM_UseHistoryDataManager = new My_WM_UseHistoryDataManager(dump);
		}
		else if(model.equals("F14F1CAYK7_WD_CN") || model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model) || Common.isSapienceBestPostDDModel(model))
		{
			mMy_WM_UseHistoryDataManager = new My_WM_UseHistoryDataManager(dump);
		}
		else if("F14B3PDHK6".equals(model) || Common.isPostDDModel(model))
		{
			mMy_WM_UseHistoryDataManager = new My_WM_UseHistoryDataManager(dump);
		}
		else if(Common.isTopgunPostDDModel(model) || Common.isTT27NFCModel(model))
		{
			mMy_WM_UseHistoryDataManager = new My_WM_UseHistoryDataManager(dump);
		}
	}

	public int getUsedHistoryLastIdx(String model) {
		
		// Reads from whichever dump setUseHistoryDataManager parsed last.
		return mMy_WM_UseHistoryDataManager.getUsedHistoryLastIdx();
	}

	/**
	 * Copies the recent course from the current history manager. Models outside the four groups
	 * leave mWM_RecentCycle unchanged.
	 */
	public void setRecentCycle(String model) {

		if(Common.isUPModel(model) || Common.isTitanPostDDModel(model))
		{
			mWM_RecentCycle = mMy_WM_UseHistoryDataManager.getRecentCourse();
		}
		else if(model.equals("F14F1CAYK7_WD_CN") || model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model) || Common.isSapienceBestPostDDModel(model))
		{
			mWM_RecentCycle = mMy_WM_UseHistoryDataManager.getRecentCourse();
		}
		else if("F14B3PDHK6".equals(model) || Common.isPostDDModel(model))
		{
			mWM_RecentCycle = mMy_WM_UseHistoryDataManager.getRecentCourse();
		}
		
		else if(Common.isTopgunPostDDModel(model) || Common.isTT27NFCModel(model))
		{
			mWM_RecentCycle = mMy_WM_UseHistoryDataManager.getRecentCourse();
		}
	}

	/**
	 * Null until setRecentCycle has run for a supported model.
	 */
	public WM_UseHistoryData getRecentCycle() {
		return mWM_RecentCycle;
	}
	
	public WM_UseHistoryData getFavoriteCycle() {
		return mWM_FavoriteCycle;
	}

	/**
	 * Turns the manager's per-course usage map into a fresh list of CourseCountStats, one entry
	 * per map entry, each holding course index, use count and download-course index. Entry order
	 * follows whatever map getEachCourseUsageCnt returns. For a model outside the list, the
	 * previous list comes back unchanged; on first use that list is empty.
	 */
	public ArrayList<CourseCountStats> getHistoryCourseCount(final String model) {

		if (model.equals("F14F1CAYK7_WD_CN") || model.equals("T80SS5PPC") || model.equals("F14B3PDHK6")
				|| Common.isUPModel(model) || Common.isPostDDModel(model) || 
				Common.isSapiencePostDDModel(model)  || Common.isSapienceBestPostDDModel(model) || Common.isTitanPostDDModel(model) || Common.isTopgunPostDDModel(model) || Common.isTT27NFCModel(model)) {
			DebugLog.i(TAG, " getHistoryCourseCount - model = " + model);
			// A new list each time, so callers holding the old one keep their copy intact.
			mCourseCountStats = new ArrayList<CourseCountStats>();
			Map<WM_UseHistoryData, Integer> MapCourseUsageCnt = mMy_WM_UseHistoryDataManager.getEachCourseUsageCnt();
			Set<Map.Entry<WM_UseHistoryData, Integer>> set = MapCourseUsageCnt.entrySet();
			Iterator<Map.Entry<WM_UseHistoryData, Integer>> i = set.iterator();
			// Numbers only the log lines.
			int mIndex = 0; // just index
			while (i.hasNext()) {
				Map.Entry<WM_UseHistoryData, Integer> me = i.next();
				
				WM_UseHistoryData course = me.getKey();
				CourseCountStats temp = new CourseCountStats();
				temp.setCourseIdx(course.getCourseIdx());
				// Unboxes the Integer count; a null count would throw NullPointerException.
				temp.setCourseCount((int) me.getValue());
				temp.setDownloadCourseIdx(course.getDownloadCourseIdx());
				DebugLog.i(TAG, "WM_Course Index : " + mIndex + " course : " + course.getCourseIdx());
				DebugLog.i(TAG, "WM_downloadCourse Index : " + course.getDownloadCourseIdx());
				mIndex++;

				mCourseCountStats.add(temp);
			}
		}
		// Also runs for unsupported models, logging the size of the list kept from before.
		DebugLog.i(TAG, " getHistoryCourseCount - mCourseCountStats.size() = " + mCourseCountStats.size());
		return mCourseCountStats;

	}

	/**
	 * Recent cycle's course index for the listed families, 0 otherwise. setRecentCycle must have
	 * run, because mWM_RecentCycle is read directly.
	 */
	public int getRecentCycleCourseIdx(String model) {

		if(model.equals("F14F1CAYK7_WD_CN") || Common.isUPModel(model) || model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model)
				|| Common.isTitanPostDDModel(model) || "F14B3PDHK6".equals(model) || Common.isPostDDModel(model)
				|| Common.isSapienceBestPostDDModel(model) || Common.isTopgunPostDDModel(model) || Common.isTT27NFCModel(model))
		{
			return mWM_RecentCycle.getCourseIdx();
		}
		else
		{
			return 0;
		}

	}
	
	/**
	 * Shorter model list than getRecentCycleCourseIdx: Topgun, TT27, Titan Post-DD, Post-DD and
	 * Sapience best tests are absent, so those models get 0 unless another listed check matches
	 * them.
	 */
	public int getRecentCycleWashIdx(String model) {


		// The rinse, spin, temperature and dry getters below use this same five-test list.
		if(model.equals("F14F1CAYK7_WD_CN") || Common.isUPModel(model) || model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model) || "F14B3PDHK6".equals(model))
		{
			return mWM_RecentCycle.getWashingOptionIdx();
		}
		else
		{
			return 0;
		}
	}

	public int getRecentCycleRinseIdx(String model) {

		if(model.equals("F14F1CAYK7_WD_CN") || Common.isUPModel(model) || model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model) || "F14B3PDHK6".equals(model))
		{
			return mWM_RecentCycle.getRinsingOptionIdx();
		}
		else
		{
			return 0;
		}
	}

	public int getRecentCycleSpinIdx(String model) {

		if(model.equals("F14F1CAYK7_WD_CN") || Common.isUPModel(model) || model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model) || "F14B3PDHK6".equals(model))
		{
			return mWM_RecentCycle.getSpinOptionIdx();
		}
		else
		{
			return 0;
		}
	}

	public int getRecentCycleTempIdx(String model) {

		if(model.equals("F14F1CAYK7_WD_CN") || Common.isUPModel(model) || model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model) || "F14B3PDHK6".equals(model))
		{
			return mWM_RecentCycle.getTemperatureOfWaterIdx();
		}
		else
		{
			return 0;
		}
	}

	public int getRecentCycleDryIdx(String model) {

		if(model.equals("F14F1CAYK7_WD_CN") || Common.isUPModel(model) || model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model) || "F14B3PDHK6".equals(model))
		{
			return mWM_RecentCycle.getdryingOptionIdx();
		}
		else
		{
			return 0;
		}
		
	}
	
	/**
	 * The flag getters drop the "F14B3PDHK6" test used by the index getters above; unlisted models
	 * get false.
	 */
	public boolean getRecentCycleTurboshotFlag(String model) {

		if(model.equals("F14F1CAYK7_WD_CN") || Common.isUPModel(model) || model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model) )
		{
			return mWM_RecentCycle.getFlagOfTurboWash();
		}
		else
		{
			return false;
		}
	}


	public boolean getRecentCycleSteamFlag(String model) {

		if(model.equals("F14F1CAYK7_WD_CN") || Common.isUPModel(model) || model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model))
		{
			return mWM_RecentCycle.getFlagOfSteam();
		}
		else
		{
			return false;
		}
	}
	
	public boolean getRecentCycleCreaseCareFlag(String model) {
		

		if(model.equals("F14F1CAYK7_WD_CN") || Common.isUPModel(model) || model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model))
		{
			return mWM_RecentCycle.getFlagOfCreaseCare();
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Water-flow and soak indexes exist only for T80SS5PPC and Sapience Post-DD models.
	 */
	public int getRecentCycleWFlowIdx(String model) {
		

		if(model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model))
		{
			return mWM_RecentCycle.getWFlowIdx();
		}
		else
		{
			return 0;
		}
	}
	
	public int getRecentCycleSoakIdx(String model) {
		

		if(model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model))
		{
			return mWM_RecentCycle.getSoakIdx();
		}
		else
		{
			return 0;
		}
	}
	
	/**
	 * Returns the R.array id of the family's course-name list, or 0 when no branch matches. The
	 * SC10 and Titan sub-cases compare the raw model string, not the converted one-touch name. For
	 * example, a model "SC10" that passes isSapiencePostDDModel gets the non-heater 9kg list, and
	 * any other Sapience Post-DD model gets the shared list.
	 */
	public int getRecentCycleCourseResIdx(String model) {
		if (Common.isUPWasherModel(model)) {
			return R.array.courseName_UP;
		} else if (Common.isUPHybridModel(model)) {
			return R.array.up_hybrid_wd_zh_course;
		} else if (model.equals("F14F1CAYK7_WD_CN")) {
			return R.array.front_washer_monitor_course;
		} else if (model.equals("T80SS5PPC")) {
			return R.array.top_washer_monitor_course;
		} else if ("F14B3PDHK6".equals(model)) {
			return R.array.ziant_wd_zh_course;
		}
		else if (Common.isPostDDModel(model)) {
			return R.array.ziant_w_post_dd_zh_course;
		} else if (Common.isSapiencePostDDModel(model)) {
			// Only an exact "SC10" selects the non-heater list.
			if (model.equals("SC10")) {
				return R.array.sapience_21_hd_non_heater_9kg_course_list;
			} else {
				return R.array.sapience_21hd_post_dd_course_list;
			}
		} 
		else if(Common.isSapienceBestPostDDModel(model))
		{
			return R.array.sapience_25_27_best_post_dd_course_list;
		} 

		else if (Common.isTitanPostDDModel(model)) {
			// "F14TPHQ" gets the prime list, "F14T4NQ" the basic list, and any other Titan Post-DD
			// model the shared list.
			if ("F14TPHQ".equals(model)) {
				return R.array.up_titan_prime_post_dd_course_name;
			} else if ("F14T4NQ".equals(model)) {
				return R.array.titan_basic_post_dd_base_course_name;
			} else {
				return R.array.up_titan_post_dd_course_name;
			}

		} else if (Common.isTopgunPostDDModel(model)) {
			return R.array.topgun_wd_panel_course_list;
		} else if(Common.isTT27NFCModel(model)) {
			return R.array.tt27_wo_nfc_china_course_list;
		}

		return 0;
	}
	/**
	 * Returns download-course name lists for the families that keep them separate. The Titan
	 * branch maps "F14T2HQ" to the better hybrid list and "F14T4NQ" to the basic list; "F14TPHQ"
	 * and the rest get the shared list. For TT27 it returns the same array as the course-name
	 * method.
	 */
	public int getRecentCycleDownloadCourseResIdx(String model) {
		if ("F14B3PDHK6".equals(model)) {
			return R.array.ziant_wd_zh_downloadcourse;
		}
		else if(Common.isUPHybridModel(model))
		{
			return R.array.up_hybrid_wd_zh_download_course;
		}
		else if (Common.isPostDDModel(model)) {
			return R.array.ziant_w_post_dd_zh_DownloadCourse;
		}
		// Titan
		else if (Common.isTitanPostDDModel(model)) {
			if (model.equals("F14T2HQ")) {
				return R.array.titan_better_hybrid_post_dd_download_course_name;
			} else if (model.equals("F14T4NQ")) {
				return R.array.titan_basic_post_dd_download_course_name;
			} else {
				return R.array.up_titan_post_dd_download_course_name;
			}
		} // Topgun
		else if (Common.isTopgunPostDDModel(model)) 
		{
			return R.array.topgun_wd_course_list;
		} // TT27 
		else if (Common.isTT27NFCModel(model)) {
			return R.array.tt27_wo_nfc_china_course_list;
		}

        // Every other model falls back to the plain course-name list.
        return getRecentCycleCourseResIdx(model);

	}

	/**
	 * Returns the resource id of the wash-option list, or 0 for any model outside these branches.
	 */
	public int getRecentCycleWashResIdx(String model) {

		if (Common.isUPWasherModel(model)) {
			return R.array.wash_UP;
		} else if (Common.isUPHybridModel(model)) {
			return R.array.up_hybrid_wd_zh_wash;
		} else if (model.equals("F14F1CAYK7_WD_CN")) {
			return R.array.front_washer_monitor_soil;
		} else if (model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model)) {
			return R.array.top_washer_monitor_wash;
		}  else if ("F14B3PDHK6".equals(model)) {
			return R.array.ziant_wd_zh_wash;
		} else {
			return 0;
		}
	}

	public int getRecentCycleRinseResIdx(String model) {
		if (Common.isUPWasherModel(model)) {
			return R.array.rinse_UP;
		} else if (Common.isUPHybridModel(model)) {
			return R.array.up_hybrid_wd_zh_rinse;
		} else if (model.equals("F14F1CAYK7_WD_CN")) {
			return R.array.front_washer_monitor_rinse;
		} else if (model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model)) {
			return R.array.top_washer_monitor_rinse;
		} else {
			return 0;
		}
	}

	public int getRecentCycleSpinResIdx(String model) {
		if (Common.isUPWasherModel(model)) {
			return R.array.spin_UP;
		} else if (Common.isUPHybridModel(model)) {
			return R.array.up_hybrid_wd_zh_spin;
		} else if (model.equals("F14F1CAYK7_WD_CN")) {
			return R.array.front_washer_monitor_spin;
		} else if (model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model)) {
			return R.array.top_washer_monitor_spin;
		} else if ("F14B3PDHK6".equals(model)) {
			return R.array.ziant_wd_zh_spin;
		} else {
			return 0;
		}
	}

	public int getRecentCycleTempResIdx(String model) {

		if (Common.isUPWasherModel(model)) {
			return R.array.temp_UP;
		} else if (Common.isUPHybridModel(model)) {
			return R.array.up_hybrid_wd_zh_temp;
		} else if (model.equals("F14F1CAYK7_WD_CN")) {
			return R.array.front_washer_monitor_wtemp;
		} else if (model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model)) {
			return R.array.top_washer_monitor_wtemp;
		} else if ("F14B3PDHK6".equals(model)) {
			return R.array.ziant_wd_zh_temp;
		} else {
			return 0;
		}
	}
	
	public int getRecentCycleDryResIdx(String model) {
		
		if (Common.isUPWasherModel(model)) {
			return R.array.dry_UP;
		} else if (Common.isUPHybridModel(model)) {
			return R.array.up_hybrid_wd_zh_dry;
		} else if (model.equals("F14F1CAYK7_WD_CN")) {
			return R.array.front_washer_monitor_dry;
		} else if ("F14B3PDHK6".equals(model)) {
			return R.array.ziant_wd_zh_dry;
		} else {
			return 0;
		}
	}
	
	/**
	 * T80SS5PPC and Sapience Post-DD share one water-level list; every other model gets 0.
	 */
	public int getRecentCycleWLevelResIdx(String model) {
		

		if (model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model)) {
			return R.array.top_washer_monitor_wlevel;
		}else{
			return 0;
		}
	}
	
	public int getRecentCycleWFlowResIdx(String model) {
		

		if (model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model)) {
			return R.array.top_washer_monitor_wflow;
		} else{
			return 0;
		}
	}
	
	public int getRecentCycleSoakResIdx(String model) {
		

		if (model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model)) {
			return R.array.top_washer_monitor_soak;
		}
		else{
			return 0;
		}
	}

	/**
	 * Encodes the recent cycle back into control bytes with the family's static encoder. Each cast
	 * needs the history manager to have produced that family's history subtype, otherwise
	 * ClassCastException. Models matching no branch use My_WM_UxControlData.
	 */
	public byte[] getRecentCycleByte(String model) {
		if (Common.isUPWasherModel(model)) {
			return My_WM_UxControlDataForUP.setUXControlDataFromUseHistory(mWM_RecentCycle);
		} else if (Common.isUPHybridModel(model)) {
			return UPHybrid_WM_UxControlData
					.setUXControlDataFromUseHistory((UPHybrid_WM_UseHistoryData) mWM_RecentCycle);
		} else if (Common.isTitanPostDDModel(model)) {
			// Titan Post-DD shares the hybrid history type but uses its own encoding method.
			return UPHybrid_WM_UxControlData
					.setUXControlDataFromUseHistoryFromTitanPostDD((UPHybrid_WM_UseHistoryData) mWM_RecentCycle);
		} else if (model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model)
				|| Common.isSapienceBestPostDDModel(model)) {
			return My_WM_UxControlDataForSapience.setUXControlDataFromUseHistoryForTL(mWM_RecentCycle);
		} else if ("F14B3PDHK6".equals(model)) {
			return ZiantWD_WM_UxControlData.setUXControlDataFromUseHistory((ZiantWD_WM_UseHistoryData) mWM_RecentCycle);
		} else if (Common.isPostDDModel(model)) {
			return Ziant_W_Post_DD_UxControlData
					.setUXControlDataFromUseHistory((Ziant_W_Post_DD_WM_UseHistoryData) mWM_RecentCycle);
		} else if (Common.isTopgunPostDDModel(model)) {
			return Topgun_WM_UxControlData
					.setUXControlDataFromUseHistory((Topgun_WM_UseHistoryData) mWM_RecentCycle);

		}
		else if(Common.isTT27NFCModel(model))
		{
			return TT27_NFC_WM_UxControlData.setUXControlDataFromUseHistory((TT27_NFC_WM_UseHistoryData) mWM_RecentCycle);
		}
		// The fallback takes the cycle as the base WM_UseHistoryData, with no cast.
		return My_WM_UxControlData.setUXControlDataFromUseHistory(mWM_RecentCycle);
	}

	/**
	 * Treats the diary as present when the dump has at least 10 bytes: 10 bytes gives true, 9
	 * gives false. A null dump throws NullPointerException.
	 */
	public boolean isUseLaundryDiary(String model, byte[] dump) {
		if (dump.length >= 10) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Leaves mWM_FavoriteCycle holding the favorite course of the current history manager.
	 */
	public void setFavoriteCycle(String model) {
		if(Common.isUPModel(model) || Common.isTitanPostDDModel(model))
		{
			mWM_FavoriteCycle = mMy_WM_UseHistoryDataManager.getFavoriteCourse();
		}
		mWM_FavoriteCycle = mMy_WM_UseHistoryDataManager.getFavoriteCourse();
	}

	public WM_UseHistoryData getFavoriteCycle(String model) {
		return mWM_FavoriteCycle;
	}

	/**
	 * Favorite counterpart of getRecentCycleCourseIdx, but its list has no Topgun or TT27 test, so
	 * those models get 0 unless another check matches them.
	 */
	public int getFavoriteCycleCourseIdx(String model) {
		if(model.equals("F14F1CAYK7_WD_CN") || model.equals("T80SS5PPC") || "F14B3PDHK6".equals(model)
				|| Common.isUPModel(model) || Common.isPostDDModel(model) || Common.isSapiencePostDDModel(model) || Common.isSapienceBestPostDDModel(model) || Common.isTitanPostDDModel(model)) {
			return mWM_FavoriteCycle.getCourseIdx();
		}
		else{
			return 0;
		}
		
	}

	/**
	 * Unlike getRecentCycleWashIdx, this list includes Sapience best models.
	 */
	public int getFavoriteCycleWashIdx(String model) {
		
		if(model.equals("F14F1CAYK7_WD_CN") || Common.isUPModel(model) || model.equals("T80SS5PPC") 
				|| "F14B3PDHK6".equals(model) || Common.isSapiencePostDDModel(model) || Common.isSapienceBestPostDDModel(model))
		{
			return mWM_FavoriteCycle.getWashingOptionIdx();
		}
		else 
		{
			return 0;
		}
		
	}

	/**
	 * There is no "F14B3PDHK6" test here, unlike the favorite spin, temperature and dry getters.
	 */
	public int getFavoriteCycleRinseIdx(String model) {

		
		if(model.equals("F14F1CAYK7_WD_CN") || Common.isUPModel(model) || model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model))
		{
			return mWM_FavoriteCycle.getRinsingOptionIdx();
		}
		else
		{
			return 0;
		}
	}

	public int getFavoriteCycleSpinIdx(String model) {

		
		if(model.equals("F14F1CAYK7_WD_CN") || Common.isUPModel(model) || model.equals("T80SS5PPC") || "F14B3PDHK6".equals(model) || Common.isSapiencePostDDModel(model))
		{
			return mWM_FavoriteCycle.getSpinOptionIdx();
		}
		else
		{
			return 0;
		}
	}

	public int getFavoriteCycleTempIdx(String model) {


		if(model.equals("F14F1CAYK7_WD_CN") || Common.isUPModel(model) || model.equals("T80SS5PPC") || "F14B3PDHK6".equals(model)
				|| Common.isSapiencePostDDModel(model))
		{
			return mWM_FavoriteCycle.getTemperatureOfWaterIdx();
		}
		else
		{
			return 0;
		}
	}

	public int getFavoriteCycleDryIdx(String model) {

		
		if(model.equals("F14F1CAYK7_WD_CN") || Common.isUPModel(model) || model.equals("T80SS5PPC") || "F14B3PDHK6".equals(model) || Common.isSapiencePostDDModel(model))
		{
			return mWM_FavoriteCycle.getdryingOptionIdx();
		}
		else
		{
			return 0;
		}
	}
	
	public boolean getFavoriteCycleTurboshotFlag(String model) {

		if(model.equals("F14F1CAYK7_WD_CN") || Common.isUPModel(model) || model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model))
		{
			return mWM_FavoriteCycle.getFlagOfTurboWash();
		}
		else
		{
			return false;
		}
	}

	public boolean getFavoriteCycleSteamFlag(String model) {

		if(model.equals("F14F1CAYK7_WD_CN") || Common.isUPModel(model) || model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model))
		{
			return mWM_FavoriteCycle.getFlagOfSteam();
		}
		else
		{
			return false;
		}
	}
	
	public boolean getFavoriteCycleCreaseCareFlag(String model) {
		
		if(model.equals("F14F1CAYK7_WD_CN") || Common.isUPModel(model) || model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model))
		{
			return mWM_FavoriteCycle.getFlagOfCreaseCare();
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Favorite water level for T80SS5PPC and Sapience Post-DD models only; the recent-cycle
	 * version is getRecentCycleWLevelIdx further down.
	 */
	public int getFavoriteCycleWLevelIdx(String model) {

		if(model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model))
		{
			return mWM_FavoriteCycle.getWLevelIdx();
		}
		
		else
		{
			return 0;
		}
	}
	
	public int getFavoriteCycleWFlowIdx(String model) {

		if(model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model))
		{
			return mWM_FavoriteCycle.getWFlowIdx();
		}
		else
		{
			return 0;
		}
	}
	
	public int getFavoriteCycleSoakIdx(String model) {

		if(model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model))
		{
			return mWM_FavoriteCycle.getSoakIdx();
		}
		else
		{
			return 0;
		}
	}

	/**
	 * Same mapping as getRecentCycleCourseResIdx, including the raw-string SC10 and Titan
	 * sub-cases.
	 */
	public int getFavoriteCycleCourseResIdx(String model) {
		if (Common.isUPWasherModel(model)) {
			return R.array.courseName_UP;
		}
		else if (Common.isUPHybridModel(model)) {
			return R.array.up_hybrid_wd_zh_course;
		}
		else if (model.equals("F14F1CAYK7_WD_CN")) {
			return R.array.front_washer_monitor_course;
		} else if (model.equals("T80SS5PPC")) {
			return R.array.top_washer_monitor_course;
		} else if ("F14B3PDHK6".equals(model)) {
			return R.array.ziant_wd_zh_course;
		}
		else if (Common.isPostDDModel(model)) {
			return R.array.ziant_w_post_dd_zh_course;
		}
		else if (Common.isSapiencePostDDModel(model)) {
			if (model.equals("SC10")) {
				return R.array.sapience_21_hd_non_heater_9kg_course_list;
			} else {
				return R.array.sapience_21hd_post_dd_course_list;
			}
		} else if (Common.isSapienceBestPostDDModel(model))
		{
			return R.array.sapience_25_27_best_post_dd_course_list;
		}
		// Titan Post-DD models
		else if (Common.isTitanPostDDModel(model)) {
			if ("F14TPHQ".equals(model)) {
				return R.array.up_titan_prime_post_dd_course_name;
			} else if ("F14T4NQ".equals(model)) {
				return R.array.titan_basic_post_dd_base_course_name;
			} else {
				return R.array.up_titan_post_dd_course_name;
			}
		} else if (Common.isTopgunPostDDModel(model)) {
			return R.array.topgun_wd_panel_course_list;
		}
		else if (Common.isTT27NFCModel(model)) {
			return R.array.tt27_wo_nfc_china_course_list;
		}

		return 0;
	}
	
/**
 * Mirrors getRecentCycleDownloadCourseResIdx, including the Titan sub-cases, and falls back to
 * getFavoriteCycleCourseResIdx.
 */
public int getFavoriteCycleDownloadCourseResIdx(String model) {
		
		if ("F14B3PDHK6".equals(model)) {
			return R.array.ziant_wd_zh_downloadcourse;
		}
		else if(Common.isUPHybridModel(model))
		{
			return R.array.up_hybrid_wd_zh_download_course;
		}
		else if (Common.isPostDDModel(model)) {
			return R.array.ziant_w_post_dd_zh_DownloadCourse;
		}
		else if (Common.isTitanPostDDModel(model)) {
			if (model.equals("F14T2HQ")) {
				return R.array.titan_better_hybrid_post_dd_download_course_name;
			} else if (model.equals("F14T4NQ")) {
				return R.array.titan_basic_post_dd_download_course_name;
			} else {
				return R.array.up_titan_post_dd_download_course_name;
			}
		}else if (Common.isTopgunPostDDModel(model)) {
			return R.array.topgun_wd_course_list;
		}
		else if (Common.isTT27NFCModel(model)) {
			return R.array.tt27_wo_nfc_china_course_list;
		}

		return getFavoriteCycleCourseResIdx(model);
	}
	
	public int getFavoriteCycleWashResIdx(String model) {
		if (Common.isUPWasherModel(model)) {
			return R.array.wash_UP;
		}
		else if (Common.isUPHybridModel(model)) {
			return R.array.up_hybrid_wd_zh_wash;
		} else if (model.equals("F14F1CAYK7_WD_CN")) {
			return R.array.front_washer_monitor_soil;
		} else if (model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model)) {
			return R.array.top_washer_monitor_wash;
		} else if ("F14B3PDHK6".equals(model)) {
			return R.array.ziant_wd_zh_wash;
		}
		else {
			return 0;
		}
	}

	public int getFavoriteCycleRinseResIdx(String model) {
		if (Common.isUPWasherModel(model)) {
			return R.array.rinse_UP;
		}
		else if (Common.isUPHybridModel(model)) {
			return R.array.up_hybrid_wd_zh_rinse;
		} else if (model.equals("F14F1CAYK7_WD_CN")) {
			return R.array.front_washer_monitor_rinse;
		} else if (model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model)) {
			return R.array.top_washer_monitor_rinse;
		} else {
			return 0;
		}
	}

	public int getFavoriteCycleSpinResIdx(String model) {
		if (Common.isUPWasherModel(model)) {
			return R.array.spin_UP;
		}
		else if (Common.isUPHybridModel(model)) {
			return R.array.up_hybrid_wd_zh_spin;
		} else if (model.equals("F14F1CAYK7_WD_CN")) {
			return R.array.front_washer_monitor_spin;
		} else if (model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model)) {
			return R.array.top_washer_monitor_spin;
		} else if ("F14B3PDHK6".equals(model)) {
			return R.array.ziant_wd_zh_spin;
		} else {
			return 0;
		}
	}

	public int getFavoriteCycleTempResIdx(String model) {

		if (Common.isUPWasherModel(model)) {
			return R.array.temp_UP;
		}
		else if (Common.isUPHybridModel(model)) {
			return R.array.up_hybrid_wd_zh_temp;
		} else if (model.equals("F14F1CAYK7_WD_CN")) {
			return R.array.front_washer_monitor_wtemp;
		} else if (model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model)) {
			return R.array.top_washer_monitor_wtemp;
		} else if ("F14B3PDHK6".equals(model)) {
			return R.array.ziant_wd_zh_temp;
		} else {
			return 0;
		}
	}
	
	public int getFavoriteCycleDryResIdx(String model) {
		
		if (Common.isUPWasherModel(model)) {
			return R.array.dry_UP;
		}
		else if (Common.isUPHybridModel(model)) {
			return R.array.up_hybrid_wd_zh_dry;
		} else if (model.equals("F14F1CAYK7_WD_CN")) {
			return R.array.front_washer_monitor_dry;
		} else if ("F14B3PDHK6".equals(model)) {
			return R.array.ziant_wd_zh_dry;
		} else {
			return 0;
		}
	}

	/**
	 * Favorite-cycle version of getRecentCycleByte, with the same casts, the same cast
	 * requirements and the same fallback encoder.
	 */
	public byte[] getFavoriteCycleByte(String model) {
		if (Common.isUPWasherModel(model)) {
			return My_WM_UxControlDataForUP.setUXControlDataFromUseHistory(mWM_FavoriteCycle);
		}
		else if (Common.isUPHybridModel(model)) {
			return UPHybrid_WM_UxControlData.setUXControlDataFromUseHistory((UPHybrid_WM_UseHistoryData) mWM_FavoriteCycle);
		} else if (Common.isTitanPostDDModel(model)) {
			return UPHybrid_WM_UxControlData.setUXControlDataFromUseHistoryFromTitanPostDD((UPHybrid_WM_UseHistoryData)mWM_FavoriteCycle);
		} else if (model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model) || Common.isSapienceBestPostDDModel(model)) {
			return My_WM_UxControlDataForSapience.setUXControlDataFromUseHistoryForTL(mWM_FavoriteCycle);
		} else if ("F14B3PDHK6".equals(model)) {
			return ZiantWD_WM_UxControlData.setUXControlDataFromUseHistory((ZiantWD_WM_UseHistoryData)mWM_FavoriteCycle); 
		}
		else if(Common.isPostDDModel(model))
		{
			return Ziant_W_Post_DD_UxControlData.setUXControlDataFromUseHistory((Ziant_W_Post_DD_WM_UseHistoryData)mWM_FavoriteCycle);
		}
	       else if (Common.isTopgunPostDDModel(model)) {
				return Topgun_WM_UxControlData.setUXControlDataFromUseHistory((Topgun_WM_UseHistoryData)mWM_FavoriteCycle);
			}
		       else if (Common.isTT27NFCModel(model)) {
					return TT27_NFC_WM_UxControlData.setUXControlDataFromUseHistory((TT27_NFC_WM_UseHistoryData)mWM_FavoriteCycle);
				}
		return My_WM_UxControlData.setUXControlDataFromUseHistory(mWM_FavoriteCycle);
	}

	/**
	 * Decides whether the recent cycle was a download course. For the listed families the history
	 * record carries its own download-course index, so any value other than 0 means yes: 3 gives
	 * true, 0 gives false. Other models look up the plain course index in the static helper, which
	 * reflects the model of the last getInstance call. setRecentCycle must have run first.
	 */
	public boolean RecentCourseIsDownloadCourse(String modelName) {
		// Reads through the shared instance, which is this same object.
		WM_UseHistoryData recentCycle = mModelManager.getRecentCycle();
		boolean result;
		if(modelName.equals("F14B3PDHK6") || Common.isUPHybridModel(modelName) || Common.isTitanPostDDModel(modelName)|| Common.isPostDDModel(modelName) || Common.isSapiencePostDDModel(modelName) || Common.isSapienceBestPostDDModel(modelName) || Common.isTopgunPostDDModel(modelName) || Common.isTT27NFCModel(modelName)) 
		{
			result =  (recentCycle.getDownloadCourseIdx() != 0) ? true : false;
		}else{
			// These families keep downloads among the regular course numbers, so the helper
			// decides from the course index alone.
			int current_recentCycle = recentCycle.getCourseIdx();
			result=  manager.isDownloadCourse(current_recentCycle);
		}
		

		return result;
	}

	/**
	 * Favorite counterpart of RecentCourseIsDownloadCourse, with the same family list and
	 * nonzero-index rule; setFavoriteCycle must have run first.
	 */
	public boolean FavoriteCourseIsDownloadCourse(String modelName) {
		WM_UseHistoryData favoriteCycle = mModelManager.getFavoriteCycle();
		boolean result;
		if(modelName.equals("F14B3PDHK6") || Common.isUPHybridModel(modelName) || Common.isTitanPostDDModel(modelName) || Common.isPostDDModel(modelName) || Common.isSapiencePostDDModel(modelName) || Common.isSapienceBestPostDDModel(modelName) || Common.isTopgunPostDDModel(modelName) || Common.isTT27NFCModel(modelName)) 
		{
			result =  (favoriteCycle.getDownloadCourseIdx() != 0) ? true : false;
		}
		else
		{
			int current_favoriteCycle = favoriteCycle.getCourseIdx();
			result= manager.isDownloadCourse(current_favoriteCycle);
		}
		return result;
	}
	   /**
	    * Recent-cycle water level for T80SS5PPC and Sapience Post-DD models, 0 otherwise.
	    */
	   public int getRecentCycleWLevelIdx(String model) {
			

			if(model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model))
			{
				return mWM_RecentCycle.getWLevelIdx();
			}
			else
			{
				return 0;
			}
		}
	   
	   /**
	    * Favorite water-flow list, shared with the recent-cycle version.
	    */
	   public int getFavoriteCycleWFlowResIdx(String model) {
			

			if (model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model)){
				return R.array.top_washer_monitor_wflow;
			} else{
				return 0;
			}
		}
		
		public int getFavoriteCycleSoakResIdx(String model) {
			

			if (model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model)) {
				return R.array.top_washer_monitor_soak;
			}
			else{
				return 0;
			}
		}
		
		public int getFavoriteCycleWLevelResIdx(String model) {
			

			if (model.equals("T80SS5PPC") || Common.isSapiencePostDDModel(model)) {
				return R.array.top_washer_monitor_wlevel;
			}else{
				return 0;
			}
		} 

	/**
	 * Delegates to the static helper, so the answer depends on the model last passed to
	 * getInstance, not on setModelObj.
	 */
	public boolean isDownloadCourse(int course) {
		return manager.isDownloadCourse(course);
	}

		/**
		 * Also answered by the helper built in the last getInstance call.
		 */
		public int defaultDownloadCourse(String model) {
			return manager.defaultDownloadCourse(model);
		}

		/**
		 * Answers from fixed course numbers for UP models after converting the model with
		 * Common.changeToServerModel(model, null). Models that fail isUPModel get false.
		 */
		public boolean isDownloadCourse(String model, int course) {

			if (Common.isUPModel(model)) {
				String tempModel = Common.changeToServerModel(model,null);
				// Two server names share the longer list: for them course 16 gives true, while for
				// the three names in the next branch it gives false.
				if (tempModel.equals("F14JBSQ_W_EU") || tempModel.equals("F12TBSQ_W_EU")) {
					switch (course) {
					case 14:
					case 16:
					case 17:
					case 25:
					case 26:
					case 27:
					case 28:
					case 29:
					case 31:
						return true;
					default:
						return false;
					}
				} else if (tempModel.equals("F14FCNQ_W_EU") || tempModel.equals("F14TDNQ_W_EU") || tempModel.equals("F12QFNQ_W_EU")) {
					// For these three server names, courses 14 and 25 through 29 count as download
					// courses.
					switch (course) {
					case 14:
					case 25:
					case 26:
					case 27:
					case 28:
					case 29:
						return true;
					default:
						return false;
					}
				}
				// UP hybrid models: every course other than 0 is a download course
				else if (Common.isUPHybridModel(model)) {
					if( course != 0){
						return true;
					}else{
						return false;
					}
				}
			}
			// Reached for non-UP models and for UP server names that match none of the branches
			// above.
			return false;
		}
}
