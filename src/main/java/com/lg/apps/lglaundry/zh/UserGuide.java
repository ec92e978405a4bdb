/*
 * Shows a two-page help screen for one guide category, which is read from the launching intent's
 * "userguide_category" extra. Page 0 lists topic titles, or shows the only topic inline when the
 * category has exactly one entry. Page 1 shows a single topic's title and body, with arrow buttons
 * that step through topics. SwitchView swaps the two pre-inflated pages in and out of one frame,
 * and mPos carries the current topic index between the list, the arrows and the back key. The
 * static flags and the running-task checks in the lifecycle methods track whether the user left
 * with the home key, which decides whether to return to IntroAct, log out or end the process.
 */
package com.lg.apps.lglaundry.zh;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.apps.lglaundry.SmartDiagnosis;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lge.nfc.baseactivity.NfcActivity;

import java.util.List;

public class UserGuide extends NfcActivity {
	private final String TAG = "UserGuide";

	/**
	 * These static flags are shared by every instance and persist across activity restarts;
	 * onUserLeaveHint, onRestart and onStop read and write them in that order of events.
	 */
	static boolean mIsPressUserguide = false;
	static boolean mIsPressHomeKey = false;
	static boolean mChkBackground = false;

	/**
	 * mMainView0 is the topic list page and mMainView1 is the topic contents page; both are
	 * inflated without a parent so SwitchView can attach either one to mMainFrame.
	 */
	ViewGroup mMainView0, mMainView1;
	ViewGroup mMainFrame;

	MyAdapter mAdapter;
	ListView mList;

	TextView Message_new;
	TextView UserGuideContents_new;
	TextView mTextView01;
	TextView mTextView02;
	TextView mTextView03;
	TextView mTextViewCount;

	/**
	 * Index of the topic shown on the contents page. The arrows keep it within 0..length-1 of the
	 * current category's arrays.
	 */
	int mPos;
	/**
	 * Title and body arrays run in parallel, so index i of a menu array is the title for index i
	 * of the matching body array. Category 1 has eight topics, and each of the other categories
	 * has one.
	 */
	int[] DiagnosisUserGuideMenuArray = { R.string.user_guide_menu01,
			R.string.user_guide_menu02, R.string.user_guide_menu03,
			R.string.user_guide_menu04, R.string.user_guide_menu05,
			R.string.user_guide_menu06, R.string.user_guide_menu07,
			R.string.user_guide_menu08 };
	int[] DiagnosisUserGuideArray = { R.string.user_guide01,
			R.string.user_guide02, R.string.user_guide03,
			R.string.user_guide04, R.string.user_guide05,
			R.string.user_guide06, R.string.user_guide07,
			R.string.user_guide08 };

	int[] AccessUserGuideMenuArray = { R.string.common_access_guide_title1 };
	int[] AccessUserGuideArray = { R.string.common_access_guide_body1 };

	int[] AdaptUserGuideMenuArray = { R.string.common_adapt_guide_title1 };
	int[] AdaptUserGuideArray = { R.string.common_adapt_guide_body1 };

	int[] LaundryUserGuideMenuArray = { R.string.common_manager_guide_title1 };
	int[] LaundryUserGuideArray = { R.string.common_manager_guide_body1 };

	/**
	 * pageNow records the page last attached by SwitchView (0 list, 1 contents) and is read by
	 * onBackPressed; -1 means no page has been shown yet.
	 */
	int curPage = -1, pageNow = -1;
	/**
	 * 1 selects the diagnosis guide, 2 access, 3 adapt and 4 laundry manager; any other value
	 * falls back to the diagnosis arrays when text is shown.
	 */
	int mUserguideCategory = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Clears any home-key state left over from an earlier instance, because the flag is
		// static.
		mIsPressHomeKey = false;
		InitUserGuide();
	}

	/**
	 * Builds the whole screen from scratch. onBackPressed calls it again to get back to the list,
	 * which re-inflates both pages and resets mPos to 0.
	 */
	void InitUserGuide() {
		setContentView(R.layout.smartdiagnosis);
		mMainFrame = (ViewGroup) findViewById(R.id.MainFrame);
		LayoutInflater mLayoutInflater = (LayoutInflater) getBaseContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Passing a null root with attachToRoot false gives detached views that can be added to
		// and removed from mMainFrame repeatedly.
		mMainView0 = (ViewGroup) mLayoutInflater.inflate(R.layout.userguide,
				null, false);
		mMainView1 = (ViewGroup) mLayoutInflater.inflate(
				R.layout.userguide_contents, null, false);
		mPos = 0;
		mMainView0.findViewById(R.id.btnTitleHome).setOnClickListener(
				BarSelection);
		mMainView1.findViewById(R.id.btnTitleHome).setOnClickListener(
				BarSelection);
	
		mList = (ListView) mMainView0.findViewById(R.id.List);
		// The adapter reads mUserguideCategory on every call, so the category must be set before
		// the list first asks for its count; the list is laid out after this method returns.
		mAdapter = new MyAdapter(UserGuide.this, R.layout.userguide_menu);
		mList.setAdapter(mAdapter);
		
		UserGuideContents_new = (TextView) mMainView0
				.findViewById(R.id.UserGuideContents_new);
		Message_new = (TextView) mMainView0.findViewById(R.id.Message_new);
		
		mTextView01 = (TextView) mMainView1
				.findViewById(R.id.UserGuideContents);
		mTextView02 = (TextView) mMainView1.findViewById(R.id.UserGuideName);
		mTextView03 = (TextView) mMainView1
				.findViewById(R.id.userguide_category);
		mTextViewCount = (TextView) mMainView1.findViewById(R.id.textView1);
		
		Intent intent = getIntent();
		// The extra is required here; it drives every array choice that follows.
		mUserguideCategory = intent.getExtras().getInt("userguide_category");
		
		((Button) mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p))
				.setOnClickListener(new View.OnClickListener() {

					// Steps back one topic. The pre-decrement inside the index moves mPos before
					// the lookup, and the mPos != 0 guard keeps it from going below zero. Example:
					// at mPos 3 in category 1, entry 2 is shown and mPos becomes 2.
					public void onClick(View v) {
						SwitchView(1);
						if (mPos != 0) {
							switch (mUserguideCategory) {
							case 1:
								mTextView02.setText(DiagnosisUserGuideMenuArray[--mPos]);
								mTextView01.setText(DiagnosisUserGuideArray[mPos]);
								break;
							case 2:
								mTextView02.setText(AccessUserGuideMenuArray[--mPos]);
								mTextView01.setText(AccessUserGuideArray[mPos]);
								break;
							case 3:
								mTextView02.setText(AdaptUserGuideMenuArray[--mPos]);
								mTextView01.setText(AdaptUserGuideArray[mPos]);
								break;
							case 4:
								mTextView02.setText(LaundryUserGuideMenuArray[--mPos]);
								mTextView01.setText(LaundryUserGuideArray[mPos]);
								break;
							default:
								mTextView02.setText(DiagnosisUserGuideMenuArray[--mPos]);
								mTextView01.setText(DiagnosisUserGuideArray[mPos]);
								break;
							}
						}
						if (mPos == 0) {
							((Button) mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p))
							.setVisibility(View.GONE);
						} 
						else {
							((Button) mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p))
							.setVisibility(View.GONE);
						}
						((Button) mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p))
						.setVisibility(View.GONE);

					}
				});
		((Button) mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p))
				.setOnClickListener(new View.OnClickListener() {

					// Steps forward one topic. The mPos + 1 < length check stops at the last
					// entry: in category 1, mPos 7 stays 7. For categories 2 to 4 the length is 1,
					// so mPos never advances.
					public void onClick(View v) {
						SwitchView(1);
						switch (mUserguideCategory) {
						case 1:
							mTextView03.setText(UserGuide.this
									.getString(R.string.txt_title_user));
							if (mPos + 1 < DiagnosisUserGuideMenuArray.length) {
								DebugLog.e(TAG, "ItemSelect pos  : " + mPos);
								mTextView02
										.setText(DiagnosisUserGuideMenuArray[++mPos]);
								mTextView01.setText(DiagnosisUserGuideArray[mPos]);
							}
							if (mPos + 1 == DiagnosisUserGuideMenuArray.length) {
								((Button) mMainView1
										.findViewById(R.id.btn_ic_title_arrow_r_p))
										.setVisibility(View.GONE);
							} 
							else {
								((Button) mMainView1
										.findViewById(R.id.btn_ic_title_arrow_r_p))
										.setVisibility(View.GONE);
							}

							((Button) mMainView1
									.findViewById(R.id.btn_ic_title_arrow_l_p))
									.setVisibility(View.GONE);
							break;
						case 2:
							mTextView03.setText(UserGuide.this
									.getString(R.string.txt_title_user));
							if (mPos + 1 < AccessUserGuideMenuArray.length) {
								DebugLog.e(TAG, "ItemSelect pos  : " + mPos);
								mTextView02
										.setText(AccessUserGuideMenuArray[++mPos]);
								mTextView01.setText(AccessUserGuideArray[mPos]);
							}
							if (mPos + 1 == AccessUserGuideMenuArray.length) {
								((Button) mMainView1
										.findViewById(R.id.btn_ic_title_arrow_r_p))
										.setVisibility(View.GONE);
							} 
							else {
								((Button) mMainView1
										.findViewById(R.id.btn_ic_title_arrow_r_p))
										.setVisibility(View.GONE);
							}

							((Button) mMainView1
									.findViewById(R.id.btn_ic_title_arrow_l_p))
									.setVisibility(View.GONE);
							break;
						case 3:
							mTextView03.setText(UserGuide.this
									.getString(R.string.txt_title_user));
							DebugLog.e(TAG, "ItemSelect pos  : " + mPos);
							if (mPos + 1 < AdaptUserGuideMenuArray.length) {
								mTextView02
										.setText(AdaptUserGuideMenuArray[++mPos]);
								mTextView01.setText(AdaptUserGuideArray[mPos]);
							}
							if (mPos + 1 == AdaptUserGuideMenuArray.length) {
								((Button) mMainView1
										.findViewById(R.id.btn_ic_title_arrow_r_p))
										.setVisibility(View.GONE);
							} 
							else {
								((Button) mMainView1
										.findViewById(R.id.btn_ic_title_arrow_r_p))
										.setVisibility(View.GONE);
							}

							((Button) mMainView1
									.findViewById(R.id.btn_ic_title_arrow_l_p))
									.setVisibility(View.GONE);
							break;
						case 4:
							mTextView03.setText(UserGuide.this
									.getString(R.string.txt_title_user));
							DebugLog.e(TAG, "ItemSelect pos  : " + mPos);
							if (mPos + 1 < LaundryUserGuideMenuArray.length) {
								mTextView02
										.setText(LaundryUserGuideMenuArray[++mPos]);
								mTextView01.setText(LaundryUserGuideArray[mPos]);
							}
							if (mPos + 1 == LaundryUserGuideMenuArray.length) {
								((Button) mMainView1
										.findViewById(R.id.btn_ic_title_arrow_r_p))
										.setVisibility(View.GONE);
							} 
							else {
								((Button) mMainView1
										.findViewById(R.id.btn_ic_title_arrow_r_p))
										.setVisibility(View.GONE);
							}

							((Button) mMainView1
									.findViewById(R.id.btn_ic_title_arrow_l_p))
									.setVisibility(View.GONE);
							break;
						default:
							mTextView03.setText(UserGuide.this
									.getString(R.string.txt_title_user));
							DebugLog.e(TAG, "ItemSelect pos  : " + mPos);
							if (mPos + 1 < DiagnosisUserGuideMenuArray.length) {
								mTextView02
										.setText(DiagnosisUserGuideMenuArray[++mPos]);
								mTextView01.setText(DiagnosisUserGuideArray[mPos]);
							}
							if (mPos + 1 == DiagnosisUserGuideMenuArray.length) {
								((Button) mMainView1
										.findViewById(R.id.btn_ic_title_arrow_r_p))
										.setVisibility(View.GONE);
							} 
							else {
								((Button) mMainView1
										.findViewById(R.id.btn_ic_title_arrow_r_p))
										.setVisibility(View.GONE);
							}

							((Button) mMainView1
									.findViewById(R.id.btn_ic_title_arrow_l_p))
									.setVisibility(View.GONE);
							break;
						}
					}
				});
		
		// With a single topic, the title and body go straight onto the list page and no list or
		// click handler is set up. This branch is taken for categories 2, 3 and 4.
		if (mAdapter.getCount() == 1) {
			mList.setVisibility(View.GONE);
			Message_new.setVisibility(View.VISIBLE);
			UserGuideContents_new.setVisibility(View.VISIBLE);
			switch (mUserguideCategory) {
			case 1:
				Message_new.setText(DiagnosisUserGuideMenuArray[0]);
				UserGuideContents_new.setText(DiagnosisUserGuideArray[0]);
				break;
			case 2:
				Message_new.setText(AccessUserGuideMenuArray[0]);
				UserGuideContents_new.setText(AccessUserGuideArray[0]);
				break;
			case 3:
				Message_new.setText(AdaptUserGuideMenuArray[0]);
				UserGuideContents_new.setText(AdaptUserGuideArray[0]);
				break;
			case 4:
				Message_new.setText(LaundryUserGuideMenuArray[0]);
				UserGuideContents_new.setText(LaundryUserGuideArray[0]);
				break;
			default:
				Message_new.setText(DiagnosisUserGuideMenuArray[0]);
				UserGuideContents_new.setText(DiagnosisUserGuideArray[0]);
				break;
			}
		} 
		else {
			// Reached for category 1 (eight rows) and also for an unknown category, where getCount
			// returns 0 and the list has no rows.
			UserGuideContents_new.setVisibility(View.GONE);
			Message_new.setVisibility(View.GONE);
			mList.setVisibility(View.VISIBLE);
			
			// Selecting a row stores its position in mPos so the arrows later continue from that
			// topic, then fills the contents page and switches to it.
			mList.setOnItemClickListener(new ListView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> aview, View v, int pos,
						long id) {
					DebugLog.e(TAG, "ItemSelect pos  : " + pos);
					mPos = pos;
					switch (mUserguideCategory) {
					case 1:
						// In the diagnosis category, row index 5 opens the demo activity instead
						// of the text page, and the return skips SwitchView so the list stays on
						// screen.
						if (mPos == 5) {
							Intent intent = new Intent(UserGuide.this, UserGuideSmartDiagnosisDemo.class);
							startActivity(intent);
							return;
						}
						mTextView03.setText(UserGuide.this
								.getString(R.string.txt_title_user));
						mTextView02.setText(DiagnosisUserGuideMenuArray[pos]);
						mTextView01.setText(DiagnosisUserGuideArray[pos]);
						if (mPos + 1 == DiagnosisUserGuideMenuArray.length) {
							((Button) mMainView1
									.findViewById(R.id.btn_ic_title_arrow_r_p))
									.setVisibility(View.GONE);
						} 
						else {
							if (mPos == 0) {
								((Button) mMainView1
										.findViewById(R.id.btn_ic_title_arrow_l_p))
										.setVisibility(View.GONE);
							}
						}
						break;
					case 2:
						mTextView03.setText(UserGuide.this
								.getString(R.string.txt_title_user));
						mTextView02.setText(AccessUserGuideMenuArray[pos]);
						mTextView01.setText(AccessUserGuideArray[pos]);
						((Button) mMainView1
								.findViewById(R.id.btn_ic_title_arrow_r_p))
								.setVisibility(View.GONE);
						((Button) mMainView1
								.findViewById(R.id.btn_ic_title_arrow_l_p))
								.setVisibility(View.GONE);
						break;
					case 3:
						mTextView03.setText(UserGuide.this
								.getString(R.string.txt_title_user));
						mTextView02.setText(AdaptUserGuideMenuArray[pos]);
						mTextView01.setText(AdaptUserGuideArray[pos]);
						((Button) mMainView1
								.findViewById(R.id.btn_ic_title_arrow_r_p))
								.setVisibility(View.GONE);
						((Button) mMainView1
								.findViewById(R.id.btn_ic_title_arrow_l_p))
								.setVisibility(View.GONE);
						break;
					case 4:
						mTextView03.setText(UserGuide.this
								.getString(R.string.txt_title_user));
						mTextView02.setText(LaundryUserGuideMenuArray[pos]);
						mTextView01.setText(LaundryUserGuideArray[pos]);
						((Button) mMainView1
								.findViewById(R.id.btn_ic_title_arrow_r_p))
								.setVisibility(View.GONE);
						((Button) mMainView1
								.findViewById(R.id.btn_ic_title_arrow_l_p))
								.setVisibility(View.GONE);
						break;
					default:
						mTextView03.setText(UserGuide.this
								.getString(R.string.txt_title_user));
						mTextView02.setText(DiagnosisUserGuideMenuArray[pos]);
						mTextView01.setText(DiagnosisUserGuideArray[pos]);
						break;
					}
					SwitchView(1);
				}
			});
		}
		// Always ends on the list page, including when onBackPressed rebuilds the screen.
		SwitchView(0);
	}

	/**
	 * List adapter over the current category's title resource ids. The row count and each row's
	 * text both follow mUserguideCategory.
	 */
	private class MyAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private int _layout;

		public MyAdapter(Context context, int layout) {
			mInflater = LayoutInflater.from(context);
			_layout = layout;
		}

		public int getCount() {
			int iLoop = 0;
			switch (mUserguideCategory) {
			case 1:
				iLoop = DiagnosisUserGuideMenuArray.length;
				break;
			case 2:
				iLoop = AccessUserGuideMenuArray.length;
				break;
			case 3:
				iLoop = AdaptUserGuideMenuArray.length;
				break;
			case 4:
				iLoop = LaundryUserGuideMenuArray.length;
				break;
			// An unlisted category yields zero rows.
			default:
				break;
			}
			return iLoop;
		}

		/**
		 * Returns a string resource id, not text; getView passes it to setText(int), which
		 * resolves it to the localized string.
		 */
		public Integer getItem(int position) {
			Integer iLoop = 0;
			switch (mUserguideCategory) {
			case 1:
				iLoop = DiagnosisUserGuideMenuArray[position];
				break;
			case 2:
				iLoop = AccessUserGuideMenuArray[position];
				break;
			case 3:
				iLoop = AdaptUserGuideMenuArray[position];
				break;
			case 4:
				iLoop = LaundryUserGuideMenuArray[position];
				break;
			default:
				break;
			}
			return iLoop;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int pos, View convertView, ViewGroup parent) {

			View v = convertView;

			// Inflates a new row only when the list has no recycled view to hand over. Recycled
			// rows are overwritten below, so no stale text remains.
			if (convertView == null) {
				convertView = mInflater.inflate(_layout, parent, false);
			}

			v = convertView;
			TextView mText = (TextView) convertView.findViewById(R.id.Message);
			TextView mTextnum = (TextView) convertView
					.findViewById(R.id.txtNumber);

			mText.setText(getItem(pos));
			// Shows a 1-based number, so position 0 is labelled "1".
			mTextnum.setText(Integer.toString(pos + 1));

			return v;
		}
	}
	
	/**
	 * Shared handler for the title bar buttons of both pages. Home returns to IntroAct with
	 * CLEAR_TOP, which removes activities stacked above an existing IntroAct.
	 */
	Button.OnClickListener BarSelection = new Button.OnClickListener() {
		public void onClick(View v) {
			Intent intent;
			switch (v.getId()) {
			case R.id.btnTitleHome:
				intent = new Intent(UserGuide.this.getBaseContext(),
						IntroAct.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				break;
			case R.id.btnTitleMissed:
				intent = new Intent(UserGuide.this.getBaseContext(),
						UserGuide.class);
				// Opens a fresh UserGuide on the laundry manager category (4).
				intent.putExtra("userguide_category", 4);
				startActivity(intent);
				break;
			}
		}
	};
	
	/**
	 * Swaps the frame's content to page 0 (list) or page 1 (contents). Every page 1 entry hides
	 * both arrows first, so callers that set text afterwards see hidden arrows.
	 */
	void SwitchView(int page) {
		if (this.curPage != page) {
			// The frame holds one page at a time; removing first avoids adding a view that already
			// has a parent.
			mMainFrame.removeAllViews();
			switch (page) {
			case 0:
				switch (mUserguideCategory) {
				case 1:
					// Only category 1 sets the diagnosis screen's flag. Category 4 and unknown
					// categories leave both page titles unchanged.
					SmartDiagnosis.mIsPressUserguide = true;

					((TextView) mMainView0.findViewById(R.id.txtTitle))
							.setText(UserGuide.this
									.getString(R.string.txt_title_guide_diagnosis));
					((TextView) mMainView1.findViewById(R.id.txtTitle))
							.setText(UserGuide.this
									.getString(R.string.txt_title_guide_diagnosis));
					break;
				case 2:
					((TextView) mMainView0.findViewById(R.id.txtTitle))
							.setText(UserGuide.this
									.getString(R.string.txt_title_guide_common));
					((TextView) mMainView1.findViewById(R.id.txtTitle))
							.setText(UserGuide.this
									.getString(R.string.txt_title_guide_common));
					break;
				case 3:
					((TextView) mMainView0.findViewById(R.id.txtTitle))
							.setText(UserGuide.this
									.getString(R.string.txt_title_guide_common));
					((TextView) mMainView1.findViewById(R.id.txtTitle))
							.setText(UserGuide.this
									.getString(R.string.txt_title_guide_common));
					break;
				}
				this.mMainFrame.addView(this.mMainView0);
				pageNow = page;
				break;
			case 1:
				((Button) mMainView1.findViewById(R.id.btn_ic_title_arrow_l_p))
						.setVisibility(View.GONE);
				((Button) mMainView1.findViewById(R.id.btn_ic_title_arrow_r_p))
						.setVisibility(View.GONE);
				this.mMainFrame.addView(this.mMainView1);
				pageNow = page;
				break;
			}
		}
	}

	/**
	 * On the contents page, back rebuilds the screen and returns to the list instead of leaving.
	 * Exceptions from the rebuild are swallowed so the activity stays open.
	 */
	@Override
	public void onBackPressed() {
		UserGuide.IsPressHomeKey(false);
		if (pageNow == 1) {
			try {
				InitUserGuide();
			} catch (Exception e) {
			}
		} 
		else {
			super.onBackPressed();
		}
	}

	/**
	 * Static setter for the shared home-key flag, callable without an instance.
	 */
	public static void IsPressHomeKey(boolean bool) {
		mIsPressHomeKey = bool;
	}

	@Override
	public void onResume() {
		DebugLog.e(TAG, "onResume");
		super.onResume();
	}

	@Override
	public void onPause() {
		DebugLog.e(TAG, "onPause");
		super.onPause();
	}

	/**
	 * Runs when the user leaves by their own action. The flag is set only if the top task activity
	 * is not the Intro class and IntroAct reports it is not showing. This lets onStop and
	 * onRestart tell a home-key exit from in-app navigation.
	 */
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
		DebugLog.e("onUserLeaveHint()", "Press Home Key");

		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		// getRunningTasks(1) returns at most one task, the most recent; get(0) assumes the list is
		// non-empty.
		List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
		ComponentName topActivity = Info.get(0).topActivity;

		if (!(topActivity.getClassName()
				.equals("com.lg.apps.lglaundry.Intro"))
				&& !(IntroAct.mbIsView)) {
			mIsPressHomeKey = true;
		}
	}

	/**
	 * Coming back after a home-key exit sends the user to IntroAct. If the top task activity is
	 * the Intro class and onStop did not set mChkBackground, the task is sent back, the activity
	 * finishes and the process is killed.
	 */
	protected void onRestart() {
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
		ComponentName topActivity = Info.get(0).topActivity;
		String topactivityname = topActivity.getClassName();

		// Returning while the Intro class is on top is not treated as a home-key return.
		if (topactivityname.equals("com.lg.apps.lglaundry.Intro")) {
			mIsPressHomeKey = false;
		}
		DebugLog.e("Access onRestart()", "Access onRestart()");
		// mIsPressUserguide wins over the home-key flag, and both are cleared so the next stop
		// starts fresh.
		if (mIsPressUserguide) {
			mIsPressUserguide = false;
			mIsPressHomeKey = false;
		} 
		else {
			if (mIsPressHomeKey) {
				mIsPressHomeKey = false;
				Intent intent = new Intent(getBaseContext(), IntroAct.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		}
		super.onRestart();
		// Reuses the class name read before super.onRestart(), so the decision rests on the task
		// state at entry.
		if ((topactivityname.equals("com.lg.apps.lglaundry.Intro"))
				&& (!mChkBackground)) {
			moveTaskToBack(true);
			finish();
			android.os.Process.killProcess(android.os.Process.myPid());
		}
		// Cleared after use so only the stop that directly preceded this restart can spare the
		// process.
		mChkBackground = false;

	}

	/**
	 * On a stop caused by the home key, ends the session. In the inteapp mode the activity
	 * finishes with result code 10 and the local login flag is cleared. Otherwise, when logged in,
	 * a logout request goes to the service. onUserLeaveHint must run first to set the flag.
	 */
	protected void onStop() {

		DmEntity mEntity;
		DmService mService;

		DebugLog.e("Access onStop()", "Access onStop()");

		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
		ComponentName topActivity = Info.get(0).topActivity;

		// A stop that leaves the Intro class on top marks the background case that onRestart
		// checks, and cancels the home-key handling below.
		if (topActivity.getClassName()
				.equals("com.lg.apps.lglaundry.Intro")) {
			mIsPressHomeKey = false;
			mChkBackground = true;
		}
		if (mIsPressHomeKey && !mIsPressUserguide) {
			try {
				if (IntroAct.inteapp) {
					IsLogin.mIsLogin = false;
					DebugLog.i("MISSION", "Smartsetting.java inside finish IntroAct.inteapp=" + IntroAct.inteapp);
					setResult(10);
					finish();
					mIsPressHomeKey = false;
				} 
				else if (IntroAct.mIsLogin.getIsLogin() == true) {
					// The logout call uses the first stored entity's session id with the login id;
					// the two trailing empty strings are passed as given.
					mService = IntroAct.mIsLogin.getDmService();
					DebugLog.e("logout", "Home Key logout");
					List<DmEntity> mEntityList = mService.dmLogOut(
							IntroAct.mIsLogin.getDmEntity().get(0)
									.getSessionId(),
							IntroAct.mIsLogin.getLoginID(), "", "");
					// Only the first returned entity's code is logged; the local logout follows
					// whatever that code is.
					mEntity = mEntityList.get(0);
					DebugLog.e("Logout!", "logout : " + mEntity.getReturnCd());
					IntroAct.mIsLogin.setLogout();
				}
			} catch (Exception e) {
				// Any failure along the way, including a missing entity or service error, still
				// ends with the local logout.
				e.printStackTrace();
				IntroAct.mIsLogin.setLogout();

			}
		}
		// The superclass stop runs last, after the task and flag checks above.
		super.onStop();

	}
}
