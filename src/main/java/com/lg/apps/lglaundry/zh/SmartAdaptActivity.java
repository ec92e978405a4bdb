package com.lg.apps.lglaundry.zh;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmHttpRequester;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lg.apps.lglaundry.zh.dm.DmXmlParser;
import com.lg.apps.lglaundry.zh.dm.Md5Encrypt;
import com.lg.apps.lglaundry.zh.dm.MonitorResultEntity;
import com.lg.apps.lglaundry.zh.dm.MonitorResultXmlParser;
import java.util.List;
import java.util.Locale;

public class SmartAdaptActivity extends JsonService {
    Course[] mCourse;
    private ServiceConnection mConnection;

    /**
     * This is an inner, non-static class, so creating one needs an enclosing activity instance.
     * The lookup below reads that instance's resources.
     */
    class Course {
        public String courseCd;
        public String name;
        public String courseInfo;

        public Course() {

            // This is an empty course: code and name are null and the info is the empty string.
            this.courseCd = null;
            this.name = null;
            this.courseInfo = "";

        }

        // Looks up the course description whose entry in DownloadName matches the given name.
        public Course(String Id, String name) {

            String CourseInfo[] = getResources().getStringArray(
                    R.array.DownloadCourseInfo);
            String CourseName[] = getResources().getStringArray(
                    R.array.DownloadName);

            // CourseName and CourseInfo are parallel arrays. The description at index i belongs to
            // the name at index i, so both resources must list entries in the same order.
            // CourseInfo must also be at least as long as CourseName, or the read below throws
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < CourseName.length; i++) {

                // Only the first matching name is used. When nothing matches, courseInfo stays
                // null here, unlike the no-arg constructor, which sets it to "".
                if (CourseName[i].equals(name)) {
                    this.courseInfo = CourseInfo[i];
                    break;
                }
            }

            this.name = name;
            this.courseCd = Id;

            // These are logged at error level on every construction, whether or not a description
            // was found.
            DebugLog.e("courseCd", ">>>>>>>" + this.courseCd);
            DebugLog.e("courseName", ">>>>>>>" + this.name);
            DebugLog.e("courseInfo", ">>>>>>>" + this.courseInfo);
        }
    }

    // /////////////////////////////////////////////////////////////////////////////////////////
    static boolean mChkBackground = false;
    public static final int COURSE_0000 = 11;
    public static final int COURSE_0010 = 10;
    public static final int COURSE_0103 = 9;
    public static final int NETWORK_ERROR = 8;
    public static final int PASSWORD_FAIL = 5;
    public static final int SECOND_LOGIN = 7;
    public static final int NOT_HAVE_DEVICE = 4;
    public static final int HANDLER_MONITOR_DEVICE = 3;
    public static final int HANDLER_LOGIN_SUCCESS = 2;
    public static final int ID_FAIL = 6;
    public static final int ID_PASSWORD_NOTHING = 15;
    public static final int DEVICE_NOT_CONNECT = 12;
    public static final int POWER_OFF_SUCCESS = 13;
    public static final int POWER_OFF_FAIL = 14;
    public static final int NOT_LOGIN = 17;
    public static final int COURSE_DOWNLOAD_0000 = 18;
    public static final int COURSE_DOWNLOAD_FAIL = 19;
    public static final int HANDLER_SELECT_FAIL = 20;
    public static final int COURSE_DOWNLOAD_PROGRESS_UPDATE = 21;
    public static final int NETWORK_ERROR2 = 22;
    public static final int CHILD_LOCK_ERR = 23;
    public static final int NOT_INITIAL = 24;
    public static final int NOT_INITIAL_ROCKY = 25;
    public static final int DEVICE_ERROR = 26;
    public static final int MONITOR_0000 = 27;
    public static final int HANDLER_MSG_NETWORK_ERROR_NOT_RECV_RESP = 28;
    public static final int UNKNOWN_ERROR = 29;
    public static final int VIEW_PRODUCT_REG_ONLY_SOKET = 30;
    public static final int NETWORK_ERROR3 = 30;
    public static final int COURSE_DOWNLOADING_FAIL = 31;
    public static final int COURSE_DOWNLOAD_DIAGNOSIS_FAIL = 32;
    public static final int COURSE_DOWNLOAD_FIRMWARE_FAIL = 33;
    public static final int HANDLER_LOGIN_ADMIT = 34;
    public static final int COURSE_DOWNLOAD_FAIL_SELECT_DOWNLOAD_COURSE = 35;
    public static final int DEMO_ANIMATION = 36;
    public static final int COURSE_DELETE_SUCCESS = 37;
    public static final int COURSE_DELETE_FAIL = 38;
    public static final int COURSE_DOWNLOADED_LIST_UPDATE_SUCCESS = 39;
    public static final int COURSE_DOWNLOADED_LIST_UPDATE_DUPLICATION = 40;
    public static final int COURSE_DOWNLOADED_LIST_UPDATE_MAX_DOWNLOADCOURSE = 41;

    /**
     * At 100, this sits apart from the other message codes, which run from 2 to 41.
     */
    public static final int COURSE_DOWNLODED_0000 = 100;

    // /////////////////////////////////////////////////////////////////////////////////////////
    static boolean mIsPressUserguide = false;
    /**
     * Static flags are shared by every instance of this activity. They keep their value across
     * activity re-creation for as long as the process lives. This one is public, so other classes
     * can read or set it.
     */
    public static boolean mIsPressHomeKey = false;
    static boolean mIsPressWifiSettingKey = false;

    // /////////////////////////////////////////////////////////////////////////////////////////
    DmService mService;
    Md5Encrypt mEncrypt;
    UISettingBaseClass mUISetting;
    UISettingBaseClass mUISettingWasher;
    UISettingBaseClass mUISettingDryer;

    // /////////////////////////////////////////////////////////////////////////////////////////
    CLoginOption mCLoginOption;
    DmEntity mEntity;
    DmEntity mCourseEntity;
    DmEntity mMonEntity;
    DmEntity mWorkStatus;
    DmEntity mMonResultEntity;
    DmEntity mCourseResultEntity;
    List<DmEntity> mCourseEntityList;
    List<DmEntity> mCourseEntityList_new;

    List<DmEntity> mEntityList;
    List<DmEntity> mMonEntityList;
    List<DmEntity> mWorkStatusList;
    List<DmEntity> mMonResultEntityList;
    List<DmEntity> mCourseResultEntityList;

    DmHttpRequester mHttpRequester;
    DmXmlParser dxp;
    MonitorResultXmlParser mMonitorXP;
    MonitorResultEntity mMonitorResultEntity;

    boolean mStopStatus;
    boolean mWasherVisibility;
    boolean mDryerVisibility;
    public ProgressDialog mProgressBar;
    String str;
    int pageNow;
    TextView numOfCourse;

    int mNotHaveDeviceStatus;

    String lancode;
    Locale locale;

    boolean mIsComplete;
    String[] mrocky3courses;

    View.OnClickListener BarSelection;

    // ///////////////////////////////////////////////
    String mModelType;
    String m_modelNm;
    String mReturnCd;
    String[] mWasherMacroEngNameArray;
    String mLoginID;
    String mLoginPasswd;
    Boolean back_button_enable;
    /**
     * These final fields have no initializer, so Java requires every constructor to assign each of
     * them exactly once.
     */
    private final int MONITOR_STATE_DEFAULT;
    private final int MONITOR_STATE_FROM_DOWNLOAD;
    private final int MONITOR_STATE_FROM_DELETE;
    private int monitorState;
    private Boolean isrocky3uxcontrol;
    private Boolean iscommoncontrol;

    private String down_course_code;
    private OpenAPIService mHttpServiceBinder;

    /**
     * This is final and set once per instance, so debug behaviour cannot change while the activity
     * is alive.
     */
    private final boolean DEBUG_DEFINE;
    CourseDownloadThread courseDownloadThread;

    private final String TAG;
    private List<String> mListNames;
    private List<String> mListMacroEngNames;

    PopupWindow mPopup;
    PopupWindow mServerSelectPopup;

    PopupWindow mRegPopup;

    ViewGroup mMainFrame;

    Button mSlectDownloadBtn;
    Button mDownloadedDel;
    TextView mEmptyDownloadedCourse;
    LinearLayout mbtnDownloadedPanel;
    ViewGroup mMainView1, mMainView_VIEW_PRODUCT_REG_ONLY_SOKET;
    ViewGroup mMainView2;
    ViewGroup mMainView3;
    ViewGroup mMainView5;
    ViewGroup mMainView6;
    ListView mList, mDownloadedList;
    MyAdapter mListAdapter;
    DownloadedAdapter mDownloadedAdapter;
    EditText mEditID, mEditPassword;
    CheckBox mRememberIDCheckBox, mAutologinCheckBox;

    ImageView prostart, proremain;
    int curPage;
    int mCoursePos;
    int mUpdateCount;
    boolean mServerPageViewStatus;

    DownloadedCourseManager mDownloadedCourseManager;

    int mProgressNumber;

    // /////////////////////////////////////////////////////////////////////////////////////////
    private int mLgSSID_NetworkID;

    private SharedPreferences settings;
    private SharedPreferences.Editor editor;

    // /////////////////////////////////////////////////////////////////////////////////////////
    // PUSH LaundryPushService
    LaundryPushDebugLog mdebugLog;
    private final String PUSH_SERVICE_TAG;
    LaundryPushService mLaundryPushService;
    private SharedPreferences push_settings;
    private SharedPreferences.Editor push_editor;
    PopupWindow mPushServiceAllowCheckPopup;
    View mPushBackgroundView;

    // ///////////////////////////////////////////////////////////////////////
    private DialogWiFiInfo mDialog;
    private boolean mbShowWifiINFO;
    private DialogWiFiInfo.OnConfirmClickListener mDlgWifiConfirmLink;

    // /////////////////////////////////////////////////////////////////////////////////////////
    private DialogWiFiInfo.OnConfirmClickListener mDlgWifiConfirmClose;

    private DialogWiFiInfo.OnConfirmClickListener mDlgWifiConfirm;

    Handler mModemConnectHandler;

    boolean bloop;
    boolean mIsSocketOpen;
    boolean mIsUsbOpen;

    // ///////////////////// MODEM UI////////////////////////////

    Handler mHandler;
    View.OnClickListener mDownloadedDelListener;
    View.OnClickListener mSlectDownloadBtnListener;
    DownloadedAdapter.OnEventListener mCheckBoxEvent;
    boolean mIsFirst;
    int[] mImgProgress;

    private AlertDialog mAlertDlg;

    // ///////////////////////////////////////////////////////////////////////////////
    // Adapter showing the entries of mListNames
    private class MyAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        private int _layout;

        /**
         * The inflater is obtained once per adapter. The layout is inflated for each new row and
         * must contain a TextView with id Message, or getView fails.
         */
        public MyAdapter(Context context, int layout) {
            mInflater = LayoutInflater.from(context);
            _layout = layout;
        }

        @Override
        public int getCount() {
            // This reads mListNames on every call, so the list must be non-null whenever the
            // ListView queries the adapter. Changes to it appear only after notifyDataSetChanged.
            return mListNames.size();
        }

        @Override
        public String getItem(int position) {
            return mListNames.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position, so ids are not stable when entries are inserted or
            // removed.
            return position;
        }

        @Override
        public View getView(int pos, View convertView, ViewGroup parent) {
            // A recycled row is reused when offered and inflated only otherwise. attachToRoot is
            // false because the ListView adds the returned row itself.
            if (convertView == null) {
                convertView = mInflater.inflate(_layout, parent, false);
            }

            View v = convertView;

            TextView mText = (TextView) convertView
                    .findViewById(R.id.Message);
            // Because rows are recycled, the text must be set on every call, or a reused row would
            // show an older entry.
            mText.setText(getItem(pos));

            return v;
        }
    }
}
