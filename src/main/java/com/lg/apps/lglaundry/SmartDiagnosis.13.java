package com.lg.apps.lglaundry;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;
import com.lg.apps.lglaundry.zh.CDeviceInfo;
import com.lg.apps.lglaundry.zh.CLoginOption;
import com.lg.apps.lglaundry.zh.CRegion;
import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.IsLogin;
import com.lg.apps.lglaundry.zh.JsonService;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.UISettingBaseClass;
import com.lg.apps.lglaundry.zh.WaveformView;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lg.apps.lglaundry.zh.dm.Md5Encrypt;
import com.lg.apps.lglaundry.zh.dm.MonitorResultEntity;
import com.lge.android.smartdiagnosis.core.Demodulator;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

public class SmartDiagnosis extends JsonService implements GestureDetector.OnGestureListener{

	CLoginOption mCLoginOption;
	String mDiagnosisResult;
	int mDownX;
	int mDownY;
	EditText mEditID;
	EditText mEditPassword;
	DmEntity mEntity;
	List<DmEntity> mEntityList;
	String mLoginID;
	String mLoginPasswd;
	String mModelType;
	MonitorResultEntity mMonitorResultEntity;
	String mReturnCd;
	DmService mService;
	int mUpX;
	int mUpY;
	// Base64-encoded login password
	String str;
	private List<String> mListNames = new ArrayList<>();
	private WaveformView waveformView_new;
	private Handler handler;
	int mNotHaveDeviceStatus;
	UISettingBaseClass mUISetting;
	Handler mHandler;
	int[] contentsNumbers;
	int[] parameters;
	boolean mTickThreadRun;
	int mTickSec;

	private class diagResultStrs
	{
		String txtCause;
		String txtDetailSymptom;
		String txtSolution;
		String txtsymptom;
	}

	class StartTRIThread extends Thread{
		@Override
		public void run() {

			try {
				if (mUISetting.getWifiDiagnosisPossible())
				{
					DebugLog.d("SmartDiagnosis", "Wi-Fi Diagnosis is possible");

					if (soketConnect()) {

						threadStart();

						startMonitoringRT(102); // register

						boolean reg= false;
						for (int nIndex=0;!reg && nIndex<13;nIndex++) // wait up to 13 secs
						{

							if (mMonitorResultEntity != null) {
								mfReceivResponse = true;
								reg = true;
								break;
							}

							Thread.sleep(1000);

						}

						if (!reg) // registration fail
						{
							mHandler.removeMessages(25);
							mHandler.sendEmptyMessage(25);
							return;
						}

						// if registerred, start monitoring
						MonitorState();

					}
					else
					{
						mfReceivResponse = false;
						mHandler.removeMessages(25);
						mHandler.sendEmptyMessage(25);
					}
				}
				else
				{
					DebugLog.d("SmartDiagnosis", "Wi-Fi Diagnosis is impossible");
					mHandler.sendEmptyMessage(27);
				}

			}
			catch (Exception e)
			{
				e.printStackTrace();
			}

		}
	}

	private class GraphThread implements Runnable {
		IntBuffer previewBuf = IntBuffer.allocate(250);
		
	    public void run() {
	    	try {
		    	if (waveformView_new != null) 
		    	{
		    		previewBuf.clear();
		    		Demodulator.diag_CopyPreviewBuffer(previewBuf.array());
		    		waveformView_new.setData(previewBuf.array());
		    		waveformView_new.invalidate();
		    	}
		    	handler.postDelayed(this, 100);	//100ms delay

			} catch (Exception e) {
				e.printStackTrace();
			}	
	    }
	}

	class TouchListenerClass implements View.OnTouchListener {
		// TouchEvent 감지 리스너
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				mDownX = (int) event.getRawX();
				mDownY = (int) event.getRawY();
				DebugLog.e("TouchEvent", "down");
			}

			if (event.getAction() == MotionEvent.ACTION_UP) {
				mUpX = (int) event.getRawX();
				mUpY = (int) event.getRawY();
				RecordSwitchView(mUpX - mDownX);
				DebugLog.e("TouchEvent", "up");
			}

			if (event.getAction() == MotionEvent.ACTION_MOVE) {
				mUpX = (int) event.getRawX();
				mUpY = (int) event.getRawY();
				DebugLog.e("TouchEvent", "ACTION_MOVE");
			}
			return false;
		}
	}

	private class MyAdapter extends BaseAdapter {
		// Adapter 클래스
		/**
		 * The Inflater used to inflate the XML layout
		 */
		private LayoutInflater mInflater;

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
			final View v;

			if (convertView == null) {
				convertView = mInflater.inflate(_layout, parent, false);
			}

			v = convertView;
			TextView mText = (TextView) convertView
					.findViewById(R.id.Message);
			TextView mNumber = (TextView) convertView
					.findViewById(R.id.message_number);

			mNumber.setText(Integer.toString(pos + 1) + ".");

			mText.setText(getItem(pos));

			return v;
		}

		private int _layout;
	}

    class LoginThread extends Thread {
        public void run() {

            mLoginID = mEditID.getText().toString();
            mLoginPasswd = mEditPassword.getText().toString();

            str = Md5Encrypt.base64Encoding(mLoginPasswd.getBytes());

            try {
                mService
                        .setLocalURL(CRegion
                                .getServerURL());
                mEntityList = mService.dmLogIn3(mLoginID,
                        str, "Y");
                mEntity = mEntityList.get(0);
                mReturnCd = mEntity.getReturnCd();

            } catch (Exception e) {
                System.err.println(e);
                DebugLog.e("Kyungs", "Login Network Error");
                DebugLog.e("Kyungs", e.toString());

                mCLoginOption.UnCheckAutoLogin();

                Message msg = new Message();
                msg.what = 11;
                mHandler.sendMessage(msg);
                return;
            }


            DebugLog.e("SmartDiagnosis", "Return Code  : " + mReturnCd);

            boolean fHaveWasher = true;
            if (mReturnCd.equals("0000")) {

                for (int i = 0 ; i < mEntityList.size() ; i++) {
                    DmEntity entity = mEntityList.get(i);
                    String device_type = entity.getDeviceType();
                    if ((device_type.equals("201")) || (device_type.equals("202"))) {
                        fHaveWasher = true;
                        break;
                    } else {
                        fHaveWasher = false;
                    }
                }
            }

            if(fHaveWasher == false) {
                DebugLog.d("DEBUG", " ##### This ID has not Washer or Dryer !!!!! ");
                mReturnCd = "0101";
            }

            if ("0002".equals(mReturnCd)) {
                Message msg = new Message();
                msg.what = 12;
                mHandler.sendMessage(msg);
            } else if ("0004"
                    .equals(mReturnCd)) {
                Message msg = new Message();
                msg.what = 13;
                mHandler.sendMessage(msg);
            } else if ("0201".equals(mReturnCd)) {
                Message msg = new Message();
                msg.what = 14;
                mHandler.sendMessage(msg);
            } else if ("0202".equals(mReturnCd)) {
                Message msg = new Message();
                msg.what = 15;
                mHandler.sendMessage(msg);
            } else if ("0101".equals(mReturnCd)) {

                if("201".equals(mModelType)){
                    mNotHaveDeviceStatus = 1;

                }

                Message msg = new Message();
                msg.what = 16;
                mHandler.sendMessage(msg);
            } else if ("0106".equals(mReturnCd)) {
                Message msg = new Message();
                msg.what = 17;

                mHandler.sendMessage(msg);
            } else if ("0000".equals(mReturnCd)) {
                Message msg = new Message();
                msg.what = 18;
                mHandler.sendMessage(msg);
            } else if ("0208".equals(mReturnCd)) {
                Message msg = new Message();
                msg.what = 34;
                mHandler.sendMessage(msg);
            } else {

                Message msg = new Message();
                msg.what = 35;
                mHandler.sendMessage(msg);
            }

            super.run();
        }
    }

    class SecondLoginThread extends Thread {

        public void run() {

            if (IsLogin.getIsProductComplete())	{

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
            } catch (Exception ex) {
                DebugLog.e("Kyungs", "Login Network Error");
                mCLoginOption.UnCheckAutoLogin();
                Message msg = new Message();
                msg.what = 11;
                mHandler.sendMessage(msg);
                return;
            }

            DebugLog.e("SmartDiagnosis", "Return Code  : " + mReturnCd);
            boolean fHaveWasher = true;
            if (mReturnCd.equals("0000")) {

                for (int i = 0 ; i < mEntityList.size() ; i++) {
                    DmEntity entity = mEntityList.get(i);
                    String device_type = entity.getDeviceType();
                    if ((device_type.equals("201")) || (device_type.equals("202"))) {

                        fHaveWasher = true;
                        break;
                    } else
                        {

                        fHaveWasher = false;

                        }
                }
            }

            if(fHaveWasher == false) {
                DebugLog.d("DEBUG", " ##### This ID has not Washer or Dryer !!!!! ");
                mReturnCd = "0101";
            }

            if ("0002".equals(mReturnCd)) {
                Message msg = new Message();
                msg.what = 12;
                mHandler.sendMessage(msg);
            } else if ("0004"
                    .equals(mReturnCd)) {
                Message msg = new Message();
                msg.what = 13;
                mHandler.sendMessage(msg);
            } else if ("0201".equals(mReturnCd)) {
                Message msg = new Message();
                msg.what = 14;
                mHandler.sendMessage(msg);
            } else if ("0202"
                    .equals(mReturnCd)) {
                Message msg = new Message();
                msg.what = 15;
                mHandler.sendMessage(msg);
            } else if ("0101".equals(mReturnCd)) {


                if("201".equals(mModelType)){
                    mNotHaveDeviceStatus = 1;

                }


                Message msg = new Message();
                msg.what = 16;

                mHandler.sendMessage(msg);

            } else if ("0106".equals(mReturnCd)) {

                Message msg = new Message();
                msg.what = 17;
                mHandler.sendMessage(msg);
            } else if ("0000".equals(mReturnCd)) {
                Message msg = new Message();
                msg.what = 18;
                mHandler.sendMessage(msg);
            } else if ("0208"
                    .equals(mReturnCd)) {
                Message msg = new Message();
                msg.what = 34;
                mHandler.sendMessage(msg);
            } else {

                Message msg = new Message();
                msg.what = 35;
                mHandler.sendMessage(msg);
            }


            super.run();
        }
    }

    class WifiDiagnosisThread extends Thread {

		@Override
		public void run() {

			DebugLog.e("WifiDiagnosisThread","Start");

			try {

				mDiagnosisResult = null;

				for (int i=0;i<10;i++)
				{
					contentsNumbers[i] = 0;
					parameters[i] = 0;
				}

                soketConnect();

				threadStart();

				startDiagnosisRT();
				return;
			} catch (Exception e) {
                DebugLog.e("Exception : WifiDiagnosisThread", e.toString());
				Message msg = new Message();
				msg.what = 23;
				mHandler.sendMessage(msg);
			}

		}

	}

	class TickThread extends Thread {
		public void run() {
			DebugLog.e("TickThread Start","TickThread Start");	
			while (mTickThreadRun){
				try {
					Thread.sleep(1010);
					
					if (mTickSec>0){
			    		mHandler.sendEmptyMessage(6);
			    	}
					
					if (mTickSec == -3) {
						// 에러 처리
						Message msg = new Message();
						msg.what = 3;
						mTickThreadRun =false;
						mHandler.sendMessage(msg);
						break;
					} else {
						DebugLog.e("TickThread Start", Integer.toString(mTickSec));
						mTickSec--;
					}
				}	catch(Exception ex){
	        		 DebugLog.i("Exception", "tickThread Exception >>>"+ex.toString());
	        	}
			}
		}
	}

}
