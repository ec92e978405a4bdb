/*
 * Builds the voice-control confirmation popup for a washer: a course row, four modifier rows,
 * three option rows, a reservation row and start/cancel buttons, all looked up once from one
 * inflated layout and kept in fields. Callers fill the rows through the setValue* methods, enable
 * or dim each row through the setClickable* methods, and switch the reservation row between its
 * two modes. Click handling is supplied from outside as eleven View.OnClickListener instances,
 * which setClicklisener stores and attaches to the matching views. The Builder gathers those
 * listeners, inflates a fresh layout and hands it to the view-taking constructor, then sets it as
 * the dialog content.
 */
package com.lg.apps.lglaundry.zh;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DialogVoiceUxControlPopupforRockyKr extends Dialog {

    /**
     * Root of the inflated layout; every findViewById in both constructors searches this view's
     * hierarchy, so all row and button fields come from this one tree.
     */
    View mDiaglogView;
    LinearLayout mLinCourseChange;
    TextView mTxt_Course_valule;
    /**
     * Label color for enabled rows. This and DIM_TEXT_COLOR are public static and not final, so
     * any change to them affects later setClickable* calls on every instance of this dialog.
     */
    public static int NORMAL_TEXT_COLOR = Color.rgb(51, 51, 51);		// 기본 색상
    public static int DIM_TEXT_COLOR = Color.rgb(166, 166, 166);		// 흐린 색상
    /**
     * Value color for enabled soak, temperature, water-flow and reservation rows, while the four
     * modifier rows use NORMAL_TEXT_VALUE_COLOR instead.
     */
    int NORMAL_TEXT_COURSE_VALUE_COLOR = Color.rgb(206, 2, 53);		// 코스 선택값 기본 색상
    int NORMAL_TEXT_VALUE_COLOR = Color.rgb(207, 0, 82);		// 선택값 기본 색상

    // 수위, 세탁, 헹굼, 탈수
    LinearLayout mLinWaterLevel;
    LinearLayout mLinWasher;
    LinearLayout mLinRinse;
    LinearLayout mLinSpinSpeed;
    /**
     * Labels of the four modifier rows, matched by index to ModifyLayout1..4: modifier1 is water
     * level, 2 is wash, 3 is rinse and 4 is spin, as the setValue* and setClickable* methods pair
     * them.
     */
    TextView mTxt_modifier1, mTxt_modifier2, mTxt_modifier3, mTxt_modifier4;
    TextView mTxt_modifier1_value, mTxt_modifier2_value, mTxt_modifier3_value, mTxt_modifier4_value;

    LinearLayout mLinSoak;
    LinearLayout mLinWaterTemp;
    LinearLayout mLinWaterFlow;
    TextView mTxt_Soak, mTxt_WaterTemp, mTxt_WaterFlow;
    TextView mTxt_Soak_value, mTxt_WaterTemp_value, mTxt_WaterFlow_value;

    // 예약 설정, 추가/변경, 예약 시간 표시
    LinearLayout mLinReservationSet;
    LinearLayout mLinReservationMerge;
    TextView mTxt_Reservation;
    TextView mTxt_Reservation_value;

    // 시작/취소
    Button mbtnOk;
    Button mbtnCancel;

    /**
     * Listeners are only assigned in setClicklisener; the fields keep the last set passed in, and
     * the views hold the same references.
     */
    View.OnClickListener mbtnCourseChangeClickListener;

    View.OnClickListener mLinWaterLevelClickListener;
    View.OnClickListener mLinWasherClickListener;
    View.OnClickListener mLinRinseClickListener;
    View.OnClickListener mLinSpinSpeedClickListener;
    View.OnClickListener mLinSoakClickListener;
    View.OnClickListener mLinTempClickListener;
    View.OnClickListener mLinWaterFlowClickListener;

    View.OnClickListener mLinReserveTimeClickListener;		// 예약

    View.OnClickListener mbtnOkClickListener;
    View.OnClickListener mbtnCancelClickListener;


    /**
     * Standalone constructor with the default dialog theme: it inflates and installs the layout
     * itself but attaches no listeners, so no row or button reacts to clicks until setClicklisener
     * is called.
     */
    public DialogVoiceUxControlPopupforRockyKr(Context context) {
        super(context);
        // requestWindowFeature has to run before setContentView, which the platform rejects once
        // content is set, so this line must stay above the inflate and setContentView calls.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflating with a null parent drops the root's layout parameters, which is why
        // setContentView below supplies MATCH_PARENT width and WRAP_CONTENT height explicitly.
        mDiaglogView = LayoutInflater.from(context).inflate(R.layout.dialog_voice_ux_control_for_rocky, null);
        setContentView(mDiaglogView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        mLinCourseChange = (LinearLayout) mDiaglogView.findViewById(R.id.frame_course_select);
        mTxt_Course_valule = (TextView) mDiaglogView.findViewById(R.id.select_course_value);


        mLinWaterLevel = (LinearLayout) mDiaglogView.findViewById(R.id.ModifyLayout1);
        mLinWasher = (LinearLayout) mDiaglogView.findViewById(R.id.ModifyLayout2);
        mLinRinse = (LinearLayout) mDiaglogView.findViewById(R.id.ModifyLayout3);
        mLinSpinSpeed = (LinearLayout) mDiaglogView.findViewById(R.id.ModifyLayout4);
        mTxt_modifier1 = (TextView) mDiaglogView.findViewById(R.id.txt_modifier1);
        mTxt_modifier2 = (TextView) mDiaglogView.findViewById(R.id.txt_modifier2);
        mTxt_modifier3 = (TextView) mDiaglogView.findViewById(R.id.txt_modifier3);
        mTxt_modifier4 = (TextView) mDiaglogView.findViewById(R.id.txt_modifier4);
        mTxt_modifier1_value = (TextView) mDiaglogView.findViewById(R.id.txt_modifier1_value);
        mTxt_modifier2_value = (TextView) mDiaglogView.findViewById(R.id.txt_modifier2_value);
        mTxt_modifier3_value = (TextView) mDiaglogView.findViewById(R.id.txt_modifier3_value);
        mTxt_modifier4_value = (TextView) mDiaglogView.findViewById(R.id.txt_modifier4_value);


        mLinSoak = (LinearLayout) mDiaglogView.findViewById(R.id.OptionLayoutSoak);
        mLinWaterTemp = (LinearLayout) mDiaglogView.findViewById(R.id.OptionLayoutTemp);
        mLinWaterFlow = (LinearLayout) mDiaglogView.findViewById(R.id.OptionLayoutWaterFlow);
        mTxt_Soak = (TextView) mDiaglogView.findViewById(R.id.txt_option_soak);
        mTxt_WaterTemp = (TextView) mDiaglogView.findViewById(R.id.txt_option_temp);
        mTxt_WaterFlow = (TextView) mDiaglogView.findViewById(R.id.txt_option_waterflow);
        mTxt_Soak_value = (TextView) mDiaglogView.findViewById(R.id.txt_option_soak_value);
        mTxt_WaterTemp_value = (TextView) mDiaglogView.findViewById(R.id.txt_option_temp_value);
        mTxt_WaterFlow_value = (TextView) mDiaglogView.findViewById(R.id.txt_option_waterflow_value);


        mLinReservationSet = (LinearLayout) mDiaglogView.findViewById(R.id.LinReseservationChange);
        mLinReservationMerge = (LinearLayout) mDiaglogView.findViewById(R.id.Reseservation_mergeview);
        mTxt_Reservation = (TextView) mDiaglogView.findViewById(R.id.Reseservation_txtview);
        mTxt_Reservation_value = (TextView) mDiaglogView.findViewById(R.id.Reseservation_value);


        mbtnOk = (Button) mDiaglogView.findViewById(R.id.btn_ok);
        mbtnCancel = (Button) mDiaglogView.findViewById(R.id.btn_cancel_voice);

    }

    /**
     * Constructor used by the Builder: it takes an already inflated layout, uses the
     * R.style.Dialog theme and wires all listeners, but it does not call setContentView, so the
     * dialog shows nothing until the caller installs the layout, as Builder.create does right
     * after this returns.
     */
    public DialogVoiceUxControlPopupforRockyKr(Context context, View layout, View.OnClickListener courseClick,
                                       View.OnClickListener waterLevelClick, View.OnClickListener washerClick, View.OnClickListener rinseClick,
                                       View.OnClickListener spinClick, View.OnClickListener soakClick,
                                       View.OnClickListener tempClick, View.OnClickListener waterFlowClick,
                                       View.OnClickListener ReserveTimeClick, View.OnClickListener okClick,
                                       View.OnClickListener cancelClick)
    {
        super(context,R.style.Dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The view is not yet attached to the window, but findViewById only walks this view's own
        // children, so the lookups below still resolve.
        mDiaglogView =  layout;

        mLinCourseChange = (LinearLayout) mDiaglogView.findViewById(R.id.frame_course_select);
        mTxt_Course_valule = (TextView) mDiaglogView.findViewById(R.id.select_course_value);

        mLinWaterLevel = (LinearLayout) mDiaglogView.findViewById(R.id.ModifyLayout1);
        mLinWasher = (LinearLayout) mDiaglogView.findViewById(R.id.ModifyLayout2);
        mLinRinse = (LinearLayout) mDiaglogView.findViewById(R.id.ModifyLayout3);
        mLinSpinSpeed = (LinearLayout) mDiaglogView.findViewById(R.id.ModifyLayout4);
        mTxt_modifier1 = (TextView) mDiaglogView.findViewById(R.id.txt_modifier1);
        mTxt_modifier2 = (TextView) mDiaglogView.findViewById(R.id.txt_modifier2);
        mTxt_modifier3 = (TextView) mDiaglogView.findViewById(R.id.txt_modifier3);
        mTxt_modifier4 = (TextView) mDiaglogView.findViewById(R.id.txt_modifier4);
        mTxt_modifier1_value = (TextView) mDiaglogView.findViewById(R.id.txt_modifier1_value);
        mTxt_modifier2_value = (TextView) mDiaglogView.findViewById(R.id.txt_modifier2_value);
        mTxt_modifier3_value = (TextView) mDiaglogView.findViewById(R.id.txt_modifier3_value);
        mTxt_modifier4_value = (TextView) mDiaglogView.findViewById(R.id.txt_modifier4_value);

        mLinSoak = (LinearLayout) mDiaglogView.findViewById(R.id.OptionLayoutSoak);
        mLinWaterTemp = (LinearLayout) mDiaglogView.findViewById(R.id.OptionLayoutTemp);
        mLinWaterFlow = (LinearLayout) mDiaglogView.findViewById(R.id.OptionLayoutWaterFlow);
        mTxt_Soak = (TextView) mDiaglogView.findViewById(R.id.txt_option_soak);
        mTxt_WaterTemp = (TextView) mDiaglogView.findViewById(R.id.txt_option_temp);
        mTxt_WaterFlow = (TextView) mDiaglogView.findViewById(R.id.txt_option_waterflow);
        mTxt_Soak_value = (TextView) mDiaglogView.findViewById(R.id.txt_option_soak_value);
        mTxt_WaterTemp_value = (TextView) mDiaglogView.findViewById(R.id.txt_option_temp_value);
        mTxt_WaterFlow_value = (TextView) mDiaglogView.findViewById(R.id.txt_option_waterflow_value);

        mLinReservationSet = (LinearLayout) mDiaglogView.findViewById(R.id.LinReseservationChange);
        mLinReservationMerge = (LinearLayout) mDiaglogView.findViewById(R.id.Reseservation_mergeview);
        mTxt_Reservation = (TextView) mDiaglogView.findViewById(R.id.Reseservation_txtview);
        mTxt_Reservation_value = (TextView) mDiaglogView.findViewById(R.id.Reseservation_value);

        mbtnOk = (Button) mDiaglogView.findViewById(R.id.btn_ok);
        mbtnCancel = (Button) mDiaglogView.findViewById(R.id.btn_cancel_voice);

        // Listeners are attached last because setClicklisener dereferences the row and button
        // fields found above; calling it earlier would hit null fields.
        setClicklisener(courseClick, waterLevelClick, washerClick, rinseClick, spinClick,
                soakClick, tempClick, waterFlowClick, ReserveTimeClick, okClick, cancelClick);
    }

    /**
     * Stores the eleven listeners, then registers each on its view. Registering a click listener
     * on a View makes that view clickable again, so a row dimmed earlier by a setClickable* call
     * becomes clickable once more; call the setClickable* methods after this method, not before. A
     * null argument leaves its view with no click action.
     */
    public void setClicklisener(View.OnClickListener courseClick, View.OnClickListener waterLevelClick, View.OnClickListener washerClick,
                                View.OnClickListener rinseClick, View.OnClickListener spinClick, View.OnClickListener soakClick,
                                View.OnClickListener tempClick, View.OnClickListener waterFlowClick,
                                View.OnClickListener ReserveTimeClick, View.OnClickListener okClick, View.OnClickListener cancelClick)
    {
        mbtnCourseChangeClickListener = courseClick;

        mLinWaterLevelClickListener = waterLevelClick;
        mLinWasherClickListener = washerClick;
        mLinRinseClickListener = rinseClick;
        mLinSpinSpeedClickListener = spinClick;
        mLinSoakClickListener = soakClick;
        mLinTempClickListener = tempClick;
        mLinWaterFlowClickListener = waterFlowClick;

        mLinReserveTimeClickListener = ReserveTimeClick;

        mbtnOkClickListener = okClick;
        mbtnCancelClickListener = cancelClick;

        mLinCourseChange.setOnClickListener(mbtnCourseChangeClickListener);

        mLinWaterLevel.setOnClickListener(mLinWaterLevelClickListener);
        mLinWasher.setOnClickListener(mLinWasherClickListener);
        mLinRinse.setOnClickListener(mLinRinseClickListener);
        mLinSpinSpeed.setOnClickListener(mLinSpinSpeedClickListener);
        mLinSoak.setOnClickListener(mLinSoakClickListener);
        mLinWaterTemp.setOnClickListener(mLinTempClickListener);
        mLinWaterFlow.setOnClickListener(mLinWaterFlowClickListener);

        mLinReservationSet.setOnClickListener(mLinReserveTimeClickListener);

        mbtnOk.setOnClickListener(mbtnOkClickListener);
        mbtnCancel.setOnClickListener(mbtnCancelClickListener);
    }

    /**
     * Shows the course name; getCourseName later reads this same text back, so what is set here is
     * what callers get.
     */
    public void setValueCourse(String value)
    {
        mTxt_Course_valule.setText(value);
    }

    /**
     * The value setters change only the text; color and clickability of a row are handled
     * separately by the setClickable* methods, so setting a value on a dimmed row keeps it gray.
     */
    public void setValueWaterLevel(String value)
    {
        mTxt_modifier1_value.setText(value);
    }
    public void setValueWash(String value)
    {
        mTxt_modifier2_value.setText(value);
    }
    public void setValueRinse(String value)
    {
        mTxt_modifier3_value.setText(value);
    }
    public void setValueSpin(String value)
    {
        mTxt_modifier4_value.setText(value);
    }

    public void setValueSoak(String value)
    {
        mTxt_Soak_value.setText(value);
    }
    public void setValueWaterTemp(String value)
    {
        mTxt_WaterTemp_value.setText(value);
    }
    public void setValueWaterFlow(String value)
    {
        mTxt_WaterFlow_value.setText(value);
    }

    public void setValueResrervation(String value)
    {
        mTxt_Reservation_value.setText(value);
    }


    /**
     * Enables or dims the water-level row. Example: false makes the row not clickable and paints
     * both label and value rgb(166,166,166); true restores clickability with the label at
     * rgb(51,51,51) and the value at rgb(207,0,82).
     */
    public void setClickableWaterLevel(boolean setValue)
    {
        if (setValue) {
            mLinWaterLevel.setClickable(true);
            mTxt_modifier1.setTextColor(NORMAL_TEXT_COLOR);
            mTxt_modifier1_value.setTextColor(NORMAL_TEXT_VALUE_COLOR);
        }
        else {
            mLinWaterLevel.setClickable(false);
            mTxt_modifier1.setTextColor(DIM_TEXT_COLOR);
            mTxt_modifier1_value.setTextColor(DIM_TEXT_COLOR);
        }
    }
    /**
     * Same pattern as the water-level row, applied to the wash row (modifier2).
     */
    public void setClickableWasher(boolean setValue)
    {
        if (setValue) {
            mLinWasher.setClickable(true);
            mTxt_modifier2.setTextColor(NORMAL_TEXT_COLOR);
            mTxt_modifier2_value.setTextColor(NORMAL_TEXT_VALUE_COLOR);
        }
        else {
            mLinWasher.setClickable(false);
            mTxt_modifier2.setTextColor(DIM_TEXT_COLOR);
            mTxt_modifier2_value.setTextColor(DIM_TEXT_COLOR);
        }
    }
    public void setClickableRinse(boolean setValue)
    {
        if (setValue) {
            mLinRinse.setClickable(true);
            mTxt_modifier3.setTextColor(NORMAL_TEXT_COLOR);
            mTxt_modifier3_value.setTextColor(NORMAL_TEXT_VALUE_COLOR);
        }
        else {
            mLinRinse.setClickable(false);
            mTxt_modifier3.setTextColor(DIM_TEXT_COLOR);
            mTxt_modifier3_value.setTextColor(DIM_TEXT_COLOR);
        }
    }
    /**
     * Same pattern for the spin row (modifier4); all four modifier rows share
     * NORMAL_TEXT_VALUE_COLOR for their enabled value.
     */
    public void setClickableSpin(boolean setValue)
    {
        if (setValue) {
            mLinSpinSpeed.setClickable(true);
            mTxt_modifier4.setTextColor(NORMAL_TEXT_COLOR);
            mTxt_modifier4_value.setTextColor(NORMAL_TEXT_VALUE_COLOR);
        }
        else {
            mLinSpinSpeed.setClickable(false);
            mTxt_modifier4.setTextColor(DIM_TEXT_COLOR);
            mTxt_modifier4_value.setTextColor(DIM_TEXT_COLOR);
        }
    }

    /**
     * Enables or dims the soak row; unlike the four modifier rows, its enabled value color is
     * NORMAL_TEXT_COURSE_VALUE_COLOR, rgb(206,2,53).
     */
    public void setClickableSoak(boolean setValue)
    {
        if (setValue) {
            mLinSoak.setClickable(true);
            mTxt_Soak.setTextColor(NORMAL_TEXT_COLOR);
            mTxt_Soak_value.setTextColor(NORMAL_TEXT_COURSE_VALUE_COLOR);
        }
        else {
            mLinSoak.setClickable(false);
            mTxt_Soak.setTextColor(DIM_TEXT_COLOR);
            mTxt_Soak_value.setTextColor(DIM_TEXT_COLOR);
        }
    }

    public void setClickableTemp(boolean setValue)
    {
        if (setValue) {
            mLinWaterTemp.setClickable(true);
            mTxt_WaterTemp.setTextColor(NORMAL_TEXT_COLOR);
            mTxt_WaterTemp_value.setTextColor(NORMAL_TEXT_COURSE_VALUE_COLOR);
        }
        else {
            mLinWaterTemp.setClickable(false);
            mTxt_WaterTemp.setTextColor(DIM_TEXT_COLOR);
            mTxt_WaterTemp_value.setTextColor(DIM_TEXT_COLOR);
        }
    }
    public void setClickableWaterFlow(boolean setValue)
    {
        if (setValue) {
            mLinWaterFlow.setClickable(true);
            mTxt_WaterFlow.setTextColor(NORMAL_TEXT_COLOR);
            mTxt_WaterFlow_value.setTextColor(NORMAL_TEXT_COURSE_VALUE_COLOR);
        }
        else {
            mLinWaterFlow.setClickable(false);
            mTxt_WaterFlow.setTextColor(DIM_TEXT_COLOR);
            mTxt_WaterFlow_value.setTextColor(DIM_TEXT_COLOR);
        }
    }

    /**
     * Enables or dims the reservation row; clickability applies to mLinReservationSet, the row
     * that received the reservation listener.
     */
    public void setClickableReservation(boolean setValue) {
        if (setValue) {
            mLinReservationSet.setClickable(true);
            mTxt_Reservation.setTextColor(NORMAL_TEXT_COLOR);
            mTxt_Reservation_value.setTextColor(NORMAL_TEXT_COURSE_VALUE_COLOR);
        }
        else {
            mLinReservationSet.setClickable(false);
            mTxt_Reservation.setTextColor(DIM_TEXT_COLOR);
            mTxt_Reservation_value.setTextColor(DIM_TEXT_COLOR);
        }
    }

    /**
     * Switches the reservation row to its set mode: the label takes the set string, and the merge
     * view and time value are GONE, so they take no space rather than leaving a blank gap.
     */
    public void changeReserveModeToSet()
    {
        mTxt_Reservation.setText(R.string.kr_qvoice_courseselect_popup_reserve_set);
        mLinReservationMerge.setVisibility(View.GONE);
        mTxt_Reservation_value.setVisibility(View.GONE);
    }

    /**
     * Switches to change mode, the reverse of changeReserveModeToSet: the change label is shown
     * and the merge view and time value become VISIBLE again, showing whatever text
     * setValueResrervation last put there.
     */
    public void changeReserveModeToChange()
    {
        mTxt_Reservation.setText(R.string.kr_qvoice_courseselect_popup_reserve_change);
        mLinReservationMerge.setVisibility(View.VISIBLE);
        mTxt_Reservation_value.setVisibility(View.VISIBLE);
    }

    /**
     * Returns the text currently displayed in the course row, either from setValueCourse or from
     * the layout if it was never set.
     */
    public String getCourseName()
    {
        String temp = mTxt_Course_valule.getText().toString();

        return temp;
    }

    /**
     * The start button label is set from a literal string here, not from a string resource, so it
     * does not follow the device locale.
     */
    public void ChangeStartBtnTxtToRestart()
    {
        mbtnOk.setText("다시 시작");
    }
    public void ChangeStartBtnTxtToWasherstart()
    {
        mbtnOk.setText("세탁 시작");
    }

    /**
     * Reads back the water-level value text, as last set by setValueWaterLevel or given by the
     * layout.
     */
    public String getWaterLevelValueText()
    {
        return mTxt_modifier1_value.getText().toString();
    }

    public String getWashValueText()
    {
        return mTxt_modifier2_value.getText().toString();
    }

    /**
     * Collects a context and the eleven listeners, and create builds the dialog from them. Each
     * create call inflates a new layout, so every dialog it returns has its own view tree and the
     * Builder can be reused.
     */
    public static class Builder{

        Context mContext;
        View mDialogView;
        View.OnClickListener mbtnCourseChangeClickListener;

        View.OnClickListener mLinWaterLevelClickListener;
        View.OnClickListener mLinWasherClickListener;
        View.OnClickListener mLinRinseClickListener;
        View.OnClickListener mLinSpinSpeedClickListener;
        View.OnClickListener mLinSoakClickListener;
        View.OnClickListener mLinTempClickListener;
        View.OnClickListener mLinWaterFlowClickListener;

        View.OnClickListener mLinReserveTimeClickListener;

        View.OnClickListener mbtnOkClickListener;
        View.OnClickListener mbtnCancelClickListener;



        /**
         * With this constructor all listener fields stay null, so create registers null listeners:
         * the views become clickable but do nothing when tapped.
         */
        public Builder(Context context){
            mContext = context;
        }

        public Builder(Context context, View.OnClickListener courseClick,
                       View.OnClickListener waterLevelClick, View.OnClickListener washerClick, View.OnClickListener rinseClick,
                       View.OnClickListener spinClick, View.OnClickListener soakClick,
                       View.OnClickListener tempClick, View.OnClickListener waterFlowClick,
                       View.OnClickListener ReserveTimeClick, View.OnClickListener okClick,
                       View.OnClickListener cancelClick) {
            mContext = context;
            mbtnCourseChangeClickListener = courseClick;

            mLinWaterLevelClickListener = waterLevelClick;
            mLinWasherClickListener = washerClick;
            mLinRinseClickListener = rinseClick;
            mLinSpinSpeedClickListener = spinClick;
            mLinSoakClickListener = soakClick;
            mLinTempClickListener = tempClick;
            mLinWaterFlowClickListener = waterFlowClick;

            mLinReserveTimeClickListener = ReserveTimeClick;

            mbtnOkClickListener = okClick;
            mbtnCancelClickListener = cancelClick;

        }

        public DialogVoiceUxControlPopupforRockyKr create()
        {
            // Gets the inflater from the context's system service; LayoutInflater.from in the
            // first constructor obtains it the same way.
            LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            mDialogView = inflater.inflate(R.layout.dialog_voice_ux_control_for_rocky,null);
            DialogVoiceUxControlPopupforRockyKr dialog = new DialogVoiceUxControlPopupforRockyKr(mContext, mDialogView,
                    mbtnCourseChangeClickListener,
                    mLinWaterLevelClickListener, mLinWasherClickListener, mLinRinseClickListener,
                    mLinSpinSpeedClickListener, mLinSoakClickListener,
                    mLinTempClickListener, mLinWaterFlowClickListener,
                    mLinReserveTimeClickListener, mbtnOkClickListener,
                    mbtnCancelClickListener);

            // Installs the layout here because the view-taking constructor does not;
            // requestWindowFeature already ran inside that constructor, so the required order of
            // feature request before content is kept.
            dialog.setContentView(mDialogView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            return dialog;
        }
    }
}
