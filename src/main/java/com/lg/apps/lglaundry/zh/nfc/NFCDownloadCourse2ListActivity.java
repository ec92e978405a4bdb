/*
 * Lists the washer courses saved in the "NFC_setting" preferences and shows which course is
 * currently downloaded to the appliance. On each resume, onResume rebuilds the name list from
 * preferences. It then reads a serialized course table from external storage into mCourseDataList
 * and indexes it by download course number in table. Finally setCurrentCourse fills the header and
 * the list adapter. Tapping a row resolves its NFCCourseData and opens NFCCourseDetailActivity
 * with a localized name and description. The lifecycle hooks share static flags to detect a
 * Home-key exit, return to IntroAct, or log out in the background.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.SessionKeep;
import com.lg.apps.lglaundry.zh.Util;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lg.apps.lglaundry.zh.nfc.net.CourseTableInputStream;
import com.lg.apps.lglaundry.zh.nfc.net.NFCCourseData;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class NFCDownloadCourse2ListActivity extends NfcListActivity {
    private static final String TAG = "NFCDownloadCourse2ListActivity";

    /**
     * Set by other code; when true, onRestart clears it and the home-key flag instead of returning
     * to IntroAct, and onStop skips the background logout.
     */
    static boolean mIsPressUserguide = false;
    /**
     * Set in onUserLeaveHint unless the front task's top activity is the Intro class or
     * IntroAct.mbIsView is true. It is consumed in onRestart (jump to IntroAct) and in onStop
     * (background logout).
     */
    public static boolean mIsPressHomeKey = false;
    /**
     * Set in onStop when Intro is on top. onRestart kills the process only when Intro is on top
     * and this flag is false, then always resets it.
     */
    static boolean mChkBackground = false;

    private ListView mListView = null;
    private Button mbtnTitleHome = null;
    private Button mbtnTitleMissed = null;
    private Button mbtnRefreshCourse = null;
    private TextView textView1 = null;
    private SharedPreferences settings = null;
    private SharedPreferences.Editor editor = null;

    private String mPackName = "";
    /**
     * Selects the course-table subfolder and the country code. It stays at its previous value,
     * initially empty, unless the intent carries both productName and downloadcourse.
     */
    private String mProductName = "";
    private String mCourseNum = "";

    /**
     * Key looked up in table to find the course shown in the header; it defaults to 0 when the
     * preference is absent.
     */
    private int mDownloadCourseNum = 0;

    private ArrayList<String> mNFCCourseList = null;
    private ArrayList<NFCCourseData> mCourseDataList = null;

    /**
     * Maps each downloadCourseNum to the first NFCCourseData carrying it; it is rebuilt from
     * scratch on every resume.
     */
    private Hashtable<Integer, NFCCourseData> table = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nfccourselistactivity);

        NFCGetProductInfoActivity.mIsPressHomeKey = false;
        NFCMenuActivity.mIsPressHomeKey = false;

        mbtnTitleMissed = (Button) findViewById(R.id.btnTitleMissed);
        mbtnTitleMissed.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), NFCHelpListActivity.class);
                intent.putExtra("call_nfc_help_activity", 2);
                startActivity(intent);
            }
        });

        mbtnTitleHome = (Button) findViewById(R.id.btnTitleHome);
        mbtnTitleHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getBaseContext(), IntroAct.class);
                // CLEAR_TOP finishes any activities above an existing IntroAct in the task instead
                // of stacking a new one on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        mbtnRefreshCourse = (Button) findViewById(R.id.nfc_refresh_course_button);
        mbtnRefreshCourse.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(getBaseContext(), NFCGetProductInfoActivity.class);
                i.putExtra("fromWhereView", 2);
                i.putExtra("Contents", 204);
                startActivity(i);
            }
        });// end of setOnClickListener

        textView1 = (TextView) findViewById(R.id.textView1);

        // Mode 0 is Context.MODE_PRIVATE; the editor is created here but every value in this class
        // is only read.
        settings = getSharedPreferences("NFC_setting", 0); // private = 0
        editor = settings.edit();
    }
    
    @Override
    public void onResume() {
    	super.onResume();
         // Lists and table are recreated on each resume, so returning from the refresh screen
         // shows the current preferences with nothing carried over.
         mNFCCourseList = new ArrayList<String>();
         mCourseDataList = new ArrayList<NFCCourseData>();
         table = new Hashtable<Integer, NFCCourseData>();

         mPackName = this.getPackageName();

         Intent intent = getIntent();

         // Courses are stored as a count plus indexed keys; for example, a count of 3 reads
         // NFC_COURSE_0 through NFC_COURSE_2. A missing key yields an empty-string row.
         final int count = settings.getInt("NFC_COURSE_SIZE", 0);
         DebugLog.i("NFCDownloadCourseListAct"," count = "+count);
         for (int i = 0; i < count; ++i) {
             final String courseStr = settings.getString("NFC_COURSE_" + i, "");
             DebugLog.i("NFCDownloadCourseList2Act"," courseStr = "+courseStr);
             final String filePath = settings.getString("NFC_FILE_PATH_" + i, "");

             mNFCCourseList.add(courseStr);
         }

         String productNum = intent.getStringExtra("productName");
         String downloadedCourse = intent.getStringExtra("downloadcourse");
         mDownloadCourseNum = settings.getInt("CurrentDownloadCourse", 0);

         // Debug builds replace the product number with a fixed value, which changes both the
         // table folder and the country code.
         if (Common.DEBUG) {
             productNum = "T80SS5PPC";
         }
         DebugLog.e(TAG, "download course(ST, NFC1.0) = " + downloadedCourse);
         DebugLog.e(TAG, "download course(Panasonic, NFC1.5) = " + mDownloadCourseNum);
         // Both extras must be present; otherwise the product and course fields keep whatever they
         // held before.
         if (productNum != null && downloadedCourse != null) {
             mProductName = productNum;
             mCourseNum = downloadedCourse;
         }

         // Must run before setCurrentCourse, which reads table. If the file cannot be read, table
         // stays empty and the header shows the no-course message.
         readCourseNameDicFile();

         setCurrentCourse();
    }

    private void setCurrentCourse() {
        final int count = mNFCCourseList.size();
        
        // The row count is prefixed to a string resource, for example "3" followed by the
        // nfc_msg_09 text.
        textView1.setText(count + getString(R.string.nfc_msg_09));

        mListView = (ListView) findViewById(android.R.id.list);
        // The adapter reads mNFCCourseList directly, so it reflects the list built in onResume.
        mListView.setAdapter(new CourseDownloadAdapter(getApplicationContext()));

        TextView textView2 = (TextView)findViewById(R.id.textView2);
        TextView textView3 = (TextView)findViewById(R.id.textView3);

        mbtnRefreshCourse.setVisibility(View.VISIBLE);

        DebugLog.i(TAG,"courseNum = "+mDownloadCourseNum);
        // The int is autoboxed to an Integer key; there is no entry unless some table row has this
        // downloadCourseNum.
        NFCCourseData data =table.get(mDownloadCourseNum);

        if(data == null){
            // Without a current course, textView2 spans the full width with wrapped height and
            // textView3 is hidden.
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams)textView2.getLayoutParams();
            param.width =  LinearLayout.LayoutParams.FILL_PARENT;
            param.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            textView2.setLayoutParams(param);
            textView3.setVisibility(View.GONE);
            textView2.setText(R.string.nfc_coursedownload_nocourse);          
        }else{
            String courseName = data.courseName_ZH;

            DebugLog.i("TAG","get result from table : "+courseName);
            // Restores a fixed 30dp height, converted to pixels, for the subtitle above the course
            // name.
            textView2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, Util.dpToPx(getBaseContext(),30)));
            textView3.setVisibility(View.VISIBLE);

            textView2.setText(R.string.txt_nfc_tagon_coursedownloadlist_subtitle);
            textView3.setText(courseName);
        }
    }

    public class CourseDownloadAdapter extends BaseAdapter {

        private Context mContext;

        public CourseDownloadAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            return mNFCCourseList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than a course object; row clicks resolve data in
            // onListItemClick instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.nfccellcourselist, null);
                // Get Holder of the row
                viewHolder = createViewHolder(convertView);
                // Holder set as tag for row
                convertView.setTag(viewHolder);
            } else {
                // A recycled view without a tag gets a fresh holder, but that holder is not stored
                // on the view.
                if (convertView.getTag() == null) {
                    viewHolder = createViewHolder(convertView);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
            }

            // Rows show the stored preference names in stored order, not names from the course
            // table.
            String courseName = mNFCCourseList.get(position);
            viewHolder.textView_coursename.setText(courseName);
            return convertView;
        }
    }

    private ViewHolder createViewHolder(View convertView) {
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.textView_coursename = (TextView) convertView.findViewById(R.id.textView_coursename);
        return viewHolder;
    }

    private static final class ViewHolder {
        private ImageView imageView_course;
        private TextView textView_coursename;
    }

    /**
     * Any failure, such as a missing file, a stream error or a failed cast, is logged and
     * swallowed. In that case table is left as built so far.
     */
    private void readCourseNameDicFile() {

        try {
            DebugLog.d(TAG, "readCourseNameDicFile try");
            String filename = "CourseTable.dat";
            String path;
            // For product "X" the path is <external
            // storage>/LgLaundry/.CourseTable/X/CourseTable.dat; without a product, the file
            // directly under .CourseTable is used.
            if (mProductName == null || mProductName.isEmpty()) {
                path = Environment.getExternalStorageDirectory() + "/LgLaundry/.CourseTable/" + filename;
            } else {
                path = Environment.getExternalStorageDirectory() + "/LgLaundry/.CourseTable/" + mProductName + "/"
                        + filename;
            }
            File mFile = new File(path);
            FileInputStream fis = new FileInputStream(mFile);
            try {
                BufferedInputStream bis = new BufferedInputStream(fis);
                ObjectInputStream in = new CourseTableInputStream(bis);
                mCourseDataList = (ArrayList<NFCCourseData>) in.readObject();
                DebugLog.i(TAG, "sample.user size : " + mCourseDataList.size());
                // Closing the object stream closes the wrapped streams too; the finally block
                // still closes fis if readObject throws first.
                in.close();
                // Indexing happens only after a successful read, so table and mCourseDataList come
                // from the same file.
                setCourseTable();
            } finally {
                fis.close();
            }
        } catch (Exception e) {
            DebugLog.d(TAG, "readCourseNameDicFile Exception");
            e.printStackTrace();
        }
    }

    /**
     * On duplicate course numbers the first entry wins; for example, two entries numbered 5 leave
     * the earlier one in table.
     */
    public void setCourseTable() {
        for (int i = 0; i < mCourseDataList.size(); ++i) {
            NFCCourseData mCourseData = mCourseDataList.get(i);
            Integer courseID = mCourseData.downloadCourseNum;
            DebugLog.i(TAG,"courseID" +courseID);
            if(!table.containsKey(courseID))
                 table.put(courseID, mCourseData);
        }
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        Intent intent = new Intent(getBaseContext(), NFCCourseDetailActivity.class);

        NFCCourseData mCourseData = null;
        // A row is matched to course data by Chinese or English name first. If no name matches,
        // the row position is used as an index into the table list, and a click with neither is
        // ignored.
        String selectedCourse = mNFCCourseList.get(position);
        for (NFCCourseData data : mCourseDataList) {
            if (selectedCourse.equals(data.courseName_ZH) || selectedCourse.equals(data.courseName_EN)) {
                mCourseData = data;
                break;
            }
        }
        if (mCourseData == null && position < mCourseDataList.size()) {
            mCourseData = mCourseDataList.get(position);
        }
        if (mCourseData == null) {
            return;
        }

        // set Course Image
        String imgName = "@drawable/" + mCourseData.courseImg;
        // getIdentifier returns 0 when no drawable with that name exists, and 0 is passed on
        // unchanged.
        int resID = getResources().getIdentifier(imgName, "drawable", mPackName);
        DebugLog.i(TAG, "imgName" + imgName + "   packName" + mPackName + "  redID" + resID);
        intent.putExtra("img", resID);
        // setCourseName , ContentsNum
        DebugLog.i(TAG, "COurseData Cycle : " + mCourseData.courseName_ZH);
        DebugLog.i(TAG, "COurseData Script : " + mCourseData.courseDesc_ZH);
        // KR, CN and WW all send the Chinese name and description; every other country code gets
        // the English fields.
        if (Common.getCountryCode(mProductName).equals("KR")) {
            intent.putExtra("name", mCourseData.courseName_ZH);
            intent.putExtra("contents", mCourseData.courseDesc_ZH);
        } else if(Common.getCountryCode(mProductName).equals("CN")||Common.getCountryCode(mProductName).equals("WW")){
            intent.putExtra("name", mCourseData.courseName_ZH);
            intent.putExtra("contents", mCourseData.courseDesc_ZH);
        } else{
            intent.putExtra("name", mCourseData.courseName_EN);
            intent.putExtra("contents", mCourseData.courseDesc_EN);
        }
        intent.putExtra("course", mCourseData.downloadCourseNum);
        intent.putExtra("courseData", mCourseData);
        // Uses the same Contents value, 204, that the refresh button sends to
        // NFCGetProductInfoActivity.
        intent.putExtra("Contents", 204);
        startActivity(intent);
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        DebugLog.e("onUserLeaveHint()", "Press Home Key");
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // getRunningTasks(1) returns the front task; only its top activity class name is compared
        // with the Intro class.
        ComponentName topActivity = am.getRunningTasks(1).get(0).topActivity;
        if (!topActivity.getClassName().equals("com.lg.apps.lglaundry.Intro") && !IntroAct.mbIsView) {
            mIsPressHomeKey = true; // 홈키 누름
        }
    }

    @Override
    protected void onRestart() {

        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
        ComponentName topActivity = Info.get(0).topActivity;
        String topactivityname = topActivity.getClassName();
        // Reaching Intro means the user is back at the start screen, so a pending home-key flag is
        // discarded.
        if (topactivityname.equals("com.lg.apps.lglaundry.Intro")) {
            mIsPressHomeKey = false;

        }
        DebugLog.e("NFCCourseList onRestart()", "NFCCourseList onRestart()");
        // The user-guide flag takes priority and cancels the home-key jump. Otherwise a Home-key
        // exit is followed on return by going back to IntroAct.
        if (mIsPressUserguide) {
            mIsPressUserguide = false;
            mIsPressHomeKey = false;
        } else if (mIsPressHomeKey) {
            mIsPressHomeKey = false;
            Intent intent1 = new Intent(getBaseContext(), IntroAct.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(intent1);
        }
        super.onRestart();

        // When Intro is on top and onStop did not record it, the task is sent back, this activity
        // finishes and the process is ended.
        if (topactivityname.equals("com.lg.apps.lglaundry.Intro") && mChkBackground == false) {
            moveTaskToBack(true);
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        } 
        mChkBackground = false;
    }

    @Override
    protected void onStop() {
        DebugLog.e("NFCCourseList onStop()", "NFCCourseList onStop()");
        {
            // Detecting Intro on top here clears the home-key flag and sets mChkBackground before
            // the logout check below.
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
            ComponentName topActivity = Info.get(0).topActivity;
            if (topActivity.getClassName().equals("com.lg.apps.lglaundry.Intro")) {
                mIsPressHomeKey = false;
                mChkBackground = true;
            }
        }
        // The logout runs off the main thread only for a Home-key exit that did not come from the
        // user guide.
        if (mIsPressHomeKey && !mIsPressUserguide) {
            AsyncNFCLogout asyncNFCLogout = new AsyncNFCLogout();
            asyncNFCLogout.execute();
        }

        super.onStop();
    }

    /**
     * Logs the user out in the background; the pre- and post-execute hooks do nothing.
     */
    private class AsyncNFCLogout extends AsyncTask<Integer, Integer, Void> {
        protected void onPreExecute() {

        }

        @Override
        protected Void doInBackground(Integer... params) {

            try {
                // Runs only while logged in. The session keeper is ended first, then dmLogOut is
                // called with the first entity's session ID and the login ID.
                if (IntroAct.mIsLogin.getIsLogin()) {

                    if (SessionKeep.mInstance != null) {
                        SessionKeep.EndSession();
                    }

                    DmService mService = IntroAct.mIsLogin.getDmService();

                    DebugLog.e("logout", "Home Key logout");

                    List<DmEntity> mEntityList = mService.dmLogOut(IntroAct.mIsLogin.getDmEntity().get(0)
                            .getSessionId(), IntroAct.mIsLogin.getLoginID(), "", "");
                    DebugLog.e("Logout!", "logout : " + mEntityList.get(0).getReturnCd());
                    IntroAct.mIsLogin.setLogout();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Even if the server call fails, the local login state is cleared so the app
                // treats the user as logged out.
                IntroAct.mIsLogin.setLogout();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

        }
    }

}
