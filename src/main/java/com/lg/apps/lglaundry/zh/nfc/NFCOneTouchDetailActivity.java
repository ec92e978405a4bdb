/*
 * Runs the one-touch course screen: it shows a chosen course, or a tag-on guide animation, and
 * waits for an NFC tag. It then reads the appliance model over the tag and writes the selected
 * course's bytes to it. A tag reaching onNewIntent goes to MyOnNewIntent, which starts
 * AsyncGetProductNameForNewNFC; its result lands in myHandler, which either shows a dialog or
 * starts AsyncOneTouchForNewNFC, whose result lands in myHandler again. The tasks and the handler
 * share m_eRet, request_Contents, smartN and the bCheckProcess busy flag, and the handler picks
 * its branch from m_eRet and request_Contents. nfcState is STATE_POPUP while a result dialog is
 * up, which blocks new tags and the screen's buttons.
 */
package com.lg.apps.lglaundry.zh.nfc;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.core.NFCLoggingData;
import com.lg.apps.lglaundry.zh.nfc.one_touch.ModelManager;
import com.lge.nfc.baseactivity.NfcActivity;
import com.lge.nfc.dataformat.wm.WM_MonitoringData;
import com.lge.nfc.launcher.SmartNConnectivity;
import com.lge.nfc.util.ResultState;

/**
 * An NfcActivity whose layout and finishing behaviour depend on the "nfc_where_state" extra;
 * getTimerTime, used by the retry logic in myHandler, is not defined here and comes from the base
 * class.
 */
public class NFCOneTouchDetailActivity extends NfcActivity {
	/**
	 * Values of nfcState: while it is STATE_POPUP, tag intents and the title and guide buttons are
	 * ignored, and each dialog's confirm button sets it back to STATE_DEFAULT.
	 */
	private static final int STATE_DEFAULT = 0;
	private static final int STATE_POPUP = 1;
	private final String TAG = "NFCOneTouchDetailActivity";
	
	AsyncGetProductNameForNewNFC mAsyncGetProductName;
	/**
	 * Receives every exchange result on the main thread; it reads the outcome from m_eRet rather
	 * than msg.what, and only msg.arg1 carries extra data.
	 */
	Handler myHandler;
	private ModelManager modelManger;
	private String mModelName;
	private String mModeNameTag;
	int mCategory;
	int mCoursePosition;
	/**
	 * Written on the AsyncTask worker thread in doInBackground and read by myHandler after
	 * onPostExecute posts a message, so it holds the outcome of the most recent exchange.
	 */
	ResultState m_eRet;
	SmartNConnectivity smartN;
	/**
	 * Last tag intent that passed the nfcState check; retries and the one-touch task use it to
	 * rebuild the smartN session without a fresh tag.
	 */
	private Intent mIntentFromNFC;
	private Button mbtnTitleHome = null;
	private Button mbtnTitleMissed = null;
	private Vibrator nfcVibrator = null;
	private SharedPreferences.Editor editor = null;
	private SharedPreferences settings = null;
	/**
	 * Model name saved under "NFCProductName"; myHandler compares it with the model read from the
	 * tag, and the one-touch course bytes and the TUB_CLEAN course names are looked up by it.
	 */
	private String mProductName = "";
	/**
	 * Starts as the "Contents" extra and is forced to 600 by AsyncOneTouchForNewNFC; myHandler
	 * treats 2 as the model-read step and any other value as the course-write step, so this switch
	 * decides the branch a later result takes.
	 */
	private int request_Contents = 0;
	private int protocol = 0;
	private byte[] contents_data = null;
	/**
	 * Busy flag: set when an exchange starts and cleared on its result or cancellation, so a
	 * second tag cannot start an overlapping exchange.
	 */
	private boolean bCheckProcess = false;
	/**
	 * Counts quick retries after transfer failures; at 10 or more myHandler stops retrying and
	 * shows the failure dialog, so setting it to 11 ends the retry loop.
	 */
	protected int mFailRetryCounter = 0;
	private int nfcState = STATE_DEFAULT;
	
	private Button mbtnTagOnguide = null;
	
	private ViewFlipper flipper = null;					// 안내 중 View
	private Button mbtnCancel = null;					// 안내 중 View에서의 취소버튼
	
	NFCPositionGuideView NFCguideview;
	
	startSpotAniThread mSpotThread;
	
	
	/**
	 * Copy of the "nfc_where_state" extra; 9 selects the tag-on guide layout and also makes the
	 * install-guide dialog finish the screen after sending the user to the market.
	 */
	int intent_enter_state;
	AsyncOneTouchForNewNFC mAsyncOneTouch;
	
	/**
	 * Course bytes for the saved product, filled by setCourseData and sent by
	 * AsyncOneTouchForNewNFC.
	 */
	byte[] mOnetouchCourseData;
	
	/**
	 * Read from the "NFCInfo" preferences; picks which of the two position texts the tagging view
	 * shows.
	 */
	boolean isDatabase;
	
	PopupNfcSend popup_nfc_send;
	Thread myThread = null;
	private AlertDialog mAlertDlg = null;
	NFCProgressDialog mNFCprogressdialog;
	
	/**
	 * The what value of every result message; myHandler does not test it.
	 */
	private final int HANDLER_MESSAGE_SUCCESS = 0;
	/**
	 * arg1 marker returned by AsyncGetProductNameForNewNFC when the read model passes
	 * Common.isSupportNuts; myHandler then shows the install-guide dialog instead of continuing.
	 */
	private final int HANDLER_ARGUMENT_SUPPORT_NUTS = 1000;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DebugLog.d(TAG, "Start onCreate");
		
		popup_nfc_send = new PopupNfcSend(NFCOneTouchDetailActivity.this);
		
		nfcVibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
		nfcState = STATE_DEFAULT;

		isDatabase = getSharedPreferences("NFCInfo", MODE_PRIVATE).getBoolean("isDatabase", false);
		Intent getIntent = getIntent();
		mModelName = getIntent.getStringExtra("model");
		mCategory = getIntent.getIntExtra("category", 0);
		mCoursePosition = getIntent.getIntExtra("course_position", 0);
		DebugLog.i(TAG, "mModelName = " + mModelName);
		DebugLog.i(TAG, "mCategory = " + mCategory);
		DebugLog.i(TAG, "mCoursePosition = " + mCoursePosition);
		request_Contents = getIntent().getIntExtra("Contents", 0);
		DebugLog.i(TAG, "onCreate()-request_Contents = " + request_Contents);
		DebugLog.i(TAG, "request_Contents 2 = CC_MODEL_NAME_REGISTE");
		
		contents_data = null;
		protocol = request_Contents;
		
		// Course names, scripts and bytes are later looked up from this instance by model name,
		// category and course position.
		modelManger = ModelManager.getInstance(mModelName);
		
		settings = getSharedPreferences("NFC_setting", MODE_PRIVATE);
		editor = settings.edit();
		// With the empty default, any non-empty model read from the tag counts as a new model in
		// myHandler.
		mProductName = settings.getString("NFCProductName", "");
		DebugLog.i(TAG, "mProductName = " + mProductName);
		
		intent_enter_state = getIntent().getIntExtra("nfc_where_state", 0);
		
		// Value 9 shows the tag-on guide animation; any other value shows the course detail with a
		// guide button.
		if(intent_enter_state == 9){
			setNFCTaggingView();
		}else{
			setInitDetailView();
		}
		
		/**
		 * SmartNService로부터 반환되는 값을 화면에 출력하기 위해 사용되는 객체이다.
		 */
		myHandler = new Handler() {
			public void handleMessage(Message msg) {
				if (m_eRet == ResultState.OK) { // NFC전송이 성공했을경우.
					// Model-read step: the product-name task has just run, and the read model
					// decides whether to continue with the course write.
					if (request_Contents == 2) {
	                	// Trimmed before it is compared with the saved name and before it is saved
	                	// in the new-model dialog.
	                	String newModelName = smartN.getModelName().trim();
	                	// A different model closes the progress popup and ends with a dialog; the
	                	// same model falls through to the else branch below, which writes the
	                	// course.
	                	if(!mProductName.equals(newModelName)){
	                		PopupNfcSend.setComplete();
	                		popup_nfc_send.cancel();
	                		// Models for which Common.isSupportFunctionFromModel with 602 is false
	                		// get a not-supported dialog that finishes the screen.
	                		if(!Common.isSupportFunctionFromModel(newModelName, 602)){
	                    		nfcState = STATE_POPUP;
	                    		AlertDialog.Builder ad = new AlertDialog.Builder(NFCOneTouchDetailActivity.this);
	                    		ad.setTitle(getString(R.string.txt_notify));
	                    		ad.setMessage(getString(R.string.nfc_not_support));
	                    		ad.setPositiveButton(getString(R.string.close_txt),new DialogInterface.OnClickListener() {
	                    			public void onClick(DialogInterface dialog, int whichButton) {
	                    				nfcState = STATE_DEFAULT;
	                    				closeAlertDlg(); 
	                    				finish();
	                    			}
	                    		});
	                    		ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
	                    			@Override
	                    			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
	                    					// Swallowing the back key leaves the button as the
	                    					// only way out of the dialog, and that button resets
	                    					// nfcState.
	                    					if(keyCode == KeyEvent.KEYCODE_BACK){
	                                      		 DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
	                    						 return true;
	                    					 }
	                    				return false;
	                    			}
	                    		 });
	                    		ad.create();
	                    		ShowAlertDlg(ad);
	                    	}else{
	                    		nfcState = STATE_POPUP;
	                    		// arg1 is 1000 only when the product-name task found
	                    		// Common.isSupportNuts true for the read model; otherwise it is 0.
	                    		if(msg.arg1 == HANDLER_ARGUMENT_SUPPORT_NUTS){
	                    			AlertDialog.Builder builder = new AlertDialog.Builder(NFCOneTouchDetailActivity.this);
	                    			builder.setTitle(R.string.txt_notify);
	                    			builder.setMessage(R.string.txt_nuts_guide);
	                    			builder.setPositiveButton(R.string.close_txt, new DialogInterface.OnClickListener() {
	                    				@Override
	                    				public void onClick(DialogInterface dialog, int which) {
	                    					nfcState = STATE_DEFAULT;
	                    					closeAlertDlg();
	                    					Intent isInstall = getPackageManager()
	                    							.getLaunchIntentForPackage("com.lgeha.nuts");
	                    					if (isInstall != null) {
	                    						startActivity(isInstall);
	                    					} else {
	                    						// 플레이스토어로 이동 시켜줌
	                    						boolean bGoPlayStore = getResources().getBoolean(
	                    								R.bool.isGoPlayStore);
	                    						if (bGoPlayStore) {
	                    							Intent marketLaunch = new Intent(
	                    									Intent.ACTION_VIEW);
	                    							marketLaunch.setData(Uri
	                    									.parse("market://details?id=com.lgeha.nuts"));
	                    							startActivity(marketLaunch);
	                    						}
	                    						
	                    						if(intent_enter_state == 9){
	                    							finish();
	                    						}
	                    					}
	                    				}
	                    			});
	                    			builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
	                    				@Override
	                    				public boolean onKey(DialogInterface dialog, int keyCode,
	                    						KeyEvent event) {
	                    					if (keyCode == KeyEvent.KEYCODE_BACK) {
	                    						return true;
	                    					}
	                    					return false;
	                    				}
	                    			});
	                    			builder.create();
	                    			ShowAlertDlg(builder);
	                    		}else{
	                    			AlertDialog.Builder ad = new AlertDialog.Builder(NFCOneTouchDetailActivity.this);
	                    			ad.setTitle(getString(R.string.txt_notify));
	                    			ad.setMessage(getString(R.string.txt_nfc_onetouch_newlist));
	                    			ad.setPositiveButton(getString(R.string.close_txt),new DialogInterface.OnClickListener() {
	                    				public void onClick(DialogInterface dialog, int whichButton) {
	                    					nfcState = STATE_DEFAULT;									
	    									// The new model is saved and committed before
	    									// NFCOneTouchActivity starts, with the name also
	    									// passed as an extra and CLEAR_TOP removing screens
	    									// above it.
	    									editor.putString("NFCProductName", newModelName);
	    									editor.commit();
	    									Intent nextAct = new Intent(getBaseContext(), NFCOneTouchActivity.class);
	    									nextAct.putExtra("PreConditionData_ModelName", newModelName);
	    									nextAct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	    									startActivity(nextAct);
	                    					closeAlertDlg(); 
	                    					finish();
	                    				}
	                    			});
	                    			ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
	                    				@Override
	                    				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
	                    					if(keyCode == KeyEvent.KEYCODE_BACK){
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
		                }else{
							// Same model as saved: a model that passes Common.isSupportNuts gets
							// the install-guide dialog instead of the course write.
							if(msg.arg1 == HANDLER_ARGUMENT_SUPPORT_NUTS){
								PopupNfcSend.setComplete();
								popup_nfc_send.cancel();
								nfcState = STATE_POPUP;
								AlertDialog.Builder builder = new AlertDialog.Builder(NFCOneTouchDetailActivity.this);
								builder.setTitle(R.string.txt_notify);
								builder.setMessage(R.string.txt_nuts_guide);
								builder.setPositiveButton(R.string.close_txt, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										nfcState = STATE_DEFAULT;
										closeAlertDlg();
										Intent isInstall = getPackageManager()
												.getLaunchIntentForPackage("com.lgeha.nuts");
										if (isInstall != null) {
											startActivity(isInstall);
										} else {
											boolean bGoPlayStore = getResources().getBoolean(
													R.bool.isGoPlayStore);
											if (bGoPlayStore) {
												Intent marketLaunch = new Intent(
														Intent.ACTION_VIEW);
												marketLaunch.setData(Uri
														.parse("market://details?id=com.lgeha.nuts"));
												startActivity(marketLaunch);
											}
											
											if(intent_enter_state == 9){
												finish();
											}
										}
									}
								});
								builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
									@Override
									public boolean onKey(DialogInterface dialog, int keyCode,
											KeyEvent event) {
										if (keyCode == KeyEvent.KEYCODE_BACK) {
											return true;
										}
										return false;
									}
								});
								builder.create();
								ShowAlertDlg(builder);
							}else{
								DebugLog.i(TAG, " START AsyncOneTouchForNewNFC");
			                	// Starts the course write; execute runs onPreExecute at once,
			                	// which sets bCheckProcess, and the return skips the clearing at
			                	// the end of handleMessage so the flag stays set while the write
			                	// runs.
			                	mAsyncOneTouch = new AsyncOneTouchForNewNFC();
			                	mAsyncOneTouch.execute();
			                	return;
							}
		                }
	                }else{
	                	// Course-write step succeeded: the progress popup closes and a toast names
	                	// the course between quotes before the screen finishes.
	                	NFCLoggingData loggingData = new NFCLoggingData();
		    			loggingData.setOneTouchData(mModelName, modelManger.getCategoryNameIndex(mModelName, mCategory), modelManger.getOneTouchCourseNameIndex(mModelName, mCategory, mCoursePosition));
						PopupNfcSend.setComplete();
	               	    popup_nfc_send.cancel();
	               	    Toast.makeText(getBaseContext(), String.valueOf(getString(R.string.nfc_msg_23_1)) + "'" + modelManger.getOneTouchCourseNameIndex(mModelName, mCategory, mCoursePosition) + "'" + getString(R.string.nfc_msg_23), Toast.LENGTH_SHORT).show();
	                    finish();
	                }
				} else if (m_eRet == ResultState.TAG_LOST ||
						   m_eRet == ResultState.EXCEPTION_FAIL ||
						   m_eRet == ResultState.CRC_MISMATCH ||
						   m_eRet == ResultState.RESPONSE_FAIL) {
					// Cleared first so the retry below passes the busy guard in MyOnNewIntent or
					// in AsyncOneTouchForNewNFC.onPreExecute.
					bCheckProcess = false;
					if (mFailRetryCounter < 10){ // 전송실패
						// Example: TAG_LOST with the counter at 4 and a timer value of 1200 raises
						// the counter to 5 and retries the same step; a timer value of 3500 sets
						// the counter to 11 instead.
						long CheckTime =getTimerTime(); 
						if (CheckTime<3000) {
							mFailRetryCounter++;
		            		if (request_Contents == 2) {
		            			// Retries the model read with the stored intent; returning keeps
		            			// the bCheckProcess set by that retry from being cleared at the
		            			// end of handleMessage.
		            			MyOnNewIntent(mIntentFromNFC);
		            			return;
		                    } else {
		                    	DebugLog.i(TAG, " START AsyncOneTouchForNewNFC");
			                	mAsyncOneTouch = new AsyncOneTouchForNewNFC();
			                	mAsyncOneTouch.execute();
			                	return;
		                    }
						}else{
							mFailRetryCounter=11;
							// Re-enters handleMessage with the same m_eRet; the counter is now 11,
							// so that pass lands in the else branch below and shows the failure
							// dialog.
							myHandler.sendEmptyMessage(0);
							return;
						}
						
					} else {
						// Retry limit reached: the progress popup closes and the failure dialog
						// finishes the screen when confirmed.
						popup_nfc_send.cancel();
	                	nfcState = STATE_POPUP;
	                	AlertDialog.Builder ad = new AlertDialog.Builder(NFCOneTouchDetailActivity.this);
	                	ad.setTitle(R.string.txt_notify);
	                	ad.setMessage(R.string.nfc_msg_02);
	                	ad.setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
	                		public void onClick(DialogInterface dialog, int whichButton) {
	                			nfcState = STATE_DEFAULT;
	                			closeAlertDlg();
	                			finish();
	                		}
	                	});
	                	ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
	                		@Override
	                		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
	                			if(keyCode == KeyEvent.KEYCODE_BACK){
	                				 DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
	                				 return true;
	                			}
	                			return false;
	                		}
	                	});
	                	ShowAlertDlg(ad);
					}
					bCheckProcess = false;
				} else if (m_eRet == ResultState.WIFI_DISCONNECT) {
					nfcState = STATE_POPUP;
					AlertDialog.Builder ad = new AlertDialog.Builder(NFCOneTouchDetailActivity.this);
					ad.setTitle(R.string.nfc_msg_08);
					ad.setMessage(getString(R.string.nfc_msg_06));
					ad.setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							nfcState = STATE_DEFAULT;
							closeAlertDlg(); 
							finish();
						}
					});
					ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
						@Override
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
								if(keyCode == KeyEvent.KEYCODE_BACK){
	                        		 DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
									 return true;
								}
							return false;
						}
					 });
					ShowAlertDlg(ad);
				} else if (m_eRet == ResultState.PRODUCT_ERROR_STATE) { // 제품상태 오류
					popup_nfc_send.cancel();
					nfcState = STATE_POPUP;
					AlertDialog.Builder ad = new AlertDialog.Builder(NFCOneTouchDetailActivity.this);
					ad.setTitle(R.string.txt_notify);
					ad.setMessage(getString(R.string.nfc_msg_03));
					ad.setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							nfcState = STATE_DEFAULT;
							closeAlertDlg(); 
							finish();
						}
					});
					ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
						@Override
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
							if(keyCode == KeyEvent.KEYCODE_BACK){
								 DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
								 return true;
							}
							return false;
						}
					});
					ShowAlertDlg(ad);
				} else if (m_eRet == ResultState.CHILD_LOCK) { // 어린이 잠금
					popup_nfc_send.cancel();
					nfcState = STATE_POPUP;
					AlertDialog.Builder ad = new AlertDialog.Builder(NFCOneTouchDetailActivity.this);
					ad.setTitle(R.string.txt_notify);
					ad.setMessage(getString(R.string.nfc_msg_22));
					ad.setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							nfcState = STATE_DEFAULT;
							closeAlertDlg(); 
							finish();
						}
					});
					ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
						@Override
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
								if(keyCode == KeyEvent.KEYCODE_BACK){
	                        		 DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
									 return true;
								}
							return false;
						}
					 });
					ShowAlertDlg(ad);
				}else if (m_eRet == ResultState.TUB_CLEAN) { // 통살균 진행 중
					popup_nfc_send.cancel();
					nfcState = STATE_POPUP;
					WM_MonitoringData wmData = null;
					// The monitoring data is decoded for the saved product name; its course index
					// selects an entry from the string array resource that modelManger returns,
					// and that name prefixes the message.
					wmData = Common.getWmMonitoringDataFromModel(mProductName, smartN.getMonitoringData());
					AlertDialog.Builder ad = new AlertDialog.Builder(NFCOneTouchDetailActivity.this);
					ad.setTitle(R.string.txt_notify);
					
					String courseString = String.valueOf(getResources().getStringArray(modelManger.getRecentCycleCourseResIdx(mProductName))[wmData.getCourse()]);
					ad.setMessage(courseString + getString(R.string.nfc_msg_25));				
					ad.setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							nfcState = STATE_DEFAULT;
							closeAlertDlg(); 
							finish();
						}
					});
					
					ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
						@Override
						public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
								if(keyCode == KeyEvent.KEYCODE_BACK){
	                        		 DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
									 return true;
								}
							return false;
						}
					});
					ShowAlertDlg(ad);
				}else{ // 그 밖의 결과
					popup_nfc_send.cancel();
					// The remaining states are matched by their toString name; any state not
					// listed here just finishes the screen after the popup closes.
					if(m_eRet.toString().equals("DEV_RUNNING")){ // DEV_RUNNING상태 - 제품상태 오류일 수 있음
						nfcState = STATE_POPUP;
						AlertDialog.Builder ad = new AlertDialog.Builder(NFCOneTouchDetailActivity.this);
						ad.setTitle(R.string.txt_notify);
						ad.setMessage(getString(R.string.nfc_msg_14));
						ad.setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								nfcState = STATE_DEFAULT;
								closeAlertDlg(); 
								finish();
							}
						});
						ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
							@Override
							public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
									if(keyCode == KeyEvent.KEYCODE_BACK){
		                        		 DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
										 return true;
									}
								return false;
							}
						 });
						ShowAlertDlg(ad);
					} else if(m_eRet.toString().equals("POWER_OFF")){ //	POWER_OFF상태
						nfcState = STATE_POPUP;
						AlertDialog.Builder ad = new AlertDialog.Builder(NFCOneTouchDetailActivity.this);
						ad.setTitle(R.string.txt_notify);
						ad.setMessage(getString(R.string.nfc_msg_17));
						ad.setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								nfcState = STATE_DEFAULT;
								closeAlertDlg(); 
								finish();
							}
						});
						ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
							@Override
							public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
									if(keyCode == KeyEvent.KEYCODE_BACK){
		                        		 DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
										 return true;
									}
								return false;
							}
						 });
						ShowAlertDlg(ad);
					} else if(m_eRet.toString().equals("NO_RESPONSE")){ // NO_RESPONSE상태
						nfcState = STATE_POPUP;
						AlertDialog.Builder ad = new AlertDialog.Builder(NFCOneTouchDetailActivity.this);
						ad.setTitle(R.string.txt_notify);
						ad.setMessage(R.string.nfc_msg_02);
						ad.setPositiveButton(R.string.ok,new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int whichButton) {
								nfcState = STATE_DEFAULT;
								closeAlertDlg(); 
								finish();
							}
						});
						ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
							@Override
							public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
									if(keyCode == KeyEvent.KEYCODE_BACK){
		                        		 DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
										 return true;
									}
								return false;
							}
						 });
						ShowAlertDlg(ad);
					} else {
						finish();
					}
				}
				bCheckProcess = false;
			}
		};
		
		mbtnTitleHome = (Button) findViewById(R.id.btnTitleHome);
		mbtnTitleHome.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Title buttons act only in STATE_DEFAULT, so taps made while a result dialog is
				// open do nothing.
				if(nfcState == STATE_DEFAULT){
					Intent nextAct = new Intent(getBaseContext(), IntroAct.class);
					nextAct.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(nextAct);
				}
			}
		});
		mbtnTitleMissed = (Button) findViewById(R.id.btnTitleMissed);
		mbtnTitleMissed.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(nfcState == STATE_DEFAULT){
					Intent nextAct = new Intent(getBaseContext(), NFCHelpListActivity.class);
					// Opens the help list with the "call_nfc_help_activity" extra set to 2; this
					// screen stays in the back stack.
					nextAct.putExtra("call_nfc_help_activity",2);
					startActivity(nextAct);
				}
			}
		});
	}

	/**
	 * Builds the tag-on guide layout: one inflated inner view is added to the flipper, its text
	 * depends on isDatabase, and the spot animation thread starts drawing on its
	 * NFCPositionGuideView.
	 */
	public void setNFCTaggingView(){
		setContentView(R.layout.nfcgetproductinfoactivity);
		TextView title = (TextView) findViewById(R.id.txtTitle);
		title.setText(R.string.txt_nfc_onetouch_title);

		LayoutInflater myinflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

		flipper = (ViewFlipper) findViewById(R.id.viewFlipper_guide_image);

		int nFlipperImg [] = {R.drawable.tag_on_ani_01, R.drawable.tag_on_ani_02, R.drawable.tag_on_ani_03};
		int nFlipperImg_no [] = {R.drawable.tag_on_ani_01, R.drawable.tag_on_ani_02_no, R.drawable.tag_on_ani_03_no};
		int nFlipperTxt [] = {R.string.txt_nfc_tagon_coursedownload_text1, R.string.txt_nfc_tagon_coursedownload_text2, R.string.txt_nfc_tagon_coursedownload_text3
				,R.string.txt_nfc_tagon_coursedownload_text_position_in_db,R.string.txt_nfc_tagon_coursedownload_text_position_out_db};

		// Inflated with attachToRoot false so the flipper's layout params apply, then added
		// explicitly with addView.
		View innerView = myinflater.inflate(R.layout.jm_nfcguide_inner_view_custom, flipper, false);
		TextView tv = (TextView) innerView.findViewById(R.id.customtextView_guide_innerview);


		// Index 3 is the position text used when isDatabase is true, index 4 the one used
		// otherwise.
		if(isDatabase){
			tv.setText(nFlipperTxt[3]);
		}else{
			tv.setText(nFlipperTxt[4]);	
		}
		flipper.addView(innerView);
		NFCguideview = (NFCPositionGuideView) innerView.findViewById(R.id.customImageView_guide_innerview);


		if(mSpotThread == null){
			mSpotThread = new startSpotAniThread();
		}

		// ready must come before start, because run checks isStart when it enters its loop and
		// returns at once if the flag is false.
		mSpotThread.ready();
		mSpotThread.start();
	}

	/**
	 * Builds the course detail layout from the model, category and course position, and wires the
	 * guide button that leads to TagOnGuideActivity.
	 */
	public void setInitDetailView(){
		setContentView(R.layout.nfccoursedetailactivity);

		LinearLayout v = (LinearLayout)findViewById(R.id.baseCourseLayout);
		v.setVisibility(View.VISIBLE);

		TextView title = (TextView) findViewById(R.id.txtTitle);
		title.setText(R.string.txt_nfc_onetouch_title);

		mbtnTagOnguide = (Button) findViewById(R.id.btnTagOnguide);
		// The three strings come from modelManger for the same model, category and position, and
		// fill the course name, script and base course views.
		setLayout(modelManger.getOneTouchCourseNameIndex(mModelName,mCategory,mCoursePosition)
				,modelManger.getScriptNameIndex(mModelName,mCategory,mCoursePosition)
				,modelManger.getOneTouchBaseCourseName(mModelName,mCategory,mCoursePosition));

		mbtnTagOnguide = (Button) findViewById(R.id.btnTagOnguide);
		mbtnTagOnguide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(nfcState == STATE_DEFAULT){
					Intent nextAct = new Intent(getBaseContext(), TagOnGuideActivity.class);
					// Forwards the same model, category, position and Contents values together
					// with nfc_where_state 9.
					nextAct.putExtra("nfc_where_state",9);
					nextAct.putExtra("model", mModelName);
					nextAct.putExtra("category", mCategory);
					nextAct.putExtra("course_position", mCoursePosition);
					nextAct.putExtra("Contents", request_Contents);
					// When IntroAct.inteapp is true this screen stays and waits for a result with
					// request code 1; otherwise it finishes before starting the guide.
					if(IntroAct.inteapp){
						startActivityForResult(nextAct, 1);
					}else{
						finish();
						startActivity(nextAct);
					}
				}
			}
		});
	}

	public void onDestroy(){
		// end stops the loop and interrupt wakes the thread from its 500 sleep; the resulting
		// exception is caught in run, so the thread exits without another spot change.
		if(mSpotThread != null){
			mSpotThread.end();
			mSpotThread.interrupt();
		}
		super.onDestroy();
	}

    @Override
    protected void onStop() {
    	// cancel(true) makes each task run onCancelled instead of onPostExecute, which clears
    	// bCheckProcess and closes the progress popup rather than posting a result to myHandler.
    	if(mAsyncGetProductName != null)	mAsyncGetProductName.cancel(true);
    	if(mAsyncOneTouch != null)			mAsyncOneTouch.cancel(true);
    	super.onStop();
    }

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		
		cancelThread();
	}

	protected void cancelThread() {
		// 11 is past the limit of 10 checked in myHandler, so a later failure result shows the
		// failure dialog instead of starting another retry.
		mFailRetryCounter = 11;
	}

	@Override   
	protected void onNewIntent(Intent intent){ // tag on시에 실행 하는 부분
		super.onNewIntent(intent);
		// Tags are ignored while a result dialog is open.
		if(nfcState == STATE_DEFAULT){
			MediaPlayer ok_sound;
			// A new player is created for each accepted tag and released in its own completion
			// listener.
			ok_sound = MediaPlayer.create(getBaseContext(), R.raw.sound3);
			ok_sound.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			ok_sound.start();
			nfcVibrator.vibrate(200);
	
			// Stored before the exchange starts so later retries and the one-touch task can reuse
			// this intent.
			mIntentFromNFC = intent;
			MyOnNewIntent(intent);
		}
	}

	/**
	 * Classifies the tag with smartN.getTagType: -1 shows a toast, 8 starts the model read, 9
	 * shows a not-supported dialog, and other values do nothing.
	 */
	private synchronized void MyOnNewIntent(Intent paramIntent) {

		smartN = SmartNConnectivity.getInstance();
		int tagType = smartN.getTagType(paramIntent);
		
		if (tagType == -1) { // 지원하는 태그타입이 아님...
			Toast.makeText(this, "TAG_TYPE_NOTSUPPORT", Toast.LENGTH_SHORT).show();
		} else if (tagType == 8) {
			// The session is set up with the current request_Contents, which is the extra's value
			// until a one-touch task has switched it to 600.
			boolean bRet = smartN.setEnvironment(paramIntent, getApplicationContext(),request_Contents);
			DebugLog.i(TAG, " request_Contents = " + request_Contents + " bRet = " + bRet);

			// The model read starts only if setup succeeded and no other exchange holds
			// bCheckProcess; otherwise the tag is ignored.
			if(bRet && !bCheckProcess)
			{
				bCheckProcess = true;
				//처음 Tag On이면 바로 모델명을 가져오는 부분
            	mAsyncGetProductName = new AsyncGetProductNameForNewNFC();
            	mAsyncGetProductName.execute();
				DebugLog.i(TAG, " START AsyncGetProductNameForNewNFC");
            	//처음 Tag On이면 바로 모델명을 가져오는 부분 종료
			}
		} else if (tagType == 9) {
			
			nfcState = STATE_POPUP;
			
	    	AlertDialog.Builder ad = new AlertDialog.Builder(NFCOneTouchDetailActivity.this);
	    	ad.setTitle(getString(R.string.txt_notify));
	    	ad.setMessage(getString(R.string.nfc_not_support));
	    	ad.setPositiveButton(getString(R.string.close_txt),new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					nfcState = STATE_DEFAULT;
					closeAlertDlg(); 
					finish();
				}
			});
	    	
	    	ad.setOnKeyListener(new DialogInterface.OnKeyListener() {
	    			@Override
	    			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
	    					if(keyCode == KeyEvent.KEYCODE_BACK){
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
	
	/**
	 * Fills the course name, script and base course views from text that is already resolved.
	 */
	public void setLayout(String Course, String Script, String BaseCourse) {
		TextView CourseName = (TextView) findViewById(R.id.textView1);
		CourseName.setText(Course);
		TextView TakenTime = (TextView) findViewById(R.id.completeTimeText);
		TakenTime.setText(Script);
		TextView baseCourseName = (TextView) findViewById(R.id.baseCourse);
		baseCourseName.setText(BaseCourse);
	}
	
	/**
	 * Overload taking string resource ids; it fills only the course name and script views.
	 */
	public void setLayout(int Course, int Script) {
		TextView CourseName = (TextView) findViewById(R.id.textView1);
		CourseName.setText(getString(Course));
		TextView TakenTime = (TextView) findViewById(R.id.completeTimeText);
		TakenTime.setText(getString(Script));
	}
	
	/**
	 * Reuses a held dialog, so msg only takes effect when a new dialog is built; the back key is
	 * swallowed and outside taps are ignored.
	 */
	void creatProgress(String msg){
		if(mNFCprogressdialog == null){
			mNFCprogressdialog = new NFCProgressDialog.Builder(this,msg).create();
		}
		mNFCprogressdialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						return true;
					}
				return false;
			}
		 });
		mNFCprogressdialog.setCanceledOnTouchOutside(false);
		mNFCprogressdialog.show();
	}
	
	/**
	 * The field is nulled after dismiss so the next creatProgress builds a new dialog; calling it
	 * again does nothing.
	 */
	void closeProgress(){
        if(mNFCprogressdialog != null){
              mNFCprogressdialog.dismiss();
              mNFCprogressdialog = null;
        }
	}
	
	/**
	 * The field is nulled after dismiss, so a repeat call does nothing and ShowAlertDlg can tell
	 * whether a dialog is held.
	 */
	void closeAlertDlg(){
        if(mAlertDlg != null){
        	mAlertDlg .dismiss();
        	mAlertDlg = null;
        }
	}
	
	/**
	 * If a dialog is already held, this call dismisses it before the builder passed in is shown.
	 */
	void ShowAlertDlg(AlertDialog.Builder adb){
        if(mAlertDlg != null){
        	closeAlertDlg();
        }
        mAlertDlg = adb.create();
        // With outside taps ignored and the back key swallowed by each builder's listener, the
        // dialog's button is the only way out, and that button resets nfcState.
        mAlertDlg.setCanceledOnTouchOutside(false);
        mAlertDlg.show();
	}

	/**
	 * Writes the course bytes for the saved product to the tag, then posts the outcome to
	 * myHandler, which takes its course-write branch because request_Contents is no longer 2.
	 */
	private class AsyncOneTouchForNewNFC extends AsyncTask<Integer, Integer, Void>{
		boolean bresult = false;
		boolean isCanceled = false;

		@Override
		protected void onPreExecute() {
			// The switch to 600 persists in the field, so myHandler treats this result as the
			// course-write step and failure retries come back through this task.
			request_Contents = 600;
			// Course bytes are looked up by the saved product name, not by the model that opened
			// the screen.
			setCourseData(mProductName);
			contents_data = mOnetouchCourseData;
			
			// The session is rebuilt from the stored tag intent with the new request value.
			bresult = smartN.setEnvironment(mIntentFromNFC, getApplicationContext(), request_Contents);
			DebugLog.i(TAG, "AsyncOneTouchForNewNFC's bresult = " + bresult);
			// The task transfers only if setup succeeded and no other exchange is busy; only a
			// task that passes this guard sets the flag.
			bresult = bresult && !bCheckProcess;
			if (bresult) {
				bCheckProcess = true;
			}
		}

		@Override
		protected Void doInBackground(Integer... params) {
			// If setup failed or another exchange is running, no transfer happens and m_eRet stays
			// FAIL.
			m_eRet = ResultState.FAIL;
			if(bresult){

        		try {
    				m_eRet = smartN.processSmartNFC(contents_data);
    			} catch (Exception e) {
    				e.printStackTrace();
    				m_eRet = ResultState.FAIL;
    			}
        	}
			
			// Records cancellation so onPostExecute does not post a result for this task.
			if (isCancelled()) {
				DebugLog.e(TAG, "AsyncGetProductNameForNewNFC : this Activity null");
				isCanceled = true;
			}
        	DebugLog.i(TAG, "AsyncOneTouchForNewNFC's m_eRet = " + m_eRet);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			DebugLog.i(TAG, " END AsyncOneTouchForNewNFC");
			if (isCanceled == false) {
				// Posts what 0; the result itself is read from m_eRet. bCheckProcess is cleared
				// right after, before the handler runs, because the message is handled later on
				// the same thread.
				myHandler.sendEmptyMessage(HANDLER_MESSAGE_SUCCESS);
				bCheckProcess = false;
			}
		}

		@Override
		protected void onCancelled() {
			// The flag is cleared only when this task set it, so a task that was blocked by the
			// guard leaves another exchange's flag alone.
			if (bresult) {
				bCheckProcess = false;
			}
			popup_nfc_send.cancel();
		}
	}

	//비동기 모델명 가져오는 부분
    private class AsyncGetProductNameForNewNFC extends AsyncTask<Integer, Integer, Integer> {
		boolean isCanceled = false;
    	
    	@Override
    	protected void onPreExecute() {
    		try {
    			// The progress popup appears only when the retry counter is 0; retries started
    			// through MyOnNewIntent keep the popup already shown, and any exception here is
    			// printed and ignored.
    			if (mFailRetryCounter == 0) { // MyOnNewIntent에서 실행시, 재시작 횟수는 0일때,
					popup_nfc_send.show();	// progress_bar 시작
					popup_nfc_send.setCancelable(false);
					PopupNfcSend.progressBar.setProgress(0);
					PopupNfcSend.progressTitle.setText(R.string.txt_nfc_onetouch_title);
					PopupNfcSend.nfc_send_status.setText(R.string.nfc_msg_18);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
    	
    	@Override
    	protected Integer doInBackground(Integer... params) {
        	// Stays FAIL if processSmartNFC throws.
        	m_eRet = ResultState.FAIL;
        	
    		try {
				// Sends contents_data, which is null unless a one-touch task has already filled
				// it.
				m_eRet = smartN.processSmartNFC(contents_data);
				if (m_eRet == ResultState.OK) {
					String modelName = smartN.getModelName();
					// Returns 1000 straight away for a model that passes Common.isSupportNuts;
					// that path skips the cancellation check below.
					if (Common.isSupportNuts(modelName)) {
						return HANDLER_ARGUMENT_SUPPORT_NUTS;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				m_eRet = ResultState.FAIL;
			}
        	
        	DebugLog.i(TAG, "m_eRet = " + m_eRet);
			
			if (isCancelled()) {
				DebugLog.e(TAG, "AsyncGetProductNameForNewNFC : this Activity null");
				isCanceled = true;
			}
			// -1 tells onPostExecute to leave arg1 unset.
			return -1;
    	}
    	
    	@Override
    	protected void onPostExecute(Integer result) {
			DebugLog.i(TAG, " END AsyncGetProductNameForNewNFC");
			
    		if(!isCanceled){
				Message msg = myHandler.obtainMessage();
				msg.what = HANDLER_MESSAGE_SUCCESS;
    			
				// Only positive results are copied; obtainMessage leaves arg1 at 0, so myHandler
				// sees either 1000 or 0.
				if (result > 0) {
					msg.arg1 = result;
				}
				myHandler.sendMessage(msg);
    			// Cleared after sendMessage but before myHandler runs, so the handler can start
    			// the course write through the busy guard.
    			bCheckProcess = false;
    		}
    	}

    	@Override
    	protected void onCancelled() {
    		// Clears the flag unconditionally, since MyOnNewIntent sets it before starting this
    		// task.
    		bCheckProcess = false;
    		popup_nfc_send.cancel();
    	}
    }
    //비동기 모델명 가져오는 부분 종료

	/**
	 * 모델별 코스 데이터 저장
	 */
	private void setCourseData(String model) {
		// Bytes are chosen by the given model together with the current category and course
		// position.
		mOnetouchCourseData = modelManger.getOnetouchCourseByteData(model, mCategory, mCoursePosition);
	}
	
	/**
	 * Sends the task to the back, finishes this screen and then ends the whole app process.
	 */
	private void appFinish() {
		moveTaskToBack(true);
		finish();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	/**
	 * Animates the guide view: while isStart is true it asks NFCguideview to change its spot image
	 * every 500.
	 */
	public class startSpotAniThread extends Thread{
    	boolean isStart = false;
    	@Override
    	public void run() {
    		super.run();
    		
    		try {
    			
    			while(isStart){
    				// The change is posted to the view's UI thread, since this worker thread must
    				// not touch views directly.
    				NFCguideview.post(new Runnable() {
    					public void run() {
    						NFCguideview.changeSpotImg();
    					}
					});
    				// The sleep sets the animation pace and is where interrupt from onDestroy
    				// wakes the thread.
    				sleep(500);
    			}
    			
			} catch (Exception e) {
					e.printStackTrace();
			}
    	}
    	public void ready(){
    		isStart = true;	
    	}
    	
    	public void end(){
    		isStart = false;
    	}
    }
}
