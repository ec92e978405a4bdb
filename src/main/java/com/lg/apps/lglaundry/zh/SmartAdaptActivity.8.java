package com.lg.apps.lglaundry.zh;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lg.apps.lglaundry.zh.dm.Md5Encrypt;
import java.util.List;

public class SmartAdaptActivity extends JsonService {

	String mLoginID;
	String mLoginPasswd;
	String str;
	DmService mService;
	List<DmEntity> mCourseEntityList_new;
	EditText mEditID;
	EditText mEditPassword;

	String mReturnCd;
	String mModelType;
	ViewGroup mMainView5;

	List<DmEntity> mWorkStatusList;
	DmEntity mEntity;
	List<DmEntity> mEntityList;
	DmEntity mWorkStatus;

	CLoginOption mCLoginOption;

	DownloadedCourseManager mDownloadedCourseManager;
	DownloadedAdapter mDownloadedAdapter; 

	UISettingBaseClass mUISetting;	

	Handler mHandler;
	DmEntity mCourseEntity;
	int mUpdateCount;
	int mNotHaveDeviceStatus;

	class DownloadedCourseChkThread extends Thread {
		@Override
		public void run() {
			try{
				DebugLog.e("DownloadedCourseChkThread", "DownloadedCourseChkThread Start"); 
				
				if(mUISetting.getIsUseAPIDownloadedCourse()) {
					mCourseEntityList_new = mService.dmContentsdownlodedcourse(
							mEntity.getSessionId(),
							mLoginID,
							mModelType,
							mEntity.getDeviceId(), "");
					
					if(mCourseEntityList_new == null) {
						DebugLog.e("DownloadedCourseChkThread", " !!!!! DownloadedCourseChkThread - mCourseEntityList is NULL !!!!! ");
						mfReceivResponse = false;
						mHandler.sendEmptyMessage(30);								
					} else {
						String currentcourse = mCourseEntityList_new.get(0).getCourse();

						// 선택된 코스 확인
						if(currentcourse == null) {

							// 동시 다운로드 가능여부 확인
							if(mDownloadedCourseManager.getDownloadCourseSize() == mUISetting.getMaxDownloadCourse()) {
								Message msg = mHandler.obtainMessage(41);
								mHandler.sendMessage(msg);
							} else {
								Message msg = mHandler.obtainMessage(39);
								mHandler.sendMessage(msg);
							}
						} else {

							if(currentcourse.equals("") || currentcourse.equals("255")) {

								// 동시 다운로드 가능여부 확인
								if(mDownloadedCourseManager.getDownloadCourseSize() == mUISetting.getMaxDownloadCourse()) {
									Message msg = mHandler.obtainMessage(41);
									mHandler.sendMessage(msg);
								} else {
									Message msg = mHandler.obtainMessage(39);
									mHandler.sendMessage(msg);
								}
							} else {
								// 코스정보 설정 및 UI에 다운로드 된 코스 적용
								try{
								
									mDownloadedCourseManager.setDownloadedCourse(
										currentcourse,
										getResources().getStringArray(mUISetting.getDownloadCourseNameArray()),
										getResources().getStringArray(mUISetting.getDownloadCourseDetailInfoArray())
										);
								
									mDownloadedAdapter.setDownloadedCourses(mDownloadedCourseManager.getDownloadCourses());
								
									String downloadCoureName = (String) ((TextView)mMainView5.findViewById(R.id.txtCourse_new)).getText();
								
									// 현재 코스가 이미 다운로드 되어있는거면 다운로드 안되게 해야한다
									if( mDownloadedCourseManager.getIsAreadyDownloaded(downloadCoureName) == true ) { 
										Message msg = mHandler.obtainMessage(40);
										mHandler.sendMessage(msg);
									} else {
									
										if(mDownloadedCourseManager.getDownloadCourseSize() == mUISetting.getMaxDownloadCourse()) {
											Message msg = mHandler.obtainMessage(41);
											mHandler.sendMessage(msg);
										} else {
											Message msg = mHandler.obtainMessage(39);
											mHandler.sendMessage(msg);
										}
									}
								} catch (Exception ee) {
									  Message msg = mHandler.obtainMessage(19);
									  mHandler.sendMessage(msg);
								  }
							}
						}
					}
				}
				
			} catch (Exception e) {
				

			}
		}
	};


	public class deleteDownloadedCourseThread extends Thread {
		List<DmEntity> mCourseEntity;
		@Override
		public void run() {
			try {
				mCourseEntity = mService.dmWasherContentsDeleteSVC(
						mEntity.getSessionId(),
						mLoginID,
						mModelType,
						mEntity.getDeviceId(),
						mDownloadedAdapter.getDeleteTargetCourse());

				if(mCourseEntity == null) {
					DebugLog.e("SmartAdaptActivity", " !!!!! AsyncDeleteDownloadedCourse - mCourseEntity is NULL !!!!! ");
					mHandler.sendEmptyMessage(30);
				} else {
					DmEntity resultEntity = mCourseEntity.get(0);
					String returnValuew = resultEntity.getReturnCd();

					if(returnValuew.equalsIgnoreCase("0000")) {
						boolean statusFlag = false;
						mUpdateCount = 0;

						mWorkStatusList = mService.dmWorkList(
								mEntity.getSessionId(),
								mLoginID, 
								mModelType,
								mEntity.getDeviceId(),
								resultEntity.getWorkId(), 
								"1");

						if(mWorkStatusList == null) {
								DebugLog.d("DEBUG", " ##### deleteDownloadedCourseThread - mWorkStatusList is NULL ");
								Message msg = new Message();
								msg.what = 12;
								msg.arg1 = 1;
								mHandler.sendMessage(msg);
							return;
						}
						mWorkStatus = mWorkStatusList.get(0);
						DebugLog.e("Status :", mWorkStatus.getWorkType() + ", "
								+ mWorkStatus.getStatus() + ", "
								+ mWorkStatus.getCreateDt());

						if("C".equals(mWorkStatus.getStatus())) statusFlag = true;

						// poll the work status once a second until it finishes
						while(!statusFlag)
						{
							Thread.sleep(1000);
							mWorkStatusList = mService.dmWorkList(
									mEntity.getSessionId(),
									mLoginID, 
									mModelType,
									mEntity.getDeviceId(),
									resultEntity.getWorkId(), 
									"1");

							if(mWorkStatusList == null) {
									DebugLog.d("DEBUG", " ##### deleteDownloadedCourseThread - mWorkStatusList is NULL in loop ");
									Message msg = new Message();
									msg.what = 12;
									msg.arg1 = 1;
									mHandler.sendMessage(msg);
								return;
							} else {
								mWorkStatus = mWorkStatusList.get(0);
								if ("0102".equals(mWorkStatus.getReturnCd()) 
										|| "0106".equals(mWorkStatus.getReturnCd())) {
									mHandler.sendEmptyMessage(38);

									return;
								}
							}
							DebugLog.e("Status :",
									mWorkStatus.getWorkType()
									+ ", "
									+ mWorkStatus.getStatus()
									+ ", "
									+ mWorkStatus.getCreateDt());

							if("C".equals(mWorkStatus.getStatus())) statusFlag = true;
							if("E".equals(mWorkStatus.getStatus())) statusFlag = true;
							if("A".equals(mWorkStatus.getStatus())) statusFlag = true;
						}
						if("C".equals(mWorkStatus.getStatus())){

							Message msg = mHandler.obtainMessage(37);
							mHandler.sendMessage(msg);
							return;
						}
						else if("E".equals(mWorkStatus.getStatus())) {
							mHandler.sendEmptyMessage(38);
							return;


						}else if("A".equals(mWorkStatus.getStatus())) {
							mHandler.sendEmptyMessage(38);
							return;
						}
					}
					else if("0103".equals(returnValuew)) {
						Message msg = new Message();
						msg.what = 9;
						mHandler.sendMessage(msg);
					} 
					else if("0102".equals(returnValuew)) {
						Message msg = new Message();
						msg.what = 17;
						mHandler.sendMessage(msg);
					} else if ("0106".equals(returnValuew)) {
						Message msg = new Message();
						msg.what = 12;
						mHandler.sendMessage(msg);
					} else {
						mHandler.sendEmptyMessage(38);
					}
				}

			}
			catch(Exception e)
			{
				e.printStackTrace();
				mHandler.sendEmptyMessage(38);
			}

		}
	}
	class LoginThread extends Thread {
		@Override
		public void run() {

			boolean fHaveWasher = true;

			mLoginID = mEditID.getText().toString();
			mLoginPasswd = mEditPassword.getText().toString();
			str = Md5Encrypt.base64Encoding(mLoginPasswd.getBytes());
			try {
				mService.setLocalURL(CRegion.getServerURL());
				mEntityList = mService.dmLogIn3(mLoginID, str, "Y");
				mEntity = mEntityList.get(0);
				mReturnCd = mEntity.getReturnCd();
			} catch (Exception e) {
				System.err.println(e);
				mCLoginOption.UnCheckAutoLogin();
                Message msg = new Message();
                msg.what = 8;
                mHandler.sendMessage(msg);
				return;
			}
			DebugLog.e("SmartAdapt", "Return Code  : " + mReturnCd);

			if(mReturnCd.equals("0000")) {
				for(int i=0;i<mEntityList.size();i++) {

					String deviceType = (String)mEntityList.get(i).getDeviceType();
					if(deviceType.equals("201") || deviceType.equals("202")) {
						fHaveWasher = true;
						break;
					} else {
						fHaveWasher = false;
					}
				}
			}
			if(!fHaveWasher) {
				DebugLog.d("DEBUG", " ##### This ID has not Washer or Dryer !!!!! ");
				mReturnCd = "0101";
			}
			if("0002".equals(mReturnCd)) {
				Message msg = new Message();
				msg.what = 15;
				mHandler.sendMessage(msg);
			} else if("0004".equals(mReturnCd)) {
				Message msg = new Message();
				msg.what = 7;
				mHandler.sendMessage(msg);
			} else if("0201".equals(mReturnCd)) {
				Message msg = new Message();
				msg.what = 6;
				mHandler.sendMessage(msg);
			} else if("0202".equals(mReturnCd)) {
				Message msg = new Message();
				msg.what = 5;
				mHandler.sendMessage(msg);
			} else if("0101".equals(mReturnCd)) {
				Message msg = new Message();
				msg.what = 4;
				mHandler.sendMessage(msg);
			} else if("0106".equals(mReturnCd)) {
				Message msg = new Message();
				msg.what = 12;
				mHandler.sendMessage(msg);
			} else if ("0000".equals(mReturnCd)) {
				Message msg = new Message();
				msg.what = 2;
				mHandler.sendMessage(msg);
			} else if("0208".equals(mReturnCd)){
				Message msg = new Message();
				msg.what = 34;
				mHandler.sendMessage(msg);
			} else {
				Message msg = new Message();
				msg.what = 29;
                msg.arg1 = 17;
                mHandler.sendMessage(msg);
			}

			super.run();
		}
	}

	class SecondLoginThread extends Thread {
		@Override
		public void run() {

			if(IsLogin.getIsProductComplete()) {
				mLoginID = CDeviceInfo.USER_ID;
				mLoginPasswd = CDeviceInfo.USER_PW;
				IsLogin.setProductComplete(false);
			} else {
				mLoginID = mEditID.getText().toString();
				mLoginPasswd = mEditPassword.getText().toString();
			}
			str = Md5Encrypt.base64Encoding(mLoginPasswd.getBytes());
			try {
				mService.setLocalURL(CRegion.getServerURL());
				mEntityList = mService.dmLogIn3(mLoginID, str, "Y");
				mEntity = mEntityList.get(0);
				mReturnCd = mEntity.getReturnCd();
			} catch (Exception e) {
				DebugLog.e("Kyungs", "Login Network Error");
				mCLoginOption.UnCheckAutoLogin();
                Message msg = new Message();
                msg.what = 8;
                mHandler.sendMessage(msg);
				return;
			}
			DebugLog.e("SmartAdapt", "Return Code  : " + mReturnCd);
			
			boolean fHaveWasher = true;
			if(mReturnCd.equals("0000")) {
				for(int i=0;i<mEntityList.size();i++) {

					String deviceType = (String)mEntityList.get(i).getDeviceType();
					if(deviceType.equals("201") || deviceType.equals("202")) {
						fHaveWasher = true;
						break;
					} else {
						fHaveWasher = false;
					}
				}
			}
			if(!fHaveWasher) {
				DebugLog.d("DEBUG", " ##### This ID has not Washer or Dryer !!!!! ");
				mReturnCd = "0101";
			}
			if("0002".equals(mReturnCd)) {
				Message msg = new Message();
				msg.what = 15;
				mHandler.sendMessage(msg);
			} else if("0004".equals(mReturnCd)) {
				Message msg = new Message();
				msg.what = 7;
				mHandler.sendMessage(msg);
			} else if("0201".equals(mReturnCd)) {
				Message msg = new Message();
				msg.what = 6;
				mHandler.sendMessage(msg);
			} else if("0202".equals(mReturnCd)) {
				Message msg = new Message();
				msg.what = 5;
				mHandler.sendMessage(msg);
			} else if("0101".equals(mReturnCd)) {
				
				if("201".equals(mModelType)) {
					mNotHaveDeviceStatus = 1;
				}
				
				Message msg = new Message();
				msg.what = 4;
				mHandler.sendMessage(msg);
			} else if("0106".equals(mReturnCd)) {
				Message msg = new Message();
				msg.what = 12;
				mHandler.sendMessage(msg);
			} else if ("0000".equals(mReturnCd)) {
				Message msg = new Message();
				msg.what = 2;
				mHandler.sendMessage(msg);
			} else if("0208".equals(mReturnCd)) {
				Message msg = new Message();
				msg.what = 34;
				mHandler.sendMessage(msg);
			} else {
				Message msg = new Message();
				msg.what = 29;
                msg.arg1 = 17;
                mHandler.sendMessage(msg);
			}

			super.run();
		}
	}

	private class MyAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private int _layout;

		public MyAdapter(Context context, int layout) {
			mInflater = LayoutInflater.from(context);
			_layout = layout;
		}

		public int getCount() {
			return mListNames.size();
		}

		public String getItem(int position) {
			return mListNames.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int pos, View convertView, ViewGroup parent) {

			View v = convertView;

			if(v == null) {
				v = mInflater.inflate(_layout, parent, false);	
			}

			TextView mText = (TextView)v.findViewById(R.id.Message);
			mText.setText(getItem(pos));

			return v;
		}
	}
	
	private List<String> mListNames;
	
	class LogoutThreadDM extends Thread {
		public void run() {

			if(mService != null) {
				try {
					mEntityList = mService.dmLogOut(
							((DmEntity) IntroAct.mIsLogin.getDmEntity().get(0)).getSessionId(),
							IntroAct.mIsLogin.getLoginID(),
							"",
							"");
					DebugLog.e("Logout!", "logout : "+mEntityList.get(0).getReturnCd());
					
				} catch (Exception e) {
					e.printStackTrace();
				}

				IntroAct.mIsLogin.setLogout();
			}
		}
	}
}
