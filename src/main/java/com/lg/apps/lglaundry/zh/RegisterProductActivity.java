/*
 * Product-registration help screen that offers buttons to open the phone's Wi-Fi settings or a
 * browser pointed at the product's address in CNetworkInfo.IP. The layout and the set of wired
 * buttons depend on CRegion.getRegion(), with region 2 handled apart from the rest. All buttons
 * share one click listener. The home button logs out of the DM service before returning RESULT_OK,
 * while Back returns RESULT_CANCELED without logging out.
 */
package com.lg.apps.lglaundry.zh;

import java.util.ArrayList;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lge.nfc.baseactivity.NfcActivity;

public class RegisterProductActivity extends NfcActivity
{
	private static final String TAG = "RegisterProductActivity";
	
	private Button mSocketBtn 			  = null;
	private Button mUSBBtn				  = null;
	private Button mWifiSettingBtn		  = null;
	private Button mProductSettingBtn	  = null;
	private Button mHomeBtn				  = null;
	
	private FrameLayout mSocketContentsFl = null;
	private FrameLayout mUSBContentsFl	  = null;
	
	/**
	 * Socket Open Flag
	 */
	private boolean mIsSocketOpen 		  = false; 
	
	/**
	 * USB Open Flag
	 */
	private boolean mIsUsbOpen 			  = false; 
	
	/**
	 * 제품등록방법 선택 리스너
	 */
	View.OnClickListener mRegiterProductClickListener = new View.OnClickListener() {
				
		@Override
		public void onClick(View v)
		{
			// Buttons are told apart by view id; ids not listed fall through to default and do
			// nothing.
			switch (v.getId())
			{
				case R.id.btnTitleHome:	 // 홈버튼 클릭
					// Logout runs before finish, so the caller gets RESULT_OK only after the
					// session has been handled. Logout errors are swallowed inside
					// LogoutProcessing, so the screen still closes.
					LogoutProcessing();
					
					setResult(Activity.RESULT_OK);
					finish();
					break;

				case R.id.btn_wifi_setting:
					/*
					 * WLAN 설정 화면 이동
					 */
					Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
		            intent.addCategory(Intent.CATEGORY_DEFAULT );
		            startActivity(intent);
		             
		            break;
				
				
				// Opens the product's own web page over plain http at CNetworkInfo.IP, in whatever
				// app handles ACTION_VIEW.
				case R.id.btn_product_setting:
					/*
					 * 제품 설정 버튼 이벤트 
					 */
					Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://" + CNetworkInfo.IP));

					intent2.addCategory(Intent.CATEGORY_DEFAULT );
					startActivity(intent2);
					break;
				
				default:
					break;
			}
		}

	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		String strTitle = getIntent().getStringExtra("ACT_TITLE");
		
		if ((CRegion.getRegion() == 2))
		{
			TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
			txtTitle.setText(strTitle);
		}
		else
		{
			// Outside region 2 the socket-only layout is used. setResourceInit must run after
			// this, because its findViewById lookups need the layout in place.
			setContentView(R.layout.product_registration_only_socket);
		}
		
		setResourceInit();
	}
	
	@Override
	public void onBackPressed()
	{
		setResult(Activity.RESULT_CANCELED);
		finish();
	}
	
	/**
	 * 화면에 보여지는 리소스 및 변수 초기화
	 */
	private void setResourceInit()
	{
		if ((CRegion.getRegion() == 2))
		{
			mHomeBtn			 = (Button) findViewById(R.id.btnTitleHome);
			mSocketBtn.setOnClickListener(mRegiterProductClickListener);
			mUSBBtn.setOnClickListener(mRegiterProductClickListener);
			mHomeBtn.setOnClickListener(mRegiterProductClickListener);
			mUSBContentsFl.setVisibility(View.GONE);
		}
		
		// These lookups run for every region, so each layout used needs SocketContents,
		// btn_wifi_setting and btn_product_setting.
		mSocketContentsFl = (FrameLayout) findViewById(R.id.SocketContents);
		mWifiSettingBtn		 = (Button) findViewById(R.id.btn_wifi_setting);
		mProductSettingBtn	 = (Button) findViewById(R.id.btn_product_setting);
		mWifiSettingBtn.setOnClickListener(mRegiterProductClickListener);
		mProductSettingBtn.setOnClickListener(mRegiterProductClickListener);
	}
	
	private void LogoutProcessing ()
	{
		DebugLog.d(TAG, "RegisterProductActivity::LogoutProcessing +++++ ");

		// Logout is attempted only when IsLogin.mIsLogin is set. The session id comes from the
		// first DmEntity of the stored login.
		if (IsLogin.mIsLogin)
		{
			DebugLog.d(TAG, "RegisterProductActivity::LogoutProcessing - LOGIN ");

			// Mode 0 is MODE_PRIVATE. The editor is shared with CLoginOption so the auto-login
			// flag can be cleared and saved through it.
			SharedPreferences settings = getSharedPreferences("user_setting", 0);
			SharedPreferences.Editor editor = settings.edit();
			CLoginOption mCLoginOption = new CLoginOption(settings,editor);			

			DmService mService = IntroAct.mIsLogin.getDmService();
			ArrayList<?> xmlresult;
			try
			{
				xmlresult = mService.dmLogOut(IntroAct.mIsLogin.getDmEntity().get(0).getSessionId(), IntroAct.mIsLogin.getLoginID(), "", "");
				DmEntity entity = null;
				entity = (DmEntity) xmlresult.get(0);
				// Only return code "0000" marks the user logged out and turns off auto-login. Any
				// other code, or an exception, leaves the login state as it was.
				if (entity.getReturnCd().equals("0000"))
				{
					IntroAct.mIsLogin.setLogout();
					mCLoginOption.UnCheckAutoLogin();
					mCLoginOption.SaveAutoLogin(editor);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}			
		}
		else
		{
			DebugLog.d(TAG, "RegisterProductActivity::LogoutProcessing - NOT LOGIN ");
		}

		DebugLog.d(TAG, "RegisterProductActivity::LogoutProcessing ----- ");
	}

}
