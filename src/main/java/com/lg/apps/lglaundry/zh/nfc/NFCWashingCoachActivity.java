/*
 * Builds the washing-coach screen from NFC data carried in intent extras: tub-clean, history and
 * detergent byte arrays, the model name, a single clean byte and, optionally, raw monitoring
 * bytes. onCreate hands the history and clean data to the per-model ModelManager, then
 * setDetergent and setTublclean read values back from it to pick texts, colours and images. The
 * detergent section appears only for models that Common reports as supporting the guide. Its
 * state-5 branch also uses the status and wash option decoded from monitoring data, together with
 * a status list from the model mapping. The buttons pass the same arrays on to the tub-clean and
 * diary screens.
 */
package com.lg.apps.lglaundry.zh.nfc;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.nfc.one_touch.ModelManager;
import com.lge.nfc.baseactivity.NfcActivity;
import com.lge.nfc.dataformat.wm.WM_MonitoringData;
import com.lge.nfc.util.NFCProtocol;
import com.lge.nfc.util.NFCRepository;
import com.lge.nfcres.IModelMappingRes;

import java.util.List;

public class NFCWashingCoachActivity extends NfcActivity {

    private final String TAG = "NFCWashingCoachActivity";
    protected byte[] nfcDetergentGuide;
    protected byte[] nfcTubclean;
    protected byte[] nfcWashingHistory;

    protected String mModelNameTag;
    protected int mDeviceState;

    private IModelMappingRes resModelMap;
    protected ModelManager mModelManager;
    boolean isExistDetergent;
    /**
     * Taken from the "Clean_Data" extra, with a default of 0, and passed to
     * ModelManager.setTubClean in setTublclean.
     */
    byte clean_data;
    /**
     * Raw monitoring bytes, read only when the model supports the detergent guide.
     */
    byte[] mon_data;
    byte[] history_data;
    byte[] detergent_data;
    private WM_MonitoringData monitoringData = null;

    Button mbtnTubClean;
    Button mbtnLaundryDiary;
    Button mbtnDetergentRegister;

    private int nCourse = 0;
    /**
     * nState and nWash stay 0 when no monitoring data arrives, and setDetergent's state-5 branch
     * compares them in that case too.
     */
    private int nState = 0;
    private int nWash = 0;

    TextView washcoach_tubclean_notice;

    ImageView tubclean_tub_img;

    ScrollView detergentView;
    TextView detergentTitleView;

    private Button mbtnTitleHome = null;
    private Button mbtnTitleMissed = null;

    /**
     * At most one dialog is tracked at a time; ShowAlertDlg closes the previous one before it
     * opens another.
     */
    protected AlertDialog mAlertDlg = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.nfc_washcoach);

        washcoach_tubclean_notice = (TextView) findViewById(R.id.washcoach_tubclean_notice);

        tubclean_tub_img = (ImageView) findViewById(R.id.washcoach_drum);

        nfcTubclean = getIntent().getByteArrayExtra("tubclean");
        nfcWashingHistory = getIntent().getByteArrayExtra("history");
        nfcDetergentGuide = getIntent().getByteArrayExtra("deterget");
        mModelNameTag = getIntent().getStringExtra("model");

        mDeviceState = getIntent().getIntExtra("state", 1);
        isExistDetergent = getIntent().getBooleanExtra("DetergentFlag", false);
        clean_data = getIntent().getByteExtra("Clean_Data", (byte) 0);

        // Fetched before setHistory, setDetergent and setTublclean, because each of them calls
        // this instance.
        mModelManager = ModelManager.getInstance(mModelNameTag);

        // Must run before setDetergent, which, like the diary button, checks getUsedHistoryLastIdx
        // for the same model.
        setHistory();

        detergentView = (ScrollView) findViewById(R.id.detergent_view);
        detergentTitleView = (TextView) findViewById(R.id.detergent_title_view);

        if (Common.isSupportDetergentGuide(mModelNameTag)) {
            detergentView.setVisibility(View.VISIBLE);
            detergentTitleView.setVisibility(View.VISIBLE);

            mon_data = getIntent().getByteArrayExtra("monitoring_Data");
            // Without monitoring data, resModelMap stays null and getStatusIndex returns 0.
            if (mon_data != null) {
                monitoringData = new WM_MonitoringData(mon_data);
                nState = monitoringData.getWMStatus();
                nCourse = monitoringData.getCourse();
                nWash = monitoringData.getWashOption();

                // Called only after the monitoring fields are set, and before setDetergent, which
                // needs resModelMap for its state-5 branch.
                mappingModel();
            }
            setDetergent();
        } else {
            detergentView.setVisibility(View.GONE);
            detergentTitleView.setVisibility(View.GONE);
        }
        // Runs for every model, whether or not the detergent section is shown.
        setTublclean();


        mbtnTubClean = (Button) findViewById(R.id.btn_tubclean_info);
        mbtnTubClean.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(NFCWashingCoachActivity.this, NFCTubCleanActivity.class);
                i.putExtra("deterget", nfcDetergentGuide);
                i.putExtra("tubclean", nfcTubclean);
                i.putExtra("history", nfcWashingHistory);
                i.putExtra("model", mModelNameTag);
                startActivity(i);
            }
        });
        mbtnLaundryDiary = (Button) findViewById(R.id.btn_laundryDiary);
        mbtnLaundryDiary.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The full diary opens only when the history array is present and the last-used
                // index is nonzero; otherwise the empty-diary screen receives just the model.
                if (nfcWashingHistory != null && mModelManager.getUsedHistoryLastIdx(mModelNameTag) != 0) {
                    Intent i = new Intent(NFCWashingCoachActivity.this, NFCDiaryActivity.class);
                    i.putExtra("deterget", nfcDetergentGuide);
                    i.putExtra("tubclean", nfcTubclean);
                    i.putExtra("history", nfcWashingHistory);
                    i.putExtra("model", mModelNameTag);
                    startActivity(i);
                } else {
                    Intent i = new Intent(NFCWashingCoachActivity.this, NFCDiaryEmptyActivity.class);
                    i.putExtra("model", mModelNameTag);
                    startActivity(i);
                }

            }
        });

        mbtnDetergentRegister = (Button) findViewById(R.id.btn_DetergentRegister);
        mbtnDetergentRegister.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The register screen is started with no extras.
                Intent i = new Intent(NFCWashingCoachActivity.this, NFCDetergentRegisterActivity.class);
                startActivity(i);
            }
        });


        mbtnTitleHome = (Button) findViewById(R.id.btnTitleHome);
        mbtnTitleHome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent1 = new Intent(getBaseContext(), IntroAct.class);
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

    /**
     * Stores the clean byte in ModelManager, then asks it whether tub cleaning is due. Device
     * types 201 and 205 get an off or on drum icon; every other type shows icon_drum_01 in both
     * cases. When cleaning is not yet due, the message is future1, then the count, then future2,
     * with the count drawn in the highlight colour. getTubcleanCount is called twice, and both
     * calls must give the same number so the highlighted substring matches the built text.
     */
    public void setTublclean() {
        mModelManager.setTubClean(mModelNameTag, clean_data);

        if (mModelManager.isAlertTubClean(mModelNameTag)) {
            if (Common.getDeviceType(mModelNameTag) == 201
                    || Common.getDeviceType(mModelNameTag) == 205) {
                tubclean_tub_img.setBackgroundResource(R.drawable.icon_drum_off);
            } else {
                tubclean_tub_img.setBackgroundResource(R.drawable.icon_drum_01);
            }
            washcoach_tubclean_notice.setText(R.string.tubclean_alert_now);
            washcoach_tubclean_notice.setTextColor(Color.parseColor("#cf0052"));
        } else {
            if (Common.getDeviceType(mModelNameTag) == 201
                    || Common.getDeviceType(mModelNameTag) == 205) {
                tubclean_tub_img.setBackgroundResource(R.drawable.icon_drum_on);
            } else {
                tubclean_tub_img.setBackgroundResource(R.drawable.icon_drum_01);
            }

            String temp = getString(R.string.tubclean_alert_future1)
                    + mModelManager.getTubcleanCount(mModelNameTag) + getString(R.string.tubclean_alert_future2);
            setTextViewColorPartiall(washcoach_tubclean_notice, temp,
                    String.valueOf(mModelManager.getTubcleanCount(mModelNameTag)), Color.parseColor("#cf0052"));
        }

    }

    /**
     * Sets the text as SPANNABLE, which is what makes the Spannable cast on the next line valid,
     * then colours only the first occurrence of subtext. Example: fulltext "Clean in 12 cycles"
     * with subtext "12" gives i = 9 and a span from 9 to 11. subtext must occur in fulltext; if it
     * does not, indexOf returns -1 and setSpan throws.
     */
    public void setTextViewColorPartiall(TextView view, String fulltext, String subtext, int color) {
        view.setText(fulltext, TextView.BufferType.SPANNABLE);
        Spannable str = (Spannable) view.getText();
        int i = fulltext.indexOf(subtext);
        str.setSpan(new ForegroundColorSpan(color), i, i + subtext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * First refreshes the recent cycle when history is available, because state 4 reads its course
     * index. Then it shows a single notice chosen from the detergent state that ModelManager
     * derives from the guide bytes. The display is shown only when a guide array exists and the
     * static NFCRepository.device_State reports the power as on; every other case shows the "not
     * value" notice.
     */
    public void setDetergent() {

        if (nfcWashingHistory != null && mModelManager.getUsedHistoryLastIdx(mModelNameTag) != 0) {
            mModelManager.setRecentCycle(mModelNameTag);
            DebugLog.i(TAG, " Recent Course = " + mModelManager.getRecentCycleCourseIdx(mModelNameTag));
        }

        ImageView detergentCup = (ImageView) findViewById(R.id.detergentCup);
        TextView inputDetegentAmount = (TextView) findViewById(R.id.inputDetegentAmount);
        TextView addDetergent = (TextView) findViewById(R.id.add_detergent);

        RelativeLayout washcoach_detergent_info = (RelativeLayout) findViewById(R.id.washcoach_detergent_info);
        RelativeLayout washcoach_DetergentNotice = (RelativeLayout) findViewById(R.id.washcoach_DetergentNotice);

        // The logging reads indices 0 to 3, so a non-null guide must be at least four bytes long.
        if (nfcDetergentGuide != null && NFCProtocol.isPowerOn(NFCRepository.device_State)) {
            DebugLog.i(TAG, " running Course = " + nfcDetergentGuide[0]);
            DebugLog.i(TAG, " 세탁 행정 진행 state = " + nfcDetergentGuide[1]);
            DebugLog.i(TAG, " detegent Value = " + nfcDetergentGuide[2]);
            DebugLog.i(TAG, " 포량값 = " + nfcDetergentGuide[3]);

            // Stored first, so that the getDetergentquantitysuffpix call below reads this tag's
            // guide.
            mModelManager.setDetergentGuide(mModelNameTag, nfcDetergentGuide);

            int detergentState = mModelManager.getDetergentquantitysuffpix(mModelNameTag);
            // States 1 and 2 show the same notice-only view as the final fallback, which covers 0,
            // negative values and anything above 5.
            if (detergentState == 1 || detergentState == 2) {

                washcoach_DetergentNotice.setVisibility(View.VISIBLE);
                washcoach_detergent_info.setVisibility(View.GONE);
                addDetergent.setText(R.string.add_detergent_not_value);
                addDetergent.setTextColor(Color.parseColor("#cf0052"));
                addDetergent.setGravity(Gravity.CENTER);
            } else if (detergentState == 3) {
                washcoach_DetergentNotice.setVisibility(View.VISIBLE);
                washcoach_detergent_info.setVisibility(View.VISIBLE);
                addDetergent.setText(R.string.add_detergent);
                addDetergent.setTextColor(Color.parseColor("#cf0052"));
                addDetergent.setGravity(Gravity.CENTER_HORIZONTAL);

                detergentCup.setBackgroundResource(mModelManager.getDetergentQuantityResIMG(mModelNameTag));
                inputDetegentAmount.setText(mModelManager.getDetergentQuantityResText(mModelNameTag));

            } else if (detergentState == 4) {
                // State 4 shows the same cup and amount as state 3, but with the "washing" text in
                // neutral grey.
                washcoach_DetergentNotice.setVisibility(View.VISIBLE);
                washcoach_detergent_info.setVisibility(View.VISIBLE);
                addDetergent.setText(R.string.add_detergent_wasing);
                addDetergent.setTextColor(Color.parseColor("#333333"));
                addDetergent.setGravity(Gravity.CENTER_HORIZONTAL);

                detergentCup.setBackgroundResource(mModelManager.getDetergentQuantityResIMG(mModelNameTag));
                inputDetegentAmount.setText(mModelManager.getDetergentQuantityResText(mModelNameTag));

                // device type 201 with recent course 13 uses a fixed amount
                if (Common.getDeviceType(mModelNameTag) == 201
                        && mModelManager.getRecentCycleCourseIdx(mModelNameTag) == 13) {
                    // These two lines overwrite the image and text set just above.
                    detergentCup.setBackgroundResource(R.drawable.icon_detergentcup_04);
                    inputDetegentAmount.setText("54g");
                }

            } else if (detergentState == 5) {

                // resModelMap exists only if monitoring data was present; without it the index is 0.
                // If "OFF" is not in the list, the index equals the list size.
                int status_index = getStatusIndex("OFF");

                // Trace without monitoring data: status_index is 0 and nState is 0, so the
                // comparison is false and the "no guide course" notice below is shown.
                if (nState != status_index) { // 전원 OFF 아니니 ?
                    if (mModelManager.getDetergentPossibleCourse(mModelNameTag)) { // 디유가 가능한 코스야 ?
                        // A nonzero wash option shows the amount; 0, which is also the value when
                        // no monitoring data was received, shows the "no guide course" notice.
                        if (nWash != 0) {
                            washcoach_DetergentNotice.setVisibility(View.VISIBLE);
                            washcoach_detergent_info.setVisibility(View.VISIBLE);
                            addDetergent.setText(R.string.add_detergent_wasing);
                            addDetergent.setTextColor(Color.parseColor("#333333"));
                            addDetergent.setGravity(Gravity.CENTER_HORIZONTAL);
                            detergentCup.setBackgroundResource(mModelManager.getDetergentQuantityResIMG(mModelNameTag));
                            inputDetegentAmount.setText(mModelManager.getDetergentQuantityResText(mModelNameTag));
                        } else {
                            washcoach_DetergentNotice.setVisibility(View.VISIBLE);
                            washcoach_detergent_info.setVisibility(View.GONE);
                            addDetergent.setText(R.string.no_detergent_guide_course);
                            addDetergent.setTextColor(Color.parseColor("#cf0052"));
                            addDetergent.setGravity(Gravity.CENTER);
                        }
                    } else {
                        washcoach_DetergentNotice.setVisibility(View.VISIBLE);
                        washcoach_detergent_info.setVisibility(View.GONE);
                        addDetergent.setText(R.string.no_detergent_guide_course);
                        addDetergent.setTextColor(Color.parseColor("#cf0052"));
                        addDetergent.setGravity(Gravity.CENTER);
                    }
                } else {
                    washcoach_DetergentNotice.setVisibility(View.VISIBLE);
                    washcoach_detergent_info.setVisibility(View.GONE);
                    addDetergent.setText(R.string.no_detergent_guide_course);
                    addDetergent.setTextColor(Color.parseColor("#cf0052"));
                    addDetergent.setGravity(Gravity.CENTER);
                }

            } else {
                washcoach_DetergentNotice.setVisibility(View.VISIBLE);
                washcoach_detergent_info.setVisibility(View.GONE);
                addDetergent.setText(R.string.add_detergent_not_value);
                addDetergent.setTextColor(Color.parseColor("#cf0052"));
                addDetergent.setGravity(Gravity.CENTER);
            }
        } else {
            washcoach_DetergentNotice.setVisibility(View.VISIBLE);
            washcoach_detergent_info.setVisibility(View.GONE);
            addDetergent.setText(R.string.add_detergent_not_value);
            addDetergent.setTextColor(Color.parseColor("#cf0052"));
            addDetergent.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Passes the history array, which may be null, to ModelManager under this model's name.
     */
    public void setHistory() {
        mModelManager.setUseHistoryDataManager(mModelNameTag, nfcWashingHistory);
    }

    /**
     * Clearing the reference afterwards lets ShowAlertDlg and later calls treat the dialog as
     * gone.
     */
    protected void closeAlertDlg() {
        if (mAlertDlg != null) {
            mAlertDlg.dismiss();
            mAlertDlg = null;
        }
    }

    /**
     * If a dialog is already open, this call closes it before showing the new dialog.
     */
    protected void ShowAlertDlg(AlertDialog.Builder adb) {
        if (mAlertDlg != null) {
            closeAlertDlg();
        }
        mAlertDlg = adb.create();
        // Touches outside the dialog do not dismiss it.
        mAlertDlg.setCanceledOnTouchOutside(false);
        mAlertDlg.show();
    }

    /**
     * Maps the trimmed static NFCRepository.m_modelName, not the intent's model tag. A null result
     * is allowed, because getStatusIndex checks for it.
     */
    private void mappingModel() {
        String modelname = NFCRepository.m_modelName.trim();
        resModelMap = Common.getMappingModel(modelname);
    }

    /**
     * Linear search that counts entries until the first exact match. Example: for the list
     * ["POWER", "OFF"] and state "OFF", the loop increments once, then breaks at i = 1 and returns
     * 1.
     */
    private int getStatusIndex(String state) {

        int index = 0;
        if (resModelMap == null) {
            return index;
        }
        List<String> statusList = resModelMap.getStatusList();

        for (int i = 0; i < statusList.size(); i++) {
            String statusStr = statusList.get(i);
            if (statusStr.equals(state)) {
                break;
            }
            index ++;
        }

        return index;
    }

}
