/*
 * Shows a washing coach screen for one washer model, built from the tub-clean bytes, use-history
 * bytes, model name and clean byte passed in the launching Intent. onCreate hands the history and
 * clean byte to the shared ModelManager for that model, then fills either the diary area (recent
 * course, favorite course, per-course usage bars) or the empty-diary area. The diary queries read
 * the history loaded by setHistory, so setHistory must run before setNFCDiary. Start buttons
 * forward the same extras to NFCNewTaggingAct, with different nfc_where_state and Contents values.
 */
package com.lg.apps.lglaundry.zh.nfc;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.Util;
import com.lg.apps.lglaundry.zh.nfc.one_touch.ModelManager;
import com.lg.apps.lglaundry.zh.nfc.washing_coach.CourseCountStats;
import com.lg.apps.lglaundry.zh.nfc.washing_coach.SetLayoutForCycle;
import com.lge.android.flexlib.FlexLinearLayout;
import com.lge.nfc.baseactivity.NfcActivity;
import com.lge.nfc.dataformat.wm.WM_MonitoringData;
import com.lge.nfc.dataformat.wm.WM_UseHistoryData;
import com.lge.nfc.util.NFCRepository;
import com.lge.nfcres.IModelMappingRes;

import java.util.ArrayList;

public class NFCWashingCoachActivity_New extends NfcActivity {
	private final String TAG = "NFCWashingCoachActivity_New";

	/**
	 * Read from the "state" extra, which defaults to 1 when absent.
	 */
	protected int mDeviceState;
	protected String mModelNameTag;
	private IModelMappingRes resModelMap;
	byte[] history_data;
	byte clean_data;
	ImageView iv_StartRecentCourse, iv_StartFavoriteCourse;
	Button mbtnRecentCycleStart;
	Button mbtnFavoriteCycleStart;
	TextView washcoach_tubclean_notice;
	ImageView tubclean_tub_img;

	/**
	 * Raw tag payloads from the Intent; either may be null, and they are forwarded as-is to the
	 * tub-clean info screen.
	 */
	protected byte[] nfcTubclean;
	protected byte[] nfcWashingHistory;

	TextView mNumber;
	int number_width;
	ImageView mProgress;
	ImageView mReference1ImgView;
	int reference1_width;
	int progressHight;
	/**
	 * On any message, whatever its what value, redraws every usage bar using the space between
	 * reference1_width and number_width as the full bar width.
	 */
	Handler mDrawHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int width = reference1_width - number_width;
			DebugLog.d("mDrawHandler", String.valueOf(width));
			setGraphProgressLayout(width);
		}
	};

	protected ModelManager mModelManager;
	private FlexLinearLayout mLayoutList;
	private WM_MonitoringData monitoringData = null;
	private Button mbtnTitleHome = null;
	private Button mbtnTitleMissed = null;

	private Button mbtnTubClean = null;
	private Button mbtnStartTubClean = null;
	protected AlertDialog mAlertDlg = null;

	private SharedPreferences settings = null;
	private SharedPreferences.Editor editor = null;
	/**
	 * Read from "CurrentDownloadCourse" in the NFC_setting preferences, default 0; in this class
	 * it is only logged.
	 */
	private int mStoredDownloadCourse = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.nfc_washing_coach_new);

		washcoach_tubclean_notice = (TextView) findViewById(R.id.washcoach_tubclean_notice);
		tubclean_tub_img = (ImageView) findViewById(R.id.washcoach_drum);
		Intent intent = getIntent();
		nfcTubclean = intent.getByteArrayExtra("tubclean");
		nfcWashingHistory = intent.getByteArrayExtra("history");
		mModelNameTag = intent.getStringExtra("model");
		// Missing extras give null arrays and strings, state 1 and clean byte 0.
		mDeviceState = intent.getIntExtra("state", 1);
		clean_data = intent.getByteExtra("Clean_Data", (byte) 0);

		// setHistory runs before setTublclean and before the diary is built, because the later
		// ModelManager queries read the history stored here.
		mModelManager = ModelManager.getInstance(mModelNameTag);
		setHistory();
		setTublclean();

		mbtnTubClean = (Button) findViewById(R.id.btn_tubclean_info);
		mbtnTubClean.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(NFCWashingCoachActivity_New.this, NFCTubCleanActivity.class);
				intent.putExtra("tubclean", nfcTubclean);
				intent.putExtra("history", nfcWashingHistory);
				intent.putExtra("model", mModelNameTag);
				startActivity(intent);
			}
		});

		mbtnStartTubClean = (Button) findViewById(R.id.btn_tubclean_start);
		mbtnStartTubClean.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(NFCWashingCoachActivity_New.this, NFCNewTaggingAct.class);
				intent.putExtra("nfc_where_state", 1000);
				// Extras are read again from the Intent rather than from the fields; "deterget" is
				// never read here, only passed on.
				intent.putExtra("model", getIntent().getStringExtra("model"));
				intent.putExtra("tubclean", getIntent().getByteArrayExtra("tubclean"));
				intent.putExtra("deterget", getIntent().getByteArrayExtra("deterget"));
				intent.putExtra("history", getIntent().getByteArrayExtra("history"));
				intent.putExtra("Contents", 2);
				startActivity(intent);
			}
		});
		mbtnTitleHome = (Button) findViewById(R.id.btnTitleHome);
		mbtnTitleHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent introAct = new Intent(getBaseContext(), IntroAct.class);
				// CLEAR_TOP finishes the activities above an existing IntroAct, this screen
				// included, instead of stacking a new copy on top.
				introAct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(introAct);
			}
		});

		mbtnTitleMissed = (Button) findViewById(R.id.btnTitleMissed);
		mbtnTitleMissed.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent nfcHelpListActAct = new Intent(getBaseContext(), NFCHelpListActivity.class);
				nfcHelpListActAct.putExtra("call_nfc_help_activity", 2);
				startActivity(nfcHelpListActAct);
			}
		});
		// The || short-circuits, so a null history never reaches getUsedHistoryLastIdx; a last
		// index of 0 also counts as no recorded use and shows the empty diary.
		if (nfcWashingHistory == null
				|| mModelManager.getUsedHistoryLastIdx(mModelNameTag) == 0) {
			setNFCDiary(false);
		} else {
			setNFCDiary(true);
		}
	}
	/**
	 * With history, fills the recent, favorite and graph sections and wires both start buttons;
	 * the click handlers read current_recentCycle and current_favoriteCycle when clicked, so the
	 * set methods called here must run first.
	 */
	public void setNFCDiary(boolean isHistoryData) {
		FlexLinearLayout laundryDiary = (FlexLinearLayout) findViewById(R.id.diary_ContentsLayout);
		FlexLinearLayout laundryEmptyDiary = (FlexLinearLayout) findViewById(R.id.empty_diary_contentsLayout);
		if (isHistoryData) {
			laundryDiary.setVisibility(View.VISIBLE);
			laundryEmptyDiary.setVisibility(View.GONE);
			settings = getSharedPreferences("NFC_setting", MODE_PRIVATE);
			editor = settings.edit();
			mStoredDownloadCourse = settings.getInt("CurrentDownloadCourse", 0);
			mbtnRecentCycleStart = (Button) findViewById(R.id.btn_StartRecentCourse);
			mbtnFavoriteCycleStart = (Button) findViewById(R.id.btn_StartFreqCourse);

			iv_StartRecentCourse = (ImageView) findViewById(R.id.iv_StartRecentCourse);
			iv_StartFavoriteCourse = (ImageView) findViewById(R.id.iv_StartFreqCourse);

			// The cycle layout must be computed for the model before getLayoutForCycle returns it.
			mModelManager.setLayoutForCycle(mModelNameTag);
			mSetLayoutForCycle = mModelManager.getLayoutForCycle();
			mLayoutList = (FlexLinearLayout) findViewById(R.id.layout_list);
			setRecentLayoutForFL24();
			setFavoriteLayoutForFL24();
			setGraphLayoutNew();
			mbtnRecentCycleStart.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(NFCWashingCoachActivity_New.this, NFCNewTaggingAct.class);
					intent.putExtra("nfc_where_state", 2000);
					intent.putExtra("model", getIntent().getStringExtra("model"));
					intent.putExtra("tubclean", getIntent().getByteArrayExtra("tubclean"));
					intent.putExtra("deterget", getIntent().getByteArrayExtra("deterget"));
					intent.putExtra("history", getIntent().getByteArrayExtra("history"));
					// This is a course index or a download-course index, whichever
					// setRecentLayoutForFL24 chose; the extra does not say which table it belongs
					// to.
					intent.putExtra("recentcourse", current_recentCycle);
					intent.putExtra("Contents", 204);
					startActivity(intent);
				}
			});

			mbtnFavoriteCycleStart.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(NFCWashingCoachActivity_New.this, NFCNewTaggingAct.class);

					intent.putExtra("nfc_where_state", 3000);
					intent.putExtra("model", getIntent().getStringExtra("model"));
					intent.putExtra("tubclean", getIntent().getByteArrayExtra("tubclean"));
					intent.putExtra("deterget", getIntent().getByteArrayExtra("deterget"));
					intent.putExtra("history", getIntent().getByteArrayExtra("history"));
					intent.putExtra("favoritecourse", current_favoriteCycle);
					intent.putExtra("Contents", 204);
					startActivity(intent);
				}
			});
		} else {
			laundryEmptyDiary.setVisibility(View.VISIBLE);
			laundryDiary.setVisibility(View.GONE);

		}
	}

	@Override
	public void onPause() {
		DebugLog.i(TAG, "OnPause()");
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Stores the clean byte for the model, then shows either the fixed alert text or a countdown;
	 * only device types 201 and 205 switch between the off and on drum icons, other types keep
	 * icon_drum_01.
	 */
	public void setTublclean() {
		mModelManager.setTubClean(mModelNameTag, clean_data);
		if (mModelManager.isAlertTubClean(mModelNameTag)) {
			if (Common.getDeviceType(mModelNameTag) == 201
					|| Common.getDeviceType(mModelNameTag) == 205) {
				tubclean_tub_img.setBackgroundResource(R.drawable.icon_drum_off);
			} else {
				tubclean_tub_img.setBackgroundResource(R.drawable.icon_drum_01);
			}
			washcoach_tubclean_notice.setText(R.string.tubclean_alert_now);
			washcoach_tubclean_notice.setTextColor(Color.parseColor("#cf0052"));
		} else {
			if (Common.getDeviceType(mModelNameTag) == 201
					|| Common.getDeviceType(mModelNameTag) == 205) {
				tubclean_tub_img.setBackgroundResource(R.drawable.icon_drum_on);
			} else {
				tubclean_tub_img.setBackgroundResource(R.drawable.icon_drum_01);
			}
			// With a count of 5 the text is future1 + "5" + future2, and only that "5" is colored.
			String temp = getString(R.string.tubclean_alert_future1)
					+ mModelManager.getTubcleanCount(mModelNameTag) + getString(R.string.tubclean_alert_future2);
			setTextViewColorPartiall(washcoach_tubclean_notice, temp,
					String.valueOf(mModelManager.getTubcleanCount(mModelNameTag)), Color.parseColor("#cf0052"));
		}
	}
	/**
	 * SPANNABLE buffer type makes getText return a Spannable, so the cast holds; the span covers
	 * the first occurrence of subtext, and if subtext is absent i is -1 and setSpan throws.
	 */
	public void setTextViewColorPartiall( TextView view, String fulltext, String subtext, int color ) {
		view.setText(fulltext, TextView.BufferType.SPANNABLE);
		Spannable str = (Spannable) view.getText();
		int i = fulltext.indexOf(subtext);
		str.setSpan(new ForegroundColorSpan(color), i, i + subtext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	public void setHistory() {
		mModelManager.setUseHistoryDataManager(mModelNameTag, nfcWashingHistory);
	}

	protected void closeAlertDlg() {
		if (mAlertDlg != null) {
			mAlertDlg.dismiss();
			mAlertDlg = null;
		}
	}

	/**
	 * Closing the previous dialog first keeps exactly one tracked dialog; outside touches do not
	 * cancel it.
	 */
	protected void ShowAlertDlg(AlertDialog.Builder adb) {
		if (mAlertDlg != null) {
			closeAlertDlg();
		}
		mAlertDlg = adb.create();
		mAlertDlg.setCanceledOnTouchOutside(false);
		mAlertDlg.show();
	}

	private void mappingModel() {
		String modelname = NFCRepository.m_modelName.trim();
		resModelMap = Common.getMappingModel(modelname);
	}

	/**
	 * Appends one row per course statistic to mLayoutList without clearing it, so each call adds
	 * another full set of rows.
	 */
	public void setGraphLayoutNew() {

		DebugLog.i(TAG," setGraphLayout");
		final String[] course = getResources().getStringArray(
				mModelManager.getRecentCycleCourseResIdx(mModelNameTag));
		final String[] downloadCourse = getResources().getStringArray(
				mModelManager.getRecentCycleDownloadCourseResIdx(mModelNameTag));

		DebugLog.d(TAG, "course : " + course.length);
		ArrayList<CourseCountStats> mStats = mModelManager.getHistoryCourseCount(mModelNameTag);
		DebugLog.d(TAG, "mStats : " + mStats.size());

		LayoutInflater inflater = getLayoutInflater();
		for (int i = 0; i < mStats.size(); i++) {
			View view = inflater.inflate(R.layout.listview_row_diary, mLayoutList, false);
			CourseCountStats tempStats = mStats.get(i);
			int count = tempStats.getCourseCount();

			TextView title = (TextView) view.findViewById(R.id.listview_title);

			// Both log lines index both arrays, so course and download indices must both be within
			// range even when only one is shown.
			DebugLog.i(TAG,"Graph Test i = " + i + " = tempStats.getCourseIdx() = " + tempStats.getCourseIdx()
					+ " , course[tempStats.getCourseIdx()] = "
					+ course[tempStats.getCourseIdx()]);

			DebugLog.i(TAG,"Graph Test i = " + i + " = tempStats.getDownloadCourseIdx() = "
					+ tempStats.getDownloadCourseIdx()
					+ " , downloadCourse[tempStats.getDownloadCourseIdx()] = "
					+ downloadCourse[tempStats.getDownloadCourseIdx()]);
			// A download index of 0 means a built-in course, whose name comes from the course
			// table; otherwise the download table gives the name.
			if (tempStats.getDownloadCourseIdx() == 0) {
				title.setText(course[tempStats.getCourseIdx()]);
			} else {
				title.setText(downloadCourse[tempStats.getDownloadCourseIdx()]);
			}

			TextView countTextView = (TextView) view.findViewById(R.id.listview_count);
			countTextView.setText(String.valueOf(count));

			
			ImageView progress = (ImageView) view.findViewById(R.id.listview_progress_image);
			if(progress == null){
				DebugLog.d(TAG,"progress is null");
			}
			try {
				// bar length grows 12dp per use of the course
				ViewGroup.LayoutParams params = progress.getLayoutParams();
				// With a count of 3 the bar is 37 dp; the params are edited in place before the
				// row is attached, so addView lays it out at the new width.
				params.width = Util.dpToPx(this,(count*12+1));
				DebugLog.d(TAG, "params.width : px, "+ params.width + " params.width : "+Util.PixelFromDP(params.width, this)+"dp");
				
			} catch (NullPointerException e) {
				e.printStackTrace();
			}

			mLayoutList.addView(view);
		}
	}

	/**
	 * Integer division happens first: width 250 gives 25 px per use, so a count of 4 draws 100 px;
	 * progressIMG holds ten ids, so at most ten statistics fit.
	 */
	public void setGraphProgressLayout(int width) {
		ArrayList<CourseCountStats> mStats = mModelManager.getHistoryCourseCount(mModelNameTag);
		for (int i = 0; i < mStats.size(); i++) {
			CourseCountStats tempStats = mStats.get(i);
			ImageView temp = (ImageView) findViewById(progressIMG[i]);
			temp.setImageBitmap(drawImage(width / 10 * tempStats.getCourseCount(), progressHight));
		}
	}

	/**
	 * Decodes the bar drawable on every call and stretches it; createScaledBitmap needs width and
	 * height above zero.
	 */
	public Bitmap drawImage(int width, int hight) {
		final Bitmap background = BitmapFactory.decodeResource(getResources(), R.drawable.progress_bar_new);

		return Bitmap.createScaledBitmap(background, width, hight, true);
	}

	/**
	 * Stays -1 until the recent or favorite layout method assigns a course.
	 */
	int current_recentCycle = -1;
	int current_favoriteCycle = -1;
	/**
	 * Parallel tables of ten view ids; entry i belongs to the i-th course row.
	 */
	int courseLayout[] = { R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout5, R.id.layout6,
			R.id.layout7, R.id.layout8, R.id.layout9, R.id.layout10 };
	int courseName[] = { R.id.course1, R.id.course2, R.id.course3, R.id.course4, R.id.course5, R.id.course6,
			R.id.course7, R.id.course8, R.id.course9, R.id.course10 };
	int cpurseCount[] = { R.id.course1_number, R.id.course2_number, R.id.course3_number, R.id.course4_number,
			R.id.course5_number, R.id.course6_number, R.id.course7_number, R.id.course8_number, R.id.course9_number,
			R.id.course10_number };

	int progressIMG[] = { R.id.course1_progress, R.id.course2_progress, R.id.course3_progress, R.id.course4_progress,
			R.id.course5_progress, R.id.course6_progress, R.id.course7_progress, R.id.course8_progress,
			R.id.course9_progress, R.id.course10_progress };
	SetLayoutForCycle mSetLayoutForCycle;

	/**
	 * The manager must compute the recent cycle for the model before getRecentCycle returns it;
	 * the name comes from the download table when the download index is nonzero.
	 */
	public void setRecentLayoutForFL24() {
		mModelManager.setRecentCycle(mModelNameTag);
		WM_UseHistoryData recentCycle;
		TextView mRecentCycle = (TextView) findViewById(R.id.recent_course);
		final String[] course = getResources().getStringArray(
				mModelManager.getRecentCycleCourseResIdx(mModelNameTag));
		final String[] downloadCourse = getResources().getStringArray(
				mModelManager.getRecentCycleDownloadCourseResIdx(mModelNameTag));

		recentCycle = mModelManager.getRecentCycle();
		if (recentCycle.getDownloadCourseIdx() == 0) {
			current_recentCycle = recentCycle.getCourseIdx();
			mRecentCycle.setText(course[current_recentCycle]);
		} else {
			current_recentCycle = recentCycle.getDownloadCourseIdx();
			mRecentCycle.setText(downloadCourse[current_recentCycle]);
		}
		DebugLog.i(TAG,"mStoredDownloadCourse = " + mStoredDownloadCourse + "RecentCycleCourseIdx"
				+ mModelManager.getRecentCycleCourseIdx(mModelNameTag));
	}

	public void setFavoriteLayoutForFL24() {

		// Same pattern as the recent course: compute the favorite cycle, then choose the course or
		// download table by the download index.
		mModelManager.setFavoriteCycle(mModelNameTag);
		WM_UseHistoryData favoriteCycle;
		TextView mFavoriteCycle = (TextView) findViewById(R.id.freq_course);
		final String[] course = getResources().getStringArray(
				mModelManager.getFavoriteCycleCourseResIdx(mModelNameTag));
		final String[] downloadCourse = getResources().getStringArray(
				mModelManager.getFavoriteCycleDownloadCourseResIdx(mModelNameTag));
		favoriteCycle = mModelManager.getFavoriteCycle(mModelNameTag);
		if (favoriteCycle.getDownloadCourseIdx() == 0) {
			current_favoriteCycle = favoriteCycle.getCourseIdx();
			mFavoriteCycle.setText(course[current_favoriteCycle]);
		} else {
			current_favoriteCycle = favoriteCycle.getDownloadCourseIdx();
			mFavoriteCycle.setText(downloadCourse[current_favoriteCycle]);
		}

	}

}
