/*
 * Shows a tub-cleaning guide screen whose layout is chosen from the "model" string extra, then
 * sets up three buttons. The bottom button forwards the model and the three byte arrays this
 * screen received to NFCNewTaggingAct, adding fixed "nfc_where_state" and "Contents" values, and
 * then closes this screen. The title buttons go back to IntroAct or open the NFC help list.
 */
package com.lg.apps.lglaundry.zh.nfc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.R;
import com.lge.nfc.baseactivity.NfcActivity;

public class NFCTubCleanActivity extends NfcActivity {
	
	protected String mModelNameTag;
	
	Button mbtnTubClean;
	private Button mbtnTitleHome = null;
	private Button mbtnTitleMissed = null;
	private ImageView iv_tubClean = null;
	private TextView tv_tubClean = null;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Read once here and reused by every layout check below; the click handlers read the
		// intent again instead of using this field.
		mModelNameTag= getIntent().getStringExtra("model");
		
		// 204: top-loader layout
		if(Common.getDeviceType(mModelNameTag) == 204 ){
			setContentView(R.layout.nfc_tubclean_tl);
		} else if("F14F1CAYK7_WD_CN".equals(mModelNameTag)){
			setContentView(R.layout.nfc_tubclean);
			
			iv_tubClean = (ImageView)findViewById(R.id.tubclean);
			tv_tubClean = (TextView)findViewById(R.id.tubclean_txt1);
			
			iv_tubClean.setBackgroundResource(R.drawable.tagon_img_02);
			tv_tubClean.setText(R.string.txt_nfc_tubclean_text5);
			
		}else if (Common.isUPModel(mModelNameTag)) {
			setContentView(R.layout.nfc_tubclean);
			
			iv_tubClean = (ImageView)findViewById(R.id.tubclean);
			tv_tubClean = (TextView)findViewById(R.id.tubclean_txt1);
			
			iv_tubClean.setVisibility(View.GONE);
			ImageView iv_tc_up = (ImageView) findViewById(R.id.tubclean_for_up);
			iv_tc_up.setVisibility(View.VISIBLE);
			
			tv_tubClean.setText(R.string.txt_nfc_tubclean_text5);
		}else{
			// Every model not matched above falls through to this layout.
			setContentView(R.layout.nfc_tubclean_fl);
		}
		
		
		// The result is used without a null check, so each of the four layouts must contain this
		// id.
		mbtnTubClean = (Button) findViewById(R.id.btn_laundryDiary);
		mbtnTubClean.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The byte arrays are taken from this screen's own intent at click time and passed
				// on unchanged, even when they are null; finish() then removes this screen so Back
				// does not return to it.
				Intent intent = new Intent(NFCTubCleanActivity.this , NFCNewTaggingAct.class);
				intent.putExtra("nfc_where_state", 1000);
				intent.putExtra("model" , getIntent().getStringExtra("model"));
				intent.putExtra("tubclean", getIntent().getByteArrayExtra("tubclean"));
				intent.putExtra("deterget", getIntent().getByteArrayExtra("deterget"));
				intent.putExtra("history", getIntent().getByteArrayExtra("history"));
				intent.putExtra("Contents", 2);
				startActivity(intent);
				finish();
			}
	    });
		
		mbtnTitleHome = (Button) findViewById(R.id.btnTitleHome);
		mbtnTitleHome.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				  Intent intent1 = new Intent(getBaseContext(), IntroAct.class);
                  // With CLEAR_TOP, an IntroAct already in the back stack is brought forward and
                  // the activities above it are removed.
                  intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                  startActivity(intent1);
			}
		});
		
		mbtnTitleMissed = (Button) findViewById(R.id.btnTitleMissed);
		mbtnTitleMissed.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getBaseContext(), NFCHelpListActivity.class);
				intent.putExtra("call_nfc_help_activity", 2);
				startActivity(intent);
			}
		});
		
		
	}

	
	
}
