/*
 * Plays one video chosen by index from string arrays of titles and URLs that depend on the device
 * language, under a title bar with home and user-guide buttons. onCreate loads both arrays, reads
 * the "video_link_index" extra, shows the title and starts the VideoView with a media controller.
 * The arrow listener moves between videos by finishing this screen and starting a new one with the
 * index moved by one. Static flags record user-guide and home-key actions for all instances, and
 * onActivityResult passes result code 10 back to the caller.
 */
package com.lg.apps.lglaundry.zh;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.lge.nfc.baseactivity.NfcActivity;

import java.util.Locale;

public class VideoLinkWebviewAct extends NfcActivity {
	private final String TAG = "VideoLinkWebviewAct";
	TextView mTextViewViedeoName;
	TextView mTextViewViedeoNum;
	WebView mVideoWebview;
	VideoView mVideoView;
	String[] VideoTitleArray;
	String[] VideoURLArray;
	int mVideoIdx;
	
	private final String mimeType = "text/html";
	private final String encoding = "utf-8";

	/**
	 * These are static, so every instance shares them: the user-guide flag is cleared when the
	 * guide opens, and the home flag is set in onUserLeaveHint.
	 */
	static boolean mIsPressUserguide = false;
	static boolean mIsPressHomeKey = false;

	View.OnClickListener BarSelection = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			Intent intent;
			switch ( v.getId() )
			{
				case R.id.btnTitleHome:
					intent = new Intent(getBaseContext(), IntroAct.class);
					// With CLEAR_TOP, activities above an existing IntroAct in the back stack are
					// finished instead of a new copy being stacked on top.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					break;

				case R.id.btnTitleMissed:
					mIsPressUserguide = false;
					intent = new Intent(getBaseContext(), UserGuide.class);
					intent.putExtra("userguide_category", 4);
					// When IntroAct.inteapp is set, the guide is started for a result so that a
					// returned code 10 reaches onActivityResult here.
					if( IntroAct.inteapp ){
						startActivityForResult(intent, 1);
					}else{
						startActivity(intent);
					}
					break;

				default:
					break;
			}
		}
	};

	void setTitleView()
	{
		mTextViewViedeoName.setText(VideoTitleArray[mVideoIdx]);
	}

	View.OnClickListener TouchArrow = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			Intent i;
			switch ( v.getId() )
			{

				case R.id.btn_ic_title_arrow_l_p:
					// Finishing first keeps only one instance of this screen on the stack. No
					// bounds are applied to the index; the new instance uses it as given on both
					// arrays.
					finish();
					i = new Intent(VideoLinkWebviewAct.this, VideoLinkWebviewAct.class);
					i.putExtra("video_link_index", mVideoIdx - 1 );
					startActivity(i);
					break;

				case R.id.btn_ic_title_arrow_r_p:
					finish();
					i = new Intent(VideoLinkWebviewAct.this, VideoLinkWebviewAct.class);
					i.putExtra("video_link_index", mVideoIdx + 1 );
					startActivity(i);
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
		setContentView( R.layout.videolinks_webview );

		// Both arrays follow the same language rule and are indexed by the same mVideoIdx, so a
		// title matches its URL by position.
		VideoTitleArray = getVideoTitleInSetver();
		VideoURLArray = getVideoURLInSetver();

		findViewById(R.id.btnTitleHome).setOnClickListener(BarSelection);
		findViewById(R.id.btnTitleMissed).setOnClickListener(BarSelection);

		mTextViewViedeoName = (TextView)findViewById(R.id.UserGuideName);
		mTextViewViedeoNum = (TextView)findViewById(R.id.textView1);

		mVideoView = (VideoView)findViewById(R.id.videoView);
		
		Intent intent = getIntent();
		// If the "video_link_index" key is missing, getInt returns 0, so the first video plays.
		mVideoIdx = intent.getExtras().getInt("video_link_index");

		DebugLog.d(TAG, "Video Index : "+ mVideoIdx);

		setTitleView();

		Uri uri = Uri.parse(VideoURLArray[mVideoIdx]);

		DebugLog.d(TAG, "Video URI : "+ uri.toString());

		// The controller is attached before the URI is set and playback starts, so the playback
		// controls are available from the start.
		MediaController mc = new MediaController(this);
		mVideoView.setMediaController(mc);
		mVideoView.setVideoURI(uri);
		mVideoView.requestFocus();
		mVideoView.start(); 
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		DebugLog.i("MISSION", "Am inside Onactivityresult " + "requestCode=" + requestCode + "  resultCode="+ resultCode);
		// Only result code 10 is handled: it is passed to this screen's own caller and the screen
		// finishes, so the chain of screens closes in turn. Other codes are ignored.
		switch(resultCode)
		{
			case 10:
				DebugLog.i("MISSION", "Am inside Onactivityresult switch-case");
				setResult(10);
				finish();
				break;
		}
	}

	@Override
	protected void onUserLeaveHint()
	{
		super.onUserLeaveHint();
		DebugLog.e("onUserLeaveHint()", "Press Home Key");

		ActivityManager am = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
		// Reads the top activity of the most recent running task to tell whether the app's intro
		// screen is in front.
		ComponentName componentInfo = am.getRunningTasks(1).get(0).topActivity;

		if (componentInfo.getClassName().equals("com.lg.apps.lglaundry.Intro"))
		{
			// Do Nothings...
		}
		else if( !IntroAct.mbIsView )
		{
			mIsPressHomeKey = true;
		}
	}
	
	String[] getVideoTitleInSetver()
	{
		Configuration config = getBaseContext().getResources().getConfiguration();
		Locale locSet = config.locale;

		// Only the Korean language selects the kr arrays; every other locale uses the us arrays.
		if( locSet.getLanguage().equals("ko") )
		{
			return getResources().getStringArray(R.array.kr_video_title);
		}
		else
		{
			return getResources().getStringArray(R.array.us_video_title);
		}
	}
	
	String[] getVideoURLInSetver()
	{
		Configuration config = getBaseContext().getResources().getConfiguration();
		Locale locSet = config.locale;

		if( locSet.getLanguage().equals("ko") )
		{
			return getResources().getStringArray(R.array.kr_video_url);
		}
		else
		{
			return getResources().getStringArray(R.array.us_video_url);
		}
	}
}
