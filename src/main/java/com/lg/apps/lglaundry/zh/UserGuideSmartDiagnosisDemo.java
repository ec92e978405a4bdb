/*
 * Shows the smart diagnosis demo page of the user guide under a fixed title and clears UserGuide's
 * home-key flag on entry. The title home button returns to IntroAct with FLAG_ACTIVITY_CLEAR_TOP,
 * started for result with request code 1 when IntroAct.inteapp is true and plainly otherwise.
 */
package com.lg.apps.lglaundry.zh;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lge.nfc.baseactivity.NfcActivity;

public class UserGuideSmartDiagnosisDemo extends NfcActivity {
	final String TAG = "UserGuideSmartDiagnosisDemo";
	public static boolean mIsPressHomeKey = false;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		UserGuide.mIsPressHomeKey = false;
		
		setContentView(R.layout.userguide_contents_diag_demo);		
		
		TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
		txtTitle.setText(R.string.txt_title_guide_diagnosis);
		
		Button btnTitleHome = (Button) findViewById(R.id.btnTitleHome);
		btnTitleHome.setOnClickListener(BarSelection);
		
	}
	/**
	 * UI : Onclick event listener
	 */
	View.OnClickListener BarSelection = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// The listener dispatches on view id. Only the home button is handled, and other ids
			// fall through.
			switch (v.getId()) {
			case R.id.btnTitleHome:

				Intent intent1 = new Intent(getBaseContext(), IntroAct.class);
				intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				if (IntroAct.inteapp == true) {
					startActivityForResult(intent1, 1);
				} else {
					startActivity(intent1);
				}
				break;

			default:
				break;
			}
		}

	};
}
