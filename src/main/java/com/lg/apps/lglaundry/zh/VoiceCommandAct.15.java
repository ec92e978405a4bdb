package com.lg.apps.lglaundry.zh;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.lg.apps.lglaundry.zh.voice.VoiceUxControlData;
import java.util.ArrayList;

public class VoiceCommandAct extends SmartAccessActivity {

	ArrayList<CVoiceData> mVoiceData;

	VoiceUxControlData mVoiceControlData;

	DialogVoiceUxControlPopupforRockyKr mdialUXControlSelectCourseDialogforRockyKr;
	
/**
 * Unlike setPopupOptionEnDisableRocky, this never checks the dialog for null, so the dialog must
 * exist before this is called.
 */
public void CheckRockyPopupRule(){
		
		int checkcount = 0;
		
			int wLevelArrayLength = mCurrentCource.getWlevelArray().length;
			for(int i = 0; i < wLevelArrayLength; i++) {
				if(mCurrentCource.getWlevelArray(i)) {
					checkcount++;
				}
			}
			
			// The water level is clickable only if the course does not offer exactly one level
			// (zero also counts) and soil or rinse is non-zero.
			if(checkcount != 1 && ( (mCurrentCource.getSoilCurrentValue() != 0) || (mCurrentCource.getRinseCurrentValue() != 0) )){
				mdialUXControlSelectCourseDialogforRockyKr.setClickableWaterLevel(true);
			}
			else{
				mdialUXControlSelectCourseDialogforRockyKr.setClickableWaterLevel(false);
			}
			
			checkcount = 0;
			
			int wFlowArrayLength = mCurrentCource.getWflowArray().length;
			for(int i = 0; i < wFlowArrayLength; i++) {
				if(mCurrentCource.getWflowArray(i)) {
					checkcount++;
				}
			}	
		
			if(checkcount != 1 && ( (mCurrentCource.getSoilCurrentValue() != 0) || (mCurrentCource.getRinseCurrentValue() != 0) )){
				mdialUXControlSelectCourseDialogforRockyKr.setClickableWaterFlow(true);
			}
			else{
				mdialUXControlSelectCourseDialogforRockyKr.setClickableWaterFlow(false);
			}
			
			checkcount = 0;
			
			int SoakArrayLength = mCurrentCource.getSoakArray().length;
			for(int i = 0; i < SoakArrayLength; i++) {
				if(mCurrentCource.getSoakArray(i)) {
					checkcount++;
				}
			}
			
			// Soak needs a non-zero soil value, plus a course type other than "1" or an arr[0]
			// other than "0".
			if(checkcount != 1 && ((!mMonitorResultEntity.getCourse_type().equals("1"))||(! arr.get(0).equals( "0")))
					&& (mCurrentCource.getSoilCurrentValue() != 0)){
				mdialUXControlSelectCourseDialogforRockyKr.setClickableSoak(true);
			}
			else{
				mdialUXControlSelectCourseDialogforRockyKr.setClickableSoak(false);
			}
			
		
	}	
	
	
	void checkReserveTimeRule() {
		int tempReservedminute = Integer.parseInt(mMonitorResultEntity.getReserve().substring(mMonitorResultEntity.getReserve().lastIndexOf(",") + 1));
		// The reserve value is read as "hour,minute" split at the last comma, so "2,30" gives hour
		// 2 and minute 30. Both values are parsed before any branch, so a value with no comma
		// throws even when Smart is off.
		int tempReservedHour = Integer.parseInt(mMonitorResultEntity.getReserve().substring(0, mMonitorResultEntity.getReserve().lastIndexOf(",")));
		if (!IsSmart_On()) {
			// Only this branch checks the dialog for null. The later branches dereference it
			// directly.
			if (mdialUXControlSelectCourseDialogforRockyKr != null) {
				mdialUXControlSelectCourseDialogforRockyKr.setClickableReservation(false);
			}
		} else if (mCurrentCource.getCourceNameNo() == 2 || mCurrentCource.getCourceNameNo() == 8 || mCurrentCource.getCourceNameNo() == 14
				|| mCurrentCource.getCourceNameNo() == 15 || mCurrentCource.getCourceNameNo() == 16 ) {
			mdialUXControlSelectCourseDialogforRockyKr.setClickableReservation(false);
		} else {
			// When arr[0] is "1", reservation is allowed whatever the state. Otherwise, state "6"
			// with a zero reservation blocks it.
			if (arr.get(0).equals("1")) {
				mdialUXControlSelectCourseDialogforRockyKr.setClickableReservation(true);
			} else if (mMonitorResultEntity.getState().equals("6")&&  ( tempReservedminute == 0 && tempReservedHour == 0) ){
				mdialUXControlSelectCourseDialogforRockyKr.setClickableReservation(false);
			} else {
				mdialUXControlSelectCourseDialogforRockyKr.setClickableReservation(true);
			}
		}
	}
	
	void checkReserveTimeSetRule() {	
		int tempReservedminute = Integer.parseInt(mMonitorResultEntity.getReserve().substring(mMonitorResultEntity.getReserve().lastIndexOf(",") + 1));
		int tempReservedHour = Integer.parseInt(mMonitorResultEntity.getReserve().substring(0, mMonitorResultEntity.getReserve().lastIndexOf(",")));
		
		int resevedtime;
		// For example, "2,30" gives 150 minutes. Any non-zero total switches the dialog to change
		// mode; zero switches it to set mode.
		resevedtime=(tempReservedHour*60)+tempReservedminute;

		if(resevedtime!=0){
			mdialUXControlSelectCourseDialogforRockyKr.changeReserveModeToChange();
		}
		else{
			mdialUXControlSelectCourseDialogforRockyKr.changeReserveModeToSet();
		}
		// Only the hour indexes TimeDelayRockyArray and the minutes are not shown. An hour past
		// the array's end throws.
		mdialUXControlSelectCourseDialogforRockyKr.setValueResrervation(TimeDelayRockyArray[tempReservedHour]);		
		arr.set(6, "0");
		intarr.set(4, 0);
		
		// arr[13] is always set to the opposite of arr[0].
		if(arr.get(0).equals("0")) {
			arr.set(13, "1");
		} else {
			arr.set(13, "0");
		}
	}
	
	
	
	void checkReserveTimeSetRuleOK() {	

			// When arr[0] is "1" and arr[6] is "0", the reservation resets to the first delay
			// entry only if Smart is on and the state is "5" or "6". Otherwise nothing changes.
			if(arr.get(0).equals("1") && arr.get(6).equals("0") ) {
				if( IsSmart_On() && (mMonitorResultEntity.getState().equals("6") || mMonitorResultEntity.getState().equals("5") )){
					mdialUXControlSelectCourseDialogforRockyKr.changeReserveModeToSet();
					mdialUXControlSelectCourseDialogforRockyKr.setValueResrervation(TimeDelayRockyArray[0]);		
					reservationChangeTime = 0;
					arr.set(7, "0");
				}
			} else {
				// arr[7] is parsed even when arr[6] is not "1", so it must always hold a number.
				// When arr[6] is "1", that number must be a valid TimeDelayRockyArray index.
				int DelayReserveTime = Integer.parseInt(arr.get(7));
				if(arr.get(6).equals("1")) {
					mdialUXControlSelectCourseDialogforRockyKr.setValueResrervation(TimeDelayRockyArray[DelayReserveTime]);	
				}
			}
		

			// arr[4] is cleared on both branches.
			arr.set(4, "0");
	}
	
	
/**
 * Each option is locked when its course list has exactly one entry. Both the dialog and
 * mVoiceControlData are updated when present.
 */
void setPopupOptionEnDisableRocky(){
		
		int checkcount = 0;
		
		
		
			int SoilArrayLength = mCurrentCource.getSoilArray().length;
			for(int i = 0; i < SoilArrayLength; i++) {
				if(mCurrentCource.getSoilArray(i)) {
					checkcount++;
				}
			}	
		
			// A soil list with exactly one option locks both washer and temperature.
			if(checkcount == 1){
				
				if(mdialUXControlSelectCourseDialogforRockyKr != null) {
					mdialUXControlSelectCourseDialogforRockyKr.setClickableWasher(false);
					mdialUXControlSelectCourseDialogforRockyKr.setClickableTemp(false);
				}
				if(mVoiceControlData != null) {
					mVoiceControlData.setClickableWasher(false);
					mVoiceControlData.setClickableTemp(false);
				}
				
			}
			else{
				
				if(mdialUXControlSelectCourseDialogforRockyKr != null) {
					mdialUXControlSelectCourseDialogforRockyKr.setClickableWasher(true);
					mdialUXControlSelectCourseDialogforRockyKr.setClickableTemp(true);
				}
				if(mVoiceControlData != null) {
					mVoiceControlData.setClickableWasher(true);
					mVoiceControlData.setClickableTemp(true);
				}
				
			}
			
			checkcount = 0;
	
			
			
			int RinseArrayLength = mCurrentCource.getRinseArray().length;
			for(int i = 0; i < RinseArrayLength; i++) {
				if(mCurrentCource.getRinseArray(i)) {
					checkcount++;
				}
			}	
		
			if(checkcount == 1){
				
				if(mdialUXControlSelectCourseDialogforRockyKr != null) {
					mdialUXControlSelectCourseDialogforRockyKr.setClickableRinse(false);
				}
				if(mVoiceControlData != null) {
					mVoiceControlData.setClickableRinse(false);
				}
				
			}
			else{
				
				if(mdialUXControlSelectCourseDialogforRockyKr != null) {
					mdialUXControlSelectCourseDialogforRockyKr.setClickableRinse(true);
				}
				if(mVoiceControlData != null) {
					mVoiceControlData.setClickableRinse(true);
				}
			}
			
			checkcount = 0;
			
			int SpinArrayLength = mCurrentCource.getSpinArray().length;
			for(int i = 0; i < SpinArrayLength; i++) {
				if(mCurrentCource.getSpinArray(i)) {
					checkcount++;
				}
			}
			
			if(checkcount == 1){
				
				if(mdialUXControlSelectCourseDialogforRockyKr != null) {
					mdialUXControlSelectCourseDialogforRockyKr.setClickableSpin(false);
				}
				if(mVoiceControlData != null) {
					mVoiceControlData.setClickableSpin(false);
				}
				
			}
			else{
				
				if(mdialUXControlSelectCourseDialogforRockyKr != null) {
					mdialUXControlSelectCourseDialogforRockyKr.setClickableSpin(true);
				}
				if(mVoiceControlData != null) {
					mVoiceControlData.setClickableSpin(true);
				}
			}
			
			checkcount = 0;
			
			int wTempArrayLength = mCurrentCource.getTempArray().length;
			for(int i = 0; i < wTempArrayLength; i++) {
				if(mCurrentCource.getTempArray(i)) {
					checkcount++;
				}
			}	
		
			// This runs after the soil check, so it overrides the temperature state that check set
			// on the dialog. mVoiceControlData keeps the soil-based temperature state. Course 8
			// enables temperature even when soil and rinse are both zero.
			if(checkcount != 1 && ( (mCurrentCource.getRinseCurrentValue() != 0) || (mCurrentCource.getSoilCurrentValue() != 0) || mCurrentCource.getCourceNameNo() == 8 ))
			{
				if(mdialUXControlSelectCourseDialogforRockyKr != null) {
					mdialUXControlSelectCourseDialogforRockyKr.setClickableTemp(true);
				}
			}
			else{
				if(mdialUXControlSelectCourseDialogforRockyKr != null) {
					mdialUXControlSelectCourseDialogforRockyKr.setClickableTemp(false);
				}
			}
				
		
	}	

	
	
	private ViewHolder createViewHolder(View v) {
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.ApplianceLayout = (LinearLayout) v.findViewById(R.id.ApplianceLayout);
		viewHolder.UserLayout = (LinearLayout) v.findViewById(R.id.UserLayout);
		viewHolder.possibleCmd = (LinearLayout) v.findViewById(R.id.possibleCmd);
		// Both arrays have nine slots, matching cmd1..cmd9 and cmdMsgTxt1..cmdMsgTxt9 in
		// voice_item.
		viewHolder.cmdMsgTxt = new TextView[9];
		viewHolder.Cmd = new LinearLayout[9];
		viewHolder.Cmd[0] = (LinearLayout)v.findViewById(R.id.cmd1);
		viewHolder.Cmd[1] = (LinearLayout)v.findViewById(R.id.cmd2);
		viewHolder.Cmd[2] = (LinearLayout)v.findViewById(R.id.cmd3);
		viewHolder.Cmd[3] = (LinearLayout)v.findViewById(R.id.cmd4);
		viewHolder.Cmd[4] = (LinearLayout)v.findViewById(R.id.cmd5);
		viewHolder.Cmd[5] = (LinearLayout)v.findViewById(R.id.cmd6);
		viewHolder.Cmd[6] = (LinearLayout)v.findViewById(R.id.cmd7);
		viewHolder.Cmd[7] = (LinearLayout)v.findViewById(R.id.cmd8);
		viewHolder.Cmd[8] = (LinearLayout)v.findViewById(R.id.cmd9);
		viewHolder.VoiceMessageTxt = (TextView) v.findViewById(R.id.VoiceMessageTxt);
	
		
		viewHolder.VoiceMessageUserTxt = (TextView) v.findViewById(R.id.VoiceMessageUserTxt);
		viewHolder.cmdTittle = (TextView) v.findViewById(R.id.cmdTittle);
		viewHolder.cmdMsgTxt[0] = (TextView) v.findViewById(R.id.cmdMsgTxt1);	
		viewHolder.cmdMsgTxt[1] = (TextView) v.findViewById(R.id.cmdMsgTxt2);
		viewHolder.cmdMsgTxt[2] = (TextView) v.findViewById(R.id.cmdMsgTxt3);
		viewHolder.cmdMsgTxt[3] = (TextView) v.findViewById(R.id.cmdMsgTxt4);
		viewHolder.cmdMsgTxt[4] = (TextView) v.findViewById(R.id.cmdMsgTxt5);
		viewHolder.cmdMsgTxt[5] = (TextView) v.findViewById(R.id.cmdMsgTxt6);
		viewHolder.cmdMsgTxt[6] = (TextView) v.findViewById(R.id.cmdMsgTxt7);
		viewHolder.cmdMsgTxt[7] = (TextView) v.findViewById(R.id.cmdMsgTxt8);
		viewHolder.cmdMsgTxt[8] = (TextView) v.findViewById(R.id.cmdMsgTxt9);
		
			
		return viewHolder;
	}
	

	
	
	
	private static final class ViewHolder {
		private LinearLayout ApplianceLayout;
		private LinearLayout UserLayout;
		private LinearLayout[] Cmd;
		private LinearLayout possibleCmd;
		private TextView VoiceMessageTxt;
		private TextView VoiceMessageUserTxt;
		private TextView cmdTittle;
		private TextView[] cmdMsgTxt;
		

	}
	
	public class VoiceAdapter extends BaseAdapter{
		private Context mContext;
		private LayoutInflater inflater;
		private ViewHolder mViewHolder;

		public VoiceAdapter(Context context)
		{
			mContext = context;
			inflater = LayoutInflater.from(context);
		}
		@Override
		public int getCount() {
			return mVoiceData.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position, not the CVoiceData at that position.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			System.gc();
			View v = convertView;
			CVoiceData temp = mVoiceData.get(position);
			
			if(v == null)
			{
				v = inflater.inflate(R.layout.voice_item, parent, false);
				mViewHolder = createViewHolder(v);
			    v.setTag(mViewHolder);
			   
			}
			else
			{
				mViewHolder = (ViewHolder)v.getTag(); 
			}
			
			if(temp.getSenderID() == 5100) // Sender 가 가전기기 일경우
			{
					mViewHolder.ApplianceLayout.setVisibility(View.VISIBLE);
					mViewHolder.UserLayout.setVisibility(View.GONE);
					mViewHolder.VoiceMessageTxt.setText(temp.getMessage()); // 가전기기 Message
					String[] tempPossibleWord = getStringCmd(temp.getPossibleCmdMessage());
					

					// Rows are recycled, so all nine command slots are hidden first. Without this,
					// a recycled row would still show commands from its earlier message.
					for(int i = 0; i < mViewHolder.Cmd.length; i++)
					{
						mViewHolder.Cmd[i].setVisibility(View.GONE);
						
					}
				
				// Each newline-separated line fills one slot, and there are only nine. A tenth
				// line throws. An empty message still yields one element, so one blank command row
				// is shown.
				for(int i = 0; i < tempPossibleWord.length; i++)
				{
					mViewHolder.Cmd[i].setVisibility(View.VISIBLE);
					mViewHolder.cmdMsgTxt[i].setText(tempPossibleWord[i].toString());
					
				}	
			}
			else
			{
					mViewHolder.ApplianceLayout.setVisibility(View.GONE);
					mViewHolder.UserLayout.setVisibility(View.VISIBLE);
					mViewHolder.VoiceMessageUserTxt.setText(temp.getMessage());	// User Message
					
			}
			
			return v;
		}
	 
		public String[] getStringCmd(String cmd){
			
			// Trailing empty lines are dropped by split. A null cmd throws.
			String[] temp = cmd.split("\n");
			
			return temp;
			
		}
	
	}
	
	
	private class AsyncPauseCmd extends AsyncTask<Integer, Integer, Void> {	
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressDialog();	
    	  		
		}
		
		 @Override       
		protected Void doInBackground(Integer... arg) {
			 
			try {
				pauseOperation();
			
			} catch (Exception e) {
				// A failure is only printed, and onPostExecute still runs and resets the flags.
				System.err.println(e);
			}
			
			return null;
		}
		
		@Override   
		protected void onPostExecute(Void result) {
				    	
			super.onPostExecute(result);
		        
		        // Only arr[0] is cleared after a pause, unlike the full reset after a start.
		        arr.set(0, "0");
		            
		}
	}
	
	
	
	private class AsyncStartCmd extends AsyncTask<Integer, Integer, Void> {	
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showProgressDialog();	
    	  		
		}
		
		 @Override       
		protected Void doInBackground(Integer... arg) {
			 
			try {
				startOperation(mCurrentCource,arr);
			
			} catch (Exception e) {
				System.err.println(e);
			}
			
			return null;
		}
		
		@Override   
		protected void onPostExecute(Void result) {
				    	
			super.onPostExecute(result);
			
			// Indexes 9 and 12 are left untouched.
			arr.set(0, "0");
	        arr.set(1, "0");
	        arr.set(2, "0");
	        arr.set(3, "0");
	        arr.set(4, "0");
	        arr.set(5, "0");
	        arr.set(6, "0");
	        arr.set(7, "0");
	        arr.set(8, "0");
	        arr.set(10, "0");
	        arr.set(11, "0");
	        arr.set(13, "0");
	        arr.set(14, "0");
	        
	        // Indexes 0 to 3 go back to -1 and index 4 goes back to 0.
	        intarr.set(0, -1);
	        intarr.set(1, -1);
	        intarr.set(2, -1);
	        intarr.set(3, -1);
	        intarr.set(4, 0);
		            
		}
	}
}
