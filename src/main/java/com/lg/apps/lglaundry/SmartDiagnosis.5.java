package com.lg.apps.lglaundry;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.ApplianceSymtomData;
import com.lg.apps.lglaundry.zh.CLoginOption;
import com.lg.apps.lglaundry.zh.CRegion;
import com.lg.apps.lglaundry.zh.CResSettingInstanceFromModelName;
import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.IsLogin;
import com.lg.apps.lglaundry.zh.JsonService;
import com.lg.apps.lglaundry.zh.LoginActivity;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.TextData;
import com.lg.apps.lglaundry.zh.UISettingBaseClass;
import com.lg.apps.lglaundry.zh.dm.CSESSION;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lg.apps.lglaundry.zh.dm.DmXmlParser;
import com.lg.apps.lglaundry.zh.dm.MonitorResultEntity;
import com.lg.apps.lglaundry.zh.nfc.DiagResultData;
import com.lg.apps.lglaundry.zh.nfc.ProductRegMenuAct;
import java.util.ArrayList;
import java.util.List;

/**
 * Diagnosis screen that swaps whole page views inside mMainFrame and starts the login and
 * product-registration activities from those pages.
 */
public class SmartDiagnosis extends JsonService implements GestureDetector.OnGestureListener{
	/**
	 * Request code passed to startActivityForResult when page 11 opens LoginActivity.
	 */
	public static int RESULT_CODE_LOGIN_ACTIVITY 			= 888;
	
	FrameLayout progress_image;

	/**
	 * Background resources for the countdown progress image; page 50 starts from entry 0.
	 */
	int[] mTick_progress;


	ViewGroup laundry_cycle;

	int curPage, curOption;
	int pageNow;
	boolean optCallSvc;
	int mSelectedPos;
	boolean mErrorViewStatus;
	boolean mIsWifiDiagnosed;
	private int DIAGNOSIS_STATE;
	TextView mtxtSec1, mtxtSec2, mtxtMin1, mtxtMin2;
	private Boolean isrocky3uxcontrol;
	TextView mTextGuide;
	ImageView mGuideImage;

	ViewGroup mMainFrame, mMainView0,
	mviewsoundpro,
	mMainView1,
	mMainView2,
	mMainView4,
	mMainView10,
	mMainView12,
	mMainView_err,
	mMainView_VIEW_PRODUCT_REG_ONLY_SOKET;

	private List<String> mListNames = new ArrayList<String>();
	ListView mList;
	MyAdapter mListAdapter;

	private int	mProductNum;
	UISettingBaseClass mUISettingWasher ;
	UISettingBaseClass mUISettingDryer ;

	MonitorResultEntity mMonitorResultEntity;
	DiagResultData mDataList;
	private ApplianceSymtomData mAppliance;

	CLoginOption mCLoginOption;
	List<DmEntity> mEntityList;
	DmService mService;
	String mLoginID;

	int		mTickSec;
	TickThread 	mThread2;

	int[] contentsNumbers;
	int[] parameters;

	View.OnClickListener BarSelection;

	// Replaces the content of the main frame with the view of the given page.
	void SwitchView(int page) {
		// A request for the page equal to curPage does nothing. This method writes pageNow, never
		// curPage.
		if(curPage!=page) {
			// Runs for every other page, so pages 3, 5, 9, 14, 15 and 16, and page 11 when it
			// starts the login activity, leave the frame empty unless another method adds a view.
			mMainFrame.removeAllViews();
			switch(page) {
			case 0:
				mIsWifiDiagnosed = false;
				// The two -1 arguments are MATCH_PARENT for width and height, so the page fills
				// the frame.
				mMainFrame.addView(mMainView0, -1, -1);
				pageNow = 0;
				break;

			case 1:
				mMainFrame.addView(mMainView1, -1, -1);
				pageNow = 1;
				break;

			case 2:
				mMainFrame.addView(mMainView2, -1, -1);
				pageNow = 2;

				// The lights are reset before the guide text, so returning to page 2 starts from a
				// fresh state.
				InitializationLight(mMainView2);

				// Only options 0, 1, 2 and 7 set a guide. Any other option keeps whatever text and
				// image the views already hold.
				if(curOption==0){
					mTextGuide.setText (R.string.diagnosis_guide01_fl_new);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_02);
				}
				if(curOption==1){
					mTextGuide.setText (R.string.diagnosis_guide01_tl_new);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_02);
				}
				if(curOption==2){
					mTextGuide.setText (R.string.diagnosis_guide01_dry);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_02);
				}
				if(curOption==7){
					mTextGuide.setText (R.string.diagnosis_guide01_styler_new);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_02);
				}
				break;

			case 3:
				DebugLog.e("Switch(3)", "SwitchView(3)");
				break;

			case 4:
				mMainFrame.removeAllViews();

				symptomSettingInitial();

				// The detail page is reused, so its scroll position is reset to the top on each
				// visit.
				mMainView4.findViewById(R.id.scrollView1).scrollTo(0, 0);

				mMainFrame.addView(mMainView4, -1, -1);
				pageNow = 4;
				break;

			case 5 :
				pageNow = 5;
				break;

			case 9 :
				pageNow = 9;
				break;

			case 10:
				// States 2, 3 and 5 fill the parameter table through setParaMetor. Every other
				// state builds it below from mDataList.parameters according to curOption.
				if(DIAGNOSIS_STATE ==2 || DIAGNOSIS_STATE ==3 || DIAGNOSIS_STATE == 5 || DIAGNOSIS_STATE ==3 ) {
					setParaMetor(mProductNum);
					mMainFrame.addView(mMainView10, -1, -1);
					pageNow = 10;
				} else {
					TextView txtParName01 = (TextView)mMainView10.findViewById(R.id.TxtParName01);
					TextView txtParName02 = (TextView)mMainView10.findViewById(R.id.TxtParName02);
					TextView txtParName03 = (TextView)mMainView10.findViewById(R.id.TxtParName03);
					TextView txtParName04 = (TextView)mMainView10.findViewById(R.id.TxtParName04);
					TextView txtParName05 = (TextView)mMainView10.findViewById(R.id.TxtParName05);
					TextView txtParName06 = (TextView)mMainView10.findViewById(R.id.TxtParName06);
					TextView txtParName07 = (TextView)mMainView10.findViewById(R.id.TxtParName07);
					TextView txtParName08 = (TextView)mMainView10.findViewById(R.id.TxtParName08);
					TextView TxtParValue01 = (TextView)mMainView10.findViewById(R.id.TxtParValue01);
					TextView TxtParValue02 = (TextView)mMainView10.findViewById(R.id.TxtParValue02);
					TextView TxtParValue03 = (TextView)mMainView10.findViewById(R.id.TxtParValue03);
					TextView TxtParValue03_1 = (TextView)mMainView10.findViewById(R.id.TxtParValue03_1);
					TextView TxtParValue03_2 = (TextView)mMainView10.findViewById(R.id.TxtParValue03_2);
					TextView TxtParValue04 = (TextView)mMainView10.findViewById(R.id.TxtParValue04);
					TextView TxtParValue05 = (TextView)mMainView10.findViewById(R.id.TxtParValue05);
					TextView TxtParValue06 = (TextView)mMainView10.findViewById(R.id.TxtParValue06);
					TextView TxtParValue07 = (TextView)mMainView10.findViewById(R.id.TxtParValue07);
					TextView TxtParValue08 = (TextView)mMainView10.findViewById(R.id.TxtParValue08);
					LinearLayout linPar01 = (LinearLayout)mMainView10.findViewById(R.id.LinPar01);
					LinearLayout linPar02 = (LinearLayout)mMainView10.findViewById(R.id.LinPar02);
					LinearLayout linPar03 = (LinearLayout)mMainView10.findViewById(R.id.LinPar03);
					LinearLayout linPar04 = (LinearLayout)mMainView10.findViewById(R.id.LinPar04);
					LinearLayout linPar05 = (LinearLayout)mMainView10.findViewById(R.id.LinPar05);
					LinearLayout linPar06 = (LinearLayout)mMainView10.findViewById(R.id.LinPar06);
					LinearLayout linPar07 = (LinearLayout)mMainView10.findViewById(R.id.LinPar07);
					LinearLayout linPar08 = (LinearLayout)mMainView10.findViewById(R.id.LinPar08);
					// Row 7 is blanked on every pass, and only the dishwasher branch fills it
					// again.
					txtParName07.setText("");
					TxtParValue07.setText("");
					switch(curOption){
					case 0 : // front loader
						linPar01.setVisibility(View.GONE);
						linPar02.setVisibility(View.VISIBLE);
						linPar03.setVisibility(View.GONE);
						linPar04.setVisibility(View.VISIBLE);
						linPar05.setVisibility(View.GONE);
						linPar06.setVisibility(View.GONE);
						linPar07.setVisibility(View.GONE);
						linPar08.setVisibility(View.GONE);

						setPaddingChageBackground(linPar02, R.drawable.remote_option_list_bg_top);
						setPaddingChageBackground(linPar06, R.drawable.remote_option_list_bg_bot);

						txtParName02.setText(getString(R.string.front_cycle_name_02));
						txtParName03.setText(getString(R.string.front_cycle_name_03));
						txtParName04.setText(getString(R.string.front_cycle_name_04));
						txtParName05.setText(getString(R.string.front_cycle_name_05));
						txtParName06.setText(getString(R.string.front_cycle_name_06));

						// Each value has its own try, so a missing or unmapped parameter shows "-"
						// in its row while the other rows still fill. A value of 6 or more skips
						// setText and leaves the row's previous text. A negative value throws and
						// shows "-".
						try{
							if(mDataList.parameters.get(1)<6)TxtParValue02.setText(getString(TextData.WashIndexArray[mDataList.parameters.get(1)]));
						}catch(Exception e){
							TxtParValue02.setText("-");
						}
						try{
							if(mDataList.parameters.get(2)<6)TxtParValue03.setText(getString(TextData.SoilLevelIndexArray[mDataList.parameters.get(2)]));
						}catch(Exception e){
							TxtParValue03.setText("-");
						}
						try{
							// The stored value is shown times ten, e.g. 4 is shown as "40".
							TxtParValue04.setText(Integer.toString(mDataList.parameters.get(3)*10));
						}catch(Exception e){
							TxtParValue04.setText("-");
						}
						try{
							if(mDataList.parameters.get(4)<6)TxtParValue05.setText(getString(TextData.ChimeIndexArray[mDataList.parameters.get(4)]));
						}catch(Exception e){
							TxtParValue05.setText("-");
						}

						try{	
							TxtParValue06.setText(Integer.toString(mDataList.parameters.get(5)));
						}catch(Exception e){
							TxtParValue06.setText("-");
						}
						break;
					case 1 : // top loader
						linPar01.setVisibility(View.GONE);
						linPar02.setVisibility(View.VISIBLE);
						linPar03.setVisibility(View.GONE);
						linPar04.setVisibility(View.VISIBLE);
						linPar05.setVisibility(View.GONE);
						linPar06.setVisibility(View.GONE);
						linPar07.setVisibility(View.GONE);
						linPar08.setVisibility(View.GONE);

						setPaddingChageBackground(linPar02, R.drawable.remote_option_list_bg_top);
						setPaddingChageBackground(linPar04, R.drawable.remote_option_list_bg_bot);

						txtParName02.setText(getString(R.string.top_cycle_name_02));
						txtParName03.setText(getString(R.string.top_cycle_name_03));
						txtParName04.setText(getString(R.string.top_cycle_name_04));

						// These lookups have no upper-bound check. A value past the end of the
						// array throws, and the catch shows "-".
						try{
							TxtParValue02.setText(getString(TextData.WashIndexArray[mDataList.parameters.get(1)]));
						}catch(Exception e){
							TxtParValue02.setText("-");
						}
						try{
							TxtParValue03.setText(getString(TextData.SoilLevelIndexArray[mDataList.parameters.get(2)]));
						}catch(Exception e){
							TxtParValue03.setText("-");
						}
						try{
							TxtParValue04.setText(Integer.toString(mDataList.parameters.get(3)*10));
						}catch(Exception e){
							TxtParValue04.setText("-");
						}
						break;
					case 2: // dryer
						linPar01.setVisibility(View.GONE);
						linPar02.setVisibility(View.VISIBLE);
						linPar03.setVisibility(View.VISIBLE);
						linPar04.setVisibility(View.VISIBLE);
						linPar05.setVisibility(View.VISIBLE);
						linPar06.setVisibility(View.VISIBLE);
						linPar07.setVisibility(View.GONE);
						linPar08.setVisibility(View.GONE);

						setPaddingChageBackground(linPar02, R.drawable.remote_option_list_bg_top);
						setPaddingChageBackground(linPar06, R.drawable.remote_option_list_bg_bot);

						txtParName01.setText(getString(R.string.dryer_cycle_name_01));
						txtParName02.setText(getString(R.string.dryer_cycle_name_02));
						txtParName03.setText(getString(R.string.dryer_cycle_name_03));
						txtParName04.setText(getString(R.string.dryer_cycle_name_04));
						txtParName05.setText(getString(R.string.dryer_cycle_name_05));
						txtParName06.setText(getString(R.string.dryer_cycle_name_06));

						try{
							TxtParValue02.setText(getString(TextData.DryLevelIndexArray[mDataList.parameters.get(1)]));
						}catch(Exception e){
							TxtParValue02.setText("-");
						}
						try{
							TxtParValue03.setText(getString(TextData.TempControlIndexArray[mDataList.parameters.get(2)]));
						}catch(Exception e){
							TxtParValue03.setText("-");
						}
						// Index 3 here and index 5 below are read outside any try, so for a dryer
						// the list must hold at least six entries or SwitchView throws before the
						// view is added.
						TxtParValue04.setText(Integer.toString(mDataList.parameters.get(3)));
						try{
							TxtParValue05.setText(getString(TextData.DryerChimeIndexArray[mDataList.parameters.get(4)]));
						}catch(Exception e){
							TxtParValue05.setText("-");
						}
						TxtParValue06.setText(Integer.toString(mDataList.parameters.get(5)));
						break;
					case 4: // dishwasher
						linPar01.setVisibility(View.GONE);
						linPar02.setVisibility(View.VISIBLE);
						linPar03.setVisibility(View.VISIBLE);
						linPar04.setVisibility(View.VISIBLE);
						linPar05.setVisibility(View.VISIBLE);
						linPar06.setVisibility(View.VISIBLE);
						linPar07.setVisibility(View.VISIBLE);
						linPar08.setVisibility(View.VISIBLE);

						setPaddingChageBackground(linPar02, R.drawable.remote_option_list_bg_top);
						setPaddingChageBackground(linPar08, R.drawable.remote_option_list_bg_bot);
						
						// Index 0 is read outside a try, so for a dishwasher the list must not be
						// empty.
						if (mDataList.parameters.get(0) == 0) {
							txtParName01.setVisibility(View.GONE);

						} else {
							txtParName01.setVisibility(View.GONE);
							txtParName01.setText(getString(R.string.dishwasher_cycle_name_01));
						}
						txtParName02.setText(getString(R.string.dishwasher_cycle_name_02));
						txtParName03.setText(getString(R.string.dishwasher_cycle_name_03));
						txtParName04.setText(getString(R.string.dishwasher_cycle_name_04));
						txtParName05.setText(getString(R.string.dishwasher_cycle_name_05));
						txtParName06.setText(getString(R.string.dishwasher_cycle_name_06));
						txtParName07.setText(getString(R.string.dishwasher_cycle_name_07));
						txtParName08.setText(getString(R.string.dishwasher_cycle_name_08));

						// The first value row is hidden for every dishwasher cycle. The try below
						// only fills its text.
						TxtParValue01.setVisibility(View.GONE);

						try{
							if (mDataList.parameters.get(0) == 0) {
								TxtParValue01.setVisibility(View.GONE);
							} else {
								TxtParValue01.setText(getString(TextData.DishWasherCycleName[mDataList.parameters.get(0)]));
							}

						}catch(Exception e){
							TxtParValue01.setText("-");
						}
						try{
							TxtParValue02.setText(Integer.toString(mDataList.parameters.get(1)));
						}catch(Exception e){
							TxtParValue02.setText("-");
						}
						try{
							// Each bound matches its lookup array: 3 entries for half load, 4 for
							// rinse and spray, 2 for eco, UV and child lock. A value at or over
							// the bound leaves the row unchanged.
							if(mDataList.parameters.get(2)<3)TxtParValue03.setText(getString(TextData.DishWasherHalfload[mDataList.parameters.get(2)]));
						}catch(Exception e){
							TxtParValue03.setText("-");
						}
						try{
							if(mDataList.parameters.get(3)<4)TxtParValue04.setText(getString(TextData.DishWasherRinse[mDataList.parameters.get(3)]));
						}catch(Exception e){
							TxtParValue04.setText("-");
						}
						try{
							if (mDataList.parameters.get(4) < 4)
								TxtParValue05.setText(getString(TextData.DishWasherSpray[mDataList.parameters.get(4)]));
						}catch(Exception e){
							TxtParValue05.setText("-");
						}
						try{
							if(mDataList.parameters.get(5)<2)TxtParValue06.setText(getString(TextData.DishWasherEco[mDataList.parameters.get(5)]));
						}catch(Exception e){
							TxtParValue06.setText("-");
						}
						try{
							if(mDataList.parameters.get(6)<2)TxtParValue07.setText(getString(TextData.DishWasherUV[mDataList.parameters.get(6)]));
						}catch(Exception e){
							TxtParValue07.setText("-");
						}
						try{
							if(mDataList.parameters.get(7)<2)TxtParValue08.setText(getString(TextData.DishWasherChild[mDataList.parameters.get(7)]));
						}catch(Exception e){
							TxtParValue08.setText("-");
						}

						break;
					case 7: // styler
						linPar01.setVisibility(View.VISIBLE);
						linPar02.setVisibility(View.VISIBLE);
						linPar03.setVisibility(View.VISIBLE);
						linPar04.setVisibility(View.VISIBLE);
						linPar05.setVisibility(View.GONE);
						linPar06.setVisibility(View.GONE);
						linPar07.setVisibility(View.GONE);
						linPar08.setVisibility(View.GONE);

						setPaddingChageBackground(linPar01, R.drawable.remote_option_list_bg_top);
						setPaddingChageBackground(linPar04, R.drawable.remote_option_list_bg_bot);

						txtParName01.setText(getString(R.string.styler_cycle_name_01));
						txtParName02.setText(getString(R.string.styler_cycle_name_02));
						txtParName03.setText(getString(R.string.styler_cycle_name_03));
						txtParName04.setText(getString(R.string.styler_cycle_name_05));
						
						txtParName01.setVisibility(View.VISIBLE);
						txtParName02.setVisibility(View.VISIBLE);
						txtParName03.setVisibility(View.VISIBLE);
						txtParName04.setVisibility(View.VISIBLE);
						txtParName05.setVisibility(View.GONE);
						
						
						try {
							// An index outside stylerCourseName throws. The row then shows "-" and
							// keeps its current visibility.
							TxtParValue01.setText(getString(TextData.stylerCourseName[mDataList.parameters.get(0)]));
							TxtParValue01.setVisibility(View.VISIBLE);
						} catch (Exception e) {
							TxtParValue01.setText("-");
						}
						try {
							// Zero reservation hours are shown as "-". Any other value is shown as
							// that many hours.
							if (mDataList.parameters.get(1) == 0) {
								TxtParValue02.setText("-");
							} else
								TxtParValue02.setText(String.format("%d시간",
										mDataList.parameters.get(1)));
						} catch (Exception e) {
							TxtParValue02.setText("-");
						}
						try {
							// Parameters 2, 3 and 4 are flags compared as the text "1". Only the
							// first flag set is shown, in row 3, 3_1 or 3_2 in that order. When
							// none is set, a plain "-" is shown.
							if (mDataList.parameters.get(2).toString().equals("1")) {
								TxtParValue03
										.setText(R.string.styler_setting_extra_function_01);
								TxtParValue03.setVisibility(View.VISIBLE);
							} else if (mDataList.parameters.get(3).toString().equals("1")) {
								TxtParValue03.setVisibility(View.GONE);
								TxtParValue03_1
										.setText(R.string.styler_setting_extra_function_02);
								TxtParValue03_1.setVisibility(View.VISIBLE);
							} else if (mDataList.parameters.get(4).toString().equals("1")) {
								TxtParValue03.setVisibility(View.GONE);
								TxtParValue03_1.setVisibility(View.GONE);
								TxtParValue03_2
										.setText(R.string.styler_setting_extra_function_03);
								TxtParValue03_2.setVisibility(View.VISIBLE);
							} else {
								TxtParValue03.setText("-");
								TxtParValue03.setVisibility(View.VISIBLE);
								TxtParValue03_1.setVisibility(View.GONE);
								TxtParValue03_2.setVisibility(View.GONE);
							}

						} catch (Exception e) {
							TxtParValue03.setText("-");
							TxtParValue03_1.setVisibility(View.GONE);
							TxtParValue03_2.setVisibility(View.GONE);
						}

						try {
							DebugLog.e("paratmer 0 ", "parameter data1 : "+ String.valueOf(mDataList.parameters.get(6)));
							// Parameter 6 holds total minutes. For example, 99 shows as 1 hour 39
							// minutes, 60 as 1 hour only, 39 as 39 minutes only, and 0 as "-".
							int time = mDataList.parameters.get(6) / 60; // 시간
							int minute = mDataList.parameters.get(6) % 60; // 분
							DebugLog.e("parameter 1 ", "parameter data1 : "+ String.valueOf(mDataList.parameters.get(6)));
							
							if (time == 0) {
								if( minute == 0 ){
									TxtParValue04.setText("-");
								}
								else{
									TxtParValue04.setText(String.format("%d분", minute));
								}
							} else if (minute == 0) {
								TxtParValue04.setText(String.format("%d시간", time));
							} else {
								TxtParValue04.setText(String.format("%d시간 %d분",time, minute));
							}
						} catch (Exception e) {
							TxtParValue04.setText("-");
						}
						
						TxtParValue05.setVisibility(View.GONE);
						break;
					}
					// The page is added only after all rows are filled. An exception thrown
					// outside the per-row tries leaves the frame empty.
					mMainFrame.addView(mMainView10, -1, -1);
					pageNow = 10;
				}
				break;

			case 11:
				// When already logged in, this goes straight to page 0. Otherwise LoginActivity is
				// started and pageNow is left as it was.
				if (IsLogin.mIsLogin){
					SwitchView(0);
				} else {
					Intent intent1 = new Intent(getBaseContext(), LoginActivity.class);
					intent1.putExtra("ACT_INDEX", 3);
					intent1.putExtra("ACT_TITLE", getString(R.string.txt_title_nomal));
					startActivityForResult(intent1, RESULT_CODE_LOGIN_ACTIVITY);
				}
		
				break;

			case 12 :
				mMainFrame.addView(mMainView12, -1, -1);
				pageNow = 12;
				break;

			case 14:
				pageNow = 14;
				break;

			case 16:
				// Logging out also clears auto-login. No view is added, so the frame stays empty.
				IntroAct.mIsLogin.setLogout();
				mCLoginOption.UnCheckAutoLogin();
				
				pageNow = 16;
				break;

			case 13 :
				mErrorViewStatus=false;
				if(IntroAct.mIsLogin.getIsLogin()){
					mService.setLocalURL(CRegion.getServerURL());
					// The entity list is rebuilt from the session login data only when logged in.
					// Otherwise the previous mEntityList is used, and it must not be null for the
					// loops below.
					mEntityList = DmXmlParser.xmlParsing(CSESSION.LOGIN_XML, CSESSION.LOGIN_COOKIE);
					IntroAct.mIsLogin.setLoginData(mEntityList, mService, mLoginID);
				}

				// Every "201" entry clears the non-washer flag, but the washer settings are built
				// only from the first such entry, because of the null check.
				for(int i=0;i<mEntityList.size();i++){
					if("201".equals(mEntityList.get(i).getDeviceType())){
						IsLogin.setNonWasher(false);
						if(mUISettingWasher == null){
							mUISettingWasher = CResSettingInstanceFromModelName.getResSettingInstance(mEntityList.get(i).getModelNm(), this);
							// isrocky3uxcontrol is only ever set to true here. A later list
							// without this model does not reset it.
							if(mUISettingWasher.getModelName().equals("T4923V0Z")){
								isrocky3uxcontrol = true;
							}
						}
					}
				}
				// Same pass for "202" entries: clears the non-dryer flag and builds the dryer
				// settings once.
				for(int i=0;i<mEntityList.size();i++){
					if("202".equals(mEntityList.get(i).getDeviceType())){
						IsLogin.setNonDryer(false);
						if(mUISettingDryer == null){
							mUISettingDryer = CResSettingInstanceFromModelName.getResSettingInstance(mEntityList.get(i).getModelNm(), this);

						}	
					}
				}

				mMonitorResultEntity = null;

				// The registration prompt is used only in region 1, and only when no washer and no
				// dryer were found. Every other case goes to smartdiagnosismodelselectdelete.
				if(1==CRegion.getRegion()){
					if(IsLogin.getIsNonWasher() && IsLogin.getIsNonDryer()){
						IsLogin.setNonWasher(true);

						mMainFrame.addView(mMainView0, -1, -1);
						pageNow = 0;

						// Page 0 is already shown before the dialog, so a failure while building
						// the dialog is only logged.
						try{
							AlertDialog.Builder adb = new AlertDialog.Builder(this);
							// The negative button carries the yes label and opens product
							// registration. The positive button carries the no label and only
							// closes the dialog.
							adb.setNegativeButton(getString(R.string.yes_text), new DialogInterface.OnClickListener() {

								public void onClick(DialogInterface dialog, int which) {
									closeAlertDlg();
									Intent intent = new Intent(getBaseContext(), ProductRegMenuAct.class);
									intent.putExtra("prePage", 4);
									startActivity(intent);
								}
							});
							adb.setPositiveButton (getString(R.string.no_text), new DialogInterface.OnClickListener() { 
								public void onClick(DialogInterface dialog, int which) { 
									closeAlertDlg();	
								} 
							});

							// The dialog cannot be cancelled, so the user has to pick one of the
							// two buttons.
							adb.setCancelable(false);	
							adb.setTitle(getString(R.string.txt_notify));
							adb.setMessage (getString(R.string.common_product_regist_question_alert));
							ShowAlertDlg(adb);

						}catch (Exception e1) { 
							DebugLog.e("Exception - alert", e1.toString());
						}  	
					} else smartdiagnosismodelselectdelete();
				}else {
					smartdiagnosismodelselectdelete();
				}

				break;

			case 15 :
				ProductRegistrationInit();
				pageNow = 15;
				break;

			case 30 :
				mMainFrame.addView(mMainView_VIEW_PRODUCT_REG_ONLY_SOKET, -1, -1);
				((TextView) mMainView_VIEW_PRODUCT_REG_ONLY_SOKET.findViewById(R.id.txtTitle)).setText (R.string.txt_smart_adapt_title);
				((Button) mMainView_VIEW_PRODUCT_REG_ONLY_SOKET.findViewById(R.id.btnTitleMissed)).setVisibility (Button.VISIBLE);
				pageNow = 30;
				break;

			case 50:
				
				// The countdown starts at 40 seconds. The four digits read 00:40 and must agree
				// with mTickSec.
				progress_image.setBackgroundResource(mTick_progress[0]);
				mtxtMin1.setText("0");
				mtxtMin2.setText("0");
				mtxtSec1.setText("4");
				mtxtSec2.setText("0");
				mTickSec = 40;
				// A new TickThread is made on each visit before PopupThreadStart is called.
				mThread2 = new TickThread();
				PopupThreadStart();

				mMainFrame.addView(mviewsoundpro, -1, -1);
				pageNow = 50;

				break;

			case 55  :
				mMainFrame.addView(laundry_cycle, -1, -1);
				pageNow = 55;
				LinearLayout linPar01 = (LinearLayout)laundry_cycle.findViewById(R.id.LinPar01);
				LinearLayout linPar02 = (LinearLayout)laundry_cycle.findViewById(R.id.LinPar02);
				LinearLayout linPar03 = (LinearLayout)laundry_cycle.findViewById(R.id.LinPar03);
				LinearLayout linPar04 = (LinearLayout)laundry_cycle.findViewById(R.id.LinPar04);
				LinearLayout linPar05 = (LinearLayout)laundry_cycle.findViewById(R.id.LinPar05);
				LinearLayout linPar06 = (LinearLayout)laundry_cycle.findViewById(R.id.LinPar06);
				LinearLayout linPar07 = (LinearLayout)laundry_cycle.findViewById(R.id.LinPar07);
				LinearLayout linPar08 = (LinearLayout)laundry_cycle.findViewById(R.id.LinPar08);

				linPar01.setVisibility(View.VISIBLE);
				linPar02.setVisibility(View.VISIBLE);
				linPar03.setVisibility(View.VISIBLE);
				linPar04.setVisibility(View.VISIBLE);
				linPar05.setVisibility(View.GONE);
				linPar06.setVisibility(View.GONE);
				linPar07.setVisibility(View.GONE);
				linPar08.setVisibility(View.GONE);

				setPaddingChageBackground(linPar01, R.drawable.remote_option_list_bg_top);
				setPaddingChageBackground(linPar04, R.drawable.remote_option_list_bg_bot);

				// Options 11, 12 and 13 show fixed sample values. Any other option keeps the text
				// the views already hold.
				if(curOption==11){
					((TextView)laundry_cycle.findViewById(R.id.TxtParName01)).setText("코스명");
					((TextView)laundry_cycle.findViewById(R.id.TxtParValue01)).setText("표준");
					((TextView)laundry_cycle.findViewById(R.id.TxtParName02)).setText("물온도");
					((TextView)laundry_cycle.findViewById(R.id.TxtParValue02)).setText("40도");
					((TextView)laundry_cycle.findViewById(R.id.TxtParName03)).setText("탈수세기");
					((TextView)laundry_cycle.findViewById(R.id.TxtParValue03)).setText("강");
					((TextView)laundry_cycle.findViewById(R.id.TxtParName04)).setText("구동횟수");
					((TextView)laundry_cycle.findViewById(R.id.TxtParValue04)).setText("40-59회");
				}
				if(curOption==12){
					((TextView)laundry_cycle.findViewById(R.id.TxtParName01)).setText("코스명");
					((TextView)laundry_cycle.findViewById(R.id.TxtParValue01)).setText("표준");
					((TextView)laundry_cycle.findViewById(R.id.TxtParName02)).setText("물온도");
					((TextView)laundry_cycle.findViewById(R.id.TxtParValue02)).setText("냉수");
					((TextView)laundry_cycle.findViewById(R.id.TxtParName03)).setText("탈수세기");
					((TextView)laundry_cycle.findViewById(R.id.TxtParValue03)).setText("중/5분");
					((TextView)laundry_cycle.findViewById(R.id.TxtParName04)).setText("구동횟수");
					((TextView)laundry_cycle.findViewById(R.id.TxtParValue04)).setText("100~119 회");
				}
				if(curOption==13){
					((TextView)laundry_cycle.findViewById(R.id.TxtParName01)).setText("코스명");
					((TextView)laundry_cycle.findViewById(R.id.TxtParValue01)).setText("정장/코트(스타일링)");
					((TextView)laundry_cycle.findViewById(R.id.TxtParName02)).setText("예약시간");
					((TextView)laundry_cycle.findViewById(R.id.TxtParValue02)).setText("-");
					((TextView)laundry_cycle.findViewById(R.id.TxtParName03)).setText("부가기능");
					((TextView)laundry_cycle.findViewById(R.id.TxtParValue03)).setText("-");
					((TextView)laundry_cycle.findViewById(R.id.TxtParName04)).setText("총 설정시간");
					((TextView)laundry_cycle.findViewById(R.id.TxtParValue04)).setText("39분");
				}
				break;

			case 111:
				// The error guide is inflated again on each visit, with a new adapter and
				// listeners, and the selection is reset to 0.
				mMainFrame.removeAllViews();
				mSelectedPos = 0;
				mMainView_err = null;
				LayoutInflater mLayoutInflater = (LayoutInflater)getBaseContext().getSystemService("layout_inflater");
				mMainView_err = (ViewGroup)mLayoutInflater.inflate(R.layout.err_guide_new, null, false);
				mMainView_err.findViewById(R.id.btnTitleMissed).setOnClickListener(BarSelection);
				mMainView_err.findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);
				mList = (ListView)mMainView_err.findViewById(R.id.List);
				mListAdapter = new MyAdapter(this, R.layout.diagnosis_list_item);
				mList.setAdapter(mListAdapter);
				mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					// A tap records the position and opens page 4 before the detail text is set,
					// because page 4 reinitialises the symptom views.
					public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
						DebugLog.e("SmartDiagnosis", "ItemSelect pos  : " + pos);
						mSelectedPos = pos;
						DebugLog.i("SmartDiagnosis", "mSelectedPos >>> " + mSelectedPos);
						SwitchView(4);
						// State 1 uses the contents number directly. Other states map it through
						// mAppliance, where an index of -1 or 1000 uses the etc title instead of a
						// symptom title.
						if(DIAGNOSIS_STATE == 1) {
							if(!optCallSvc) {
								DebugLog.i("SmartDiagnosis", "SwitchView 진단 1.0 + optCallSvc = false");
								setView_NORMAL_Mode();
								((TextView)mMainView4.findViewById(R.id.txtproblem)).setText(setListText(mDataList.contentsNumbers.get(pos)));
								setSymptomText(mDataList.contentsNumbers.get(pos).intValue());
							} else {
								// With optCallSvc set, the title is always entry 1 of the etc
								// title array, whatever row was tapped.
								DebugLog.i("SmartDiagnosis", "SwitchView 진단 1.0 + optCallSvc = true");
								((TextView)mMainView4.findViewById(R.id.txtproblem)).setText(getResources().getStringArray(R.array.KR_FrontLoader515_Daig2_EtcTitle)[1]);
							}
						} else {
							if(mAppliance.getIndex(mDataList.contentsNumbers.get(pos)) != -1
									&& mAppliance.getIndex(mDataList.contentsNumbers.get(pos)) != 1000) {
								((TextView)mMainView4.findViewById(R.id.txtproblem)).setText(mAppliance.getSytomTtile(mAppliance.getIndex(mDataList.contentsNumbers.get(pos))));
							} else {
								((TextView)mMainView4.findViewById(R.id.txtproblem)).setText(mAppliance.getEtcTitleString(mAppliance.getIndex(mDataList.contentsNumbers.get(pos))));
							}
							setSymptomText2(mDataList.contentsNumbers.get(pos));
						}
					}
				});
				// The list size is read after symptomSettingInitial. An empty list opens page 4
				// with the default symptom text, and more than one entry shows this page as 111.
				symptomSettingInitial();
				DebugLog.d("SmartDiagnosis", "mListNames.size() : " + mListNames.size());
				if(mListNames.size() == 0) {
					SwitchView(4);
					setSymptomText();
				} else if(mListNames.size() == 1) {
					// a single symptom goes straight to its detail page
					SwitchView(4);
					if(DIAGNOSIS_STATE == 1) {
						if(!optCallSvc) {
							setView_NORMAL_Mode();
							((TextView)mMainView4.findViewById(R.id.txtproblem)).setText(setListText(mDataList.contentsNumbers.get(0)));
							setSymptomText(mDataList.contentsNumbers.get(0).intValue());
						} else {
							((TextView)mMainView4.findViewById(R.id.txtproblem)).setText(getResources().getStringArray(R.array.KR_FrontLoader515_Daig2_EtcTitle)[1]);
						}
					} else {
						if(mAppliance.getIndex(mDataList.contentsNumbers.get(0)) != -1
								&& mAppliance.getIndex(mDataList.contentsNumbers.get(0)) != 1000) {
							((TextView)mMainView4.findViewById(R.id.txtproblem)).setText(mAppliance.getSytomTtile(mAppliance.getIndex(mDataList.contentsNumbers.get(0))));
						} else {
							((TextView)mMainView4.findViewById(R.id.txtproblem)).setText(mAppliance.getEtcTitleString(mAppliance.getIndex(mDataList.contentsNumbers.get(0))));
						}
						setSymptomText2(mDataList.contentsNumbers.get(0));
					}
				} else {
					mMainFrame.addView(mMainView_err, -1, -1);
					pageNow = 111;
				}
				break;

			default:
				break;
			}
		}
	}

}
