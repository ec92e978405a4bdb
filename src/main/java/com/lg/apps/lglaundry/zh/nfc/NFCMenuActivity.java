/*
 * Shows the NFC menu screen, whose buttons lead to course download, self-diagnosis, washing coach,
 * one-touch laundry, auto dispenser, help and the intro screen. The course download, diagnosis,
 * washing coach and one-touch buttons first check that the NFC adapter is on and show a guide
 * dialog if it is not. Each then reads a "don't show again" flag for its feature, loaded from the
 * NFC_setting preferences, to choose between an explanatory popup and starting the feature
 * directly. The popups change those same fields through their checkboxes and commit them to
 * preferences when either popup button is pressed. Static flags set in onUserLeaveHint, onStop and
 * onRestart track home-key exits: coming back sends the user to the intro screen, and leaving logs
 * out or finishes with result 10.
 */
package com.lg.apps.lglaundry.zh.nfc;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcF;
import android.nfc.tech.NfcV;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Process;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.IsLogin;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.SessionKeep;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lge.nfc.baseactivity.NfcActivity;

import java.util.List;

public class NFCMenuActivity extends NfcActivity {

	private final String TAG = "NFCMenuActivity" ;

	/**
	 * Set when the user leaves with the home key while the intro class is not on top. onStop uses
	 * it to log out or finish, and onRestart uses it to jump back to IntroAct. It is static, so it
	 * outlives one instance of this screen.
	 */
	public static boolean mIsPressHomeKey = false;

	/**
	 * Per-feature "don't show again" flags, loaded in onCreate from NFC_setting, where false means
	 * the popup appears on the next tap. The popup checkboxes change them in memory, and the popup
	 * buttons write them back.
	 */
	boolean mNFCViewStatus;
	boolean mNFCViewStatusDiagnosis;
	boolean mNFCViewStatusWashingCoach;
	boolean mNFCViewStatusOnetouchLaundry;
	private Button mbtnCourseDownload = null, mbtnDiagnosis = null, mbtnWashCoach = null, mbtnOnetouchLaundry = null, mbtnAutoDispenser = null;
	private Button mbtnTitleMissed, mbtnTitleHome;
	private DialogNFCOnGuide mDialogNFCOn;
	/**
	 * Filled on every course download or diagnosis tap with a tech-discovered filter and a tech
	 * list that holds NfcV or NfcF.
	 */
	private IntentFilter[] mFilters;
	private String[][] mTechLists;
	Boolean iscommoncontrol = true ;

	/**
	 * Built by the show methods. The diagnosis, washing coach and one-touch popups are set back to
	 * null when one of their buttons dismisses them.
	 */
	PopupWindow mCourseDownloadPopup = null, mDiagnosisPopup = null, mWashingCoachPopup = null, mOnetouchLaundryPopup = null;
	private SharedPreferences settings = null;
	private SharedPreferences.Editor editor = null;
	private NfcAdapter mAdapter = null;
	private PendingIntent mPendingIntent = null;

	/**
	 * Static flags shared across screens. When mIsPressUserguide is set, onRestart clears it and
	 * skips the intro redirect, and onStop skips logout. mChkBackground records that onStop saw
	 * the intro class on top.
	 */
	static boolean mIsPressUserguide = false;
	static boolean mChkBackground = false;
	private String mProductName = "", mCourseNum = "";
	/**
	 * Set by the guide dialog's callNFCSetting callback and cleared in onStop, so returning from
	 * that path does not count as a home-key exit.
	 */
	private boolean mIsSettingActExe = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.nfcmenuactivity);
		// Clears IntroAct's own home-key flag, which is separate from this class's static field of
		// the same name.
		IntroAct.mIsPressHomeKey = false;

		getSharedPreferences("NFCInfo", 0);

		// Holds the popup flags, the saved product name, the course number and the course size.
		// The one editor created here is reused by every popup button to commit flags.
		settings = getSharedPreferences("NFC_setting", 0);
		editor = settings.edit();

		mNFCViewStatus = settings.getBoolean("NFCViewStatus", false);
		mNFCViewStatusDiagnosis = settings.getBoolean("NFCViewStatusDiagnosis", false);
		mNFCViewStatusWashingCoach = settings.getBoolean("NFCViewStatusWashingCoach", false);
		mNFCViewStatusOnetouchLaundry = settings.getBoolean("NFCViewStatusOnetouchLaundry", false);
		// Shown by the four NFC feature buttons when the adapter is off. Its listener marks that
		// settings are being opened.
		mDialogNFCOn = new DialogNFCOnGuide(this, R.style.Dialog);
		mDialogNFCOn.setCallNFCListener(mCallNFCSettingLinstener);

		mbtnDiagnosis = (Button) findViewById(R.id.btnDiagnosis);
		mbtnDiagnosis.setOnClickListener(new Button.OnClickListener() { // 자가진단
					@Override
					public void onClick(View v) {
						// Each tap rebuilds a pending intent that reopens this activity as
						// single-top, along with the filter and tech lists, before the adapter
						// state is checked.
						mPendingIntent = PendingIntent.getActivity(NFCMenuActivity.this, 0,
									     new Intent(NFCMenuActivity.this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
						/*
						 * Intent filters for the pending activity intent, matched against
						 * received intents when a tag is discovered.
						 */
						IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
						mFilters = new IntentFilter[] {
								ndef
						};
						/* Supported tag technologies. */
						mTechLists = new String[][] { 
								new String[] { NfcV.class.getName() },
								new String[] { NfcF.class.getName() }
						};

						// With NFC off, only the guide dialog opens, so the feature starts on a
						// later tap.
						if(!mAdapter.isEnabled()) {
							mDialogNFCOn.show();
						} else {
							// The popup is skipped only after its checkbox was ticked and one of
							// its buttons pressed, which stores true.
							if(!mNFCViewStatusDiagnosis) {
								showPopupDiagnosis();
							} else {
								// Passes nfc_where_state 2, where_tagon_menu and Contents 103, the
								// same extras as the diagnosis popup's OK button, so both paths
								// start tagging the same way.
								Intent intentNfcDiag = new Intent(getBaseContext(), NfcTaggingAct.class);
                                intentNfcDiag.putExtra("nfc_where_state", 2);
                                intentNfcDiag.putExtra("where_tagon_menu", "tagon_menu");
                                intentNfcDiag.putExtra("Contents", 103);
                                // When IntroAct.inteapp is set, the screen is started for result
                                // with request code 1. A result of 10 from it then reaches
                                // onActivityResult and closes this menu as well.
                                if(IntroAct.inteapp) {
    	                           startActivityForResult(intentNfcDiag,1);
                                }else {
    	                           startActivity(intentNfcDiag);
                                }
							}
						}
					}
				});

		// Read here and again in onRestart, so a product saved by a child screen is picked up
		// after returning.
		mProductName = settings.getString("NFCProductName", "");
		mCourseNum = settings.getString("NFCCourseNum", "");

		mbtnCourseDownload = (Button) findViewById(R.id.btnCourseDownload);
		mbtnCourseDownload.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				mPendingIntent = PendingIntent.getActivity(NFCMenuActivity.this, 0,
							     new Intent(NFCMenuActivity.this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
				// Intent filters for the pending activity intent, matched against
				// received intents when a tag is discovered.
				IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
				mFilters = new IntentFilter[] {
						ndef
				};
				/*
				 * Supported tag technologies.
				 */
				mTechLists = new String[][] { 
						new String[] { NfcV.class.getName() },
						new String[] { NfcF.class.getName() }
				};

				if (!mAdapter.isEnabled()) {
					mDialogNFCOn.show();
				} else {
					if (mNFCViewStatus == false) {
						// 처음 실행시
						showPopup();
					} else {
						// 팝업을 보지 않는다고 한경우
						System.out.println("[NFCMenuActivity] mProductNum :" + mProductName);
						// Because && binds tighter than ||, this is true when no product name is
						// saved or the stored course size is 0. For example, name "X" with size 0
						// still goes to the product info screen, while name "X" with size 3 goes
						// to course loading.
						if (mProductName.equals("") && mProductName.length() == 0 || settings.getInt("NFC_COURSE_SIZE", 0) == 0) {
							Intent intent = new Intent(getBaseContext(), NFCGetProductInfoActivity.class);
							intent.putExtra("Contents", 204);
							if(IntroAct.inteapp) {
								startActivityForResult(intent,1);
							}else {
							    startActivity(intent);
							}
						} else {
							Intent intent = new Intent(getBaseContext(), NFCCourseLoadingActivity.class);
							if(IntroAct.inteapp) {
								startActivityForResult(intent,1);
							} else {
								startActivity(intent);
							}
						}
					}
				}
			}
		});

		mbtnWashCoach = (Button) findViewById(R.id.btnWashCoach);
		mbtnWashCoach.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unlike the two handlers above, this one does not rebuild the pending intent,
				// filters or tech lists.
				if(!mAdapter.isEnabled()) {
					mDialogNFCOn.show();
				} else {
					if (mNFCViewStatusWashingCoach == false) {
						showPopupWashingCoach();
					} else {
						Intent intentNfc = new Intent(getBaseContext(), NFCNewTaggingAct.class);
                        // As in the popup paths: Contents 1 always, the where-state only when a
                        // product name is saved.
                        if (mProductName.length() > 0){
                         intentNfc.putExtra("nfc_where_state", 1);
                        }
                        intentNfc.putExtra("Contents", 1);
                        startActivity(intentNfc);
					}
				}
			}
		});

		mbtnOnetouchLaundry = (Button) findViewById(R.id.btnOnetouchLaundry);
		mbtnOnetouchLaundry.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(!mAdapter.isEnabled()) {
					mDialogNFCOn.show();
				} else {
					if (mNFCViewStatusOnetouchLaundry == false) {
						showPopupOnetouchLaundry();
					} else {
						DebugLog.i(TAG, "저장된 모델명, mProductName = " + mProductName);
						// An empty saved name sends the user to tagging with where-state 4000 and
						// Contents 2, the same extras the one-touch popup's OK button uses.
						if(mProductName.equals("") && mProductName.length()==0) {
							Intent intentNfc = new Intent(getBaseContext(), NFCNewTaggingAct.class);
							intentNfc.putExtra("nfc_where_state", 4000);
							intentNfc.putExtra("Contents", 2);
							startActivity(intentNfc);
						} else {
							// Common is asked about the saved model name with 602. True opens the
							// one-touch screen with the model name; false shows an alert that the
							// feature is not supported.
							if (Common.isSupportFunctionFromModel(mProductName, 602)) {
								Intent intent = new Intent(getBaseContext(), NFCOneTouchActivity.class);
								intent.putExtra("PreConditionData_ModelName", mProductName);
								startActivity(intent);
							} else {
								 AlertDialog.Builder ad = new AlertDialog.Builder(NFCMenuActivity.this);
								 ad.setTitle(getString(R.string.txt_notify));
								 ad.setMessage(getString(R.string.nfc_not_support));
	
								 ad.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener(){
									 public void onClick(DialogInterface dialog, int whichButton){
										 closeAlertDlg();
									 }
								 });
	
								 // Consuming the back key keeps the alert open until its close
								 // button is pressed. ShowAlertDlg also stops outside touches from
								 // cancelling it.
								 ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
			 
									 @Override
									 public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
										 if (keyCode == KeyEvent.KEYCODE_BACK) {
											 DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");		
											 return true;
										 }
										 return false;
									 }
								 });
	 
								 ad.create();
								 ShowAlertDlg(ad);
							}
						}
					}
				}
			}
		});

		// Starts the auto dispenser screen directly, with no adapter check or first-run popup.
		mbtnAutoDispenser = (Button) findViewById(R.id.btnAutoDispenser);
		mbtnAutoDispenser.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(NFCMenuActivity.this, NFCAutoDispenserActivity.class);
				startActivity(i);
			}
		});

		mbtnTitleHome = (Button) findViewById(R.id.btnTitleHome);
		mbtnTitleHome.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getBaseContext(), IntroAct.class);
				// If IntroAct is already in the task, CLEAR_TOP brings it forward and finishes the
				// activities above it, including this menu.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});

		mbtnTitleMissed = (Button) findViewById(R.id.btnTitleMissed);
		mbtnTitleMissed.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getBaseContext(), NFCHelpListActivity.class);
				intent.putExtra("call_nfc_help_activity", 4);
				startActivity(intent);
			}
		});

		// Looked up only after all the listeners are attached. A null result means the device has
		// no NFC hardware, and the dialog below is shown.
		mAdapter = NfcAdapter.getDefaultAdapter(this);

		if (mAdapter == null) {
			AlertDialog.Builder ad = new AlertDialog.Builder(this);
			ad.setTitle(R.string.txt_notify);
			ad.setMessage(R.string.nfc_no_hardware);

			// Closing the no-hardware notice goes to the intro screen instead of leaving the user
			// on this menu.
			ad.setPositiveButton(R.string.close_txt, new DialogInterface.OnClickListener(){
				public void onClick(DialogInterface dialog, int whichButton){
					closeAlertDlg();
					
					Intent intent = new Intent(getBaseContext(), IntroAct.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			});

			ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
 
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");		
						return true;
					}
					return false;
				}
			});

			ShowAlertDlg(ad);
		}
	}


	@Override
	public void onBackPressed() {
		// Back goes to IntroAct with CLEAR_TOP instead of the default finish.
		Intent intent = new Intent(getBaseContext(), IntroAct.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * Shows the guide button under the same test as the course download tap: no saved product
	 * name, or a stored course size of 0. The OK button gets its background in every case.
	 */
	private void InitPopupButtonAdapt(View v) {
		View btnGuide;
		View btnOk;

		if (mProductName.equals("") && mProductName.length() == 0 || settings.getInt("NFC_COURSE_SIZE", 0) == 0) {
			btnGuide = v.findViewById(R.id.btn_showGuide);
			btnGuide.setVisibility(View.VISIBLE);
		} else {
			btnGuide = v.findViewById(R.id.btn_showGuide);
			btnGuide.setVisibility(View.GONE);
		}
		btnOk = v.findViewById(R.id.btn_ok);
		btnOk.setBackgroundResource(R.drawable.popup_btn2_lnew);
	}

	private void InitPopupButtonDiagnosis(View v) {
		View btnGuide;
		View btnOk;

		// 가이드 버튼은 항상 표시
		btnGuide = v.findViewById(R.id.btn_showGuide);
		btnGuide.setVisibility(View.VISIBLE);

		btnOk = v.findViewById(R.id.btn_ok);
		btnOk.setBackgroundResource(R.drawable.popup_btn2_lnew);

	}

	/**
	 * The guard builds a new window only when none exists or the last one is no longer showing, so
	 * a second tap while the popup is up does nothing.
	 */
	private void showPopup() {
		if (mCourseDownloadPopup == null || mCourseDownloadPopup.isShowing() == false) {
			View view = View.inflate(NFCMenuActivity.this, R.layout.nfccoursedownloadpopup, null);

			mCourseDownloadPopup = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);

			InitPopupButtonAdapt(view);

			View button = view.findViewById(R.id.btn_showGuide);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					mCourseDownloadPopup.dismiss();

					// Only the two button handlers commit the flag. If the checkbox changes and
					// the popup is closed some other way, the change stays in memory for this
					// instance but is not stored.
					editor.putBoolean("NFCViewStatus", mNFCViewStatus);
					editor.commit();

					Intent intentNfcAdapt = new Intent(getBaseContext(), TagOnGuideActivity.class);
					intentNfcAdapt.putExtra("nfc_where_state", 7);
					intentNfcAdapt.putExtra("where_tagon_menu", "not_tihing");
                    intentNfcAdapt.putExtra("Contents", 204);
					if(IntroAct.inteapp) {
						  startActivityForResult(intentNfcAdapt,1);
				    } else {
						  startActivity(intentNfcAdapt);
				    }
				}
			});

			button = view.findViewById(R.id.btn_ok);

			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					mCourseDownloadPopup.dismiss();

					System.out.println("[NFCMenuActivity] show popup - mProductNum :" + mProductName);

					editor.putBoolean("NFCViewStatus", mNFCViewStatus);
					editor.commit();

					// Same branch as the course download tap, except that the product info screen
					// also receives fromWhereView 1.
					if (mProductName.equals("") && mProductName.length() == 0 || settings.getInt("NFC_COURSE_SIZE", 0) == 0) {
						Intent intent = new Intent(getBaseContext(), NFCGetProductInfoActivity.class);
						intent.putExtra("Contents", 204);
						intent.putExtra("fromWhereView", 1);
						if(IntroAct.inteapp) {
							  startActivityForResult(intent,1);
					    } else {
							  startActivity(intent);
					    }
					} else {
						Intent intent = new Intent(getBaseContext(), NFCCourseLoadingActivity.class);
						if(IntroAct.inteapp) {
							  startActivityForResult(intent,1);
					    } else {
							  startActivity(intent);
					    }
					}
				}
			});

			CheckBox checkBox = (CheckBox) view.findViewById(R.id.nfcAdaptDontshowAgain);

			checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked == true)
						mNFCViewStatus = true;
					else
						mNFCViewStatus = false;
				}
			});

			// Anchors the popup to a new, unattached inflation of the menu layout, whereas
			// showPopupDiagnosis anchors to the window's decor view.
			View mMainView = View.inflate(NFCMenuActivity.this, R.layout.nfcmenuactivity, null);
			mCourseDownloadPopup.showAtLocation(mMainView, Gravity.CENTER, 0, 0);
		}
	}

	/**
	 * Both diagnosis popup buttons send where-state 2 and Contents 103. The guide button opens the
	 * tag-on guide, and OK goes straight to tagging.
	 */
	void showPopupDiagnosis() {
		if (mDiagnosisPopup == null || mDiagnosisPopup.isShowing() == false) {
			View view = View.inflate(this, R.layout.nfcdiagnosispopup, null);

			mDiagnosisPopup = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);

			InitPopupButtonDiagnosis(view);

			View button = view.findViewById(R.id.btn_showGuide);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					// Dismissing and nulling the popup means the next tap always builds a fresh
					// one.
					if (mDiagnosisPopup != null) {
						mDiagnosisPopup.dismiss();
						mDiagnosisPopup = null;
					}

					editor.putBoolean("NFCViewStatusDiagnosis", mNFCViewStatusDiagnosis);
					editor.commit();

					Intent intentNfcDiag = new Intent(getBaseContext(), TagOnGuideActivity.class);
                    intentNfcDiag.putExtra("where_tagon_menu", "tagon_menu");
                    intentNfcDiag.putExtra("nfc_where_state", 2);
                    intentNfcDiag.putExtra("Contents", 103);
					if(IntroAct.inteapp) {
						  startActivityForResult(intentNfcDiag,1);
					} else {
						  startActivity(intentNfcDiag);
					}
				}
			});

			button = view.findViewById(R.id.btn_ok);

			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (mDiagnosisPopup != null) {
						mDiagnosisPopup.dismiss();
						mDiagnosisPopup = null;
					}

					editor.putBoolean("NFCViewStatusDiagnosis", mNFCViewStatusDiagnosis);
					editor.commit();

					Intent intentNfcDiag = new Intent(getBaseContext(), NfcTaggingAct.class);
                    intentNfcDiag.putExtra("nfc_where_state", 2);
                    intentNfcDiag.putExtra("where_tagon_menu", "tagon_menu");
                    intentNfcDiag.putExtra("Contents", 103);
                    if(IntroAct.inteapp) {
                    	  startActivityForResult(intentNfcDiag,1);
                    } else {
                    	  startActivity(intentNfcDiag);
                    }
				}
			});

			CheckBox checkBox = (CheckBox) view.findViewById(R.id.diagnosisDontshowAgain);

			checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked == true)
						mNFCViewStatusDiagnosis = true;
					else
						mNFCViewStatusDiagnosis = false;
				}
			});

			View mMainView = getWindow().getDecorView();
			mDiagnosisPopup.showAtLocation(mMainView, Gravity.CENTER, 0, 0);
		}
	}

	// 글로벌 스마트 코치
	void showPopupWashingCoach() {
		// Reuses the diagnosis popup layout with the washing coach title and body. The guide
		// button keeps the layout's visibility, and both buttons add where-state 1 only when a
		// product name is saved.
		if (mWashingCoachPopup == null || mWashingCoachPopup.isShowing() == false) {
			View view = View.inflate(this, R.layout.nfcdiagnosispopup, null);
			TextView title = (TextView) view.findViewById(R.id.txtTitle);
			TextView body = (TextView) view.findViewById(R.id.txtBody);

			title.setText(R.string.txt_nfc_washcoach_title);
			body.setText(R.string.txt_nfc_washcoach_popup_body);

			mWashingCoachPopup = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);

			View button = view.findViewById(R.id.btn_showGuide);
			button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					if (mWashingCoachPopup != null) {
						mWashingCoachPopup.dismiss();
						mWashingCoachPopup = null;
					}

					editor.putBoolean("NFCViewStatusWashingCoach", mNFCViewStatusWashingCoach);
					editor.commit();

					Intent intentCoach = new Intent(getBaseContext(), TagOnGuideActivity.class);
					if (mProductName.length() > 0) {
    					 intentCoach.putExtra("nfc_where_state", 1);
    				}
                    intentCoach.putExtra("Contents", 1);
					if(IntroAct.inteapp) {
						  startActivityForResult(intentCoach,1);
				    } else {
						  startActivity(intentCoach);
				    }
				}
			});

			button = view.findViewById(R.id.btn_ok);

			button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					if (mWashingCoachPopup != null) {
						mWashingCoachPopup.dismiss();
						mWashingCoachPopup = null;
					}

					editor.putBoolean("NFCViewStatusWashingCoach", mNFCViewStatusWashingCoach);
					editor.commit();
					Intent intentCoach = new Intent(getBaseContext(), NFCNewTaggingAct.class);
					if (mProductName.length() > 0) {
   					 intentCoach.putExtra("nfc_where_state", 1);
   				}
                    intentCoach.putExtra("Contents", 1);
                    if(IntroAct.inteapp) {
                        startActivityForResult(intentCoach,1);
                    } else {
                        startActivity(intentCoach);
                    }
				}
			});

			// Uses the checkbox id from the shared layout, but here it drives the washing coach
			// flag.
			CheckBox checkBox = (CheckBox) view.findViewById(R.id.diagnosisDontshowAgain);

			checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked == true)
						mNFCViewStatusWashingCoach = true;
					else
						mNFCViewStatusWashingCoach = false;
				}
			});

			View mMainView = View.inflate(NFCMenuActivity.this, R.layout.nfcmenuactivity, null);
			mWashingCoachPopup.showAtLocation(mMainView, Gravity.CENTER, 0, 0);
		}
	}

	// NFC 원터치 세탁 입장 화면 Popup
	void showPopupOnetouchLaundry() {
		// Uses the shared layout with the one-touch title and body. The guide button is made
		// visible only when no product name is saved.
		if (mOnetouchLaundryPopup == null || mOnetouchLaundryPopup.isShowing() == false) {
			View view = View.inflate(this, R.layout.nfcdiagnosispopup, null);
			TextView title = (TextView) view.findViewById(R.id.txtTitle);
			TextView body = (TextView) view.findViewById(R.id.txtBody);

			title.setText(R.string.txt_nfc_onetouch_title);
			body.setText(R.string.txt_nfc_onetouch_popup_body);

			if(mProductName.equals("") && mProductName.length()==0) {
				View ok = view.findViewById(R.id.btn_showGuide);
				ok.setVisibility(View.VISIBLE);
			} else {
				View ok = view.findViewById(R.id.btn_showGuide);
				ok.setVisibility(View.GONE);
			}

			mOnetouchLaundryPopup = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);

			View button = view.findViewById(R.id.btn_showGuide);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnetouchLaundryPopup != null) {
						mOnetouchLaundryPopup.dismiss();
						mOnetouchLaundryPopup = null;
					}

					// The guide path always sends where-state 4000 and Contents 2 to the tag-on
					// guide.
					editor.putBoolean("NFCViewStatusOnetouchLaundry", mNFCViewStatusOnetouchLaundry);
					editor.commit();

					Intent intentOneTouch = new Intent(getBaseContext(), TagOnGuideActivity.class);
                    intentOneTouch.putExtra("nfc_where_state", 4000);
                    intentOneTouch.putExtra("Contents", 2);
                    if (IntroAct.inteapp) {
                        startActivityForResult(intentOneTouch, 1);
                    } else {
                    	   startActivity(intentOneTouch);
                    }
				}
			});

			button = view.findViewById(R.id.btn_ok);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnetouchLaundryPopup != null) {
						mOnetouchLaundryPopup.dismiss();
						mOnetouchLaundryPopup = null;
					}

					editor.putBoolean("NFCViewStatusOnetouchLaundry", mNFCViewStatusOnetouchLaundry);
					editor.commit();

					// Repeats the one-touch button logic: an empty name goes to tagging, a model
					// Common accepts goes to the one-touch screen, and any other model gets the
					// not-supported alert.
					if(mProductName.equals("") && mProductName.length()==0) {
						Intent intentNfc = new Intent(getBaseContext(), NFCNewTaggingAct.class);
						intentNfc.putExtra("nfc_where_state", 4000);
						intentNfc.putExtra("Contents", 2);
						startActivity(intentNfc);
					}else {
						// One Touch 해당 기기인지 확인
						if (Common.isSupportFunctionFromModel(mProductName, 602)) {
							Intent intent = new Intent(getBaseContext(), NFCOneTouchActivity.class);
							intent.putExtra("PreConditionData_ModelName", mProductName);
							startActivity(intent);
						} else {
							 AlertDialog.Builder ad = new AlertDialog.Builder(NFCMenuActivity.this);
							 ad.setTitle(getString(R.string.txt_notify));
							 ad.setMessage(getString(R.string.nfc_not_support));
		
							 ad.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener(){
								 public void onClick(DialogInterface dialog, int whichButton){
									 closeAlertDlg();
								 }
							 });

							 ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
			 
								 @Override
								 public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
									 if (keyCode == KeyEvent.KEYCODE_BACK) {
										 DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");		
										 return true;
									 }
									 return false;
								 }
							 });

							 ad.create();
							 ShowAlertDlg(ad);
						}
					}
				}
			});

			CheckBox checkBox = (CheckBox) view.findViewById(R.id.diagnosisDontshowAgain);
			checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked == true)
						mNFCViewStatusOnetouchLaundry = true;
					else
						mNFCViewStatusOnetouchLaundry = false;
				}
			});

			View mMainView = View.inflate(NFCMenuActivity.this, R.layout.nfcmenuactivity, null);
			mOnetouchLaundryPopup.showAtLocation(mMainView, Gravity.CENTER, 0, 0);
		}
	}

	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
		DebugLog.e("onUserLeaveHint()", "Press Home Key");

		// Checks the top activity of the most recent task. A home-key exit is recorded unless that
		// activity is the class named here or IntroAct.mbIsView is true.
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		ComponentName topActivity = am.getRunningTasks(1).get(0).topActivity;

		if (topActivity.getClassName().equals("com.lg.apps.lglaundry.Intro") || IntroAct.mbIsView == true) {
		} else {
			mIsPressHomeKey = true;
		}
	}


	/**
	 * Runs the server logout on a background thread. onStop starts it after a home-key exit when
	 * IntroAct.inteapp is false.
	 */
	private class AsyncNFCLogout extends AsyncTask<Integer, Integer, Void> {
		protected void onPreExecute() {
		}

		/**
		 * The session is ended before the server logout. If any step throws, the error is printed
		 * and setLogout still runs in the catch.
		 */
		protected Void doInBackground(Integer... params) {
			List<DmEntity> mEntityList = null;

			try {
				if (IntroAct.mIsLogin.getIsLogin()) {
					if (SessionKeep.mInstance != null) {
						SessionKeep.EndSession();
					}

					// Log out
					DmService mService = IntroAct.mIsLogin.getDmService();
					DebugLog.e("logout", "Home Key logout");
					// Uses the session id of the first entity held by the login state, the login
					// id and two empty strings. If the call or the return-code lookup throws, the
					// catch still logs out locally.
					mEntityList = mService.dmLogOut(IntroAct.mIsLogin.getDmEntity().get(0).getSessionId(), IntroAct.mIsLogin.getLoginID(), "", "");
					DebugLog.e("Logout!", "logout : " + mEntityList.get(0).getReturnCd());

					IntroAct.mIsLogin.setLogout();
				}
			} catch (Exception e) {
				e.printStackTrace();
				IntroAct.mIsLogin.setLogout();
			}

			return null;
		}

		protected void onPostExecute(Void result) {
		}
	}

	@Override
	public void onActivityResult(int requestCode,int resultCode,Intent data)
	{
		 DebugLog.i("MISSION","Am inside Onactivityresult requestCode="+requestCode +"  resultCode="+ resultCode);
         // Only the result code is checked, and request codes are ignored. Code 10 is passed up
         // with setResult and the menu finishes, so a chain of screens started for result unwinds
         // back to the caller.
         switch(resultCode)
         {
              case 10:
            	   DebugLog.i("MISSION","Am inside Onactivityresult switch-case");
                   setResult(10);
                   finish();
                   break;
              default:
                   break;
         }
	}

	@Override
	protected void onRestart() {
		// These checks run before super.onRestart, so the redirect to IntroAct is issued as the
		// menu comes back.
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
		ComponentName topActivity = Info.get(0).topActivity;
		
		String topactivityname = topActivity.getClassName();
		
		if (topactivityname.equals("com.lg.apps.lglaundry.zh.Intro")) {
			mIsPressHomeKey = false;
		}
		// Reloads the saved product so the buttons act on a product chosen in a child screen.
		mProductName = settings.getString("NFCProductName", "");
		mCourseNum = settings.getString("NFCCourseNum", "");
		
		DebugLog.e("NFCMenu onRestart()", "NFCMenu onRestart()");
		DebugLog.e("NFCMenu onRestart()", "NFCMenu onRestart() mIsPressHomeKey :" + mIsPressHomeKey);

		// A user-guide visit takes precedence: both flags are cleared and the menu stays.
		// Otherwise a recorded home-key exit clears the flag and sends the user to IntroAct with
		// CLEAR_TOP.
		if(mIsPressUserguide == true){
			mIsPressUserguide = false;
			mIsPressHomeKey = false;
		}else if(mIsPressHomeKey == true){
			mIsPressHomeKey = false;

			Intent intent = new Intent(getBaseContext(), IntroAct.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
        super.onRestart();		
		// The if below is the body of this one. When the intro class is on top and onStop did not
		// set mChkBackground, the task moves back, the activity finishes and the process is
		// killed. mChkBackground is then reset for the next stop and restart.
		if(topactivityname.equals("com.lg.apps.lglaundry.Intro"))
			if(mChkBackground == false){
				moveTaskToBack(true);
				finish();

				Process.killProcess(Process.myPid());		
			}   

		mChkBackground = false;
	}

	@Override
	protected void onStop() {
		DebugLog.e("NFCMenu onStop()", "NFCMenu onStop()");
		// Reads the top activity before super.onStop to tell whether the intro class has replaced
		// this screen.
		ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
		ComponentName topActivity = Info.get(0).topActivity;
		  
		String topactivityname = topActivity.getClassName();

		// The guide dialog is dismissed on every stop, so it is not showing when the menu returns.
		if (mDialogNFCOn != null) {
			mDialogNFCOn.dismiss();
		}
		 // Seeing the intro class on top means the exit was not a home-key exit, and
		 // mChkBackground tells the next onRestart to keep the process alive.
		 if(topactivityname.equals("com.lg.apps.lglaundry.Intro")){
			 mIsPressHomeKey = false;
			 mChkBackground = true;  
		 }
		 if (mIsSettingActExe) {
			 mIsSettingActExe = false;
			 mIsPressHomeKey = false; // 설정화면 실행 후 리턴 시 로그아웃 하지 않도록 한다.
		 }
		 DebugLog.d("NFCMenu onStop()", "mIsPressHomeKey :" + mIsPressHomeKey);
		 DebugLog.d("NFCMenu onStop()", "mIsPressUserguide :" + mIsPressUserguide);
		 // A home-key exit that did not come from the user guide ends the session. With
		 // IntroAct.inteapp set, the login flag is cleared, result 10 goes to the caller and the
		 // menu finishes; otherwise AsyncNFCLogout runs the server logout.
		 if (mIsPressHomeKey == true && mIsPressUserguide == false) {
			 if(IntroAct.inteapp) { 
					IsLogin.mIsLogin = false;
					DebugLog.i("MISSION","Smartsetting.java inside finish IntroAct.inteapp=" + IntroAct.inteapp);
				    setResult(10);
					finish();
					mIsPressHomeKey = false;
			 } else {
				 AsyncNFCLogout asyncNFCLogout = new AsyncNFCLogout();
				 asyncNFCLogout.execute();
			 }
		 }

		super.onStop();
	}

	/**
	 * Handed to DialogNFCOnGuide in onCreate. The flag it sets makes the next onStop clear the
	 * home-key flag instead of logging out.
	 */
	private DialogNFCOnGuide.CallNFCListener mCallNFCSettingLinstener = new DialogNFCOnGuide.CallNFCListener() {
		@Override
		public void callNFCSetting() {
			DebugLog.d("NFCMenuActivity", "Call NFClistener");
			mIsSettingActExe = true;
		}
	};

	/*
	 * Only one alert dialog is kept at a time.
	 */
	private AlertDialog mAlertDlg = null;

	/**
	 * Safe to call when no alert is open. It dismisses the current alert and forgets it.
	 */
	void closeAlertDlg(){
		if(mAlertDlg != null){
			mAlertDlg.dismiss();
			mAlertDlg = null;
		}
	}
	
	/**
	 * Closes any current alert before building the new one, so mAlertDlg always refers to the
	 * dialog on screen. Touches outside the dialog do not cancel it.
	 */
	void ShowAlertDlg(AlertDialog.Builder adb) {
		if(mAlertDlg!=null)
			closeAlertDlg();
		mAlertDlg = adb.create();
		mAlertDlg.setCanceledOnTouchOutside(false);
		mAlertDlg.show();
			
	}
}
