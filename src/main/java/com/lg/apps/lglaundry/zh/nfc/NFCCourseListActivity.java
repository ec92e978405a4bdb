/*
 * Lists the washing courses saved in the NFC_setting preferences and opens a detail screen for the
 * tapped one. Each onResume rebuilds the rows through setList; when no course count is stored, it
 * resets version.txt under external storage to "0" and shows a dialog whose only way out finishes
 * the screen. The title buttons go to help, to IntroAct, or back to NFCGetProductInfoActivity for
 * a refresh. When IntroAct.inteapp is set, screens are started for result so that result code 10
 * unwinds the chain through onActivityResult. Three static flags are set in onUserLeaveHint and
 * onStop and read in onRestart to decide whether to log out, return to IntroAct or end the
 * process.
 */
package com.lg.apps.lglaundry.zh.nfc;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.IsLogin;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.SessionKeep;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;

public class NFCCourseListActivity extends NfcListActivity {

    /**
     * Read and cleared in onRestart; while it is true, onStop skips the logout path and onRestart
     * does not send the user back to IntroAct.
     */
    static boolean mIsPressUserguide = false;
    /**
     * Set by onUserLeaveHint when the user leaves for anything but the class named Intro. onStop
     * then logs out or finishes with result 10, and onRestart returns to IntroAct.
     */
    public static boolean mIsPressHomeKey = false;
    /**
     * Set in onStop when Intro is the top activity. While it is false, onRestart with Intro on top
     * ends the whole process; onRestart clears it every time.
     */
    static boolean mChkBackground = false;

    private ListView mListView = null;

    /**
     * Rebuilt by setList on every resume. The adapter and onListItemClick both index it by list
     * position, so rows and entries share one order.
     */
    private ArrayList<tempdata> tempdatas = null;

    private Button mbtnTitleHome = null;
    private Button mbtnTitleMissed = null;
    private Button mbtnRefreshCourse = null;

    private TextView textView1 = null;
    /**
     * Holds NFC_COURSE_SIZE and the NFC_COURSE_0.. entries read by setList; opened with mode 0,
     * which is MODE_PRIVATE.
     */
    private SharedPreferences settings=null;
    private SharedPreferences.Editor editor=null;
    /**
     * Taken from the "productName" extra and null when absent; setFileVersion uses it to pick a
     * product subfolder.
     */
    private String mProductName = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nfccourselistactivity);

        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            mProductName = bundle.getString("productName");
        }

        // Entering this screen resets the home-key flags kept by the product-info and menu
        // screens.
        NFCGetProductInfoActivity.mIsPressHomeKey=false;
        NFCMenuActivity.mIsPressHomeKey=false;

        mbtnTitleMissed = (Button)findViewById(R.id.btnTitleMissed);

        mbtnTitleMissed.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), NFCHelpListActivity.class);
                // Value 2 tells the help screen which caller opened it.
                intent.putExtra("call_nfc_help_activity", 2);
                // Started for result only in the inteapp case, so a child that returns code 10
                // also makes this screen finish with 10. Each navigation in this class makes the
                // same choice.
                if(IntroAct.inteapp){
                    startActivityForResult(intent, 1);
                }
                else{
                    startActivity(intent);
                }
            }
        });

        mbtnTitleHome = (Button)findViewById(R.id.btnTitleHome);
        mbtnTitleHome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), IntroAct.class);
                // CLEAR_TOP reuses an IntroAct already in the back stack and removes every
                // activity above it, this one included.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if(IntroAct.inteapp){
                    startActivityForResult(intent, 1);
                }
                else{
                    startActivity(intent);
                }
            }
        });

        mbtnRefreshCourse = (Button)findViewById(R.id.nfc_refresh_course_button);
        mbtnRefreshCourse.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Refresh returns to the product-info screen with fromWhereView and Contents both
                // 2, clearing the activities above it.
                Intent intent = new Intent(getBaseContext(), NFCGetProductInfoActivity.class);
                intent.putExtra("fromWhereView", 2);
                intent.putExtra("Contents", 2);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if(IntroAct.inteapp){
                    startActivityForResult(intent, 1);
                }
                else{
                    startActivity(intent);
                }
            }
        });

        textView1 = (TextView)findViewById(R.id.textView1);

        settings = getSharedPreferences("NFC_setting", 0);
        editor = settings.edit();
    }

    public void onResume(){
        super.onResume();
        // setList returns false only when NFC_COURSE_SIZE is 0 or missing. The stored version is
        // then reset so the next download starts over, and the user is told the preference read
        // failed.
        if(setList()==false){
            setFileVersion();
            AlertDialog.Builder ad = new AlertDialog.Builder(this);
            ad.setTitle(R.string.txt_notify);
            ad.setMessage(R.string.common_nfc_prefrence_file_read_fail);
            ad.setPositiveButton(getString(R.string.close_txt),  new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    closeAlertDlg();
                    finish();
                }
            });
            // Consuming BACK, together with setCanceledOnTouchOutside(false) in ShowAlertDlg,
            // leaves the Close button as the only way out, and it always finishes the screen.
            ad.setOnKeyListener(new DialogInterface.OnKeyListener()
            {
                public boolean onKey(DialogInterface dialog,int keyCode, KeyEvent event)
                {
                    boolean ret = false;
                    switch (keyCode)
                    {
                        case KeyEvent.KEYCODE_BACK:
                            DebugLog.e("SmartAccessActivity", " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
                            ret = true;
                            break;
                    }
                    return ret;
                }
            });
            ShowAlertDlg(ad);
        }
        else{
            // The optional "downloadcourse" extra picks the title shown in textView3. Text that
            // fails to parse leaves temp at 5, so "abc" shows the course 05 title. A number
            // outside 1..6 leaves textView3 unchanged.
            Intent intent = getIntent();
            if (intent.getStringExtra("downloadcourse")!=null) {
                // Trimmed first so " 3 " parses as 3.
                String course = intent.getStringExtra("downloadcourse").trim();
                TextView textView3 = (TextView)findViewById(R.id.textView3);
                int temp=5;
                try{
                    temp = Integer.parseInt(course);
                }catch(Exception e){

                }

                switch (temp) {
                    case 1:
                        textView3.setText(getText(R.string.nfc_course01_title)+" "+getText(R.string.course));
                        break;
                    case 2:
                        textView3.setText(getText(R.string.nfc_course02_title)+" "+getText(R.string.course));
                        break;
                    case 3:
                        textView3.setText(getText(R.string.nfc_course03_title)+" "+getText(R.string.course));
                        break;
                    case 4:
                        textView3.setText(getText(R.string.nfc_course04_title)+" "+getText(R.string.course));
                        break;
                    case 5:
                        textView3.setText(getText(R.string.nfc_course05_title)+" "+getText(R.string.course));
                        break;
                    case 6:
                        textView3.setText(getText(R.string.nfc_course06_title)+" "+getText(R.string.course));
                        break;
                }
            }
        }
    }

    /**
     * Rebuilds tempdatas from NFC_COURSE_0 .. NFC_COURSE_(count-1) on every resume. Each entry is
     * matched case-insensitively against the localized course titles. Missing or unmatched entries
     * are skipped, so the list can be shorter than count, and textView1 shows the number of rows.
     * For example, count 3 with one unknown name gives 2 rows, and the message says 2.
     */
    private boolean setList(){
        int count = settings.getInt("NFC_COURSE_SIZE", 0);
        if(count==0){
            return false;
        }
        String temp = "";
        tempdatas = new ArrayList<tempdata>();
        for(int i=0;i<count;i++){
            temp = settings.getString("NFC_COURSE_"+i, "");
            DebugLog.e("LGT", "NFC_COURSE_"+i+"="+settings.getString("NFC_COURSE_"+i, ""));
            // Each branch stores the icon, the title plus the "course" suffix, the description and
            // the course number 1..6 that later goes to the detail screen.
            if(temp.equalsIgnoreCase(getString(R.string.nfc_course01_title))){
                tempdatas.add(new tempdata(R.drawable.ic_cycle_download_baby_sanitize, getString(R.string.nfc_course01_title)+ " "+ getString(R.string.course), getString(R.string.nfc_course01), 1));
            }
            else if(temp.equalsIgnoreCase(getString(R.string.nfc_course02_title))){
                tempdatas.add(new tempdata(R.drawable.ic_cycle_download_silent, getString(R.string.nfc_course02_title)+ " "+ getString(R.string.course), getString(R.string.nfc_course02), 2));
            }
            else if(temp.equalsIgnoreCase(getString(R.string.nfc_course03_title))){
                tempdatas.add(new tempdata(R.drawable.ic_cycle_download_color_care, getString(R.string.nfc_course03_title)+ " "+ getString(R.string.course), getString(R.string.nfc_course03), 3));
            }
            else if(temp.equalsIgnoreCase(getString(R.string.nfc_course04_title))){
                tempdatas.add(new tempdata(R.drawable.ic_cycle_download_air_cleaning, getString(R.string.nfc_course04_title)+ " "+ getString(R.string.course), getString(R.string.nfc_course04), 4));
            }
            else if(temp.equalsIgnoreCase(getString(R.string.nfc_course05_title))){
                // Course 5 is matched on nfc_course05_title but shown with nfc_course05_1_title.
                tempdatas.add(new tempdata(R.drawable.ic_cycle_download_rinse_spin, getString(R.string.nfc_course05_1_title)+ " "+ getString(R.string.course), getString(R.string.nfc_course05), 5));
            }
            else if(temp.equalsIgnoreCase(getString(R.string.nfc_course06_title))){
                tempdatas.add(new tempdata(R.drawable.ic_cycle_download_spin_only, getString(R.string.nfc_course06_title)+ " "+ getString(R.string.course), getString(R.string.nfc_course06), 6));
            }
        }

        textView1.setText(getString(R.string.nfc_msg_09_1)+tempdatas.size()+getString(R.string.nfc_msg_09));

        mListView = (ListView)findViewById(android.R.id.list);
        // A new adapter is set on every call. It reads tempdatas live, so the count it reports is
        // the size of the list just built.
        mListView.setAdapter(new NFCCourseListActivity.CourseDownloadAdapter(getApplicationContext()));

        return true;
    }

    /**
     * Caches the row's title view and is kept as the row's tag, so recycled rows skip
     * findViewById.
     */
    static private final class ViewHolder {
        private TextView textView_coursename;
    }

    private NFCCourseListActivity.ViewHolder createViewHolder(View convertView) {
        NFCCourseListActivity.ViewHolder viewHolder = new NFCCourseListActivity.ViewHolder();
        viewHolder.textView_coursename =(TextView) convertView.findViewById(R.id.textView_coursename);
        return viewHolder;
    }

    /**
     * The position indexes tempdatas directly. Icon, title, description and course number go to
     * NFCCourseDetailActivity as the extras img, name, contents and course.
     */
    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        Intent intent = new Intent(getBaseContext(), NFCCourseDetailActivity.class);
        intent.putExtra("img",tempdatas.get(position).getresid());
        intent.putExtra("name",tempdatas.get(position).gettitle());
        intent.putExtra("contents",tempdatas.get(position).getcontents());
        intent.putExtra("course",tempdatas.get(position).getcoursedata());

        if(IntroAct.inteapp){
            startActivityForResult(intent, 1);
        }
        else{
            startActivity(intent);
        }
    }

    /**
     * Rows show only the title from tempdatas. Icon and description are used only by the detail
     * screen.
     */
    public class CourseDownloadAdapter extends BaseAdapter {
        private Context mContext;

        public CourseDownloadAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getCount() {
            return tempdatas.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the tempdata entry.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            NFCCourseListActivity.ViewHolder viewHolder;
            System.gc();
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (convertView == null) { // 새로운 View를 만들어야 하는 경우
                // 레이아웃 XML파일을 객체화(inflate) 한다.
                convertView = inflater.inflate(R.layout.nfccellcourselist, null);
                viewHolder = createViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else { // 재활용할 수 있는 뷰(View)가 있는 경우
                if (convertView.getTag() == null) { // 규약(contract)과 일치하지 않아 기존 뷰를 사용할 수 없는 경우 재생성
                    viewHolder = createViewHolder(convertView);
                } else { // 재활용할 수 있는 뷰가 있으면서 규약을 준수한 경우
                    viewHolder = (NFCCourseListActivity.ViewHolder) convertView.getTag();
                }
            }

            viewHolder.textView_coursename.setText(tempdatas.get(position).gettitle());

            return convertView;
        }
    }

    /**
     * Called when the user leaves by a key such as Home. It reads the top activity of the running
     * task; if that is not Intro and IntroAct.mbIsView is false, the departure counts as a
     * home-key press.
     */
    @Override protected void onUserLeaveHint() {

        super.onUserLeaveHint();
        DebugLog.e("onUserLeaveHint()","Press Home Key");
        ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
        ComponentName topActivity = Info.get(0).topActivity;

        if( !topActivity.getClassName().equals("com.lg.apps.lglaundry.Intro") && IntroAct.mbIsView==false){
            mIsPressHomeKey = true;
        }
    }

    /**
     * Only result code 10 matters, and the request code is ignored. This screen passes 10 on and
     * finishes, so a chain of screens started for result closes one after another.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLog.i("MISSION","Am inside Onactivityresult requestCode="+requestCode+ "  resultCode="+resultCode);
        switch(resultCode) {
            case  10:
                DebugLog.i("MISSION","Am inside Onactivityresult switch-case");
                setResult(10);
                finish();
                break;

            default:

                break;
        }
    }

    /**
     * Runs its checks before super.onRestart. Intro on top clears the home flag, and a set
     * user-guide flag wins over the home flag. Example: Home pressed without inteapp makes onStop
     * start the logout and leave the flag set, so this path opens IntroAct.
     */
    protected void onRestart(){
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
        ComponentName topActivity = Info.get(0).topActivity;
        String topactivityname = topActivity.getClassName();
        if( topactivityname.equals("com.lg.apps.lglaundry.Intro") ){
            mIsPressHomeKey = false;
        }

        DebugLog.e("NFCCourseList onRestart()","NFCCourseList onRestart()");
        if(mIsPressUserguide){
            mIsPressUserguide = false;
            mIsPressHomeKey = false;

        }else if(mIsPressHomeKey){
            mIsPressHomeKey = false;
            Intent intent1 = new Intent(getBaseContext(), IntroAct.class);
            intent1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent1);
        }

        super.onRestart();
        // Intro on top with no background mark from onStop ends the app: the task goes to the
        // back, the screen finishes and the process is killed.
        if( topactivityname.equals("com.lg.apps.lglaundry.Intro") && mChkBackground == false ){
            moveTaskToBack(true);
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        mChkBackground = false;
    }

    /**
     * Intro as top activity cancels the home-key handling and sets mChkBackground, so the next
     * onRestart does not kill the process.
     */
    @Override
    protected void onStop(){
        DebugLog.e("NFCCourseList onStop()","NFCCourseList onStop()");
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
        ComponentName topActivity = Info.get(0).topActivity;
        if( topActivity.getClassName().equals("com.lg.apps.lglaundry.Intro") ){
            mIsPressHomeKey = false;
            mChkBackground = true;
        }

        if(mIsPressHomeKey && !mIsPressUserguide){

            // In the inteapp case no server logout runs. The local login flag is cleared and
            // result 10 unwinds the screens that were started for result.
            if(IntroAct.inteapp){
                IsLogin.mIsLogin = false;
                DebugLog.i("MISSION","Smartsetting.java inside finish IntroAct.inteapp="+IntroAct.inteapp);
                setResult(10);
                finish();        // for inteapp
                mIsPressHomeKey = false;
            }
            else{
                // The server logout runs off the main thread. mIsPressHomeKey stays set here, so
                // onRestart still sends the user to IntroAct.
                AsyncNFCLogout asyncNFCLogout = new AsyncNFCLogout();
                asyncNFCLogout.execute();
            }

        }
        super.onStop();
    }

    /**
     * Ends any kept session, then logs out with the session id of the first DmEntity. Any
     * exception is printed, and the local login state is cleared all the same.
     */
    private class AsyncNFCLogout extends AsyncTask<Integer, Integer, Void>{
        @Override
        protected void onPreExecute() {
        }
        @Override
        protected Void doInBackground(Integer... params) {
            try{
                if(IntroAct.mIsLogin.getIsLogin())
                {
                    if(SessionKeep.mInstance != null){
                        SessionKeep.EndSession();
                    }
                    DmService mService = IntroAct.mIsLogin.getDmService();
                    List<DmEntity> mEntityList;
                    DebugLog.e("logout", "Home Key logout");
                    // The return code is only written to the log; setLogout runs whatever it is.
                    mEntityList = mService.dmLogOut(IntroAct.mIsLogin.getDmEntity().get(0).getSessionId(), IntroAct.mIsLogin.getLoginID(), "", "");
                    DebugLog.e("Logout!", "logout : "+mEntityList.get(0).getReturnCd());

                    IntroAct.mIsLogin.setLogout();
                }
            }catch(Exception e){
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
     * The path is the external storage root plus LgLaundry/.DownloadCourse, with a product
     * subfolder when mProductName is non-empty. Missing folders are created before the write
     * check.
     */
    public void setFileVersion(){
        String path;
        if(mProductName != null && !mProductName.isEmpty()) {
            path = Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/" + mProductName + "/";
        } else {
            path = Environment.getExternalStorageDirectory() + "/LgLaundry/.DownloadCourse/";
        }
        File fin = new File(path);
        if( fin.exists() == false){
            fin.mkdirs();
        }
        // 폴더에 쓰기 권한과 읽기 권한이 있는지 체크함 -> 쓰기만 돼도 읽기가 되는성 인식
        if (fin.exists() && fin.canWrite()) {
            String strFileName = fin.getAbsolutePath() + "/" + "version.txt";
            File tempFile = new File(strFileName);
            // Only an existing version.txt is overwritten with "0"; a missing file is not created.
            // Failures are logged and not rethrown.
            if( tempFile.exists() == true){
                try{
                    BufferedWriter buf = new BufferedWriter(new FileWriter(tempFile));

                    buf.write("0");
                    buf.close();
                }catch(FileNotFoundException e){
                    DebugLog.e("LGT", "File Not Found."+e.getMessage());
                }catch(SecurityException e){
                    DebugLog.e("LGT", "Security Exception");
                }catch(Exception e){
                    DebugLog.e("LGT", e.getMessage());
                }
            }
        }
    }

    /**
     * Setting the field to null after dismiss makes repeated calls, and the check in ShowAlertDlg,
     * no-ops.
     */
    void closeAlertDlg() {
        if( mAlertDlg != null ){
            mAlertDlg.dismiss();
            mAlertDlg = null;
        }
    }

    /**
     * If a dialog is already held, it is dismissed first. Then it creates the dialog from adb,
     * keeps it in mAlertDlg and shows it.
     */
    void ShowAlertDlg(AlertDialog.Builder adb) {
        if( mAlertDlg != null ) {
            closeAlertDlg();
        }
        mAlertDlg = adb.create();
        mAlertDlg.setCanceledOnTouchOutside(false);
        mAlertDlg.show();
    }
    /**
     * The single dialog this screen shows at a time, or null when none is showing.
     */
    private AlertDialog mAlertDlg = null;

    /**
     * One list row: drawable id, display title, description text and the course number 1..6
     * matched in setList.
     */
    class tempdata{
        private int resid;
        private String title;
        private String contents;
        private int coursedata;

        public int getresid(){
            return resid;
        }

        public String gettitle(){
            return title;
        }

        public String getcontents(){
            return contents;
        }

        public int getcoursedata(){
            return coursedata;
        }


        public tempdata(int resId, String courseTitle,String courseContents, int courseData){
            this.resid= resId;
            this.title= courseTitle;
            this.contents = courseContents;
            this.coursedata = courseData;
        }
    }
}
