/*
 * Builds a laundry diary screen from byte arrays passed in the launching intent. onCreate hands
 * the washing-history bytes to a singleton ModelManager. It then fills a recent-cycle panel and a
 * favorite-cycle panel with one of four layout routines, chosen by device type and model tag, and
 * finally appends one graph row per course-count statistic. Each panel routine first tells the
 * manager which cycle to select, then turns the manager's resource ids and indexes into
 * string-array lookups, and shows optional features in fixed numbered slots driven by the shared
 * SetLayoutForCycle flags. The course indexes those routines store are what the two start buttons
 * forward to NFCNewTaggingAct, together with the original extras.
 */
package com.lg.apps.lglaundry.zh.nfc;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.Util;
import com.lg.apps.lglaundry.zh.nfc.one_touch.ModelManager;
import com.lg.apps.lglaundry.zh.nfc.washing_coach.CourseCountStats;
import com.lg.apps.lglaundry.zh.nfc.washing_coach.SetLayoutForCycle;
import com.lge.android.flexlib.FlexLinearLayout;
import com.lge.nfc.baseactivity.NfcActivity;
import com.lge.nfc.dataformat.wm.WM_UseHistoryData;

import java.util.ArrayList;

/**
 * @상세내용: Diary화면에 관련된 레이아웃 설정 및 데이터 처리
 */
public class NFCDiaryActivity extends NfcActivity {
    /** The Constant TAG. */
    private final String TAG = "NFCDiaryActivity";
    /** View의 크기 조절 */
    int reference1_width;
    /** View의 크기 조절 */
    int number_width;
    /** View의 크기 조절 */
    int progressHight;
    /** 그래프레이아웃을 위한 핸들러 */
    Handler mDrawHandler = new Handler() {
        // Ignores the message content: any message delivered here computes a width as
        // reference1_width minus number_width and redraws the bitmap bars with it. For example,
        // 400 minus 100 gives 300, which setGraphProgressLayout then splits into tenths per count.
        @Override
        public void handleMessage(Message msg) {
            int width = reference1_width - number_width;
            DebugLog.d("mDrawHandler", String.valueOf(width));
            setGraphProgressLayout(width);
        }
    };
    /** 모델매니져 */
    protected ModelManager mModelManager;

    /** 모델명 */
    protected String mModelNameTag;

    /**
     * Raw washing-history bytes from the "history" extra. onCreate passes them to ModelManager,
     * and every recent, favorite and graph lookup reads the manager afterwards. The field is null
     * when the extra is absent, since getByteArrayExtra returns null for a missing key.
     */
    protected byte[] nfcWashingHistory;

    /**
     * Bytes from the "tubclean" extra, kept as received. The start buttons read the extra from the
     * intent again rather than forwarding this field.
     */
    protected byte[] nfcTubclean;

    ImageView mReference1ImgView;

    /**
     * Title-bar button bound in onCreate; its listener returns to IntroAct.
     */
    private Button mbtnTitleHome = null;

    private Button mbtnTitleMissed = null;

    /** 사용자 설정 스트링 변수 */
    private SharedPreferences settings = null;

    /** 사용자 설정 스트링 변수 */
    private SharedPreferences.Editor editor = null;

    /** 저장된 다운로드 코스 번호 */
    private int mStoredDownloadCourse = 0;

    /** 최근 코스 데이터 그래프 이미지 */
    ImageView mProgress;

    /** 카운트 횟수 */
    TextView mNumber;

    /** NFC데이터 보여주기위한 레이아웃 기반 구조 클래스 */
    SetLayoutForCycle mSetLayoutForCycle;

    /** 최근 코스를 선택하기 위한 버튼 */
    Button mbtnRecentCycleStart;

    /** 선호 코스를 선택하기 위한 버튼 */
    Button mbtnFavoriteCycleStart;

    /**
     * Found in onCreate next to the recent start button; only the button gets a click listener.
     */
    ImageView iv_StartRecentCourse;

    ImageView iv_StartFavoriteCourse;

    /** nfcDetergentGuideData 선언 */
    protected byte[] nfcDetergentGuide;

    /** 현재 최근 선호코스 저장하는 변수 */
    int current_recentCycle = -1;

    /**
     * Favorite counterpart of current_recentCycle. It stays -1 until a favorite routine runs, and
     * it is the value the favorite start button sends as "favoritecourse". The TL and Ziant
     * routines may store a download-course index here instead of a plain course index.
     */
    int current_favoriteCycle = -1;

    /**
     * Ten row container ids in slot order. The two arrays that follow list the matching title and
     * count view ids in the same order, so one position addresses one row across all three.
     */
    int[] courseLayout = {R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4, R.id.layout5, R.id.layout6,
            R.id.layout7, R.id.layout8, R.id.layout9, R.id.layout10};

    /**
     * Course-title view ids, aligned by position with courseLayout.
     */
    int[] courseName = {R.id.course1, R.id.course2, R.id.course3, R.id.course4, R.id.course5, R.id.course6,
            R.id.course7, R.id.course8, R.id.course9, R.id.course10};

    /**
     * Count-text view ids in the same ten-slot order as courseLayout and courseName.
     */
    int[] cpurseCount = {R.id.course1_number, R.id.course2_number, R.id.course3_number, R.id.course4_number,
            R.id.course5_number, R.id.course6_number, R.id.course7_number, R.id.course8_number, R.id.course9_number,
            R.id.course10_number};

    /** 그래프 진행 이미지 */
    int[] progressIMG = {R.id.course1_progress, R.id.course2_progress, R.id.course3_progress,
            R.id.course4_progress, R.id.course5_progress, R.id.course6_progress, R.id.course7_progress,
            R.id.course8_progress, R.id.course9_progress, R.id.course10_progress};

    /** The m layout list. */
    private FlexLinearLayout mLayoutList;

    /**
     * @param savedInstanceState The saved instance state
     * @구성내용: 화면 설정 , 버튼 선언
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // NfcActivity's own onCreate must run before the content view, preferences or extras are
        // touched, as with any Activity subclass.
        super.onCreate(savedInstanceState);
        DebugLog.i(TAG, "onCreate()");
        // The content view has to be set before any findViewById below. Otherwise every lookup
        // would return null and the first setOnClickListener would throw.
        setContentView(R.layout.nfc_laundrydiary);
        // Mode 0 is Context.MODE_PRIVATE, so the "NFC_setting" preference file belongs to this app
        // alone.
        settings = getSharedPreferences("NFC_setting", 0);
        editor = settings.edit();
        // 최근 다운로드 코스를 저장하기 위한 정수형 변수(사용자설정 정보)
        mStoredDownloadCourse = settings.getInt("CurrentDownloadCourse", 0);
        // Each extra is read once here into a field. A missing key yields null rather than an
        // exception, so absence only shows up later where the value is used.
        nfcTubclean = getIntent().getByteArrayExtra("tubclean");

        // The history bytes are the input everything else on the screen depends on, because the
        // manager is loaded with them a few lines below.
        nfcWashingHistory = getIntent().getByteArrayExtra("history");
        nfcDetergentGuide = getIntent().getByteArrayExtra("deterget");
        // The model tag drives every later branch: the singleton lookup, the device-type switch,
        // the per-model string arrays and the exact-tag checks. It must be non-null, because
        // setRecentLayout and setFavoriteLayout call equals on it.
        mModelNameTag = getIntent().getStringExtra("model");
        // 싱글톤 모델 매니져로 객체 생성, 모델명을 인자로 넘긴다.
        mModelManager = ModelManager.getInstance(mModelNameTag);

        // NFC데이터를 모두 사용하기위해 모델매니져에 세팅해 놓는다.(사용자의 세탁 히스토리 정보)
        mModelManager.setUseHistoryDataManager(mModelNameTag, nfcWashingHistory);
        // 최근 선호코스 버튼 선언
        mbtnRecentCycleStart = (Button) findViewById(R.id.btn_StartRecentCourse);
        mbtnFavoriteCycleStart = (Button) findViewById(R.id.btn_StartFreqCourse);
        // Both image views are looked up by id next to their buttons; nothing here attaches
        // behaviour to them.
        iv_StartRecentCourse = (ImageView) findViewById(R.id.iv_StartRecentCourse);
        iv_StartFavoriteCourse = (ImageView) findViewById(R.id.iv_StartFreqCourse);

        // Builds the model's SetLayoutForCycle inside the manager, and getLayoutForCycle on the
        // next line returns it. The two calls must stay in this order. mSetLayoutForCycle must
        // also be set before any FL24, TL or Ziant routine reads its is* flags.
        mModelManager.setLayoutForCycle(mModelNameTag);
        mSetLayoutForCycle = mModelManager.getLayoutForCycle();

        // The container that setGraphLayoutNew appends rows to. It must be found before that
        // method runs, or the first addView throws.
        mLayoutList = (FlexLinearLayout) findViewById(R.id.layout_list);

         // 모델명에 따라 레이아웃을 달리하여 사용
         if (Common.getDeviceType(mModelNameTag) == 205) {
             // Type 205 uses the FL24 routines. They fill all eleven option slots from
             // SetLayoutForCycle flags and the selected cycle's boolean getters.
             setRecentLayoutForFL24();
             setFavoriteLayoutForFL24();
         }else if (Common.getDeviceType(mModelNameTag) == 201) {
             // Within type 201, one exact tag gets the Ziant routines, which relabel the base
             // rows. Every other type-201 tag uses the basic routines: four base settings, plus
             // three extra rows for one tag. Calling equals on the literal means a null tag just
             // fails this test.
             if ("F14B3PDHK6".equals(mModelNameTag)) {
                 setRecentLayoutForFL_ZiantWD();
                 setFavoriteLayoutForFL_ZiantWD();
             } else {
                 setRecentLayout();
                 setFavoriteLayout();
             }
         } else if (Common.getDeviceType(mModelNameTag) == 204) {
             // Type 204 uses the TL routines. They add water level, water flow, soak, sanitizer
             // and hour-only delay slots, and they honour the auto flag.
             setRecentLayoutForTL();
             setFavoriteLayoutForTL();
         }
        // A device type other than 205, 201 or 204 skips both panels. current_recentCycle and
        // current_favoriteCycle then stay at -1, and the start buttons forward that. The graph is
        // drawn in every case.
        setGraphLayoutNew();

        /** 최근 코스 선택 버튼 */
        mbtnRecentCycleStart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Launches NFCNewTaggingAct with state 2000 and content 204. The four original
                // extras are forwarded straight from this activity's intent rather than from the
                // fields, so the next screen receives exactly what this one received.
                Intent i = new Intent(NFCDiaryActivity.this, NFCNewTaggingAct.class);
                i.putExtra("nfc_where_state", 2000);
                i.putExtra("model", getIntent().getStringExtra("model"));
                i.putExtra("tubclean", getIntent().getByteArrayExtra("tubclean"));
                i.putExtra("deterget", getIntent().getByteArrayExtra("deterget"));
                i.putExtra("history", getIntent().getByteArrayExtra("history"));
                // current_recentCycle is read at click time. It holds whatever the selected recent
                // routine stored: a course index, a download-course index, or -1 when no routine
                // ran.
                i.putExtra("recentcourse", current_recentCycle);
                i.putExtra("Contents", 204);
                startActivity(i);
            }
        });

        /** 선호상태 버튼 */
        mbtnFavoriteCycleStart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same hand-off as the recent button, but with state 3000 and the favorite index
                // under the "favoritecourse" key. The receiver can tell the two entry points apart
                // by state value and key.
                Intent i = new Intent(NFCDiaryActivity.this, NFCNewTaggingAct.class);
                i.putExtra("nfc_where_state", 3000);
                i.putExtra("model", getIntent().getStringExtra("model"));
                i.putExtra("tubclean", getIntent().getByteArrayExtra("tubclean"));
                i.putExtra("deterget", getIntent().getByteArrayExtra("deterget"));
                i.putExtra("history", getIntent().getByteArrayExtra("history"));
                i.putExtra("favoritecourse", current_favoriteCycle);
                i.putExtra("Contents", 204);
                startActivity(i);
            }
        });

        /** 타이틀바 Home 버튼이벤트 설정부분 */
        mbtnTitleHome = (Button) findViewById(R.id.btnTitleHome);
        mbtnTitleHome.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_CLEAR_TOP brings an IntroAct already in the task to the front and
                // finishes the activities above it, this one included, instead of stacking a
                // second IntroAct.
                Intent intent = new Intent(getBaseContext(), IntroAct.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        /** 타이틀바 도움말 리스트로 넘어가는 버튼 이벤트 설정부분 */
        mbtnTitleMissed = (Button) findViewById(R.id.btnTitleMissed);
        mbtnTitleMissed.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the help list from the title bar, passing the fixed value 2 under
                // call_nfc_help_activity.
                Intent intent = new Intent(getBaseContext(), NFCHelpListActivity.class);
                intent.putExtra("call_nfc_help_activity", 2);
                startActivity(intent);
            }
        });
    }

    /**
     * @구성내용: onPause 시
     */
    @Override
    public void onPause() {
        // Only logs, then leaves all pause handling to NfcActivity; this class registers nothing
        // that would need releasing here.
        DebugLog.i(TAG, "OnPause()");
        super.onPause();
    }

    /**
     * @구성내용: onResume 시
     */
    @Override
    public void onResume() {
        // Nothing is refreshed on resume. The panels and graph are built once in onCreate, so
        // returning to this screen shows the data from the original intent.
        super.onResume();
    }

    /**
     * @구성내용: 주요 내용: (화면를 그리는 부분)
     */
    public void setGraphLayoutNew() {
        // Appends one inflated row per CourseCountStats entry to mLayoutList. It never removes
        // existing children, so a second call would add a second set of rows below the first.
        DebugLog.i(TAG, " setGraphLayout");

        // Both name tables are per-model resources resolved through the manager. The course table
        // is indexed by getCourseIdx and the download table by getDownloadCourseIdx.
        String[] course = getResources().getStringArray(mModelManager.getRecentCycleCourseResIdx(mModelNameTag));
        String[] downloadCourse = getResources().getStringArray(mModelManager.getRecentCycleDownloadCourseResIdx(mModelNameTag));
        DebugLog.d(TAG, "course : " + course.length);

        // One statistics entry becomes one graph row; an empty list leaves the container exactly
        // as it was.
        ArrayList<CourseCountStats> mStats = mModelManager.getHistoryCourseCount(mModelNameTag);
        DebugLog.d(TAG, "mStats : " + mStats.size());
        /* 무조건 새로 그림 */
        LayoutInflater inflater = getLayoutInflater();
        for (int i = 0; i < mStats.size(); i++) {
            // Inflating with attachToRoot false gives the row layout params suited to mLayoutList
            // without attaching it. The row can then be filled in and added once by addView at the
            // end of the pass.
            View view = inflater.inflate(R.layout.listview_row_diary, mLayoutList, false);
            CourseCountStats tempStats = mStats.get(i);

            int count = tempStats.getCourseCount();
            TextView title = (TextView) view.findViewById(R.id.listview_title);

            // These debug lines index both tables before the branch below runs. Every entry's
            // course index must be valid in the course table, and its download index valid in the
            // download table, or the log line itself throws ArrayIndexOutOfBoundsException.
            DebugLog.i(TAG, "Graph Test i = " + i + " = tempStats.getCourseIdx() = " + tempStats.getCourseIdx() + " , course[tempStats.getCourseIdx()] = " + course[tempStats.getCourseIdx()]);
            DebugLog.i(TAG, "Graph Test i = " + i + " = tempStats.getDownloadCourseIdx() = " + tempStats.getDownloadCourseIdx() + " , downloadCourse[tempStats.getDownloadCourseIdx()] = " + downloadCourse[tempStats.getDownloadCourseIdx()]);
            // A download index of 0 means no downloaded course, so the title comes from the
            // regular course table. Any other value uses the download table. For example, download
            // index 2 shows downloadCourse[2] whatever the course index is.
            if(tempStats.getDownloadCourseIdx() == 0){
                title.setText(course[tempStats.getCourseIdx()]);
            }else{
                title.setText(downloadCourse[tempStats.getDownloadCourseIdx()]);
            }

            TextView countTextView = (TextView) view.findViewById(R.id.listview_count);
            // The count text is the raw integer, so a course run seven times shows 7.
            countTextView.setText(String.valueOf(count));

            /*drawImage*/
            ImageView progress = (ImageView) view.findViewById(R.id.listview_progress_image);
            // A missing image view is only logged here. The row is still built and added further
            // down.
            if(progress == null) DebugLog.d(TAG,"progress is null");

            try{
                // When progress is null, getLayoutParams throws the NullPointerException caught
                // below. The row then keeps its inflated bar width instead of aborting the whole
                // graph. Changing the params before addView means the first layout pass already
                // uses the new width.
                ViewGroup.LayoutParams params = progress.getLayoutParams();
                // 1카운트당 12dp 너비
                params.width = Util.dpToPx(this, (12*count)+1);
                DebugLog.d(TAG,"params.width : px, " + params.width +" params.width : " + Util.PixelFromDP(params.width,this)+"dp");
            }catch(NullPointerException e){
                e.printStackTrace();
            }

            // Rows are added in list order, so the graph shows the statistics in the order
            // getHistoryCourseCount returned them.
            mLayoutList.addView(view);
        }
    }

    /**
     * Redraws bitmap bars into fixed views, where entry i of the statistics goes to
     * progressIMG[i]; that array has ten ids, so at most ten entries fit. Each bar is width/10
     * pixels per count, with the division done first. Width 300 and count 4 give 30*4 = 120, and
     * width 305 still gives 30 per count.
     */
    public void setGraphProgressLayout(int width){
        ArrayList<CourseCountStats> mStats = mModelManager.getHistoryCourseCount(mModelNameTag);
        for (int i = 0; i < mStats.size(); i++) {
            CourseCountStats tempStats = mStats.get(i);
            // The views come from the activity's content view by fixed id, not from the rows that
            // setGraphLayoutNew inflated into mLayoutList.
            ImageView temp = (ImageView) findViewById(progressIMG[i]);
            // createScaledBitmap needs both sizes above zero. Callers must therefore supply a
            // width of at least 10, positive counts and a positive progressHight for every entry.
            temp.setImageBitmap(drawImage(width/10*tempStats.getCourseCount(), progressHight));
        }
    }

    /**
     * @구성내용: bitmap 형태로 이미지를 새로 그려 반환
     */
    public Bitmap drawImage(int width, int hight) {
        // Decodes the bar drawable again on every call and stretches it, with filtering, to the
        // requested size. Nothing is cached between calls, so each bar costs one full decode plus
        // one scaled copy.
        Resources res = getResources();
        Bitmap src = BitmapFactory.decodeResource(res, R.drawable.progress_bar_new);
        return Bitmap.createScaledBitmap(src, width, hight, true);
    }
    /**
     *
     *@상세내용: 최근 코스 데이터 화면에 출력
     */
    public void setRecentLayout(){
        // Selects the recent cycle inside the manager first, because every getRecentCycle* query
        // below asks about that selection.
        mModelManager.setRecentCycle(mModelNameTag);
        TextView mRecentCycle = (TextView)findViewById(R.id.recent_course);
        TextView washTxt = (TextView)findViewById(R.id.recent_wash_value);
        TextView rinseTxt = (TextView)findViewById(R.id.recent_rinse_value);
        TextView spinTxt = (TextView)findViewById(R.id.recent_spin_value);
        TextView tempTxt = (TextView)findViewById(R.id.recent_temp_value);


        // Each setting has a per-model label array plus a separate index into it, and the text
        // shown is array[index]. A wash index of 2, for instance, shows the third wash label.
        String[] course = getResources().getStringArray(mModelManager.getRecentCycleCourseResIdx(mModelNameTag));
        String[] wash = getResources().getStringArray(mModelManager.getRecentCycleWashResIdx(mModelNameTag));
        String[] rinse = getResources().getStringArray(mModelManager.getRecentCycleRinseResIdx(mModelNameTag));
        String[] spin = getResources().getStringArray(mModelManager.getRecentCycleSpinResIdx(mModelNameTag));
        String[] temp = getResources().getStringArray(mModelManager.getRecentCycleTempResIdx(mModelNameTag));
        // The plain course index is stored for the recent start button; this routine never
        // consults a download-course index.
        current_recentCycle = mModelManager.getRecentCycleCourseIdx(mModelNameTag);

        mRecentCycle.setText(course[current_recentCycle]);

        washTxt.setText(wash[mModelManager.getRecentCycleWashIdx(mModelNameTag)]);
        rinseTxt.setText(rinse[mModelManager.getRecentCycleRinseIdx(mModelNameTag)]);
        spinTxt.setText(spin[mModelManager.getRecentCycleSpinIdx(mModelNameTag)]);
        tempTxt.setText(temp[mModelManager.getRecentCycleTempIdx(mModelNameTag)]);
        // Only this one exact tag shows the three extra rows. Other tags reaching this routine
        // leave those rows as the layout declares them.
        if(mModelNameTag.equals("F14F1CAYK7_WD_CN"))
        {
            RelativeLayout extra1_layout = (RelativeLayout)findViewById(R.id.recent_extra1_layout);
            RelativeLayout extra2_layout = (RelativeLayout)findViewById(R.id.recent_extra2_layout);
            RelativeLayout extra3_layout = (RelativeLayout)findViewById(R.id.recent_extra3_layout);
            extra1_layout.setVisibility(View.VISIBLE);
            extra2_layout.setVisibility(View.VISIBLE);
            extra3_layout.setVisibility(View.VISIBLE);

            TextView extra1_name = (TextView)findViewById(R.id.recent_extra1_name);
            TextView extra2_name = (TextView)findViewById(R.id.recent_extra2_name);
            TextView extra3_name = (TextView)findViewById(R.id.recent_extra3_name);
            // Titles come from string resources, while the values come from a label array or from
            // the On/Off literals below.
            extra1_name.setText(R.string.txt_nfc_laundrydiary_dry);
            extra2_name.setText(R.string.txt_nfc_laundrydiary_turboshot);
            extra3_name.setText(R.string.txt_nfc_laundrydiary_steam);

            TextView dryTxt = (TextView)findViewById(R.id.recent_extra1_value);
            TextView turboshotTxt = (TextView)findViewById(R.id.recent_extra2_value);
            TextView steamTxt = (TextView)findViewById(R.id.recent_extra3_value);

            // Dry uses the same label-array-plus-index scheme as the base settings.
            String[] dry = getResources().getStringArray(mModelManager.getRecentCycleDryResIdx(mModelNameTag));
            dryTxt.setText(dry[mModelManager.getRecentCycleDryIdx(mModelNameTag)]);



            // Turboshot and steam are booleans, so they show the literal On or Off rather than a
            // localized label.
            if(mModelManager.getRecentCycleTurboshotFlag(mModelNameTag))
                turboshotTxt.setText("On");
            else
                turboshotTxt.setText("Off");




            if(mModelManager.getRecentCycleSteamFlag(mModelNameTag))
                steamTxt.setText("On");
            else
                steamTxt.setText("Off");

            // For course index 13, the rinse and spin rows are overwritten with the first entry of
            // each table, replacing the values set above. This happens only inside the tag branch,
            // so other tags show the indexed values for that course.
            if(mModelManager.getRecentCycleCourseIdx(mModelNameTag) == 13)
            {
                rinseTxt.setText(rinse[0]);
                spinTxt.setText(spin[0]);
            }
        }
    }

    /**
     * Mirror of setRecentLayout, using the favorite-cycle getters and the freq_* views. It selects
     * the favorite cycle first, fills course, wash, rinse, spin and temperature by label-array
     * index, and stores the plain course index for the favorite button. For one exact tag it also
     * adds dry, turboshot and steam rows.
     */
    public void setFavoriteLayout(){
        mModelManager.setFavoriteCycle(mModelNameTag);
        TextView mFavoriteCycle = (TextView)findViewById(R.id.freq_course);
        TextView washTxt = (TextView)findViewById(R.id.freq_wash_value);
        TextView rinseTxt = (TextView)findViewById(R.id.freq_rinse_value);
        TextView spinTxt = (TextView)findViewById(R.id.freq_spin_value);
        TextView tempTxt = (TextView)findViewById(R.id.freq_temp_value);

        String[] course = getResources().getStringArray(mModelManager.getFavoriteCycleCourseResIdx(mModelNameTag));
        String[] wash = getResources().getStringArray(mModelManager.getFavoriteCycleWashResIdx(mModelNameTag));
        String[] rinse = getResources().getStringArray(mModelManager.getFavoriteCycleRinseResIdx(mModelNameTag));
        String[] spin = getResources().getStringArray(mModelManager.getFavoriteCycleSpinResIdx(mModelNameTag));
        String[] temp = getResources().getStringArray(mModelManager.getFavoriteCycleTempResIdx(mModelNameTag));

        // Stored before the course text is set, so the favorite button forwards the same index
        // that picked the displayed name.
        current_favoriteCycle = mModelManager.getFavoriteCycleCourseIdx(mModelNameTag);

        mFavoriteCycle.setText(course[current_favoriteCycle]);

        washTxt.setText(wash[mModelManager.getFavoriteCycleWashIdx(mModelNameTag)]);
        rinseTxt.setText(rinse[mModelManager.getFavoriteCycleRinseIdx(mModelNameTag)]);
        spinTxt.setText(spin[mModelManager.getFavoriteCycleSpinIdx(mModelNameTag)]);
        tempTxt.setText(temp[mModelManager.getFavoriteCycleTempIdx(mModelNameTag)]);

        // Same single tag as in setRecentLayout. The log below prints the stored download course
        // next to the favorite course index.
        if(mModelNameTag.equals("F14F1CAYK7_WD_CN"))
        {
            /*DownloadCourse*/
            DebugLog.i(TAG, "mStoredDownloadCourse = "
                    + mStoredDownloadCourse
                    + "FavoriteCycleCourseIdx"
                    + mModelManager.getFavoriteCycleCourseIdx(mModelNameTag));
            RelativeLayout extra1_layout = (RelativeLayout)findViewById(R.id.freq_extra1_layout);
            RelativeLayout extra2_layout = (RelativeLayout)findViewById(R.id.freq_extra2_layout);
            RelativeLayout extra3_layout = (RelativeLayout)findViewById(R.id.freq_extra3_layout);
            extra1_layout.setVisibility(View.VISIBLE);
            extra2_layout.setVisibility(View.VISIBLE);
            extra3_layout.setVisibility(View.VISIBLE);

            TextView extra1_name = (TextView)findViewById(R.id.freq_extra1_name);
            TextView extra2_name = (TextView)findViewById(R.id.freq_extra2_name);
            TextView extra3_name = (TextView)findViewById(R.id.freq_extra3_name);
            extra1_name.setText(R.string.txt_nfc_laundrydiary_dry);
            extra2_name.setText(R.string.txt_nfc_laundrydiary_turboshot);
            extra3_name.setText(R.string.txt_nfc_laundrydiary_steam);

            TextView dryTxt = (TextView)findViewById(R.id.freq_extra1_value);
            TextView turboshotTxt = (TextView)findViewById(R.id.freq_extra2_value);
            TextView steamTxt = (TextView)findViewById(R.id.freq_extra3_value);

            String[] dry = getResources().getStringArray(mModelManager.getFavoriteCycleDryResIdx(mModelNameTag));
            dryTxt.setText(dry[mModelManager.getFavoriteCycleDryIdx(mModelNameTag)]);

            if(mModelManager.getFavoriteCycleTurboshotFlag(mModelNameTag))
                turboshotTxt.setText("On");
            else
                turboshotTxt.setText("Off");

            if(mModelManager.getFavoriteCycleSteamFlag(mModelNameTag))
                steamTxt.setText("On");
            else
                steamTxt.setText("Off");

            // As in the recent panel, course index 13 resets rinse and spin to the first label of
            // each table.
            if(mModelManager.getFavoriteCycleCourseIdx(mModelNameTag) == 13)
            {
                rinseTxt.setText(rinse[0]);
                spinTxt.setText(spin[0]);
            }
        }

    }


    /**
     * Fills the recent panel for the eleven-slot option layout. Base rows come from label arrays
     * as in setRecentLayout. Then each slot i is tied to one option in fixed order: dry, steam,
     * prewash, medic rinse, rinse plus, steam softener, crease care, fresh care, soak, stain
     * sub-index, delay. A slot whose flag is false is set GONE, which removes it from layout so
     * the visible slots close up; slot numbers never shift.
     */
    public void setRecentLayoutForFL24(){
        WM_UseHistoryData recentCycle;

        mModelManager.setRecentCycle(mModelNameTag);
        TextView mRecentCycle = (TextView)findViewById(R.id.recent_course);
        TextView washTxt = (TextView)findViewById(R.id.recent_wash_value);
        TextView rinseTxt = (TextView)findViewById(R.id.recent_rinse_value);
        TextView spinTxt = (TextView)findViewById(R.id.recent_spin_value);
        TextView tempTxt = (TextView)findViewById(R.id.recent_temp_value);

        String[] course = getResources().getStringArray(mModelManager.getRecentCycleCourseResIdx(mModelNameTag));
        String[] wash = getResources().getStringArray(mModelManager.getRecentCycleWashResIdx(mModelNameTag));
        String[] rinse = getResources().getStringArray(mModelManager.getRecentCycleRinseResIdx(mModelNameTag));
        String[] spin = getResources().getStringArray(mModelManager.getRecentCycleSpinResIdx(mModelNameTag));
        String[] temp = getResources().getStringArray(mModelManager.getRecentCycleTempResIdx(mModelNameTag));

        // The cycle object is fetched after setRecentCycle, so its flag getters describe the same
        // cycle as the index lookups above. The option cases below read it directly.
        recentCycle = mModelManager.getRecentCycle();
        current_recentCycle = mModelManager.getRecentCycleCourseIdx(mModelNameTag);

        mRecentCycle.setText(course[current_recentCycle]);

        washTxt.setText(wash[mModelManager.getRecentCycleWashIdx(mModelNameTag)]);
        rinseTxt.setText(rinse[mModelManager.getRecentCycleRinseIdx(mModelNameTag)]);
        spinTxt.setText(spin[mModelManager.getRecentCycleSpinIdx(mModelNameTag)]);
        tempTxt.setText(temp[mModelManager.getRecentCycleTempIdx(mModelNameTag)]);

        // The three id arrays are parallel: position i in the title, value and container arrays
        // all belong to slot i, and the switch assigns one option to each position.
        int textViewTitleRes[] = new int[11];
        textViewTitleRes[0] = R.id.recent_extra1_name;
        textViewTitleRes[1] = R.id.recent_extra2_name;
        textViewTitleRes[2] = R.id.recent_extra3_name;
        textViewTitleRes[3] = R.id.recent_extra4_name;
        textViewTitleRes[4] = R.id.recent_extra5_name;
        textViewTitleRes[5] = R.id.recent_extra6_name;
        textViewTitleRes[6] = R.id.recent_extra7_name;
        textViewTitleRes[7] = R.id.recent_extra8_name;
        textViewTitleRes[8] = R.id.recent_extra9_name;
        textViewTitleRes[9] = R.id.recent_extra10_name;
        textViewTitleRes[10] = R.id.recent_extra11_name;

        int textViewValueRes[] = new int[11];
        textViewValueRes[0] = R.id.recent_extra1_value;
        textViewValueRes[1] = R.id.recent_extra2_value;
        textViewValueRes[2] = R.id.recent_extra3_value;
        textViewValueRes[3] = R.id.recent_extra4_value;
        textViewValueRes[4] = R.id.recent_extra5_value;
        textViewValueRes[5] = R.id.recent_extra6_value;
        textViewValueRes[6] = R.id.recent_extra7_value;
        textViewValueRes[7] = R.id.recent_extra8_value;
        textViewValueRes[8] = R.id.recent_extra9_value;
        textViewValueRes[9] = R.id.recent_extra10_value;
        textViewValueRes[10] = R.id.recent_extra11_value;

        int RelativeLayoutRes[] = new int[11];
        RelativeLayoutRes[0] = R.id.recent_extra1_layout;
        RelativeLayoutRes[1] = R.id.recent_extra2_layout;
        RelativeLayoutRes[2] = R.id.recent_extra3_layout;
        RelativeLayoutRes[3] = R.id.recent_extra4_layout;
        RelativeLayoutRes[4] = R.id.recent_extra5_layout;
        RelativeLayoutRes[5] = R.id.recent_extra6_layout;
        RelativeLayoutRes[6] = R.id.recent_extra7_layout;
        RelativeLayoutRes[7] = R.id.recent_extra8_layout;
        RelativeLayoutRes[8] = R.id.recent_extra9_layout;
        RelativeLayoutRes[9] = R.id.recent_extra10_layout;
        RelativeLayoutRes[10] = R.id.recent_extra11_layout;

        // Every position from 0 to 10 has a case, so each slot ends up either VISIBLE with content
        // or GONE; none keeps its inflated state.
        for (int i=0;i<textViewValueRes.length;i++) {
            RelativeLayout relativeLayout;
            TextView textViewTitle;
            TextView textViewValue;

            switch(i){
                //레이아웃 순서대로 선상상태그룹 표시를 위해 이런 복잡한 구조를 구현함.
                case 0:
                    // Capability flags come from the model's SetLayoutForCycle, not from the cycle
                    // data. A model without dry hides the slot even if the cycle recorded a dry
                    // setting.
                    if(mSetLayoutForCycle.isDry()){
                        // The dry table is resolved only when the slot is shown, so a model
                        // without dry never needs a dry array.
                        String[] dry = getResources().getStringArray(mModelManager.getRecentCycleDryResIdx(mModelNameTag));

                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.VISIBLE);

                        textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                        textViewTitle.setText(R.string.txt_nfc_laundrydiary_dry);

                        textViewValue = (TextView) findViewById(textViewValueRes[i]);
                        textViewValue.setText(dry[mModelManager.getRecentCycleDryIdx(mModelNameTag)]);
                    }else{
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    if(mSetLayoutForCycle.isSteam()){
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.VISIBLE);

                        textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                        textViewTitle.setText(R.string.txt_nfc_laundrydiary_steam);

                        textViewValue = (TextView) findViewById(textViewValueRes[i]);
                        // Boolean option values are rendered as the literal On or Off,
                        // untranslated, in this and the following slots.
                        textViewValue.setText(recentCycle.getFlagOfSteam() ? "On" : "Off");
                    }else{
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    if(mSetLayoutForCycle.isPreWash()){
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.VISIBLE);

                        textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                            textViewTitle.setText(R.string.nfc_option_prewash);

                        textViewValue = (TextView) findViewById(textViewValueRes[i]);
                        // Prewash follows the same pattern: visible only when the model supports
                        // it, with its value read from the cycle's flag.
                        textViewValue.setText(recentCycle.getFlagOfPrewash() ? "On" : "Off");
                    }else{
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    if(mSetLayoutForCycle.isMedicRinse()){
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.VISIBLE);

                        textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                        textViewTitle.setText(R.string.nfc_option_medicrinse);

                        textViewValue = (TextView) findViewById(textViewValueRes[i]);
                        textViewValue.setText(recentCycle.getFlagOfMedicRinsee() ? "On" : "Off");
                    }else{
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.GONE);
                    }
                    break;
                case 4:
                    if(mSetLayoutForCycle.isRinsePlus()){
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.VISIBLE);

                        textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                        textViewTitle.setText(R.string.nfc_option_rinseplus);

                        textViewValue = (TextView) findViewById(textViewValueRes[i]);
                        // Rinse plus here reads only its own flag; the Ziant routines also count
                        // the rinse-option flag.
                        textViewValue.setText(recentCycle.getFlagOfRinsePlus() ? "On" : "Off");
                    }else{
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.GONE);
                    }
                    break;
                case 5:
                    if(mSetLayoutForCycle.isSteamSofterner()){
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.VISIBLE);

                        textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                        textViewTitle.setText(R.string.nfc_option_steamsofterner);

                        textViewValue = (TextView) findViewById(textViewValueRes[i]);
                        textViewValue.setText(recentCycle.getFlagOfSteamSofterner() ? "On" : "Off");
                    }else{
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.GONE);
                    }
                    break;
                case 6:
                    if(mSetLayoutForCycle.isCreaseCare()){
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.VISIBLE);

                        textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                            textViewTitle.setText(R.string.nfc_option_creasecare);

                        textViewValue = (TextView) findViewById(textViewValueRes[i]);
                        textViewValue.setText(recentCycle.getFlagOfCreaseCare() ? "On" : "Off");
                    }else{
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.GONE);
                    }
                    break;
                case 7:
                    if(mSetLayoutForCycle.isFreshCare()){
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.VISIBLE);

                        textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                        textViewTitle.setText(R.string.nfc_option_freshcare);

                        textViewValue = (TextView) findViewById(textViewValueRes[i]);
                        textViewValue.setText(recentCycle.getFlagOfFreshCare() ? "On" : "Off");
                    }else{
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.GONE);
                    }
                    break;
                case 8:
                    if(mSetLayoutForCycle.isSoak()){
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.VISIBLE);

                        textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                            textViewTitle.setText(R.string.txt_nfc_laundrydiary_soak);

                        textViewValue = (TextView) findViewById(textViewValueRes[i]);
                        // Soak is a boolean in this layout, unlike the TL routines, where soak is
                        // an indexed label.
                        textViewValue.setText(recentCycle.getFlagOfSoak() ? "On" : "Off");
                    }else{
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.GONE);
                    }
                    break;
                case 9:
                    if(mSetLayoutForCycle.isStainSubIndex()){
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.VISIBLE);

                        textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                            textViewTitle.setText(R.string.nfc_option_prewash);

                        textViewValue = (TextView) findViewById(textViewValueRes[i]);
                        textViewValue.setText(recentCycle.getStainCareSubIndex());
                    }else{
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.GONE);
                    }
                    break;
                case 10:
                    // The delay slot shows hours and minutes as hh:mm, each padded to two digits
                    // by the rule below.
                    if(mSetLayoutForCycle.isDelay()){
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.VISIBLE);

                        textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                        textViewTitle.setText(R.string.txt_nfc_laundrydiary_delay);

                        int hour;
                        int min;

                        String reservedTimeHour = "00";
                        String reservedTimeMin = "00";

                        try{
                            hour = recentCycle.getreserved_Hour();
                            min = recentCycle.getreserved_Min();
                            String delayTimeHour;

                            // hour/10 > 0 holds exactly for values of 10 and above, so single
                            // digits get a leading zero. 7 becomes 07, while 12 and 23 stay as
                            // they are.
                            if(hour/10 > 0)
                                delayTimeHour = String.valueOf(hour);
                            else
                                delayTimeHour = "0" + String.valueOf(hour);

                            String delayTimeMin;

                            // Minutes use the same rule, so hour 9 and minute 5 display as 09:05.
                            if(min/10 > 0)
                                delayTimeMin = String.valueOf(min);
                            else
                                delayTimeMin = "0" + String.valueOf(min);

                            reservedTimeHour = delayTimeHour;
                            reservedTimeMin = delayTimeMin;
                            textViewValue = (TextView) findViewById(textViewValueRes[i]);
                            textViewValue.setText(reservedTimeHour + ":" + reservedTimeMin);

                        }catch(Exception e){
                            e.printStackTrace();
                            textViewValue = (TextView) findViewById(textViewValueRes[i]);
                            textViewValue.setText("00:00");
                        }
                    }else{
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * Favorite twin of setRecentLayoutForFL24, writing the freq_* views. It uses the same eleven
     * slots in the same order and the same flag tests. Values come from the favorite cycle object
     * and the getFavoriteCycle* lookups, and the stored course index is what the favorite button
     * sends.
     */
    public void setFavoriteLayoutForFL24(){
        WM_UseHistoryData favoriteCycle;

        mModelManager.setFavoriteCycle(mModelNameTag);
        TextView mFavoriteCycle = (TextView)findViewById(R.id.freq_course);
        TextView washTxt = (TextView)findViewById(R.id.freq_wash_value);
        TextView rinseTxt = (TextView)findViewById(R.id.freq_rinse_value);
        TextView spinTxt = (TextView)findViewById(R.id.freq_spin_value);
        TextView tempTxt = (TextView)findViewById(R.id.freq_temp_value);

        String[] course = getResources().getStringArray(mModelManager.getFavoriteCycleCourseResIdx(mModelNameTag));
        String[] wash = getResources().getStringArray(mModelManager.getFavoriteCycleWashResIdx(mModelNameTag));
        String[] rinse = getResources().getStringArray(mModelManager.getFavoriteCycleRinseResIdx(mModelNameTag));
        String[] spin = getResources().getStringArray(mModelManager.getFavoriteCycleSpinResIdx(mModelNameTag));
        String[] temp = getResources().getStringArray(mModelManager.getFavoriteCycleTempResIdx(mModelNameTag));

        // Fetched after setFavoriteCycle, so the cycle's flags match the indexes used for the base
        // rows above.
        favoriteCycle = mModelManager.getFavoriteCycle(mModelNameTag);
        current_favoriteCycle = mModelManager.getFavoriteCycleCourseIdx(mModelNameTag);

        mFavoriteCycle.setText(course[current_favoriteCycle]);

        washTxt.setText(wash[mModelManager.getFavoriteCycleWashIdx(mModelNameTag)]);
        rinseTxt.setText(rinse[mModelManager.getFavoriteCycleRinseIdx(mModelNameTag)]);
        spinTxt.setText(spin[mModelManager.getFavoriteCycleSpinIdx(mModelNameTag)]);
        tempTxt.setText(temp[mModelManager.getFavoriteCycleTempIdx(mModelNameTag)]);

        // Same parallel arrangement as in the recent routine: entry i of each id array belongs to
        // slot i.
        int textViewTitleRes[] = new int[11];
        textViewTitleRes[0] = R.id.freq_extra1_name;
        textViewTitleRes[1] = R.id.freq_extra2_name;
        textViewTitleRes[2] = R.id.freq_extra3_name;
        textViewTitleRes[3] = R.id.freq_extra4_name;
        textViewTitleRes[4] = R.id.freq_extra5_name;
        textViewTitleRes[5] = R.id.freq_extra6_name;
        textViewTitleRes[6] = R.id.freq_extra7_name;
        textViewTitleRes[7] = R.id.freq_extra8_name;
        textViewTitleRes[8] = R.id.freq_extra9_name;
        textViewTitleRes[9] = R.id.freq_extra10_name;
        textViewTitleRes[10] = R.id.freq_extra11_name;

        int textViewValueRes[] = new int[11];
        textViewValueRes[0] = R.id.freq_extra1_value;
        textViewValueRes[1] = R.id.freq_extra2_value;
        textViewValueRes[2] = R.id.freq_extra3_value;
        textViewValueRes[3] = R.id.freq_extra4_value;
        textViewValueRes[4] = R.id.freq_extra5_value;
        textViewValueRes[5] = R.id.freq_extra6_value;
        textViewValueRes[6] = R.id.freq_extra7_value;
        textViewValueRes[7] = R.id.freq_extra8_value;
        textViewValueRes[8] = R.id.freq_extra9_value;
        textViewValueRes[9] = R.id.freq_extra10_value;
        textViewValueRes[10] = R.id.freq_extra11_value;

        int RelativeLayoutRes[] = new int[11];
        RelativeLayoutRes[0] = R.id.freq_extra1_layout;
        RelativeLayoutRes[1] = R.id.freq_extra2_layout;
        RelativeLayoutRes[2] = R.id.freq_extra3_layout;
        RelativeLayoutRes[3] = R.id.freq_extra4_layout;
        RelativeLayoutRes[4] = R.id.freq_extra5_layout;
        RelativeLayoutRes[5] = R.id.freq_extra6_layout;
        RelativeLayoutRes[6] = R.id.freq_extra7_layout;
        RelativeLayoutRes[7] = R.id.freq_extra8_layout;
        RelativeLayoutRes[8] = R.id.freq_extra9_layout;
        RelativeLayoutRes[9] = R.id.freq_extra10_layout;
        RelativeLayoutRes[10] = R.id.freq_extra11_layout;

        for (int i=0;i<textViewValueRes.length;i++) {
            RelativeLayout relativeLayout;
            TextView textViewTitle;
            TextView textViewValue;

            switch(i){
                //레이아웃 순서대로 선상상태그룹 표시를 위해 이런 복잡한 구조를 구현함.
                case 0:
                    // Each case tests the model capability first, and only a visible slot reads
                    // the favorite cycle's data.
                    if(mSetLayoutForCycle.isDry()){
                        String[] dry = getResources().getStringArray(mModelManager.getFavoriteCycleDryResIdx(mModelNameTag));

                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.VISIBLE);

                        textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                        textViewTitle.setText(R.string.txt_nfc_laundrydiary_dry);

                        textViewValue = (TextView) findViewById(textViewValueRes[i]);
                        textViewValue.setText(dry[mModelManager.getFavoriteCycleDryIdx(mModelNameTag)]);
                    }else{
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    if(mSetLayoutForCycle.isSteam()){
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.VISIBLE);

                        textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                        textViewTitle.setText(R.string.txt_nfc_laundrydiary_steam);

                        textViewValue = (TextView) findViewById(textViewValueRes[i]);
                        // Steam and the other boolean options show On or Off directly from the
                        // favorite cycle's flags.
                        textViewValue.setText(favoriteCycle.getFlagOfSteam() ? "On" : "Off");
                    }else{
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    if(mSetLayoutForCycle.isPreWash()){
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.VISIBLE);

                        textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                        textViewTitle.setText(R.string.nfc_option_prewash);

                        textViewValue = (TextView) findViewById(textViewValueRes[i]);
                        textViewValue.setText(favoriteCycle.getFlagOfPrewash() ? "On" : "Off");
                    }else{
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    if(mSetLayoutForCycle.isMedicRinse()){
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.VISIBLE);

                        textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                        textViewTitle.setText(R.string.nfc_option_medicrinse);

                        textViewValue = (TextView) findViewById(textViewValueRes[i]);
                        textViewValue.setText(favoriteCycle.getFlagOfMedicRinsee() ? "On" : "Off");
                    }else{
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.GONE);
                    }
                    break;
                case 4:
                    if(mSetLayoutForCycle.isRinsePlus()){
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.VISIBLE);

                        textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                        textViewTitle.setText(R.string.nfc_option_rinseplus);

                        textViewValue = (TextView) findViewById(textViewValueRes[i]);
                        textViewValue.setText(favoriteCycle.getFlagOfRinsePlus() ? "On" : "Off");
                    }else{
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.GONE);
                    }
                    break;
                case 5:
                    if(mSetLayoutForCycle.isSteamSofterner()){
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.VISIBLE);

                        textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                        textViewTitle.setText(R.string.nfc_option_steamsofterner);

                        textViewValue = (TextView) findViewById(textViewValueRes[i]);
                        textViewValue.setText(favoriteCycle.getFlagOfSteamSofterner() ? "On" : "Off");
                    }else{
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.GONE);
                    }
                    break;
                case 6:
                    if(mSetLayoutForCycle.isCreaseCare()){
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.VISIBLE);

                        textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                        textViewTitle.setText(R.string.nfc_option_creasecare);

                        textViewValue = (TextView) findViewById(textViewValueRes[i]);
                        textViewValue.setText(favoriteCycle.getFlagOfCreaseCare() ? "On" : "Off");
                    }else{
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.GONE);
                    }
                    break;
                case 7:
                    if(mSetLayoutForCycle.isFreshCare()){
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.VISIBLE);

                        textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                        textViewTitle.setText(R.string.nfc_option_freshcare);

                        textViewValue = (TextView) findViewById(textViewValueRes[i]);
                        textViewValue.setText(favoriteCycle.getFlagOfFreshCare() ? "On" : "Off");
                    }else{
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.GONE);
                    }
                    break;
                case 8:
                    if(mSetLayoutForCycle.isSoak()){
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.VISIBLE);

                        textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                        textViewTitle.setText(R.string.txt_nfc_laundrydiary_soak);

                        textViewValue = (TextView) findViewById(textViewValueRes[i]);
                        // Soak is shown as On or Off here, matching the recent FL24 panel.
                        textViewValue.setText(favoriteCycle.getFlagOfSoak() ? "On" : "Off");
                    }else{
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.GONE);
                    }
                    break;
                case 9:
                    if(mSetLayoutForCycle.isStainSubIndex()){
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.VISIBLE);

                        textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                        textViewTitle.setText(R.string.nfc_option_prewash);

                        textViewValue = (TextView) findViewById(textViewValueRes[i]);
                        textViewValue.setText(favoriteCycle.getStainCareSubIndex());
                    }else{
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.GONE);
                    }
                    break;
                case 10:
                    // Delay is formatted as hh:mm exactly as in the recent panel; hour 3 and
                    // minute 30 give 03:30.
                    if(mSetLayoutForCycle.isDelay()){
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.VISIBLE);

                        textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                        textViewTitle.setText(R.string.txt_nfc_laundrydiary_delay);

                        int hour;
                        int min;

                        String reservedTimeHour = "00";
                        String reservedTimeMin = "00";

                        try{
                            hour = favoriteCycle.getreserved_Hour();
                            min = favoriteCycle.getreserved_Min();
                            String delayTimeHour;

                            if(hour/10 > 0)
                                delayTimeHour = String.valueOf(hour);
                            else
                                delayTimeHour = "0" + String.valueOf(hour);

                            String delayTimeMin;

                            if(min/10 > 0)
                                delayTimeMin = String.valueOf(min);
                            else
                                delayTimeMin = "0" + String.valueOf(min);

                            reservedTimeHour = delayTimeHour;
                            reservedTimeMin = delayTimeMin;
                            textViewValue = (TextView) findViewById(textViewValueRes[i]);
                            textViewValue.setText(reservedTimeHour + ":" + reservedTimeMin);

                        }catch(Exception e){
                            e.printStackTrace();
                            textViewValue = (TextView) findViewById(textViewValueRes[i]);
                            textViewValue.setText("00:00");
                        }
                    }else{
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.GONE);
                    }
                    break;
            }
        }

    }

    /** TL 기종
     *@상세내용: 최근 코스 데이터 화면에 출력
     */
    public void setRecentLayoutForTL(){
        // Recent panel for TL-style models. Base rows may be replaced by an auto label, and the
        // spin row may show a dash for tub-dry courses. The course name may come from the download
        // table. Only slots 0 to 4 carry options (water level, water flow, soak, sanitizer,
        // hour-only delay), and slots 5 to 10 are hidden by the default branch.
        WM_UseHistoryData recentCycle;

        // setRecentCycle must run before the cycle object and index lookups below, or they would
        // describe a different selection.
        mModelManager.setRecentCycle(mModelNameTag);
        TextView mRecentCycle = (TextView)findViewById(R.id.recent_course);
        TextView washTxt = (TextView)findViewById(R.id.recent_wash_value);
        TextView rinseTxt = (TextView)findViewById(R.id.recent_rinse_value);
        TextView spinTxt = (TextView)findViewById(R.id.recent_spin_value);
        TextView tempTxt = (TextView)findViewById(R.id.recent_temp_value);

        String[] course = getResources().getStringArray(mModelManager.getRecentCycleCourseResIdx(mModelNameTag));
        String[] wash = getResources().getStringArray(mModelManager.getRecentCycleWashResIdx(mModelNameTag));
        String[] rinse = getResources().getStringArray(mModelManager.getRecentCycleRinseResIdx(mModelNameTag));
        String[] spin = getResources().getStringArray(mModelManager.getRecentCycleSpinResIdx(mModelNameTag));
        String[] temp = getResources().getStringArray(mModelManager.getRecentCycleTempResIdx(mModelNameTag));
        // TL models add water level, water flow and soak tables. They also add the download-course
        // names used when the cycle was a downloaded course.
        String[] wLevel = getResources().getStringArray(mModelManager.getRecentCycleWLevelResIdx(mModelNameTag));
        String[] wFlow = getResources().getStringArray(mModelManager.getRecentCycleWFlowResIdx(mModelNameTag));
        String[] soak = getResources().getStringArray(mModelManager.getRecentCycleSoakResIdx(mModelNameTag));
        String[] downloadCourse = getResources().getStringArray(mModelManager.getRecentCycleDownloadCourseResIdx(mModelNameTag));

        recentCycle = mModelManager.getRecentCycle();

        DebugLog.i(TAG,"[AUTO] Flag Of Auto For FL - " + recentCycle.getFlagOfAutoForTL());
        // With the TL auto flag set, wash, rinse and spin all show the auto label instead of an
        // indexed value. Temperature is indexed either way, and the water-level slot later follows
        // the same flag.
        if(recentCycle.getFlagOfAutoForTL()){
            washTxt.setText(R.string.txt_nfc_laundrydiary_auto);
            rinseTxt.setText(R.string.txt_nfc_laundrydiary_auto);
            spinTxt.setText(R.string.txt_nfc_laundrydiary_auto);
        }else{
            washTxt.setText(wash[mModelManager.getRecentCycleWashIdx(mModelNameTag)]);
            rinseTxt.setText(rinse[mModelManager.getRecentCycleRinseIdx(mModelNameTag)]);
            // isTubDry receives the raw course index even when a download index is present; a true
            // result replaces only the spin value with a dash.
            if(Common.isTubDry(mModelNameTag, recentCycle.getCourseIdx())) {
                spinTxt.setText("-");
            } else {
                spinTxt.setText(spin[mModelManager.getRecentCycleSpinIdx(mModelNameTag)]);
            }
        }
        tempTxt.setText(temp[mModelManager.getRecentCycleTempIdx(mModelNameTag)]);

        // 다운로드 코스가 있으면 다운로드 코스 번호를 사용
        if(recentCycle.getDownloadCourseIdx() != 0) {
            current_recentCycle = recentCycle.getDownloadCourseIdx();
        } else {
            current_recentCycle = recentCycle.getCourseIdx();
        }

        // The same nonzero test picks the table. Download index 3 shows downloadCourse[3], while
        // download index 0 with course index 5 shows course[5]. current_recentCycle therefore
        // indexes whichever table was used, and the recent button forwards that value.
        mRecentCycle.setText(recentCycle.getDownloadCourseIdx() != 0 ? downloadCourse[current_recentCycle] : course[current_recentCycle]);

        int textViewTitleRes[] = new int[11];
        textViewTitleRes[0] = R.id.recent_extra1_name;
        textViewTitleRes[1] = R.id.recent_extra2_name;
        textViewTitleRes[2] = R.id.recent_extra3_name;
        textViewTitleRes[3] = R.id.recent_extra4_name;
        textViewTitleRes[4] = R.id.recent_extra5_name;
        textViewTitleRes[5] = R.id.recent_extra6_name;
        textViewTitleRes[6] = R.id.recent_extra7_name;
        textViewTitleRes[7] = R.id.recent_extra8_name;
        textViewTitleRes[8] = R.id.recent_extra9_name;
        textViewTitleRes[9] = R.id.recent_extra10_name;
        textViewTitleRes[10] = R.id.recent_extra11_name;

        int textViewValueRes[] = new int[11];
        textViewValueRes[0] = R.id.recent_extra1_value;
        textViewValueRes[1] = R.id.recent_extra2_value;
        textViewValueRes[2] = R.id.recent_extra3_value;
        textViewValueRes[3] = R.id.recent_extra4_value;
        textViewValueRes[4] = R.id.recent_extra5_value;
        textViewValueRes[5] = R.id.recent_extra6_value;
        textViewValueRes[6] = R.id.recent_extra7_value;
        textViewValueRes[7] = R.id.recent_extra8_value;
        textViewValueRes[8] = R.id.recent_extra9_value;
        textViewValueRes[9] = R.id.recent_extra10_value;
        textViewValueRes[10] = R.id.recent_extra11_value;

        int RelativeLayoutRes[] = new int[11];
        RelativeLayoutRes[0] = R.id.recent_extra1_layout;
        RelativeLayoutRes[1] = R.id.recent_extra2_layout;
        RelativeLayoutRes[2] = R.id.recent_extra3_layout;
        RelativeLayoutRes[3] = R.id.recent_extra4_layout;
        RelativeLayoutRes[4] = R.id.recent_extra5_layout;
        RelativeLayoutRes[5] = R.id.recent_extra6_layout;
        RelativeLayoutRes[6] = R.id.recent_extra7_layout;
        RelativeLayoutRes[7] = R.id.recent_extra8_layout;
        RelativeLayoutRes[8] = R.id.recent_extra9_layout;
        RelativeLayoutRes[9] = R.id.recent_extra10_layout;
        RelativeLayoutRes[10] = R.id.recent_extra11_layout;

        // Every position is handled: slots 0 to 4 by capability flag and the rest by the default
        // branch, so leftover extra rows in the layout never show on TL models.
        for (int i=0;i<textViewValueRes.length;i++) {
            RelativeLayout relativeLayout;
            TextView textViewTitle;
            TextView textViewValue;

            switch(i){
                //레이아웃 순서대로 선상상태그룹 표시를 위해 이런 복잡한 구조를 구현함.
                case 0:
                    if(mSetLayoutForCycle.isWLevel()){
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.VISIBLE);

                        textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                        textViewTitle.setText(R.string.txt_nfc_laundrydiary_wlevel);

                        textViewValue = (TextView) findViewById(textViewValueRes[i]);
                        // Water level shows auto under the same flag that replaced the wash, rinse
                        // and spin values.
                        if(recentCycle.getFlagOfAutoForTL()){
                            textViewValue.setText(R.string.txt_nfc_laundrydiary_auto);
                        }else{
                            textViewValue.setText(wLevel[mModelManager.getRecentCycleWLevelIdx(mModelNameTag)]);
                        }
                    }else{
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    if(mSetLayoutForCycle.isWFlow()){
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.VISIBLE);

                        textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                        textViewTitle.setText(R.string.txt_nfc_laundrydiary_wflow);

                        textViewValue = (TextView) findViewById(textViewValueRes[i]);
                        textViewValue.setText(wFlow[mModelManager.getRecentCycleWFlowIdx(mModelNameTag)]);
                    }else{
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    if(mSetLayoutForCycle.isSoak()){
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.VISIBLE);

                        textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                        textViewTitle.setText(R.string.txt_nfc_laundrydiary_soak);

                        textViewValue = (TextView) findViewById(textViewValueRes[i]);
                        // Soak here is an indexed label from the soak table, unlike the FL24
                        // routines, which show soak as On or Off.
                        textViewValue.setText(soak[mModelManager.getRecentCycleSoakIdx(mModelNameTag)]);
                    }else{
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    if(mSetLayoutForCycle.isSanitizer()){
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.VISIBLE);

                        textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                        textViewTitle.setText(R.string.txt_nfc_laundrydiary_sanitizer);

                        // Sanitizer is a boolean and shows the literal On or Off.
                        if(recentCycle.getFlagOfSanitizerForTL()){
                            textViewValue = (TextView) findViewById(textViewValueRes[i]);
                            textViewValue.setText("On");
                        }else{
                            textViewValue = (TextView) findViewById(textViewValueRes[i]);
                            textViewValue.setText("Off");
                        }
                    }else{
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.GONE);
                    }
                    break;
                case 4:
                    if(mSetLayoutForCycle.isDelay()){
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.VISIBLE);

                        textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                        textViewTitle.setText(R.string.txt_nfc_laundrydiary_delay);

                        int delayTime;

                        String reservedTimeHour = "00";


                        try{
                            // TL delay keeps only an hour value. It is padded with the same
                            // ten-or-more rule, so 4 becomes 04, followed by the hour suffix
                            // character.
                            delayTime = recentCycle.getreserved_HourForTL();
                            String delayTimeHour;

                            if(delayTime/10 > 0)
                                delayTimeHour = String.valueOf(delayTime);
                            else
                                delayTimeHour = "0" + String.valueOf(delayTime);

                            reservedTimeHour = delayTimeHour;
                            textViewValue = (TextView) findViewById(textViewValueRes[i]);
                            textViewValue.setText(reservedTimeHour + "時");

                        }catch(Exception e){
                            // On any exception the value falls back to the literal 00h, and the
                            // slot stays visible.
                            e.printStackTrace();
                            textViewValue = (TextView) findViewById(textViewValueRes[i]);
                            textViewValue.setText("00h");
                        }
                    }else{
                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.GONE);
                    }
                    break;
                // Positions 5 to 10 have no TL option and are always hidden.
                default:
                    relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                    relativeLayout.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Favorite twin of setRecentLayoutForTL, using the freq_* views and getFavoriteCycle* lookups.
     * The auto, tub-dry, download-course and slot rules are the same. Here the view variables are
     * declared inside each branch rather than once per pass, which changes nothing at run time.
     */
    public void setFavoriteLayoutForTL(){
        WM_UseHistoryData favoriteCycle;

        mModelManager.setFavoriteCycle(mModelNameTag);
        TextView mFavoriteCycle = (TextView)findViewById(R.id.freq_course);
        TextView washTxt = (TextView)findViewById(R.id.freq_wash_value);
        TextView rinseTxt = (TextView)findViewById(R.id.freq_rinse_value);
        TextView spinTxt = (TextView)findViewById(R.id.freq_spin_value);
        TextView tempTxt = (TextView)findViewById(R.id.freq_temp_value);

        String[] course = getResources().getStringArray(mModelManager.getFavoriteCycleCourseResIdx(mModelNameTag));
        String[] wash = getResources().getStringArray(mModelManager.getFavoriteCycleWashResIdx(mModelNameTag));
        String[] rinse = getResources().getStringArray(mModelManager.getFavoriteCycleRinseResIdx(mModelNameTag));
        String[] spin = getResources().getStringArray(mModelManager.getFavoriteCycleSpinResIdx(mModelNameTag));
        String[] temp = getResources().getStringArray(mModelManager.getFavoriteCycleTempResIdx(mModelNameTag));

        // The favorite cycle object is needed before the auto check below. It is fetched after
        // setFavoriteCycle, so it matches the index lookups.
        favoriteCycle = mModelManager.getFavoriteCycle();
        String[] wLevel = getResources().getStringArray(mModelManager.getFavoriteCycleWLevelResIdx(mModelNameTag));
        String[] wFlow = getResources().getStringArray(mModelManager.getFavoriteCycleWFlowResIdx(mModelNameTag));
        String[] soak = getResources().getStringArray(mModelManager.getFavoriteCycleSoakResIdx(mModelNameTag));
        String[] downloadCourse = getResources().getStringArray(mModelManager.getFavoriteCycleDownloadCourseResIdx(mModelNameTag));
        // Auto replaces the wash, rinse and spin text, while temperature is indexed regardless.
        if(favoriteCycle.getFlagOfAutoForTL()){
            washTxt.setText(R.string.txt_nfc_laundrydiary_auto);
            rinseTxt.setText(R.string.txt_nfc_laundrydiary_auto);
            spinTxt.setText(R.string.txt_nfc_laundrydiary_auto);
        }else{
            washTxt.setText(wash[mModelManager.getFavoriteCycleWashIdx(mModelNameTag)]);
            rinseTxt.setText(rinse[mModelManager.getFavoriteCycleRinseIdx(mModelNameTag)]);
            // Only the spin row turns into a dash for tub-dry courses, judged from the raw course
            // index.
            if(Common.isTubDry(mModelNameTag, favoriteCycle.getCourseIdx())) {
                spinTxt.setText("-");
            } else {
                spinTxt.setText(spin[mModelManager.getFavoriteCycleSpinIdx(mModelNameTag)]);
            }
        }
        tempTxt.setText(temp[mModelManager.getFavoriteCycleTempIdx(mModelNameTag)]);

        // A nonzero download index wins and is looked up in the download-course table.
        if(favoriteCycle.getDownloadCourseIdx() != 0) {
            current_favoriteCycle = favoriteCycle.getDownloadCourseIdx();
        } else {
            current_favoriteCycle = favoriteCycle.getCourseIdx();
        }

        // Download index 0 with course index 8 shows course[8] and stores 8. Download index 2
        // shows downloadCourse[2] and stores 2, which the favorite button then forwards.
        mFavoriteCycle.setText(favoriteCycle.getDownloadCourseIdx() != 0 ? downloadCourse[current_favoriteCycle] : course[current_favoriteCycle]);

        int textViewTitleRes[] = new int[11];
        textViewTitleRes[0] = R.id.freq_extra1_name;
        textViewTitleRes[1] = R.id.freq_extra2_name;
        textViewTitleRes[2] = R.id.freq_extra3_name;
        textViewTitleRes[3] = R.id.freq_extra4_name;
        textViewTitleRes[4] = R.id.freq_extra5_name;
        textViewTitleRes[5] = R.id.freq_extra6_name;
        textViewTitleRes[6] = R.id.freq_extra7_name;
        textViewTitleRes[7] = R.id.freq_extra8_name;
        textViewTitleRes[8] = R.id.freq_extra9_name;
        textViewTitleRes[9] = R.id.freq_extra10_name;
        textViewTitleRes[10] = R.id.freq_extra11_name;

        int textViewValueRes[] = new int[11];
        textViewValueRes[0] = R.id.freq_extra1_value;
        textViewValueRes[1] = R.id.freq_extra2_value;
        textViewValueRes[2] = R.id.freq_extra3_value;
        textViewValueRes[3] = R.id.freq_extra4_value;
        textViewValueRes[4] = R.id.freq_extra5_value;
        textViewValueRes[5] = R.id.freq_extra6_value;
        textViewValueRes[6] = R.id.freq_extra7_value;
        textViewValueRes[7] = R.id.freq_extra8_value;
        textViewValueRes[8] = R.id.freq_extra9_value;
        textViewValueRes[9] = R.id.freq_extra10_value;
        textViewValueRes[10] = R.id.freq_extra11_value;

        int RelativeLayoutRes[] = new int[11];
        RelativeLayoutRes[0] = R.id.freq_extra1_layout;
        RelativeLayoutRes[1] = R.id.freq_extra2_layout;
        RelativeLayoutRes[2] = R.id.freq_extra3_layout;
        RelativeLayoutRes[3] = R.id.freq_extra4_layout;
        RelativeLayoutRes[4] = R.id.freq_extra5_layout;
        RelativeLayoutRes[5] = R.id.freq_extra6_layout;
        RelativeLayoutRes[6] = R.id.freq_extra7_layout;
        RelativeLayoutRes[7] = R.id.freq_extra8_layout;
        RelativeLayoutRes[8] = R.id.freq_extra9_layout;
        RelativeLayoutRes[9] = R.id.freq_extra10_layout;
        RelativeLayoutRes[10] = R.id.freq_extra11_layout;

        // Every position is visited: slots 0 to 4 follow capability flags, and the default branch
        // hides 5 to 10.
        for (int i=0;i<textViewValueRes.length;i++) {
            switch (i) {
                //레이아웃 순서대로 선상상태그룹 표시를 위해 이런 복잡한 구조를 구현함.
                case 0:
                    if (mSetLayoutForCycle.isWLevel()) {
                        RelativeLayout relativeLayout;
                        TextView textViewTitle;
                        TextView textViewValue;

                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.VISIBLE);

                        textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                        textViewTitle.setText(R.string.txt_nfc_laundrydiary_wlevel);

                        // Auto also governs the water-level value, so an auto cycle shows the auto
                        // label here too.
                        if (favoriteCycle.getFlagOfAutoForTL()) {
                            textViewValue = (TextView) findViewById(textViewValueRes[i]);
                            textViewValue.setText(R.string.txt_nfc_laundrydiary_auto);
                        } else {
                            textViewValue = (TextView) findViewById(textViewValueRes[i]);
                            textViewValue.setText(wLevel[mModelManager.getFavoriteCycleWLevelIdx(mModelNameTag)]);
                        }
                    } else {
                        RelativeLayout relativeLayout;

                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    if (mSetLayoutForCycle.isWFlow()) {
                        RelativeLayout relativeLayout;
                        TextView textViewTitle;
                        TextView textViewValue;

                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.VISIBLE);

                        textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                        textViewTitle.setText(R.string.txt_nfc_laundrydiary_wflow);

                        textViewValue = (TextView) findViewById(textViewValueRes[i]);
                        textViewValue.setText(wFlow[mModelManager.getFavoriteCycleWFlowIdx(mModelNameTag)]);
                    } else {
                        RelativeLayout relativeLayout;

                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    if (mSetLayoutForCycle.isSoak()) {
                        RelativeLayout relativeLayout;
                        TextView textViewTitle;
                        TextView textViewValue;

                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.VISIBLE);

                        textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                        textViewTitle.setText(R.string.txt_nfc_laundrydiary_soak);

                        textViewValue = (TextView) findViewById(textViewValueRes[i]);
                        // Soak is an indexed label, as in the recent TL panel.
                        textViewValue.setText(soak[mModelManager.getFavoriteCycleSoakIdx(mModelNameTag)]);
                    } else {
                        RelativeLayout relativeLayout;

                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    if (mSetLayoutForCycle.isSanitizer()) {
                        RelativeLayout relativeLayout;
                        TextView textViewTitle;
                        TextView textViewValue;

                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.VISIBLE);

                        textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                        textViewTitle.setText(R.string.txt_nfc_laundrydiary_sanitizer);

                        // Sanitizer shows On or Off from the favorite cycle's TL flag.
                        if (favoriteCycle.getFlagOfSanitizerForTL()) {
                            textViewValue = (TextView) findViewById(textViewValueRes[i]);
                            textViewValue.setText("On");
                        } else {
                            textViewValue = (TextView) findViewById(textViewValueRes[i]);
                            textViewValue.setText("Off");
                        }
                    } else {
                        RelativeLayout relativeLayout;

                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.GONE);
                    }
                    break;
                case 4:
                    if (mSetLayoutForCycle.isDelay()) {
                        RelativeLayout relativeLayout;
                        TextView textViewTitle;
                        TextView textViewValue;

                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.VISIBLE);

                        textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                        textViewTitle.setText(R.string.txt_nfc_laundrydiary_delay);

                        int delayTime;

                        String reservedTimeHour = "00";


                        try {
                            // Hour-only delay padded to two digits: 9 shows 09 with the suffix,
                            // and 11 shows 11.
                            delayTime = favoriteCycle.getreserved_HourForTL();
                            String delayTimeHour;

                            if (delayTime / 10 > 0)
                                delayTimeHour = String.valueOf(delayTime);
                            else
                                delayTimeHour = "0" + String.valueOf(delayTime);

                            reservedTimeHour = delayTimeHour;
                            textViewValue = (TextView) findViewById(textViewValueRes[i]);
                            textViewValue.setText(reservedTimeHour + "時");

                        } catch (Exception e) {
                            // Any failure shows the literal 00h instead of leaving the slot empty.
                            e.printStackTrace();
                            textViewValue = (TextView) findViewById(textViewValueRes[i]);
                            textViewValue.setText("00h");
                        }
                    } else {
                        RelativeLayout relativeLayout;

                        relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                        relativeLayout.setVisibility(View.GONE);
                    }
                    break;
                // Positions 5 to 10 are hidden for TL favorites as well.
                default:
                    RelativeLayout relativeLayout;

                    relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                    relativeLayout.setVisibility(View.GONE);
                    break;
            }
        }

    }

    /**
    *@상세내용: 최근 코스 데이터 화면에 출력 for FLZ Ziant WD
    */
   public void setRecentLayoutForFL_ZiantWD(){
       // Recent panel for the one type-201 tag routed here. The rinse row is hidden and the
       // remaining base rows are relabeled. The course name may come from the download table, and
       // course 16 blanks the base values. Slots 0 to 5 carry dry, rinse plus, rinse hold, crease
       // care, prewash and an hour-only delay.
       WM_UseHistoryData recentCycle;
       mModelManager.setRecentCycle(mModelNameTag);


       ((RelativeLayout)findViewById(R.id.recent_rinse_layout)).setVisibility(View.GONE);
       TextView mRecentCycle = (TextView)findViewById(R.id.recent_course);
       TextView washTxt = (TextView)findViewById(R.id.recent_wash_value);
       // The layout's spin row is relabeled as temperature and receives the temperature value. Its
       // temp row is relabeled as spin and receives the spin value, so the two rows trade
       // positions with matching titles.
       TextView tempTxt = (TextView)findViewById(R.id.recent_spin_value);
       TextView spinTxt = (TextView)findViewById(R.id.recent_temp_value);

       ((TextView)findViewById(R.id.recent_wash_name)).setText(R.string.txt_nfc_laundrydiary_wash_ziantwd);
       ((TextView)findViewById(R.id.recent_spin_name)).setText(R.string.txt_nfc_laundrydiary_temp_ziantwd);
       ((TextView)findViewById(R.id.recent_temp_name)).setText(R.string.txt_nfc_laundrydiary_spin);

       int RelativeLayoutRes[] = new int[11];
       RelativeLayoutRes[0] = R.id.recent_extra1_layout;
       RelativeLayoutRes[1] = R.id.recent_extra2_layout;
       RelativeLayoutRes[2] = R.id.recent_extra3_layout;
       RelativeLayoutRes[3] = R.id.recent_extra4_layout;
       RelativeLayoutRes[4] = R.id.recent_extra5_layout;
       RelativeLayoutRes[5] = R.id.recent_extra6_layout;
       RelativeLayoutRes[6] = R.id.recent_extra7_layout;
       RelativeLayoutRes[7] = R.id.recent_extra8_layout;
       RelativeLayoutRes[8] = R.id.recent_extra9_layout;
       RelativeLayoutRes[9] = R.id.recent_extra10_layout;
       RelativeLayoutRes[10] = R.id.recent_extra11_layout;

       int textViewTitleRes[] = new int[11];
       textViewTitleRes[0] = R.id.recent_extra1_name;
       textViewTitleRes[1] = R.id.recent_extra2_name;
       textViewTitleRes[2] = R.id.recent_extra3_name;
       textViewTitleRes[3] = R.id.recent_extra4_name;
       textViewTitleRes[4] = R.id.recent_extra5_name;
       textViewTitleRes[5] = R.id.recent_extra6_name;
       textViewTitleRes[6] = R.id.recent_extra7_name;
       textViewTitleRes[7] = R.id.recent_extra8_name;
       textViewTitleRes[8] = R.id.recent_extra9_name;
       textViewTitleRes[9] = R.id.recent_extra10_name;
       textViewTitleRes[10] = R.id.recent_extra11_name;

       int textViewValueRes[] = new int[11];
       textViewValueRes[0] = R.id.recent_extra1_value;
       textViewValueRes[1] = R.id.recent_extra2_value;
       textViewValueRes[2] = R.id.recent_extra3_value;
       textViewValueRes[3] = R.id.recent_extra4_value;
       textViewValueRes[4] = R.id.recent_extra5_value;
       textViewValueRes[5] = R.id.recent_extra6_value;
       textViewValueRes[6] = R.id.recent_extra7_value;
       textViewValueRes[7] = R.id.recent_extra8_value;
       textViewValueRes[8] = R.id.recent_extra9_value;
       textViewValueRes[9] = R.id.recent_extra10_value;
       textViewValueRes[10] = R.id.recent_extra11_value;

       // Course names come from either table depending on the download index; the other arrays are
       // indexed by the manager's recent-cycle getters.
       String[] course = getResources().getStringArray(mModelManager.getRecentCycleCourseResIdx(mModelNameTag));
       String[] downloadCourse = getResources().getStringArray(mModelManager.getRecentCycleDownloadCourseResIdx(mModelNameTag));
       String[] wash = getResources().getStringArray(mModelManager.getRecentCycleWashResIdx(mModelNameTag));
       String[] temp = getResources().getStringArray(mModelManager.getRecentCycleTempResIdx(mModelNameTag));
       String[] spin = getResources().getStringArray(mModelManager.getRecentCycleSpinResIdx(mModelNameTag));

       recentCycle = mModelManager.getRecentCycle();

       // A zero download index selects the plain course table. Otherwise the download index is
       // both stored and used against the download table; download index 4 shows
       // downloadCourse[4], and the recent button forwards 4.
       if(recentCycle.getDownloadCourseIdx() == 0) {
           current_recentCycle = recentCycle.getCourseIdx();
           mRecentCycle.setText(course[current_recentCycle]);
       } else {
           current_recentCycle = recentCycle.getDownloadCourseIdx();
           mRecentCycle.setText(downloadCourse[current_recentCycle]);
       }
   	/* 지안 클린존 */
       if (current_recentCycle == 16) {
           washTxt.setText("-");
           tempTxt.setText("-");
           spinTxt.setText("-");
       } else {
           washTxt.setText(wash[mModelManager.getRecentCycleWashIdx(mModelNameTag)]);
           tempTxt.setText(temp[mModelManager.getRecentCycleTempIdx(mModelNameTag)]);
           spinTxt.setText(spin[mModelManager.getRecentCycleSpinIdx(mModelNameTag)]);
       }

       /*DownloadCourse*/
       DebugLog.i(TAG, "mStoredDownloadCourse = "
               + mStoredDownloadCourse
               + "RecentCycleCourseIdx"
               + mModelManager.getRecentCycleCourseIdx(mModelNameTag));

       // The loop visits all eleven positions, but only 0 to 5 have cases. Positions 6 to 10 are
       // not touched and keep the visibility set in the layout.
       for (int i=0;i<textViewValueRes.length;i++) {
           RelativeLayout relativeLayout;
           TextView textViewTitle;
           TextView textViewValue;

           switch(i){
               //레이아웃 순서대로 선상상태그룹 표시를 위해 이런 복잡한 구조를 구현함.
               case 0:
                   if(mSetLayoutForCycle.isDry()){
                       String[] dry = getResources().getStringArray(mModelManager.getRecentCycleDryResIdx(mModelNameTag));

                       relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                       relativeLayout.setVisibility(View.VISIBLE);

                       textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                       // Dry uses the model-specific title string, while its value still comes
                       // from the dry label array.
                       textViewTitle.setText(R.string.txt_nfc_laundrydiary_dry_ziantwd);

                       textViewValue = (TextView) findViewById(textViewValueRes[i]);
                       textViewValue.setText(dry[mModelManager.getRecentCycleDryIdx(mModelNameTag)]);
                   }else{
                       relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                       relativeLayout.setVisibility(View.GONE);
                   }
                   break;
               case 1:
                   if(mSetLayoutForCycle.isRinsePlus()){
                       relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                       relativeLayout.setVisibility(View.VISIBLE);

                       textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                       textViewTitle.setText(R.string.nfc_option_rinseplus);

                       textViewValue = (TextView) findViewById(textViewValueRes[i]);
                       // Rinse plus reads On when either its own flag or the shared rinse-option
                       // flag is set, so a cycle with only the rinse option still shows On.
                       textViewValue.setText((recentCycle.getFlagOfRinsePlus() || recentCycle.getFlagOfRinseOption()) ? "On" : "Off");
                   }else{
                       relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                       relativeLayout.setVisibility(View.GONE);
                   }
                   break;
               case 2:
                   if(mSetLayoutForCycle.isRinseHold()){
                       relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                       relativeLayout.setVisibility(View.VISIBLE);

                       textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                       textViewTitle.setText(R.string.nfc_option_rinsehold);

                       textViewValue = (TextView) findViewById(textViewValueRes[i]);
                       // Rinse hold also counts the rinse-option flag, so a single set
                       // rinse-option flag turns both rinse rows On.
                       textViewValue.setText((recentCycle.getFlagOfRinseHold() || recentCycle.getFlagOfRinseOption()) ? "On" : "Off");
                   }
                   break;
               case 3:
                   if(mSetLayoutForCycle.isCreaseCare()){
                       relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                       relativeLayout.setVisibility(View.VISIBLE);

                       textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                       textViewTitle.setText(R.string.nfc_option_creasecare);

                       textViewValue = (TextView) findViewById(textViewValueRes[i]);
                       textViewValue.setText(recentCycle.getFlagOfCreaseCare() ? "On" : "Off");
                   }else{
                       relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                       relativeLayout.setVisibility(View.GONE);
                   }
                   break;
               case 4:
                   if(mSetLayoutForCycle.isPreWash()){
                       relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                       relativeLayout.setVisibility(View.VISIBLE);

                       textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                       textViewTitle.setText(R.string.nfc_option_prewash);

                       textViewValue = (TextView) findViewById(textViewValueRes[i]);
                       // Prewash is a plain boolean shown as On or Off.
                       textViewValue.setText(recentCycle.getFlagOfPrewash() ? "On" : "Off");

                   }else{
                       relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                       relativeLayout.setVisibility(View.GONE);
                   }
                   break;
               case 5:
                   if(mSetLayoutForCycle.isDelay()){
                       relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                       relativeLayout.setVisibility(View.VISIBLE);

                       textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                       textViewTitle.setText(R.string.txt_nfc_laundrydiary_delay);

                       int hour;

                       String reservedTimeHour = "00";

                       try{
                           // Only the hour is read, and minutes always display as 00: hour 6 shows
                           // 06:00 and hour 14 shows 14:00.
                           hour = recentCycle.getreserved_Hour();
                           String delayTimeHour;

                           if(hour/10 > 0)
                               delayTimeHour = String.valueOf(hour);
                           else
                               delayTimeHour = "0" + String.valueOf(hour);

                           reservedTimeHour = delayTimeHour;
                           textViewValue = (TextView) findViewById(textViewValueRes[i]);
                           textViewValue.setText(reservedTimeHour + ":" + "00");

                       }catch(Exception e){
                           // Any exception falls back to 00:00, with the slot still visible.
                           e.printStackTrace();
                           textViewValue = (TextView) findViewById(textViewValueRes[i]);
                           textViewValue.setText("00:00");
                       }
                   }else{
                       relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                       relativeLayout.setVisibility(View.GONE);
                   }
                   break;
           }
       }

   }

    /**
    *@상세내용: 선호 코스 데이터 화면에 출력 for FLZ Ziant WD
    */
   public void setFavoriteLayoutForFL_ZiantWD(){
       // Favorite twin of setRecentLayoutForFL_ZiantWD. It uses the same hidden rinse row, row
       // relabeling, download-course choice, course-16 dashes and six option slots, read from the
       // favorite cycle and the freq_* views. The index it stores is what the favorite button
       // forwards.
       WM_UseHistoryData favoriteCycle;
       mModelManager.setFavoriteCycle(mModelNameTag);

       ((RelativeLayout) findViewById(R.id.freq_rinse_layout)).setVisibility(View.GONE);

       TextView mFavoriteCycle = (TextView)findViewById(R.id.freq_course);
       TextView washTxt = (TextView)findViewById(R.id.freq_wash_value);
       // As in the recent panel, spinTxt is bound to the temp row and tempTxt to the spin row. The
       // name texts below are swapped to match, so titles and values stay paired.
       TextView spinTxt = (TextView)findViewById(R.id.freq_temp_value);
       TextView tempTxt = (TextView)findViewById(R.id.freq_spin_value);

       ((TextView)findViewById(R.id.freq_wash_name)).setText(R.string.txt_nfc_laundrydiary_wash_ziantwd);
       ((TextView)findViewById(R.id.freq_spin_name)).setText(R.string.txt_nfc_laundrydiary_temp_ziantwd);
       ((TextView)findViewById(R.id.freq_temp_name)).setText(R.string.txt_nfc_laundrydiary_spin);

       int RelativeLayoutRes[] = new int[11];
       RelativeLayoutRes[0] = R.id.freq_extra1_layout;
       RelativeLayoutRes[1] = R.id.freq_extra2_layout;
       RelativeLayoutRes[2] = R.id.freq_extra3_layout;
       RelativeLayoutRes[3] = R.id.freq_extra4_layout;
       RelativeLayoutRes[4] = R.id.freq_extra5_layout;
       RelativeLayoutRes[5] = R.id.freq_extra6_layout;
       RelativeLayoutRes[6] = R.id.freq_extra7_layout;
       RelativeLayoutRes[7] = R.id.freq_extra8_layout;
       RelativeLayoutRes[8] = R.id.freq_extra9_layout;
       RelativeLayoutRes[9] = R.id.freq_extra10_layout;
       RelativeLayoutRes[10] = R.id.freq_extra11_layout;

       int textViewTitleRes[] = new int[11];
       textViewTitleRes[0] = R.id.freq_extra1_name;
       textViewTitleRes[1] = R.id.freq_extra2_name;
       textViewTitleRes[2] = R.id.freq_extra3_name;
       textViewTitleRes[3] = R.id.freq_extra4_name;
       textViewTitleRes[4] = R.id.freq_extra5_name;
       textViewTitleRes[5] = R.id.freq_extra6_name;
       textViewTitleRes[6] = R.id.freq_extra7_name;
       textViewTitleRes[7] = R.id.freq_extra8_name;
       textViewTitleRes[8] = R.id.freq_extra9_name;
       textViewTitleRes[9] = R.id.freq_extra10_name;
       textViewTitleRes[10] = R.id.freq_extra11_name;

       int textViewValueRes[] = new int[11];
       textViewValueRes[0] = R.id.freq_extra1_value;
       textViewValueRes[1] = R.id.freq_extra2_value;
       textViewValueRes[2] = R.id.freq_extra3_value;
       textViewValueRes[3] = R.id.freq_extra4_value;
       textViewValueRes[4] = R.id.freq_extra5_value;
       textViewValueRes[5] = R.id.freq_extra6_value;
       textViewValueRes[6] = R.id.freq_extra7_value;
       textViewValueRes[7] = R.id.freq_extra8_value;
       textViewValueRes[8] = R.id.freq_extra9_value;
       textViewValueRes[9] = R.id.freq_extra10_value;
       textViewValueRes[10] = R.id.freq_extra11_value;

       String[] course = getResources().getStringArray(mModelManager.getFavoriteCycleCourseResIdx(mModelNameTag));
       String[] downloadCourse = getResources().getStringArray(mModelManager.getFavoriteCycleDownloadCourseResIdx(mModelNameTag));
       String[] wash = getResources().getStringArray(mModelManager.getFavoriteCycleWashResIdx(mModelNameTag));
       String[] temp = getResources().getStringArray(mModelManager.getFavoriteCycleTempResIdx(mModelNameTag));
       String[] spin = getResources().getStringArray(mModelManager.getFavoriteCycleSpinResIdx(mModelNameTag));

       favoriteCycle = mModelManager.getFavoriteCycle();

       // A zero download index uses the plain course table and index; otherwise the download index
       // is used, so 7 shows downloadCourse[7].
       if(favoriteCycle.getDownloadCourseIdx() == 0) {
           current_favoriteCycle = favoriteCycle.getCourseIdx();
           mFavoriteCycle.setText(course[current_favoriteCycle]);
       } else {
           current_favoriteCycle = favoriteCycle.getDownloadCourseIdx();
           mFavoriteCycle.setText(downloadCourse[current_favoriteCycle]);
       }

       // Index 16 blanks wash, temperature and spin with dashes, whichever table it came from.
       if (current_favoriteCycle == 16) {
           washTxt.setText("-");
           tempTxt.setText("-");
           spinTxt.setText("-");
       } else {
           washTxt.setText(wash[mModelManager.getFavoriteCycleWashIdx(mModelNameTag)]);
           tempTxt.setText(temp[mModelManager.getFavoriteCycleTempIdx(mModelNameTag)]);
           spinTxt.setText(spin[mModelManager.getFavoriteCycleSpinIdx(mModelNameTag)]);
       }

       /*DownloadCourse*/
       DebugLog.i(TAG, "mStoredDownloadCourse = "
               + mStoredDownloadCourse
               + "favoriteCycleCourseIdx"
               + mModelManager.getFavoriteCycleCourseIdx(mModelNameTag));

       // Only positions 0 to 5 have cases; the rest keep their layout visibility.
       for (int i=0;i<textViewValueRes.length;i++) {
           RelativeLayout relativeLayout;
           TextView textViewTitle;
           TextView textViewValue;

           switch(i){
               //레이아웃 순서대로 선상상태그룹 표시를 위해 이런 복잡한 구조를 구현함.
               case 0:
                   if(mSetLayoutForCycle.isDry()){
                       String[] dry = getResources().getStringArray(mModelManager.getFavoriteCycleDryResIdx(mModelNameTag));

                       relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                       relativeLayout.setVisibility(View.VISIBLE);

                       textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                       textViewTitle.setText(R.string.txt_nfc_laundrydiary_dry_ziantwd);

                       textViewValue = (TextView) findViewById(textViewValueRes[i]);
                       textViewValue.setText(dry[mModelManager.getFavoriteCycleDryIdx(mModelNameTag)]);
                   }else{
                       relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                       relativeLayout.setVisibility(View.GONE);
                   }
                   break;
               case 1:
                   if(mSetLayoutForCycle.isRinsePlus()){
                       relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                       relativeLayout.setVisibility(View.VISIBLE);

                       textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                       textViewTitle.setText(R.string.nfc_option_rinseplus);

                       textViewValue = (TextView) findViewById(textViewValueRes[i]);
                       // On when either rinse plus or the rinse-option flag is set in the favorite
                       // cycle.
                       textViewValue.setText((favoriteCycle.getFlagOfRinsePlus() || favoriteCycle.getFlagOfRinseOption()) ? "On" : "Off");
                   }else{
                       relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                       relativeLayout.setVisibility(View.GONE);
                   }
                   break;
               case 2:
                   if(mSetLayoutForCycle.isRinseHold()){
                       relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                       relativeLayout.setVisibility(View.VISIBLE);

                       textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                       textViewTitle.setText(R.string.nfc_option_rinsehold);

                       textViewValue = (TextView) findViewById(textViewValueRes[i]);
                       // Rinse hold also counts the rinse-option flag, so both rinse rows can read
                       // On from that single flag.
                       textViewValue.setText((favoriteCycle.getFlagOfRinseHold() || favoriteCycle.getFlagOfRinseOption()) ? "On" : "Off");
                   }
                   break;
               case 3:
                   if(mSetLayoutForCycle.isCreaseCare()){
                       relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                       relativeLayout.setVisibility(View.VISIBLE);

                       textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                       textViewTitle.setText(R.string.nfc_option_creasecare);

                       textViewValue = (TextView) findViewById(textViewValueRes[i]);
                       textViewValue.setText(favoriteCycle.getFlagOfCreaseCare() ? "On" : "Off");
                   }else{
                       relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                       relativeLayout.setVisibility(View.GONE);
                   }
                   break;
               case 4:
                   if(mSetLayoutForCycle.isPreWash()){
                       relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                       relativeLayout.setVisibility(View.VISIBLE);

                       textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                       textViewTitle.setText(R.string.nfc_option_prewash);

                       textViewValue = (TextView) findViewById(textViewValueRes[i]);
                       textViewValue.setText(favoriteCycle.getFlagOfPrewash() ? "On" : "Off");

                   }else{
                       relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                       relativeLayout.setVisibility(View.GONE);
                   }
                   break;
               case 5:
                   if(mSetLayoutForCycle.isDelay()){
                       relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                       relativeLayout.setVisibility(View.VISIBLE);

                       textViewTitle = (TextView) findViewById(textViewTitleRes[i]);
                       textViewTitle.setText(R.string.txt_nfc_laundrydiary_delay);

                       int hour;

                       String reservedTimeHour = "00";


                       try{
                           // Hour-only delay with minutes fixed at 00, so hour 2 shows 02:00.
                           hour = favoriteCycle.getreserved_Hour();
                           String delayTimeHour;

                           if(hour/10 > 0)
                               delayTimeHour = String.valueOf(hour);
                           else
                               delayTimeHour = "0" + String.valueOf(hour);

                           reservedTimeHour = delayTimeHour;
                           textViewValue = (TextView) findViewById(textViewValueRes[i]);
                           textViewValue.setText(reservedTimeHour + ":" + "00");

                       }catch(Exception e){
                           // On failure the slot shows 00:00 rather than staying blank.
                           e.printStackTrace();
                           textViewValue = (TextView) findViewById(textViewValueRes[i]);
                           textViewValue.setText("00:00");
                       }
                   }else{
                       relativeLayout = (RelativeLayout) findViewById(RelativeLayoutRes[i]);
                       relativeLayout.setVisibility(View.GONE);
                   }
                   break;
           }
       }
   }
}
