/*
 * Lists the downloaded NFC courses saved in the "NFC_setting" preferences. When a row is tapped,
 * it reads that course's archive from external storage into a string buffer, untars it, parses the
 * XML entry into course data, and opens a detail screen with the localized name and description.
 * onResume rebuilds the parallel course-name and file-path lists from indexed preference keys
 * before the adapter reads them. onListItemClick depends on readFile filling sb before untarToData
 * consumes it. Static flags, some also reset by other NFC activities, track whether the user left
 * with the home key, and onStop then either finishes with result 10 or logs out in the background.
 */
package com.lg.apps.lglaundry.zh.nfc;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.IsLogin;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.SessionKeep;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lg.apps.lglaundry.zh.nfc.net.NFCCourseData;
import com.lg.apps.lglaundry.zh.nfc.net.NFCXmlParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xeustechnologies.jtar.TarEntry;
import org.xeustechnologies.jtar.TarInputStream;

public class NFCDownloadCourseListActivity extends NfcListActivity {
	/**
	 * Cleared in onRestart; while true it keeps onRestart from redirecting to the intro screen and
	 * keeps onStop from finishing or logging out.
	 */
	static boolean mIsPressUserguide = false;
	/**
	 * Set true in onUserLeaveHint unless the intro class is on top or IntroAct.mbIsView is set; it
	 * is public so other NFC activities can clear it, as onCreate here does for two of them.
	 */
	public static boolean mIsPressHomeKey = false;
	/**
	 * Set by onStop when the intro class is on top at stop time; onRestart only ends the process
	 * while it is false, and then clears it.
	 */
	static boolean mChkBackground = false;

	private final String TAG = "NFCDownloadCourseListActivity";

	/**
	 * Holds the raw archive as an ISO-8859-1 string, which maps each byte to exactly one char, so
	 * untarToData can turn it back into the same bytes; it is recreated on each onResume and
	 * appended to by readFile.
	 */
	private StringBuilder	sb;

	private ListView mListView = null;
	private ArrayList<tempdata> tempdatas = null;
	private Button mbtnTitleHome = null;
	private Button mbtnTitleMissed = null;
	private Button mbtnRefreshCourse = null;
	private TextView textView1 = null;
	private SharedPreferences settings = null;
	private SharedPreferences.Editor editor = null;

	private String mProductName = "";
	private String mCourseNum = "";
	private int mDownloadCourseNum = 0;
	/**
	 * Parallel to mFilePath_List: index i of each comes from NFC_COURSE_i and NFC_FILE_PATH_i, so
	 * a list position picks both a row label and its archive file.
	 */
	private ArrayList<String> mNFCCourseList = null;
	private ArrayList<String> mFilePath_List = null;

	// xml course
	private String course_data_XML = "";
	/**
	 * Replaced by the parser result for each XML entry untarToData finds, so with several XML
	 * entries the last one parsed wins.
	 */
	private NFCCourseData  mCourseData = null;

	private final int	BUFFER_SIZE	= 1024;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nfccourselistactivity);
		// Clears the home-key flags of these two NFC activities so that arriving here is not
		// treated as leaving through the home key.
		NFCGetProductInfoActivity.mIsPressHomeKey = false;
		NFCMenuActivity.mIsPressHomeKey = false;

		mbtnTitleMissed = (Button) findViewById(R.id.btnTitleMissed);
		mbtnTitleMissed.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getBaseContext(), NFCHelpListActivity.class);
				intent.putExtra("call_nfc_help_activity", 2);
				// With IntroAct.inteapp set, the screen is started for a result, so a result code
				// of 10 coming back reaches onActivityResult and finishes this activity as well.
				if (IntroAct.inteapp) {
					startActivityForResult(intent, 1);
				}
				else {
					startActivity(intent);
				}

			}});

		mbtnTitleHome = (Button) findViewById(R.id.btnTitleHome);
		mbtnTitleHome.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getBaseContext(), IntroAct.class);
				// CLEAR_TOP removes the activities above an existing intro instance in the task
				// instead of stacking a new one.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				if(IntroAct.inteapp)
				{
					startActivityForResult(intent,1);
				}
				else
				{
					startActivity(intent);
				}
			}});

		mbtnRefreshCourse = (Button) findViewById(R.id.nfc_refresh_course_button);
		mbtnRefreshCourse.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(getBaseContext(), NFCGetProductInfoActivity.class);
				intent.putExtra("fromWhereView", 2); //from NFCDownloadCourseListActivity
				intent.putExtra("Contents", 204);
				startActivity(intent);
			}});

		textView1 = (TextView) findViewById(R.id.textView1);
		// Mode 0 is Context.MODE_PRIVATE; onResume reads the course count, the entries and the
		// current course number from these preferences.
		settings = getSharedPreferences("NFC_setting", 0);
		editor = settings.edit();
	}
	
	@Override
    public void onResume() {
        super.onResume();
        DebugLog.i(TAG, "onResume()");
        // A fresh buffer, course data and lists on every resume keep entries from an earlier visit
        // from being listed twice.
        sb = new StringBuilder();

        mCourseData = new NFCCourseData();

        mFilePath_List = new ArrayList<String>();
        mNFCCourseList = new ArrayList<String>();

		Intent intent = getIntent();

		// A missing count gives 0 and an empty list; a missing indexed key adds an empty string at
		// that position.
		int count = settings.getInt("NFC_COURSE_SIZE", 0);
		for(int index = 0; index < count; index++)
		{
			final String courseStr = settings.getString("NFC_COURSE_" + index, "");
			final String filePathStr = settings.getString("NFC_FILE_PATH_" + index, "");
			mNFCCourseList.add(courseStr);
			mFilePath_List.add(filePathStr);
		}

		final String productNum = intent.getStringExtra("productName");
		final String downloadedCourse = intent.getStringExtra("downloadcourse");
		mDownloadCourseNum = settings.getInt("CurrentDownloadCourse", 0);
		
		DebugLog.e(TAG, "download course = " + downloadedCourse);
		DebugLog.e(TAG, "download course = " + mDownloadCourseNum);
		// Both extras must be present; otherwise mProductName and mCourseNum keep their earlier
		// values (empty strings at first), which changes the storage path and the country lookup.
		if ( productNum != null && downloadedCourse != null )
		{
			this.mProductName = productNum;
			this.mCourseNum = downloadedCourse;
		}

		setCurrentCourse();

    }

	/**
	 * 
	 * CourseName 설정
	 */
	private void setCurrentCourse ()
	{
		DebugLog.i(TAG, "setCurrentCourse() - mDownloadCourseNum" + mDownloadCourseNum);
		int count = mNFCCourseList.size();
		// Places the entry count between two string resources, e.g. 3 entries gives prefix + "3" +
		// suffix.
		textView1.setText(getString(R.string.nfc_msg_09_1)+count+getString(R.string.nfc_msg_09));
		mListView = (ListView)findViewById(android.R.id.list);
		mListView.setAdapter(new CourseDownloadAdapter(getApplicationContext()));

		TextView textView2 = (TextView) findViewById(R.id.textView2);
		TextView textView3 = (TextView) findViewById(R.id.textView3);

		textView2.setText(R.string.txt_nfc_tagon_coursedownloadlist_subtitle);

		textView3.setVisibility(View.VISIBLE);
		try
		{
			// Common.getCurrentDownloadCourse turns the product and course number into a string
			// resource id; if that lookup or getString throws, the current-course line and the
			// refresh layout are hidden.
			textView3.setText(getResources().getString(Common.getCurrentDownloadCourse(mProductName, mDownloadCourseNum)));
		}
		catch( Exception e)
		{
			e.printStackTrace();
			textView3.setVisibility(View.GONE);
			((LinearLayout)findViewById(R.id.RefreshLayout)).setVisibility(View.GONE);
		}

	}

	/*
	 * return code : 1 (success); a read error is rethrown as IOException
	 */
	private int readFile(final String file) throws IOException
	{
		// For product "P" and file "c.tar" the path is <external
		// storage>/LgLaundry/.DownloadCourse/P/c.tar; a null or empty product name drops the
		// product folder.
		String path = null;
		if (mProductName != null && !mProductName.isEmpty()) {
			path = Environment.getExternalStorageDirectory()+"/LgLaundry/.DownloadCourse/"+mProductName+"/"+file;
		} else {
			path = Environment.getExternalStorageDirectory()+"/LgLaundry/.DownloadCourse/"+file;
		}

      // The method only ever returns 1; failures reach the caller as exceptions.
      int nRetVal = 1;
       File mFile = new File(path);

       FileInputStream fis = null;
       try {
           // catches IOException below
           fis = new FileInputStream(mFile);
           // Sizes the buffer from available() and fills it with a single read call.
           byte[] data = new byte[fis.available()];
           fis.read(data);
           fis.close();

           sb.append(new String(data, "ISO-8859-1"));

      } catch ( IOException ioe ) {
           System.err.println( "Unable to read from file" );
           throw ioe;
      } finally {
           if (fis != null) {
               try { fis.close(); } catch ( IOException ignored ) { }
           }
      }
	return nRetVal;
   }

	/*
	 * call using mCourseData, course_data_XML
	 *return code :
	 *  1 : Success
	 *  -1 : error
	 */
	private int untarToData () throws IOException
	{
		StringBuilder nStringBuilder = new StringBuilder();

		byte[] data = new byte[BUFFER_SIZE];
		int	nRetVal	= 1;
		final String tarStr = sb.toString();
		// Encodes with the same charset that readFile decoded with, so these are the original file
		// bytes.
		TarInputStream tis = new TarInputStream(  new BufferedInputStream(new ByteArrayInputStream(tarStr.getBytes("ISO-8859-1")))   );	// tar 파일의 경우
		TarEntry tentry;
		try
		{
			while( ( tentry = tis.getNextEntry() ) != null)
			{
				// Only non-directory entries whose name contains ".xml" anywhere are read;
				// getNextEntry skips past the others.
				if(  !tentry.isDirectory() && tentry.getName().indexOf(".xml") != -1)	// folder가 아니면
				{
					System.out.println("file : " + tentry.getName() + "  size : " + tentry.getSize() );
					int nRead;
					ByteArrayOutputStream entryBytes = new ByteArrayOutputStream();
					// read returns -1 at the end of the current entry, not at the end of the whole
					// archive.
					while( ( nRead = tis.read(data, 0, data.length) ) != -1)
					{
						entryBytes.write(data, 0, nRead);
					}
					nStringBuilder.setLength(0);
					nStringBuilder.append(entryBytes.toString("UTF-8"));

					course_data_XML	= nStringBuilder.toString();
					// Tabs, newlines and carriage returns are removed before parsing.
					course_data_XML = course_data_XML.replaceAll("[\\t\\n\\r]+", "");
					NFCXmlParser xm = new NFCXmlParser();
					mCourseData = xm.xmlCourseDataParsing(course_data_XML);
				}
			}

			tis.close();
		}
		catch ( Exception e)
		{
			System.err.println( "Unable to untar from file" );
			nRetVal	= -1;
		}
		return nRetVal;
	}

	// ----------------------------------------------------------------------
    // VIEW HOLDER

    private final static class ViewHolder {
        private TextView textView_coursename;
    }

    private ViewHolder createViewHolder(View v) {
        ViewHolder holder = new ViewHolder();
        holder.textView_coursename = (TextView) v.findViewById(R.id.textView_coursename);

        return holder;
    }

	/**
	 * Retries the read up to three times. A missing file opens the NFC menu and finishes this
	 * screen. Other IOExceptions move on to the next attempt. The first attempt whose read does
	 * not throw ends the loop, whatever untarToData returned.
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

		System.out.println("file path " + mFilePath_List.get(position).trim());

		// up to 3 attempts on read errors
		boolean loaded = false;
		for(int count = 0; count < 3; count++)
		{
			try
			{
				readFile(mFilePath_List.get(position));
				// loaded is true only when untarToData returns 1.
				loaded = untarToData () == 1;
			}
			catch ( FileNotFoundException e1 ) {
	             e1.printStackTrace();
	             Intent intent = new Intent(getBaseContext(), NFCMenuActivity.class);
	             startActivity(intent);
	             finish();
	             return;
	        }
			catch ( IOException e2 )
			{
	            e2.printStackTrace();
	            continue;
			}
				break;
		}

		// After three read errors, or a failed untar, no detail screen opens.
		if (!loaded) {
			return;
		}
		Intent intent = new Intent(getBaseContext(), NFCCourseDetailActivity.class);
		System.out.println("courseName = " + mCourseData.courseName_ZH + "    courseNum " + mCourseData.courseNum);
		// KR and CN both use the ZH name and description; every other country uses the EN fields,
		// and for course number 6 the description comes from a string resource instead.
		if (Common.getCountryCode(mProductName).equals("KR") ) {
			intent.putExtra("name", mCourseData.courseName_ZH);
			intent.putExtra("contents", mCourseData.courseDesc_ZH);
		} 
		else if(Common.getCountryCode(mProductName).equals("CN")){
			intent.putExtra("name", mCourseData.courseName_ZH);
			intent.putExtra("contents", mCourseData.courseDesc_ZH);
		}
		else {
			intent.putExtra("name", mCourseData.courseName_EN);
			if( mCourseData.courseNum == 6 )
				intent.putExtra("contents", getString(R.string.nfc_coursescript_smalload));
			else
				intent.putExtra("contents", mCourseData.courseDesc_EN);
		}
		
		intent.putExtra("course", mCourseData.courseNum);
		// Sends the same Contents value of 204 that the refresh button passes.
		intent.putExtra("Contents", 204);
		startActivity(intent);
	}
	  @Override
	  public void onActivityResult(int requestCode, int resultCode, Intent data) {
	          DebugLog.i("MISSION", "Am inside Onactivityresult requestCode="+requestCode+"  resultCode="+resultCode);
	          // Only result code 10 is handled: it is passed on with setResult and this activity
	          // finishes, so the code travels back through each screen started for a result.
	          switch(resultCode)
	          {
	                  case 10:
	                          DebugLog.i("MISSION", "Am inside Onactivityresult switch-case");
	                          setResult(10);
	                          finish();
	                  break;
	          }
	  }

	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
		DebugLog.e("onUserLeaveHint()", "Press Home Key");

		// getRunningTasks(1) returns the foreground task, and its top activity shows where the
		// user went.
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		ComponentName topActivity=am.getRunningTasks(1).get(0).topActivity;
		if( topActivity.getClassName().equals("com.lg.apps.lglaundry.Intro") ||
				IntroAct.mbIsView)
		{

		}
		else{
			mIsPressHomeKey = true;
		}
	}

	@Override
	protected void onRestart() {
		String topactivityname;
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
		ComponentName topActivity=Info.get(0).topActivity;
		topactivityname = topActivity.getClassName();
		// Reaching the intro class on top clears the home-key flag before the checks below.
		if(topactivityname.equals("com.lg.apps.lglaundry.Intro"))
			mIsPressHomeKey = false;

		DebugLog.e("NFCCourseList onRestart()", "NFCCourseList onRestart()");
		// The user-guide flag takes priority: it clears both flags, so the home-key redirect to
		// the intro screen is skipped.
		if(mIsPressUserguide){
			mIsPressUserguide	= false;
			mIsPressHomeKey = false;
		}
		else if(mIsPressHomeKey){
			mIsPressHomeKey	= false;
			Intent intent1 = new Intent(getBaseContext(), IntroAct.class);
			intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent1);
		}
		super.onRestart();
		// Ends the process only when the intro class is on top now but was not when this activity
		// stopped, because onStop sets mChkBackground in that case.
		if(	topactivityname.equals("com.lg.apps.lglaundry.Intro") && !mChkBackground){
			moveTaskToBack(true);
			finish();
			android.os.Process.killProcess(android.os.Process.myPid());
		}
		mChkBackground	= false;

	}

	@Override
	protected void onStop() {

		DebugLog.e("NFCCourseList onStop()", "NFCCourseList onStop()");
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
		ComponentName topActivity=Info.get(0).topActivity;

		// With the intro class on top the home-key flag is cleared, so neither branch below runs,
		// and onRestart is told not to end the process.
		if( topActivity.getClassName().equals("com.lg.apps.lglaundry.Intro") ){
			mIsPressHomeKey = false;
			mChkBackground = true;
		}
		// Leaving through the home key either returns result 10 and finishes (inteapp), or logs
		// out in a background task.
		if (mIsPressHomeKey && mIsPressUserguide == false) {
			if(IntroAct.inteapp){
				IsLogin.mIsLogin	= false;
				DebugLog.i("MISSION", "Smartsetting.java inside finish IntroAct.inteapp=" +IntroAct.inteapp);
				setResult(10);
	        	finish();
	        	mIsPressHomeKey = false;
			}
			else{
				AsyncNFCLogout asyncNFCLogout	= new AsyncNFCLogout();
				asyncNFCLogout.execute();
			}
		}


		super.onStop();
	}

	/**
	 * Ends the session keeper, then logs out with the session id of the first DM entity.
	 * Exceptions are printed and swallowed, and setLogout still runs when any step fails.
	 */
	private class AsyncNFCLogout extends	AsyncTask<Integer, Integer, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(Integer... params) {
			try
			{
				// Does nothing when no user is logged in.
				if( IntroAct.mIsLogin.getIsLogin() ) {
					// Background SessionkeeprRefresh Object Stop
					if (SessionKeep.mInstance != null) {
						SessionKeep mInstance = SessionKeep.mInstance;
						mInstance.EndSession();
					}
					DmService mService = IntroAct.mIsLogin.getDmService();
					DebugLog.e("logout", "Home Key logout");
					List<DmEntity> mEntityList = mService.dmLogOut(IntroAct.mIsLogin.getDmEntity().get(0).getSessionId(),
							IntroAct.mIsLogin.getLoginID(),
							"",
							"");
					// The return code from the logout call is only logged.
					DebugLog.e("Logout!", "logout : " + mEntityList.get(0).getReturnCd());
					IntroAct.mIsLogin.setLogout();
				}
			}
			catch ( Exception e )
			{
				e.printStackTrace();
				IntroAct.mIsLogin.setLogout();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
		}

	}

	/**
	 * Plain holder for one row's values; setcoursedata writes resid, while setCoursedata writes
	 * coursedata.
	 */
	class tempdata{
		private int resid;
		private String title;
		private String contents;
		private int coursedata;
		public int getresid(){
			return this.resid;
		}
		public String gettitle(){
			return this.title;
		}
		public String getcontents(){
			return this.contents;
		}

		public int getcoursedata(){
			return this.coursedata;
		}
		public void setCoursedata(int courseIndex){
			this.coursedata = courseIndex;
		}
		public void setContents(String courseContents){
			this.contents = courseContents;
		}
		public void setTitle(String courseTitle){
			this.title = courseTitle;
		}
		public void setcoursedata(int mResid){
			this.resid = mResid;
		}

		public tempdata(){};

		public tempdata(int resId, String courseTitle, String courseContents, int coursedata){
			this.resid = resId;
			this.title = courseTitle;
			this.contents = courseContents;
			this.coursedata = coursedata;
		}

	}

	//리스트뷰 어댑터
	public class CourseDownloadAdapter extends BaseAdapter
	{

		private Context		mContext;

		public CourseDownloadAdapter(Context c) {
			mContext = c;
		}
		public int getCount() {
			return mNFCCourseList.size();
		}
		/**
		 * Returns the position itself, not the course string.
		 */
		public Object getItem(int position) {
			return position;
		}
		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			System.gc();
			LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			ViewHolder viewHolder;
			if (convertView == null) { // if it's not recycled, inflate a new view
				convertView = inflater.inflate(R.layout.nfccellcourselist, null);
				viewHolder = createViewHolder(convertView);
				convertView.setTag(viewHolder);
			}
			else if (convertView.getTag() == null) {
				viewHolder = createViewHolder(convertView);
			}
			else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			String courseName = mNFCCourseList.get(position);
			viewHolder.textView_coursename.setText(mNFCCourseList.get(position));

			return convertView;
		}
	}
	
	
}
