package com.lg.apps.lglaundry;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.ApplianceSymtomData;
import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.JsonService;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.dm.MonitorResultEntity;
import com.lg.apps.lglaundry.zh.nfc.DiagResultData;
import com.lge.android.flexlib.FlexTextView;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen that walks the user through a three-page guide, changed by buttons or horizontal swipes,
 * and then lists the diagnosed symptoms.
 */
public class SmartDiagnosis extends JsonService implements GestureDetector.OnGestureListener 
{
	private ApplianceSymtomData mAppliance;
	private List<String> mListNames = new ArrayList<String>();
	private int DIAGNOSIS_STATE;
	

	ViewGroup mMainView2;
	ViewGroup mMainView4;
	ViewGroup mMainView_err;

	/**
	 * gray and white must hold color strings that Color.parseColor accepts before any page change,
	 * or the color calls throw.
	 */
	String gray ;
	String white ;
	int curOption;
	int mDownX;
	int mDownY;

	TextView mTextGuide;
	ImageView mGuideImage;
	int mGuidePage;

	String mModelType;
	boolean optCallSvc;


	void SecondLoginPopupWindow() {
		DebugLog.e("SecondLoginPopupWindow", "SecondLoginPopupWindow");
		AlertDialog.Builder secondLoginAlert = new AlertDialog.Builder(this);

		secondLoginAlert.setTitle(getString(R.string.common_login_duplication_login_title));
		secondLoginAlert.setMessage(getString(R.string.txt_second_login_text));
		secondLoginAlert.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The credentials are read when the button is pressed, after the view switch, and
				// handed to a new thread.
				SwitchView(12);
				mLoginID = mEditID.getText().toString();
				mLoginPasswd = mEditPassword.getText().toString();
				SecondLoginThread secondLoginThread = new SecondLoginThread();
				secondLoginThread.start();
			}
		}).create().show();
	}


	/**
	 * switchvalue is the page being left. Cases 1 and 2 advance one page. Case 3 ends the guide
	 * with view 50 and leaves mGuidePage at 3.
	 */
	public void next_record(int switchvalue) {
		mGuidePage = switchvalue;
		((TextView) mMainView2.findViewById(R.id.ImageGuideTxt1)).setVisibility(View.GONE);
		((TextView) mMainView2.findViewById(R.id.ImageGuideTxt2)).setVisibility(View.GONE);
		switch (mGuidePage) {
		case 1:
			mGuidePage += 1;
			mMainView2.findViewById(R.id.stepView).setBackgroundResource(R.drawable.sound_guide_sel_02);
			((TextView) mMainView2.findViewById(R.id.txt_1step)).setTextColor(Color.parseColor(gray));
			((TextView) mMainView2.findViewById(R.id.txt_2step)).setTextColor(Color.parseColor(white));
			setGuideTitle(mGuidePage);
			// Only curOption 0, 1, 2 and 7 have guide texts. Any other value keeps the previous
			// text and image.
			if (curOption == 0) {
				mTextGuide.setText(R.string.diagnosis_guide02_fl_new);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_01);
			}

			if (curOption == 1) {
				mTextGuide.setText(R.string.diagnosis_guide02_tl_new);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_01);
			}

			if (curOption == 2) {
				mTextGuide.setText(R.string.diagnosis_guide02_dry);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_01);
				
			}
			if (curOption == 7) {
				mTextGuide.setText(R.string.diagnosis_guide02_styler_new);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_01);
			}
			break;

		case 2:
			mGuidePage += 1;
			setGuideTitle(mGuidePage);
			mMainView2.findViewById(R.id.stepView).setBackgroundResource(R.drawable.sound_guide_sel_03);
			((TextView) mMainView2.findViewById(R.id.txt_2step)).setTextColor(Color.parseColor(gray));
			((TextView) mMainView2.findViewById(R.id.txt_3step)).setTextColor(Color.parseColor(white));

			// Only this option on page 3 shows the two image captions, which every call hides
			// first.
			if (curOption == 0) {
				mTextGuide.setText(R.string.diagnosis_guide03_fl_new);
				((TextView) mMainView2.findViewById(R.id.ImageGuideTxt1)).setVisibility(View.VISIBLE);
				((TextView) mMainView2.findViewById(R.id.ImageGuideTxt2)).setVisibility(View.VISIBLE);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_03);
			}

			if (curOption == 1) {
				mTextGuide.setText(R.string.diagnosis_guide03_tl_new);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_05);
			}

			if (curOption == 2) {
				mTextGuide.setText(R.string.diagnosis_guide03_dry);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_05);
				
			}
			if (curOption == 7) {
				mTextGuide.setText(R.string.diagnosis_guide03_styler_new);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_04);
			}
			break;
		case 3:
			((TextView) mMainView2.findViewById(R.id.txt_3step)).setTextColor(Color.parseColor(gray));
			SwitchView(50);
			break;
		}
	}

	/**
	 * switchvalue is the page being left. Case 1 only resets the step marker, and cases 2 and 3 go
	 * back one page.
	 */
	public void previous_record(int switchvalue) {
		mGuidePage = switchvalue;
		((TextView) mMainView2.findViewById(R.id.ImageGuideTxt1)).setVisibility(View.GONE);
		((TextView) mMainView2.findViewById(R.id.ImageGuideTxt2)).setVisibility(View.GONE);
		switch (mGuidePage) {
		case 1:
			mMainView2.findViewById(R.id.stepView).setBackgroundResource(R.drawable.sound_guide_sel_01);
			((TextView) mMainView2.findViewById(R.id.txt_2step)).setTextColor(Color.parseColor(gray));
			((TextView) mMainView2.findViewById(R.id.txt_1step)).setTextColor(Color.parseColor(white));
			break;

		case 2:
			mGuidePage -= 1;
			mMainView2.findViewById(R.id.stepView).setBackgroundResource(R.drawable.sound_guide_sel_01);
			((TextView) mMainView2.findViewById(R.id.txt_2step)).setTextColor(Color.parseColor(gray));
			((TextView) mMainView2.findViewById(R.id.txt_1step)).setTextColor(Color.parseColor(white));
			setGuideTitle(mGuidePage);
			if (curOption == 0) {
				mTextGuide.setText(R.string.diagnosis_guide01_fl_new);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_02);
			}

			if (curOption == 1) {
				mTextGuide.setText(R.string.diagnosis_guide01_tl_new);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_02);
			}
			if (curOption == 2) {
				mTextGuide.setText(R.string.diagnosis_guide01_dry);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_02);
			}
			if (curOption == 7) {
				mTextGuide.setText(R.string.diagnosis_guide01_styler_new);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_02);
			}
			break;

		case 3:
			mGuidePage -= 1;
			mMainView2.findViewById(R.id.stepView).setBackgroundResource(R.drawable.sound_guide_sel_02);
			((TextView) mMainView2.findViewById(R.id.txt_3step)).setTextColor(Color.parseColor(gray));
			((TextView) mMainView2.findViewById(R.id.txt_2step)).setTextColor(Color.parseColor(white));
			setGuideTitle(mGuidePage);

			if (curOption == 0) {
				mTextGuide.setText(R.string.diagnosis_guide02_fl_new);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_01);
			}

			if (curOption == 1) {
				mTextGuide.setText(R.string.diagnosis_guide02_tl_new);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_01);
			}

			if (curOption == 2) {
				mTextGuide.setText(R.string.diagnosis_guide02_dry);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_01);
				
			}
			if (curOption == 7) {
				mTextGuide.setText(R.string.diagnosis_guide02_styler_new);
				mGuideImage.setImageResource(R.drawable.smart_check_main_img_01);
			}
			break;
		}
	}

	/**
	 * temp is the horizontal distance from the first touch point to the last, and a negative value
	 * means the finger moved left. Pages run from 1 to 3.
	 */
	public void RecordSwitchView(int temp) {

		((TextView) mMainView2.findViewById(R.id.ImageGuideTxt1)).setVisibility(View.GONE);
		((TextView) mMainView2.findViewById(R.id.ImageGuideTxt2)).setVisibility(View.GONE);
		// Swipe to the left past a quarter of the screen: next guide page
		if (temp < 0 && Math.abs(temp) > defaultDisplay.getWidth() * 0.25)
		{
			switch (mGuidePage) {
			case 1:
				// Leaving page 1 shows two bottom buttons, and returning to page 1 shows one.
				setTwoBottomBtn();
				mGuidePage += 1;
				mMainView2.findViewById(R.id.stepView).setBackgroundResource(R.drawable.sound_guide_sel_02);
				((TextView) mMainView2.findViewById(R.id.txt_1step)).setTextColor(Color.parseColor(gray));
				((TextView) mMainView2.findViewById(R.id.txt_2step)).setTextColor(Color.parseColor(white));
				setGuideTitle(mGuidePage);
				if (curOption == 0) {
					mTextGuide.setText(R.string.diagnosis_guide02_fl_new);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_01);
				}

				if (curOption == 1) {
					mTextGuide.setText(R.string.diagnosis_guide02_tl_new);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_01);
				}

				if (curOption == 2) {
					mTextGuide.setText(R.string.diagnosis_guide02_dry);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_01);
					
				}
				if (curOption == 7) {
					mTextGuide.setText(R.string.diagnosis_guide02_styler_new);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_01);
				}
				break;

			case 2:
				mGuidePage += 1;
				mMainView2.findViewById(R.id.stepView).setBackgroundResource(R.drawable.sound_guide_sel_03);
				((TextView) mMainView2.findViewById(R.id.txt_2step)).setTextColor(Color.parseColor(gray));
				((TextView) mMainView2.findViewById(R.id.txt_3step)).setTextColor(Color.parseColor(white));
				setGuideTitle(mGuidePage);
				if (curOption == 0) {
					mTextGuide.setText(R.string.diagnosis_guide03_fl_new);
					((TextView) mMainView2.findViewById(R.id.ImageGuideTxt1)).setVisibility(View.VISIBLE);
					((TextView) mMainView2.findViewById(R.id.ImageGuideTxt2)).setVisibility(View.VISIBLE);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_03);
				}

				if (curOption == 1) {
					mTextGuide.setText(R.string.diagnosis_guide03_tl_new);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_05);
				}

				if (curOption == 2) {
					mTextGuide.setText(R.string.diagnosis_guide03_dry);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_05);
					
				}
				if (curOption == 7) {
					mTextGuide.setText(R.string.diagnosis_guide03_styler_new);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_04);
				}
				break;
			case 3:
				// Keeps a further swipe from switching to view 50 again once it is shown.
				if (pageNow != 50) {
					mTickSec = 40;
					SwitchView(50);
					mMainView2.findViewById(R.id.stepView).setBackgroundResource(R.drawable.sound_guide_sel_01);
					((TextView) mMainView2.findViewById(R.id.txt_3step)).setTextColor(Color.parseColor(gray));
				}
				break;
			}
		} else if (temp > 0 && Math.abs(temp) > defaultDisplay.getWidth() * 0.25) {
			// Swipe to the right past a quarter of the screen: previous guide page
			switch (mGuidePage) {
			case 1:
				mMainView2.findViewById(R.id.stepView).setBackgroundResource(R.drawable.sound_guide_sel_01);
				((TextView) mMainView2.findViewById(R.id.txt_1step)).setTextColor(Color.parseColor(white));
				((TextView) mMainView2.findViewById(R.id.txt_2step)).setTextColor(Color.parseColor(gray));
				break;

			case 2:
				setOneBottomBtn();
				mGuidePage -= 1;
				mMainView2.findViewById(R.id.stepView).setBackgroundResource(R.drawable.sound_guide_sel_01);
				((TextView) mMainView2.findViewById(R.id.txt_1step)).setTextColor(Color.parseColor(white));
				((TextView) mMainView2.findViewById(R.id.txt_2step)).setTextColor(Color.parseColor(gray));
				setGuideTitle(mGuidePage);
				if (curOption == 0) {
					mTextGuide.setText(R.string.diagnosis_guide01_fl_new);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_02);
				}

				if (curOption == 1) {
					mTextGuide.setText(R.string.diagnosis_guide01_tl_new);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_02);
				}

				if (curOption == 2) {
					mTextGuide.setText(R.string.diagnosis_guide01_dry);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_02);
				}
				if (curOption == 7) {
					mTextGuide.setText(R.string.diagnosis_guide01_styler_new);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_02);
				}
				break;

			case 3:
				mGuidePage -= 1;
				mMainView2.findViewById(R.id.stepView).setBackgroundResource(R.drawable.sound_guide_sel_02);
				((TextView) mMainView2.findViewById(R.id.txt_2step)).setTextColor(Color.parseColor(white));
				((TextView) mMainView2.findViewById(R.id.txt_3step)).setTextColor(Color.parseColor(gray));
				setGuideTitle(mGuidePage);

				if (curOption == 0) {
					mTextGuide.setText(R.string.diagnosis_guide02_fl_new);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_01);
				}

				if (curOption == 1) {
					mTextGuide.setText(R.string.diagnosis_guide02_tl_new);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_01);
				}

				if (curOption == 2) {
					mTextGuide.setText(R.string.diagnosis_guide02_dry);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_01);					
				}
				if (curOption == 7) {
					mTextGuide.setText(R.string.diagnosis_guide02_styler_new);
					mGuideImage.setImageResource(R.drawable.smart_check_main_img_01);
				}
				
				break;
			}
		}
	}

	@Override
	public boolean onDown(MotionEvent event) {
		DebugLog.e("onDown", "onDown");
		mDownX = (int) event.getRawX();
		mDownY = (int) event.getRawY();
		DebugLog.e("TouchEvent", "down");
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Swipes only turn pages while view 2 is showing. Raw screen coordinates keep the distance
		// independent of the view that received the event.
		if (pageNow == 2) {
			RecordSwitchView((int) (e2.getRawX() - e1.getRawX()));
		}
		DebugLog.e("onFling", "onFling");
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		DebugLog.e("onLongPress", "onLongPress");
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		DebugLog.e("onScroll", "onScroll");
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
		DebugLog.e("onShowPress", "onShowPress");
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event) {
		DebugLog.e("onSingleTapUp", "onSingleTapUp");
		return false;
	}

	Handler mHandler;

	void MonitorState() {
		// Without a monitor result, no message is sent to mHandler.
		if (mMonitorResultEntity != null) {

			// Only model type "201" or "202" updates a state, and the other state is set to -1.
			// Any other type leaves both values unchanged but still sends message 20. parseInt
			// throws NumberFormatException on a non-numeric state.
			if ("201".equals(mModelType)) {
				mWasherStateVal = Integer.parseInt(mMonitorResultEntity.getState());
				mDryerStateVal = -1;
			} else if ("202".equals(mModelType)) {
				mDryerStateVal = Integer.parseInt(mMonitorResultEntity.getState());
				mWasherStateVal = -1;
			}
			
			Message msg = new Message();
			msg.what = 20;
			mHandler.sendMessage(msg);
		}

	}

	String mLoginID;
	String mLoginPasswd;
	EditText mEditID;
	EditText mEditPassword;
	DiagResultData mDataList;
	int mTickSec;
	int mWasherStateVal;
	int mDryerStateVal;
	Display defaultDisplay;
	MonitorResultEntity mMonitorResultEntity;
	int pageNow;

	public void setView_ETC_Mode(String strTitle, String strTxt) {
		FlexTextView txtSymptom = (FlexTextView) mMainView4.findViewById(R.id.txtSymptom);
		FlexTextView txtDetailSymptom = (FlexTextView) mMainView4.findViewById(R.id.txtDetailSymptom);
		FlexTextView txtCauseTitle = (FlexTextView) mMainView4.findViewById(R.id.txtCauseTitle);
		FlexTextView txtCause = (FlexTextView) mMainView4.findViewById(R.id.txtCause);
		FlexTextView txtSolutionTitle = (FlexTextView) mMainView4.findViewById(R.id.txtSolutionTitle);
		FlexTextView txtSolution = (FlexTextView) mMainView4.findViewById(R.id.txtSolution);
		((FlexTextView) mMainView4.findViewById(R.id.txtproblem)).setText(strTitle);
		// Only the problem title and the solution stay visible. strTxt must not be null because of
		// trim.
		txtSymptom.setVisibility(View.GONE);
		txtDetailSymptom.setVisibility(View.GONE);
		txtCauseTitle.setVisibility(View.GONE);
		txtCause.setVisibility(View.GONE);
		txtSolutionTitle.setVisibility(View.GONE);
		txtSolution.setVisibility(View.VISIBLE);
		txtSolution.setText(strTxt.trim());

	}

	
	void symptomSettingInitial() {
		int i = 0;
		if(DIAGNOSIS_STATE != 1) {
			// Outside state 1, entries whose title equals the no-error text are dropped first, so
			// the count and list below reflect only real symptoms.
			for (i = 0; i < mDataList.contentsNumbers.size(); i++) {
				if (mDataList.contentsNumbers.size() <= 0) {
					break;
				}
				String sytomTtile = mAppliance.getSytomTtile(mAppliance.getIndex(mDataList.contentsNumbers.get(i)));
				if (sytomTtile.equals(getString(R.string.common_diagnosis_no_error))) {
					DebugLog.e("Count ", "sytomTtile if>>> " + sytomTtile);
					DebugLog.e("Count ", "int i = if>>> " + i);
					DebugLog.e("Count ", "int size = if>>> " + mDataList.contentsNumbers.size());
					// Removing shifts later entries down one place, so i-- keeps the next entry
					// from being skipped when the loop increments.
					mDataList.contentsNumbers.remove(i);
					i--;
				} else {
					DebugLog.e("Count ", "sytomTtile else>>> " + sytomTtile);
				}
			}
		}
		int count = mDataList.contentsNumbers.size();
		
		mListNames.clear();

		DebugLog.d("Symptom count", "Symptom count >>>> " + Integer.toString(count));
		
		// Only the first four entries are examined. With six entries left, count becomes 4 before
		// duplicates are removed, so fewer than four may survive.
		if(count > 4) {
			count = 4;
		}
		
		mListNames.clear();
		
		// Keep each symptom once and at most one service-call entry
		if(1 != DIAGNOSIS_STATE ) {
			boolean isSVC = false;
			ArrayList<Integer> reaseChContentNumbers = new ArrayList<Integer>();
			for (int increase = 0; increase < count ; increase++) {
				boolean isExist = false;
				int contentsNum = mDataList.contentsNumbers.get(increase);
				int size = mListNames.size();
				String sytomTtile = mAppliance.getSytomTtile(mAppliance.getIndex(contentsNum));
				DebugLog.d("SmartDiagnosis", "mListNames.size() : "+ size + "contentsNum : "+ contentsNum + "getSytomTtile : " + sytomTtile);
				// mListNames and reaseChContentNumbers always grow together, so size bounds both
				// lists and index i2 is valid in each.
				for (int i2 = 0; i2 < size; i2++) {
					// An entry is skipped when its number was already kept or when it is a second
					// service-call entry. The no-error test only runs once something has been
					// kept.
					if(reaseChContentNumbers.get(i2) == contentsNum || sytomTtile.equals(getString(R.string.common_diagnosis_no_error)) ||(sytomTtile.equals(getString(R.string.common_diagnosis_svc_call)) && isSVC)) {
						isExist = true;
					}
				}
				if(!isExist ) {
					mListNames.add(sytomTtile);
					reaseChContentNumbers.add(mDataList.contentsNumbers.get(increase));
					if(sytomTtile.equals(getString(R.string.common_diagnosis_svc_call))) {
						isSVC = true;
					}
				}
			}
			count = mListNames.size();
			mDataList.contentsNumbers.clear();
			// The kept numbers replace the list, so positions in contentsNumbers line up with
			// mListNames. The guide text below shows this deduplicated count.
			mDataList.contentsNumbers = reaseChContentNumbers;
			
			DebugLog.e("Count ", "Count >>> " + Integer.toString(count));
		} else {
			// In state 1 an empty list falls back to CheckData for the count.
			if(count == 0) {
				count = mDataList.CheckData(DIAGNOSIS_STATE);
			}

			// Any exception in this branch only prints a stack trace, and the guide text below is
			// still set. If contentsNumbers holds fewer than count entries, get throws and ends
			// the branch early.
			try {
				if (!optCallSvc) {
					setView_NORMAL_Mode();
					
					DebugLog.i("SmartDiagnosis",
									"symptomSettingInitial 진단 1.0 + optCallSvc = false");

					for (i = 0; i < count; i++) {
							mListNames.add(setListText(mDataList.contentsNumbers.get(i)));
							DebugLog.e("Count ", "Count >>> " + Integer.toString(count));
					}

					// Needs at least one entry in contentsNumbers.
					setSymptomText(mDataList.contentsNumbers.get(0));

				} else {
					DebugLog.i("SmartDiagnosis",
							"symptomSettingInitial 진단 1.0 + optCallSvc = true");
					mListNames.add(getResources().getStringArray(R.array.KR_FrontLoader515_Daig2_EtcTitle)[1]);
					setView_ETC_Mode(
							getResources().getStringArray(R.array.KR_FrontLoader515_Daig2_Etc)[1]);

				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		((TextView) mMainView_err.findViewById(R.id.diagnosis_list))
				.setText(new StringBuilder(String.valueOf(getString(R.string.common_diagnosis_err_guide_script1)))
						.append(count).append(getString(R.string.common_diagnosis_err_guide_script2)).toString());
	}
	
    /**
     * Shows the no-error title and detail in the same reduced layout.
     */
    public void setSymptomText() {
        final String mContent = getString(R.string.common_diagnosis_no_error);
        final String mDetialContent = getString(R.string.not_err);
        setView_ETC_Mode(mContent, mDetialContent);
    }
}
