package com.lg.apps.lglaundry;
import android.content.Context;
import android.view.GestureDetector;

import com.lg.apps.lglaundry.zh.ApplianceSymtomData;
import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.JsonService;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.smartdiagnosis.model.DryerSymptomDataUS_34;
import com.lg.apps.lglaundry.zh.smartdiagnosis.model.DryerSymtomData;
import com.lg.apps.lglaundry.zh.smartdiagnosis.model.FrontLoaderSymtomData;
import com.lg.apps.lglaundry.zh.smartdiagnosis.model.FrontLoaderSymtomDataKR_25;
import com.lg.apps.lglaundry.zh.smartdiagnosis.model.FrontLoaderSymtomDataKR_33;
import com.lg.apps.lglaundry.zh.smartdiagnosis.model.FrontLoaderSymtomDataUS;
import com.lg.apps.lglaundry.zh.smartdiagnosis.model.FrontLoaderSymtomDataUS_11;
import com.lg.apps.lglaundry.zh.smartdiagnosis.model.FrontLoaderSymtomDataUS_32;
import com.lg.apps.lglaundry.zh.smartdiagnosis.model.FrontLoaderSymtomData_1008;
import com.lg.apps.lglaundry.zh.smartdiagnosis.model.FrontLoaderSymtomData_1009;
import com.lg.apps.lglaundry.zh.smartdiagnosis.model.FrontLoaderSymtomData_1016;
import com.lg.apps.lglaundry.zh.smartdiagnosis.model.FrontLoaderSymtomData_1017;
import com.lg.apps.lglaundry.zh.smartdiagnosis.model.TopLoaderSymtomDataKR_10;
import com.lg.apps.lglaundry.zh.smartdiagnosis.model.TopLoaderSymtomDataKR_31;
import com.lg.apps.lglaundry.zh.smartdiagnosis.model.TopLoaderSymtomDataUS_13;
import com.lg.apps.lglaundry.zh.smartdiagnosis.model.TopLoaderSymtomDataUS_8;

public class SmartDiagnosis extends JsonService implements GestureDetector.OnGestureListener {

	// Picks the symptom data model for a product number and fills it with string arrays
	// from the resources.
	public static ApplianceSymtomData setSymtomToProductType(int productcode,
			Context _context) {
		// Every branch, default included, assigns this before the switch ends, so the method never
		// returns null. A null _context throws NullPointerException on the first getResources()
		// call. A missing array id throws Resources.NotFoundException from getStringArray, so an
		// unknown code never gets here half-filled.
		ApplianceSymtomData mAppliance;

		// Most models are reached by both a low code and that code plus 500 (8/508, 13/513,
		// 10/510, 14/514, 15/515, 9/509, 18/518). When adding or moving a case, keep both labels
		// together so the pair stays on one model.
		switch (productcode) {
		// Top Loader
		case 508:
		case 8:
			mAppliance = new TopLoaderSymtomDataUS_8();
			mAppliance
					.setmSytomCause(_context.getResources().getStringArray(
							R.array.US_Topload8_Daig2_Cause));
			mAppliance.setmSytomDetail(_context.getResources()
					.getStringArray(R.array.US_Topload8_Daig2_Detail_Symptom));
			mAppliance
					.setmSytomSoultion(_context.getResources().getStringArray(
							R.array.US_Topload8_Daig2_Solution));
			mAppliance
					.setmSytomTtile(_context.getResources().getStringArray(
							R.array.US_Topload8_Daig2_Symptom_Title));

			// The Etc list is the shared US array in every branch except 15/515/520, 525 and 1033,
			// which use the KR 515 array instead.
			mAppliance
					.setmEtc(_context.getResources().getStringArray(
							R.array.US_Appliance_Daig2_Etc));
			// The Etc title is the same KR 515 array in every branch, including the US and dryer
			// models, so the Etc list and title arrays must stay aligned with each other whichever
			// Etc list a branch picks.
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 513:
		case 13:
			mAppliance = new TopLoaderSymtomDataUS_13();
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.US_Topload13_Daig2_Cause));
			mAppliance.setmSytomDetail(_context.getResources().getStringArray(
					R.array.US_Topload13_Daig2_Detail_Symptom));
			mAppliance.setmSytomSoultion(_context.getResources()
					.getStringArray(R.array.US_Topload13_Daig2_Solution));
			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.US_Topload13_Daig2_Symptom_Title));

			mAppliance
					.setmEtc(_context.getResources().getStringArray(
							R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 510:
		case 10:
			mAppliance = new TopLoaderSymtomDataKR_10();
			mAppliance
					.setmSytomCause(_context.getResources().getStringArray(
							R.array.KR_Topload_Diag2_Cause));
			mAppliance
					.setmSytomDetail(_context.getResources().getStringArray(
							R.array.KR_Topload_Diag2_Detail_Symptom));
			mAppliance
					.setmSytomSoultion(_context.getResources().getStringArray(
							R.array.KR_Topload_Diag2_Solution));
			mAppliance
					.setmSytomTtile(_context.getResources().getStringArray(
							R.array.KR_Topload_Diag2_Symptom_Title));

			mAppliance
					.setmEtc(_context.getResources().getStringArray(
							R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		// These three codes share one model and the Diag3 arrays. 1013 sits here with the top
		// loader codes, not beside the 1008/1009/1016/1017 front loader cases.
		case 531:
		case 1031:
		case 1013:
			mAppliance = new TopLoaderSymtomDataKR_31();
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.KR_Topload31_Diag3_Cause));
			mAppliance.setmSytomDetail(_context.getResources().getStringArray(
					R.array.KR_Topload31_Diag3_Detail_Symptom));
			mAppliance
					.setmSytomSoultion(_context.getResources().getStringArray(
							R.array.KR_Topload31_Diag3_Solution));
			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.KR_Topload31_Diag3_Symptom_Title));

			mAppliance
					.setmEtc(_context.getResources().getStringArray(
							R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		// This case and default build the same model from the same arrays. Changing one without
		// the other makes 14/514 behave differently from unlisted codes.
		case 514:
		case 14:
			mAppliance = new FrontLoaderSymtomDataUS();
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.US_FrontLoader514_Daig2_Cause));
			mAppliance.setmSytomDetail(_context.getResources().getStringArray(
					R.array.US_FrontLoader514_Daig2_DetailSymptom));
			mAppliance.setmSytomSoultion(_context.getResources()
					.getStringArray(R.array.US_FrontLoader514_Daig2_Solution));
			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.US_FrontLoader514_Daig2_Symtom_Title));

			mAppliance
					.setmEtc(_context.getResources().getStringArray(
							R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 15:
		case 515:
		case 520: // 520 -> 015
			mAppliance = new FrontLoaderSymtomData();
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_Cause));
			mAppliance
					.setmSytomDetail(_context.getResources().getStringArray(
							R.array.KR_FrontLoader515_Daig2_DetailSymptom_));
			mAppliance
					.setmSytomSoultion(_context.getResources().getStringArray(
							R.array.KR_FrontLoader515_Daig2_Solution));
			mAppliance
					.setmSytomTtile(_context.getResources().getStringArray(
							R.array.KR_FrontLoader515_Daig2_Symtom_Title));

			// Uses the KR Etc list, unlike most branches, together with the shared KR Etc title.
			mAppliance.setmEtc(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		// 525 has no low-code twin. It uses its own Diag2 arrays for the symptoms but borrows the
		// 515 Etc list.
		case 525:
			mAppliance = new FrontLoaderSymtomDataKR_25();
			mAppliance
					.setmSytomCause(_context.getResources().getStringArray(
							R.array.KR_FrontLoader525_Diag2_Cause));
			mAppliance.setmSytomDetail(_context.getResources()
					.getStringArray(R.array.KR_FrontLoader525_Diag2_Detail_Symptom));
			mAppliance
					.setmSytomSoultion(_context.getResources().getStringArray(
							R.array.KR_FrontLoader525_Diag2_Solution));
			mAppliance
					.setmSytomTtile(_context.getResources().getStringArray(
							R.array.KR_FrontLoader525_Diag2_Symptom_Title));
			
            mAppliance
                    .setmEtc(_context.getResources().getStringArray(
                            R.array.KR_FrontLoader515_Daig2_Etc));
            mAppliance.setmEtcTitle(_context.getResources().getStringArray(
                    R.array.KR_FrontLoader515_Daig2_EtcTitle));

            
			break;

		// Four codes, two low and two plus 500, share one dryer model. 1034 below uses a different
		// dryer model and different arrays.
		case 9:
		case 509:
		case 518:
		case 18:
			mAppliance = new DryerSymtomData();
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.US_Dryer_Daig2_Cause));
			mAppliance.setmSytomDetail(_context.getResources().getStringArray(
					R.array.US_Dryer_Daig2_Detail_Symptom));
			mAppliance.setmSytomSoultion(_context.getResources()
					.getStringArray(R.array.US_Dryer_Daig2_Solution));
			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.US_Dryer_Daig2_Symptom_Title));

			mAppliance
					.setmEtc(_context.getResources().getStringArray(
							R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		// These four codes share one model and have no low-code twins, so a bare 11, 17, 21 or 24
		// falls through to default.
		case 511:
		case 517:
		case 521:
		case 524:
			mAppliance = new FrontLoaderSymtomDataUS_11();
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.US_Frontload11_Diag2_Cause));
			mAppliance.setmSytomDetail(_context.getResources().getStringArray(
					R.array.US_Frontload11_Diag2_Detail_Symptom));
			mAppliance.setmSytomSoultion(_context.getResources()
					.getStringArray(R.array.US_Frontload11_Diag2_Solution));
			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.US_Frontload11_Diag2_Symptom_Title));

			mAppliance
					.setmEtc(_context.getResources().getStringArray(
							R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		// The 1008, 1009, 1016 and 1017 models take the Context in their constructors, unlike the
		// others. The arrays are still set on them afterwards, just as in every other branch.
		case 1008: // Front Loader
			mAppliance = new FrontLoaderSymtomData_1008(_context);
			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.FrontLoader_1008_Symptom_Title));
			mAppliance.setmSytomDetail(_context.getResources().getStringArray(
					R.array.FrontLoader_1008_Detail_Symptom));
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.FrontLoader_1008_Detail_Cause));
			mAppliance.setmSytomSoultion(_context.getResources()
					.getStringArray(R.array.FrontLoader_1008_Detail_Solution));

			mAppliance
					.setmEtc(_context.getResources().getStringArray(
							R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 1009: // Front Loader
			mAppliance = new FrontLoaderSymtomData_1009(_context);
			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.FrontLoader_1009_Symptom_Title));
			mAppliance.setmSytomDetail(_context.getResources().getStringArray(
					R.array.FrontLoader_1009_Detail_Symptom));
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.FrontLoader_1009_Detail_Cause));
			mAppliance.setmSytomSoultion(_context.getResources()
					.getStringArray(R.array.FrontLoader_1009_Detail_Solution));

			mAppliance
					.setmEtc(_context.getResources().getStringArray(
							R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 1016: // Front Loader
			mAppliance = new FrontLoaderSymtomData_1016(_context);
			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.FrontLoader_1016_Symptom_Title));
			mAppliance.setmSytomDetail(_context.getResources().getStringArray(
					R.array.FrontLoader_1016_Detail_Symptom));
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.FrontLoader_1016_Detail_Cause));
			mAppliance.setmSytomSoultion(_context.getResources()
					.getStringArray(R.array.FrontLoader_1016_Detail_Solution));

			mAppliance
					.setmEtc(_context.getResources().getStringArray(
							R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 1017: // Front Loader
			mAppliance = new FrontLoaderSymtomData_1017(_context);
			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.FrontLoader_1017_Symptom_Title));
			mAppliance.setmSytomDetail(_context.getResources().getStringArray(
					R.array.FrontLoader_1017_Detail_Symptom));
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.FrontLoader_1017_Detail_Cause));
			mAppliance.setmSytomSoultion(_context.getResources()
					.getStringArray(R.array.FrontLoader_1017_Detail_Solution));

			mAppliance
					.setmEtc(_context.getResources().getStringArray(
							R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		// 532 and 1032 share one model and the US 532 Diag3 arrays.
		case 532:
		case 1032:
			mAppliance = new FrontLoaderSymtomDataUS_32();
			mAppliance
					.setmSytomCause(_context.getResources().getStringArray(
							R.array.US_FrontLoader532_Diag3_Cause));
			mAppliance
					.setmSytomDetail(_context.getResources().getStringArray(
							R.array.US_FrontLoader532_Diag3_Detail_Symptom_Title));
			mAppliance
					.setmSytomSoultion(_context.getResources().getStringArray(
							R.array.US_FrontLoader532_Diag3_Solution));
			mAppliance
					.setmSytomTtile(_context.getResources().getStringArray(
							R.array.US_FrontLoader532_Diag3_Symptom_Title));

			mAppliance
					.setmEtc(_context.getResources().getStringArray(
							R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		case 1033:
			// This is the only branch that writes a log line, so it is the only product code whose
			// selection shows up in the debug log.
			DebugLog.i("SmartDiagnosis", "setSymtomToProductType - 1033");
			mAppliance = new FrontLoaderSymtomDataKR_33();
			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.KR_FrontLoader1033_Diag3_Title));
			mAppliance.setmSytomDetail(_context.getResources().getStringArray(
					R.array.KR_FrontLoader1033_Diag3_Symptom));
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.KR_FrontLoader1033_Diag3_Cause));
			mAppliance.setmSytomSoultion(_context.getResources()
					.getStringArray(R.array.KR_FrontLoader1033_Diag3_Solution));
			mAppliance
					.setmEtc(_context.getResources().getStringArray(
							R.array.KR_FrontLoader515_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;
		// This dryer code has its own model and arrays. It is not grouped with 9/509/518/18.
		case 1034:
			mAppliance = new DryerSymptomDataUS_34();
			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.US_Dryer_Diagnosis_Title));
			mAppliance.setmSytomDetail(_context.getResources().getStringArray(
					R.array.US_Dryer_Diagnosis_Symptom));
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.US_Dryer_Diagnosis_Cause));
			mAppliance.setmSytomSoultion(_context.getResources()
					.getStringArray(R.array.US_Dryer_Diagnosis_Solution));

			mAppliance
					.setmEtc(_context.getResources().getStringArray(
							R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
			break;

		// Any code not listed, including zero or negative values, falls back to the same model and
		// arrays as 14/514 instead of failing. Being the last label, it needs no break.
		default:
			mAppliance = new FrontLoaderSymtomDataUS();
			mAppliance.setmSytomCause(_context.getResources().getStringArray(
					R.array.US_FrontLoader514_Daig2_Cause));
			mAppliance.setmSytomDetail(_context.getResources().getStringArray(
					R.array.US_FrontLoader514_Daig2_DetailSymptom));
			mAppliance.setmSytomSoultion(_context.getResources()
					.getStringArray(R.array.US_FrontLoader514_Daig2_Solution));
			mAppliance.setmSytomTtile(_context.getResources().getStringArray(
					R.array.US_FrontLoader514_Daig2_Symtom_Title));

			mAppliance
					.setmEtc(_context.getResources().getStringArray(
							R.array.US_Appliance_Daig2_Etc));
			mAppliance.setmEtcTitle(_context.getResources().getStringArray(
					R.array.KR_FrontLoader515_Daig2_EtcTitle));
		}

		// A new model object is built on every call and nothing is cached, so each caller gets its
		// own instance.
		return mAppliance;
	}

}
