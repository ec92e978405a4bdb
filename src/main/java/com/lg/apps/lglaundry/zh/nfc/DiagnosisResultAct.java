/*
 * Shows the result of a received NFC diagnosis payload. onCreate splits the bytes into a 60-byte
 * head and a 6- or 9-byte tail chosen by the diagnosis type, gets the product number, logic codes
 * and parameters from SDSPlusCoreWM and SmartDiagnosis, and stores them in mDataList.
 * symptomSettingInitial turns the content numbers into at most four distinct symptom titles, shown
 * as a numbered list on mMainView0. Picking a title, or having only one, fills the detail page
 * mMainView1 through setSymptomText2, and pagenow with mListNames decides whether Back returns to
 * the list or closes. A failed decoding step shows a dialog that only its close button dismisses,
 * and the lifecycle hooks share static flags with IntroAct to send a Home press back to the intro
 * screen or to a background logout.
 */
package com.lg.apps.lglaundry.zh.nfc;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.lg.apps.lglaundry.SmartDiagnosis;
import com.lg.apps.lglaundry.zh.ApplianceSymtomData;
import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.DiagSendActivity;
import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.SessionKeep;
import com.lg.apps.lglaundry.zh.dm.DmEntity;
import com.lg.apps.lglaundry.zh.dm.DmService;
import com.lge.android.flexlib.FlexTextView;
import com.lge.android.smartdiagnosis.core.SDSPlusCoreWM;
import com.lge.nfc.baseactivity.NfcActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Keeps two pre-inflated pages, the symptom list and the detail view, and swaps them in with
 * setContentView instead of starting new activities.
 */
public class DiagnosisResultAct extends NfcActivity {

    /**
     * Unsigned int copies of the head, the 6-byte tail and the 9-byte tail, filled in onCreate; a
     * copy that cannot be filled is left all zero.
     */
    int[] mDiagResult1, mDiagResult2, mDiagResult3;
    Locale locale;
    public String lancode;
    /**
     * Picks the tail layout: 3 means a 6-byte tail and any other value a 9-byte tail; it is read
     * from the NFC_DIAG_TYPE extra, with 5 when the extra is absent.
     */
    int NFCdiagnosisType;
    LayoutInflater mLayoutInflater;
    /**
     * mMainView0 is the symptom list page and mMainView1 the detail page; both are inflated once
     * in onCreate and reused, and onBackPressed inflates mMainView0 again.
     */
    ViewGroup mMainView0, mMainView1, mMainView2, mMainView3, mMainFrame;
    DiagResultData mDataList = new DiagResultData();
    public static final String DelimiterCell = ",";
    /**
     * Escaped so that, used as a regex as in String.split, it matches a literal pipe.
     */
    public final String DelimiterRow = "\\|";
    /**
     * Symptom titles the adapter shows, index-aligned with mDataList.contentsNumbers once
     * symptomSettingInitial has run; its size also decides what Back does.
     */
    private List<String> mListNames = new ArrayList<String>();
    /**
     * 0 while the list or the no-error page is shown, 1 while a symptom's detail page is shown.
     */
    int pagenow = 0;
    /**
     * The dialog now on screen, kept so that ShowAlertDlg and closeAlertDlg can dismiss it; null
     * when none is shown.
     */
    private AlertDialog mAlertDlg;
    /**
     * Static, so it outlives this instance: set in onUserLeaveHint, then read and cleared in
     * onStop and onRestart.
     */
    public static boolean mIsPressHomeKey = false;

    static final String DIAG_RESULT_DATA = "diag_result_data";
    static final String NFC_DIAG_TYPE = "nfc_diag_type";
    static final String TAG = "DiagnisisResultAct";

    /**
     * Bytes 0 to 59 of the payload go to diagResult1Byte, and bytes from 60 on go to
     * diagResult2Byte for type 3 or to diagResult3Byte for other types; a type 5 payload needs at
     * least 69 bytes, a type 3 payload at least 66.
     */
    byte[] diagResult3Byte = new byte[9];
    byte[] diagResult2Byte = new byte[6];
    byte[] diagResult1Byte = new byte[60];

    ListView mList;
    MyAdapter mListAdapter;

    private int mProductNum;

    /**
     * When mIsPressUserguide is true, onStop and onRestart skip the Home handling. mChkBackground
     * records that onStop ran while the intro screen was on top, so that onRestart does not end
     * the process.
     */
    static boolean mIsPressUserguide = false;
    static boolean mChkBackground = false;

    private final int HANDLER_MSG_NO_PRODUCT = 1;

    /**
     * Title bar handler shared by both pages. When IntroAct.inteapp is set, the target is started
     * for a result with request code 1, so a result code 10 coming back reaches onActivityResult
     * and closes this activity too.
     */
    View.OnClickListener BarSelection = new View.OnClickListener() {
        public void onClick(View v) {
            Intent present = null;
            Intent tryAgain = null;
            switch (v.getId()) {

            case R.id.btnTitleHome:
                present = new Intent(getBaseContext(), IntroAct.class);
                // CLEAR_TOP brings an existing IntroAct forward and closes the activities above it
                // instead of stacking a new one.
                present.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (IntroAct.inteapp == true) {
                    startActivityForResult(present, 1);
                } else {
                    startActivity(present);
                }
                break;
            case R.id.btnTitleMissed:

                tryAgain = new Intent(getBaseContext(), NFCHelpListActivity.class);
                tryAgain.putExtra("call_nfc_help_activity", 6);
                if (IntroAct.inteapp == true) {
                    startActivityForResult(tryAgain, 1);
                } else {
                    startActivity(tryAgain);
                }
                break;

            default:
                break;
            }
        }
    };

    /**
     * Shows the unreadable-data dialog. Posting a message rather than showing the dialog at once
     * lets onCreate return first; the handler is bound to the looper of the thread that builds the
     * activity, the main thread.
     */
    Handler mErrorHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case HANDLER_MSG_NO_PRODUCT:
                try {
                    AlertDialog.Builder adb = new AlertDialog.Builder(DiagnosisResultAct.this);

                    adb.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            closeAlertDlg();
                            finish();
                        }
                    });
                    // Returning true for Back consumes the key; with outside touches also disabled
                    // in ShowAlertDlg, only the close button dismisses the dialog, and it also
                    // finishes the activity.
                    adb.setOnKeyListener(new DialogInterface.OnKeyListener() {
                        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                            boolean isBackKey = false;
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                isBackKey = true;
                                DebugLog.e("SmartAccessActivity",
                                        " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
                            } else {
                                isBackKey = false;
                            }
                            return isBackKey;
                        }
                    });
                    adb.setTitle(R.string.txt_notify);
                    adb.setMessage(R.string.common_NFC_diagonosis_nfc_err_not_read_data);

                    ShowAlertDlg(adb);
                } catch (Exception e) {
                    DebugLog.e("Exception - alert", e.toString());
                }
                break;
            default:
                break;
            }
        }
    };

    /**
     * Decodes in a fixed order: split bytes, product and logic from the tail, support check,
     * parameters, logic conversion, then the list. A failing step shows a dialog and returns
     * before the list page is built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Clears NfcTaggingAct's Home flag, not this class's own static of the same name.
        NfcTaggingAct.mIsPressHomeKey = false;

        locale = getBaseContext().getResources().getConfiguration().locale;
        lancode = locale.getLanguage();
        Intent pre = getIntent();
        Bundle bundle = pre.getExtras();
        byte[] diagResult = bundle.getByteArray(DIAG_RESULT_DATA);
        int[] parameters = new int[100];
        int[] logic = new int[100];

        setContentView(R.layout.smartadapt_loading);
        mMainFrame = (ViewGroup) findViewById(R.id.nfcmenu);

        NFCdiagnosisType = pre.getIntExtra(NFC_DIAG_TYPE, 5);

        DebugLog.i(TAG, " onCreate()-NFCdiagnosisType = " + NFCdiagnosisType);

        // if diagnosis data is null set diagnosis data 0
        try {

            // The tail is copied before the head. If the payload is too short for the tail, the
            // jump to the catch skips the head loop, so diagResult1Byte stays all zero, and the
            // catch zeroes the tail.
            if (NFCdiagnosisType == 3) {

                for (int i = 0; i < 6; i++) {
                    diagResult2Byte[i] = diagResult[60 + i];
                    DebugLog.d("DiagnosisResultAct ", "Diag!!! Diagnosis Data[6] : " + diagResult2Byte[i]);
                }

            } else {

                for (int i = 0; i < 9; i++) {
                    diagResult3Byte[i] = diagResult[60 + i];
                    DebugLog.d("DiagnosisResultAct ", "Diag!!! Diagnosis Data[9] : " + diagResult3Byte[i]);
                }

            }

            for (int i = 0; i < 60; i++) {
                diagResult1Byte[i] = diagResult[i];
                DebugLog.d("DiagnosisResultAct ", "Diag!!! Diagnosis Data[60] : " + diagResult1Byte[i]);
            }

        } catch (Exception e) {
            if (NFCdiagnosisType == 3) {

                for (int i = 0; i < 6; i++) {
                    diagResult2Byte[i] = 0;
                }

            } else {

                for (int i = 0; i < 9; i++) {
                    diagResult3Byte[i] = 0;
                }

            }
        }


        // One int per byte, so diagResultInt has the payload's length and the index split below
        // mirrors the byte split.
        int[] diagResultInt = intResultFromByte(diagResult);
        mDiagResult1 = new int[60];
        mDiagResult2 = new int[6];
        mDiagResult3 = new int[9];
        int productNum;
        int wifi_ret = 1;

        // A short array throws inside the loop, and the catch then overwrites any values already
        // copied with zeros.
        try {

            for (int i = 0; i < 60; i++) {
                mDiagResult1[i] = diagResultInt[i];
                DebugLog.d("DiagnosisResultAct ", " Diagnosis Data[60] : " + mDiagResult1[i]);
            }


        } catch (Exception e) {
            e.printStackTrace();

            for (int i = 0; i < 60; i++) {
                mDiagResult1[i] = 0;
            }
        }

        try {

            if (NFCdiagnosisType == 3) {

                for (int i = 0; i < 6; i++) {
                    mDiagResult2[i] = diagResultInt[60 + i];
                }

            } else {

                for (int i = 0; i < 9; i++) {
                    mDiagResult3[i] = diagResultInt[60 + i];

                }

            }

        } catch (Exception e) {

            if (NFCdiagnosisType == 3) {

                for (int i = 0; i < 6; i++) {
                    mDiagResult2[i] = 0;
                }

            } else {

                for (int i = 0; i < 9; i++) {
                    mDiagResult3[i] = 0;
                }

            }

        }

        try {

            if (NFCdiagnosisType == 3) {

                // Only the tail is passed in: the call returns the product number and writes logic
                // codes into logic. Any exception is handled like an unreadable tag.
                productNum = SDSPlusCoreWM.ExtractLogicsWm(diagResult2Byte, diagResult2Byte.length, logic);

            } else {

                productNum = SDSPlusCoreWM.ExtractLogicsWm(diagResult3Byte, diagResult3Byte.length, logic);

            }
        } catch (Exception e) {
            e.printStackTrace();
            setContentView(R.layout.nfcgetproductinfoactivity);

            mErrorHandler.sendEmptyMessage(HANDLER_MSG_NO_PRODUCT);
            return;
        }

        DebugLog.e(TAG, "Diag!!! productNum : " + productNum);
        // Only types 2, 3 and 5 are checked with Common.isSupportDiagnosisFromProductID; type 1
        // and any other type skip the check. An unsupported product gets the not-supported dialog,
        // and the list is never built.
        if ((NFCdiagnosisType == 2
                || NFCdiagnosisType == 3
                || NFCdiagnosisType == 5
                || NFCdiagnosisType == 3)
				&& Common.isSupportDiagnosisFromProductID(productNum) == false) {

            AlertDialog.Builder ad = new AlertDialog.Builder(this);

            ad.setPositiveButton(getString(R.string.close_txt), new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    closeAlertDlg();
                    finish();
                }
            });
            ad.setOnKeyListener(new DialogInterface.OnKeyListener() {

                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    boolean isBackKey = false;
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        isBackKey = true;
                        DebugLog.e("SmartAccessActivity",
                                " ...... case FINISH - AlertDialog onKeyListener - PRESS BACK KEY..... ");
                    } else {
                        isBackKey = false;
                    }
                    return isBackKey;
                }
            });

            ad.setTitle(R.string.txt_notify);
            ad.setMessage(R.string.nfc_not_support);

            ShowAlertDlg(ad);

            return;
        }

        // A product number of 0 or -1 counts as no product read: the layout switches to the
        // product info screen and the same error dialog is posted.
        if (productNum == -1 || wifi_ret == -1 || productNum == 0) {
            DebugLog.e("DiagnosisResultAct", "Err (productNum == -1 || wifi_ret == -1 || productNum == 0 ) : " + productNum + ", "
                    + wifi_ret);
            setContentView(R.layout.nfcgetproductinfoactivity);
            mErrorHandler.sendEmptyMessage(HANDLER_MSG_NO_PRODUCT);
            return;
        }

        // Both pages are inflated with no parent, so neither is attached until it is passed to
        // setContentView.
        mLayoutInflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMainView0 = (ViewGroup) mLayoutInflater.inflate(R.layout.err_guide_new, null, false);
        mMainView1 = (ViewGroup) mLayoutInflater.inflate(R.layout.err_detail, null, false);

        mProductNum = productNum;
        if (NFCdiagnosisType == 3) {
            // parameters is filled here from the tail and again further down from the 60-byte
            // head, on the same array.
            SmartDiagnosis.getParamaterProduct(diagResult2Byte, mProductNum, parameters);
        } else {
            SmartDiagnosis.getParamaterProduct(diagResult3Byte, mProductNum, parameters);
        }

        // Title Bar Button OnClickListener Added
        ((Button) mMainView1.findViewById(R.id.btnTitleMissed)).setOnClickListener(BarSelection);
        ((Button) mMainView1.findViewById(R.id.btnTitleHome)).setOnClickListener(BarSelection);
        ((Button) mMainView0.findViewById(R.id.btnTitleMissed)).setOnClickListener(BarSelection);
        ((Button) mMainView0.findViewById(R.id.btnTitleHome)).setOnClickListener(BarSelection);

        ((Button) mMainView1.findViewById(R.id.excute_diag_send_btn)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(getBaseContext(), DiagSendActivity.class);

                // Type 3 sends the 6-byte tail, and types 1, 2 and 5 send the 9-byte tail. Any
                // other type falls back to the 6-byte array.
                if (NFCdiagnosisType == 3) {
                    intent.putExtra(DIAG_RESULT_DATA, diagResult2Byte);
                } else if (NFCdiagnosisType == 1
                        || NFCdiagnosisType == 2
                        || NFCdiagnosisType == 5) {
                    intent.putExtra(DIAG_RESULT_DATA, diagResult3Byte);
                } else {
                    intent.putExtra(DIAG_RESULT_DATA, diagResult2Byte);
                }

                // The model goes out as the decimal text of the product number; 12 is sent as
                // "12".
                intent.putExtra("diag_result_model", String.valueOf(mProductNum));
                startActivity(intent);
            }
        });

        // The course and options in use open on DiagnosisCycleOption, from the data the list is
        // built from.
        View cycleOption = mMainView1.findViewById(R.id.btn_cycle_option);
        cycleOption.setVisibility(View.VISIBLE);
        cycleOption.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getBaseContext(), DiagnosisCycleOption.class);
                intent.putExtra(DiagnosisCycleOption.DIAG_CYCLE_OPTION_DATA, mDataList);
                startActivity(intent);
            }
        });

        mProductNum = productNum;

        int[] temp = new int[100];
        SDSPlusCoreWM.ExtractLogicsWm(diagResult1Byte, diagResult1Byte.length, temp);
        SmartDiagnosis.getParamaterProduct(diagResult1Byte, mProductNum, parameters);

        // Must be set before symptomSettingInitial and setSymptomText2 run, since both read
        // titles, details, causes and solutions from it.
        mAppliance = SmartDiagnosis.setSymtomToProductType(productNum, getBaseContext());
        for (int i = 0; i < parameters.length; i++) {
            DebugLog.e(TAG, "Diag!!! parameters : " + parameters[i]);
        }

        for (int i = 0; i < logic.length; i++) {
            DebugLog.e(TAG, "Diag!!! logic : " + logic[i]);
        }

        // changeLogic turns the logic codes for this diagnosis type into the array SetData takes.
        // A null result posts the error dialog while the loading layout is still shown.
        int[] tempLogic = SmartDiagnosis.changeLogic(logic, NFCdiagnosisType);

        if (tempLogic == null) {
            mErrorHandler.sendEmptyMessage(HANDLER_MSG_NO_PRODUCT);
            return;
        }

        // After this call, mDataList.contentsNumbers holds the entries that symptomSettingInitial
        // filters.
        mDataList.SetData(tempLogic, parameters, productNum);

        // This layout is replaced a few lines later by mMainView0; the ListView wired up is the
        // one inside mMainView0.
        setContentView(R.layout.err_guide_new);

        mList = (ListView) mMainView0.findViewById(R.id.List);
        mListAdapter = new MyAdapter(DiagnosisResultAct.this, R.layout.diagnosis_list_item);
        mList.setAdapter(mListAdapter);

        setContentView(mMainView0);

        // Runs after the adapter is set, so the titles it puts in mListNames are what the list
        // shows; it may switch straight to the detail page.
        symptomSettingInitial();

        // pos indexes the filtered contentsNumbers, which symptomSettingInitial keeps in the same
        // order as mListNames.
        mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> a, View v, int pos, long id) {
                DebugLog.e(TAG, "ItemSelect pos  : " + pos);
                setContentView(mMainView1);
                setSymptomText2(mDataList.contentsNumbers.get(pos));
                pagenow = 1;
            }
        });

    }

    /**
     * Converts each byte with SmartDiagnosis.unsignedByteToInt into an int array of the same
     * length and order.
     */
    public int[] intResultFromByte(byte[] diagResult) {

        int[] intRawData = new int[diagResult.length];

        for (int i = 0; i < diagResult.length; i++) {
            intRawData[i] = SmartDiagnosis.unsignedByteToInt(diagResult[i]);

            DebugLog.d(TAG, "" + intRawData[i]);
        }

        return intRawData;
    }

    public void onDestroy() {
        super.onDestroy();
        DebugLog.d(TAG, "Start onDestroy()");
    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
    }

    /**
     * Filters contentsNumbers into the shown list and picks the start page. The first pass drops
     * every entry whose title is the no-error text, and the i-- makes the entry shifted into that
     * slot get checked too.
     */
    void symptomSettingInitial() {

        for (int i = 0; i < mDataList.contentsNumbers.size(); i++) {
            String sytomTtile = mAppliance.getSytomTtile(mAppliance.getIndex(mDataList.contentsNumbers.get(i)));
            if(sytomTtile.equals(getString(R.string.common_diagnosis_no_error))) {
                mDataList.contentsNumbers.remove(i);
                i--;
            }
        }

        int count = mDataList.contentsNumbers.size();
        ArrayList<Integer> newContentsNumbers;

        mListNames.clear();

        DebugLog.d("Symptom count", "Symptom count >>>> " + Integer.toString((count)));

        // The count is capped at 4 before the dedupe and list-name filling below.
        if (count > 4) {
            count = 4;

        }
        {
            boolean isSVC = false;
            newContentsNumbers = new ArrayList<>();
            // Only the first count entries are looked at. An entry is dropped when its number is
            // already kept, or when it is a second service-call title. The j loop runs only once
            // something is kept, and isSVC is set only after a kept entry. Example: numbers [7, 3,
            // 7, 9, 5] with plain distinct titles cap count at 4; 7, 3 and 9 are kept, the second
            // 7 is dropped, 5 is never looked at, and the header shows 3.
            for (int i = 0; i < count; i++) {
                boolean isExist = false;
                int contentsNum = mDataList.contentsNumbers.get(i);
                int size = mListNames.size();
                String sytomTtile = mAppliance.getSytomTtile(mAppliance.getIndex(contentsNum));
                DebugLog.d(TAG, "mListNames.size() : " + size + "contentsNum : " + contentsNum + "getSytomTtile : " + sytomTtile);
                for (int j = 0; j < mListNames.size(); j++) {
                    // Comparing an Integer with an int unboxes it, so this compares values and not
                    // references.
                    if (newContentsNumbers.get(j) == contentsNum || sytomTtile.equals(getString(R.string.common_diagnosis_no_error)) || (sytomTtile.equals(getString(R.string
                            .common_diagnosis_svc_call)) && isSVC)) {
                        isExist = true;
                    }
                }

                if (!isExist) {
                    String s = sytomTtile;
                    mListNames.add(s);
                    newContentsNumbers.add(mDataList.contentsNumbers.get(i));


                    if(sytomTtile.equals(getString(R.string.common_diagnosis_svc_call))) {
                        isSVC = true;
                    }
                }
            }
            // contentsNumbers is replaced by the kept numbers, so list position pos maps to the
            // same entry as mListNames.get(pos).
            count = mListNames.size();
            mDataList.contentsNumbers.clear();
            mDataList.contentsNumbers = newContentsNumbers;
        }


        // Header text with the symptom count
        String tempStr = "";

        // The header reads script1, then the number of kept titles, then script2.
        tempStr += getResources().getString(R.string.common_diagnosis_err_guide_script1);
        tempStr += count;
        tempStr += getResources().getString(R.string.common_diagnosis_err_guide_script2);

        FlexTextView diagnosisListText = (FlexTextView) mMainView0.findViewById(R.id.diagnosis_list);
        diagnosisListText.setText(tempStr);

        DebugLog.d(TAG, "mListNames.size() : " + mListNames.size());

        // With no entries, the no-error text shows and pagenow stays 0, so Back closes. With one
        // entry, its detail page opens at once with pagenow 1, and Back still closes because the
        // list has fewer than two titles.
        if (mListNames.size() == 0) {
            setContentView(mMainView1);
            setSymptomText();
            pagenow = 0;

        } else if (mListNames.size() == 1) {
            setContentView(mMainView1);
            setSymptomText2(mDataList.contentsNumbers.get(0));
            pagenow = 1;

        }

    }

    private ApplianceSymtomData mAppliance;

    public void setSymptomText() {
        setView_ETC_Mode(getString(R.string.common_diagnosis_no_error), getString(R.string.not_err));
    }

    /**
     * Fills mMainView1 for one content number. getIndex results of -1 and 1000 use the short form,
     * with only a title and one text; any other index fills the symptom, detail, cause and
     * solution fields.
     */
    public void setSymptomText2(int idx) {
        DebugLog.e(TAG, "setSymptomText2(idx) : start");
        DebugLog.e(TAG, "setSymptomText2(idx) idx : " + idx);

        int index = mAppliance.getIndex(idx);

        if (index == -1 || index == 1000) {
            DebugLog.i(TAG, " setView_ETC_Mode");
            setView_ETC_Mode(mAppliance.getEtcTitleString(index), mAppliance.getEtcString(index));
        } else {
            DebugLog.i(TAG, " setView_NORMAL_Mode");
            setView_NORMAL_Mode();

            ((TextView) mMainView1.findViewById(R.id.txtproblem)).setText(mAppliance.getSytomTtile(index));
            ((TextView) mMainView1.findViewById(R.id.txtDetailSymptom)).setText(mAppliance.getSytomDetail(index));
            ((TextView) mMainView1.findViewById(R.id.txtCause)).setText(mAppliance.getSytomCause(index));
            ((TextView) mMainView1.findViewById(R.id.txtSolution)).setText(mAppliance.getSytomSoultion(index));
        }

    }

    /**
     * Makes visible again the rows that setView_ETC_Mode hides; this is needed because mMainView1
     * is reused across entries.
     */
    public void setView_NORMAL_Mode() {
        ((TextView) mMainView1.findViewById(R.id.txtSymptom)).setVisibility(View.VISIBLE);
        ((TextView) mMainView1.findViewById(R.id.txtDetailSymptom)).setVisibility(View.VISIBLE);
        ((TextView) mMainView1.findViewById(R.id.txtCauseTitle)).setVisibility(View.VISIBLE);
        ((TextView) mMainView1.findViewById(R.id.txtCause)).setVisibility(View.VISIBLE);
        ((TextView) mMainView1.findViewById(R.id.txtSolutionTitle)).setVisibility(View.VISIBLE);
        ((TextView) mMainView1.findViewById(R.id.txtSolution)).setVisibility(View.VISIBLE);
    }

    /**
     * Shows strTitle as the problem and strTxt, trimmed, in the solution field, and hides the
     * symptom, detail and cause rows with their titles.
     */
    public void setView_ETC_Mode(String strTitle, String strTxt) {
        FlexTextView mMainView1WithSymptom = (FlexTextView) mMainView1.findViewById(R.id.txtSymptom);
        FlexTextView mMainView1WithDetailSymptom = (FlexTextView) mMainView1.findViewById(R.id.txtDetailSymptom);
        FlexTextView mMainView1WithCauseTitle = (FlexTextView) mMainView1.findViewById(R.id.txtCauseTitle);
        FlexTextView mMainView1WithCause = (FlexTextView) mMainView1.findViewById(R.id.txtCause);
        FlexTextView mMainView1WithSolutionTitle = (FlexTextView) mMainView1.findViewById(R.id.txtSolutionTitle);
        FlexTextView mMainView1WithSolution = (FlexTextView) mMainView1.findViewById(R.id.txtSolution);

        ((FlexTextView) mMainView1.findViewById(R.id.txtproblem)).setText(strTitle);

        mMainView1WithSymptom.setVisibility(View.GONE);
        mMainView1WithDetailSymptom.setVisibility(View.GONE);
        mMainView1WithCauseTitle.setVisibility(View.GONE);
        mMainView1WithCause.setVisibility(View.GONE);
        mMainView1WithSolutionTitle.setVisibility(View.GONE);
        mMainView1WithSolution.setVisibility(View.VISIBLE);

        mMainView1WithSolution.setText(strTxt.trim());
    }

    /**
     * On the detail page with two or more titles, Back inflates a fresh list page, wires a new
     * adapter and click listener, and reruns symptomSettingInitial on the contentsNumbers it
     * filtered before. From the list page, or with fewer titles, Back finishes.
     */
    @Override
    public void onBackPressed() {

        if (pagenow == 1) {
            if (mListNames.size() < 2) {
                finish();
            } else {
                pagenow = 0;
                mMainView0 = (ViewGroup) mLayoutInflater.inflate(R.layout.err_guide_new, null, false);
                mList = (ListView) mMainView0.findViewById(R.id.List);
                mListAdapter = new MyAdapter(DiagnosisResultAct.this, R.layout.diagnosis_list_item);
                mList.setAdapter(mListAdapter);
                mListNames.clear();
                setContentView(mMainView0);
                symptomSettingInitial();
                mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    public void onItemClick(AdapterView<?> a, View v, int pos, long id) {
                        DebugLog.e(TAG, "ItemSelect pos  : " + pos);
                        setContentView(mMainView1);

                        setSymptomText2(mDataList.contentsNumbers.get(pos));

                        pagenow = 1;
                    }
                });
            }
        } else

            finish();
    }

    /**
     * Reads mListNames at call time, so refilling that list changes what the adapter reports
     * without building a new adapter.
     */
    private class MyAdapter extends BaseAdapter {

        private LayoutInflater mInflater;
        private int _layout;

        public MyAdapter(Context context, int layout) {
            mInflater = LayoutInflater.from(context);
            _layout = layout;
        }

        public int getCount() {
            return mListNames.size();
        }

        public String getItem(int position) {
            return mListNames.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int pos, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is given and inflates a new one only otherwise.
            if (convertView == null) {
                convertView = mInflater.inflate(_layout, parent, false);
            }

            // Rows are numbered from 1, so position 0 shows "1." next to its title.
            View v = convertView;

            TextView mText = (TextView) convertView.findViewById(R.id.Message);
            ((TextView) convertView.findViewById(R.id.message_number)).setText(Integer.toString(pos + 1) + ".");

            mText.setText(getItem(pos));

            return v;
        }
    }

    // Invoke when pressed the HOME KEY
    @Override
    protected void onUserLeaveHint() {
        // Runs when the user chooses to leave the activity. Only the top activity of the front
        // task is checked; if it is the intro class or IntroAct.mbIsView is set, nothing is
        // recorded.
        super.onUserLeaveHint();
        DebugLog.e("onUserLeaveHint()", "Press Home Key");

        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // getRunningTasks(1) asks for at most one task, the one in front, and get(0) takes it.
        List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);
        ComponentName topActivity = Info.get(0).topActivity;

        if (topActivity.getClassName().equals("com.lg.apps.lglaundry.zh.Intro") == true || IntroAct.mbIsView == true) {
            //HOME KEY NO ACTION ! !
        } else {
            mIsPressHomeKey = true;
        }
    }

    /**
     * A result code 10 from a child is passed up with setResult(10), and this activity finishes,
     * so every activity started for a result closes in turn; other codes are ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLog.i("MISSION", "Am inside Onactivityresult requestCode=" + requestCode + "  resultCode=" + resultCode);
        switch (resultCode) {
        case 10:
            DebugLog.i("MISSION", "Am inside Onactivityresult switch-case");
            setResult(10);
            finish();
            break;
        }
    }

    /**
     * If the Home flag is still set, the user is sent to IntroAct with CLEAR_TOP, unless the user
     * guide flag was set; in that case both flags are only cleared.
     */
    @Override
    protected void onRestart() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);

        ComponentName topActivity = Info.get(0).topActivity;
        String topactivityname = topActivity.getClassName();

        if (topactivityname.equals("com.lg.apps.lglaundry.zh.Intro") == true) {
            mIsPressHomeKey = false;
        }

        DebugLog.e("NFCMenu onRestart()", "NFCMenu onRestart()");
        DebugLog.e("NFCMenu onRestart()", "NFCMenu onRestart() mIsPressHomeKey :" + mIsPressHomeKey);

        if (mIsPressUserguide) {
            mIsPressUserguide = false;
            mIsPressHomeKey = false;
        } else if (mIsPressHomeKey) {
            mIsPressHomeKey = false;
            Intent intent = new Intent(getBaseContext(), IntroAct.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }

        super.onRestart();

        // If the intro screen is on top now but onStop did not see it there, the task goes to the
        // back, the activity finishes and the process is killed; otherwise mChkBackground is reset
        // for the next stop.
        if (topactivityname.equals("com.lg.apps.lglaundry.zh.Intro") == true && mChkBackground == false) {
            moveTaskToBack(true);
            finish();
            android.os.Process.killProcess(android.os.Process.myPid());

        }

        mChkBackground = false;
    }

    /**
     * Seeing the intro screen on top clears the Home flag and sets mChkBackground for onRestart. A
     * Home flag still set, with no user guide flag, finishes with result 10 when IntroAct.inteapp
     * is set; otherwise a background logout starts, and the flag stays set for onRestart.
     */
    @Override
    protected void onStop() {
        DebugLog.e("NFCMenu onStop()", "NFCMenu onStop()");
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> Info = am.getRunningTasks(1);

        ComponentName topActivity = Info.get(0).topActivity;

        if (topActivity.getClassName().equals("com.lg.apps.lglaundry.zh.Intro") == true) {
            DebugLog.e("Access onStop()", "Access onStop() - mPressHomekey");
            mIsPressHomeKey = false;
            mChkBackground = true;
        }

        DebugLog.d("NFCMenu onStop()", "mIsPressHomeKey :" + mIsPressHomeKey);
        DebugLog.d("NFCMenu onStop()", "mIsPressUserguide :" + mIsPressUserguide);

        if (mIsPressHomeKey == true && mIsPressUserguide == false) {

            if (IntroAct.inteapp == true) {
                DebugLog.i("MISSION", "Smartsetting.java inside finish IntroAct.inteapp=" + IntroAct.inteapp);
                setResult(10);
                finish();
                mIsPressHomeKey = false;

            } else {
                AsyncNFCLogout asyncNFCLogout = new AsyncNFCLogout();
                asyncNFCLogout.execute();
            }
        }

        super.onStop();
    }

    /**
     * Dismisses and forgets the held dialog, and does nothing when none is held.
     */
    void closeAlertDlg()
    {
        if (mAlertDlg != null) {
            mAlertDlg.dismiss();
            mAlertDlg = null;
        }
    }


    /**
     * When a dialog is already held, this call dismisses it before showing the new builder.
     */
    void ShowAlertDlg(AlertDialog.Builder adb)
    {
        if (mAlertDlg != null) {
            closeAlertDlg();
        }
        mAlertDlg = adb.create();
        // With this off, a touch outside the dialog does not close it.
        mAlertDlg.setCanceledOnTouchOutside(false);
        mAlertDlg.show();
    }


    /**
     * Only the negative button closes the dialog and finishes; other buttons do nothing here.
     */
    DialogInterface.OnClickListener btnClick = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int whichBtn) {
            if (whichBtn == DialogInterface.BUTTON_NEGATIVE) {
                closeAlertDlg();
                finish();
            }
        }
    };

    /**
     * Started from onStop after a Home press when IntroAct.inteapp is false; only doInBackground
     * does work, on a worker thread.
     */
    private class AsyncNFCLogout extends AsyncTask<Integer, Integer, Void> {
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Void doInBackground(Integer... arg0) {

            try {

                // The session is ended before the server logout. After any exception the catch
                // still calls setLogout.
                if (IntroAct.mIsLogin.getIsLogin()) {
                    if (SessionKeep.mInstance != null) {
                        SessionKeep.EndSession();
                    }

                    DmService mService = IntroAct.mIsLogin.getDmService();
                    DebugLog.e("logout", "Home Key logout");
                    // Logs out with the session id of the first DmEntity held by the login state
                    // and the login ID, passing two empty strings for the other arguments; only
                    // the first returned entity's code is logged.
                    List<DmEntity> mEntityList = mService.dmLogOut(IntroAct.mIsLogin.getDmEntity().get(0).getSessionId(),
                            IntroAct.mIsLogin.getLoginID(), "", "");
                    DebugLog.e("Logout!", "logout : " + mEntityList.get(0).getReturnCd());
                    IntroAct.mIsLogin.setLogout();
                }
            } catch (Exception e) {
                e.printStackTrace();
                IntroAct.mIsLogin.setLogout();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // after finish to logout
        }
    }
}
