/*
 * Shows a three-page guide to tagging on, then forwards to the NFC screen the caller asked for.
 * The user pages through the guide with horizontal swipes or the bottom buttons. The launching
 * intent's nfc_where_state chooses the target screen, and the other extras are kept in fields so
 * they can be passed on. The mbtnTitleMissed button forwards at once, while the right bottom
 * button forwards only on the last page. fllperPage mirrors the flipper's shown child, only
 * flipperFirst and flipperEnd move it, and setBottomButton redraws the buttons from it after each
 * button press or swipe.
 */
package com.lg.apps.lglaundry.zh.nfc;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.lg.apps.lglaundry.SmartDiagnosis;
import com.lg.apps.lglaundry.zh.DebugLog;
import com.lg.apps.lglaundry.zh.IntroAct;
import com.lg.apps.lglaundry.zh.R;
import com.lg.apps.lglaundry.zh.nfc.net.NFCCourseData;
import com.lge.nfc.baseactivity.NfcActivity;

public class TagOnGuideActivity extends NfcActivity {
    private ViewFlipper flipper = null;    // ViewFlipper declaration.
    /**
     * Index of the page the flipper shows, 0 to 2; only flipperFirst and flipperEnd change it,
     * each together with a matching flipper move.
     */
    private int fllperPage = 0;
    float xStart, xEnd;                    // Touch event started and ended coordinate.
    //common
    private Button mbtnTitleMissed = null;
    private Button mbtnTitleHome = null;
    private Button oneBtn = null;
    private Button leftBtn = null;
    private Button rightBtn = null;
    /**
     * Caller's nfc_where_state, 2 if absent; it picks the forward target for both the title button
     * and the right bottom button.
     */
    int intent_enter_state;
    int request_Contents;

    private String mName = "";
    private String mContents = "";
    private NFCCourseData mCourseData = null;
    int mCourse = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clears the static home-key flags of these three screens each time this guide is created.
        NFCMenuActivity.mIsPressHomeKey = false;
        NFCCourseDetailActivity.mIsPressHomeKey = false;
        SmartDiagnosis.mIsPressHomeKey = false;

        setContentView(R.layout.nfcguideactivity);


        // enter status check
        intent_enter_state = getIntent().getIntExtra("nfc_where_state", 2);
        // Stored in a static field of NfcTaggingAct, not here, and read back when the state-2
        // target intent is built; it is null if the caller sent no such extra.
        NfcTaggingAct.where_tagon_diagnosis = getIntent().getStringExtra("where_tagon_menu");
        request_Contents = getIntent().getIntExtra("Contents", 0);


        // name, contents, course and courseData are only carried through to
        // NFCCourseDetailActivity for state 8.
        mName = getIntent().getStringExtra("name");
        mContents = getIntent().getStringExtra("contents");
        mCourse = getIntent().getIntExtra("course", 0);

        mCourseData = (NFCCourseData) getIntent().getSerializableExtra("courseData");

        mbtnTitleMissed = (Button) findViewById(R.id.btnTitleMissed);

        // Forwards to the target screen without stepping through the guide pages.
        mbtnTitleMissed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;

                // States 2, 8, 7, 1, 4000 and 9 each select a screen and the extras it receives;
                // 4000 and 9 send Contents as the fixed value 2 rather than the caller's value,
                // and 9 copies model, category and course_position straight from the incoming
                // intent.
                if (intent_enter_state == 2) {
                    intent = new Intent(getBaseContext(), NfcTaggingAct.class);
                    intent.putExtra("nfc_where_state", intent_enter_state);
                    intent.putExtra("where_tagon_menu", NfcTaggingAct.where_tagon_diagnosis);
                    intent.putExtra("Contents", request_Contents);
                } else if (intent_enter_state == 8) {
                    intent = new Intent(getBaseContext(), NFCCourseDetailActivity.class);
                    intent.putExtra("Contents", request_Contents);
                    intent.putExtra("name", mName);
                    intent.putExtra("contents", mContents);
                    intent.putExtra("course", mCourse);
                    intent.putExtra("courseData", mCourseData);
                    intent.putExtra("nfc_where_state", intent_enter_state);
                } else if (intent_enter_state == 7) {
                    intent = new Intent(getBaseContext(), NFCGetProductInfoActivity.class);
                    intent.putExtra("Contents", request_Contents);
                } else if (intent_enter_state == 1) {
                    intent = new Intent(getBaseContext(), NFCNewTaggingAct.class);
                    intent.putExtra("nfc_where_state", intent_enter_state);
                    intent.putExtra("Contents", request_Contents);
                } else if (intent_enter_state == 4000) {
                    intent = new Intent(getBaseContext(), NFCNewTaggingAct.class);
                    intent.putExtra("nfc_where_state", 4000);
                    intent.putExtra("Contents", 2);    //service introduction menu NFC TAGTING
                } else if (intent_enter_state == 9) {
                    intent = new Intent(getBaseContext(), NFCOneTouchDetailActivity.class);
                    intent.putExtra("nfc_where_state", intent_enter_state);
                    intent.putExtra("Contents", 2);

                    intent.putExtra("model", getIntent().getStringExtra("model"));
                    intent.putExtra("category", getIntent().getIntExtra("category", 0));
                    intent.putExtra("course_position", getIntent().getIntExtra("course_position", 0));
                } else {
                    // Any other state opens NFCGetProductInfoActivity with no extras.
                    intent = new Intent(getBaseContext(), NFCGetProductInfoActivity.class);
                }
                // When IntroAct.inteapp is set, the target is started for a result with request
                // code 1 and this guide stays on the stack; otherwise the target replaces the
                // guide.
                if (IntroAct.inteapp)
                    startActivityForResult(intent, 1);
                else {
                    startActivity(intent);
                    finish();
                }
            }
        });

        mbtnTitleHome = (Button) findViewById(R.id.btnTitleHome);
        mbtnTitleHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent t_intent = new Intent(getBaseContext(), IntroAct.class);
                // If an IntroAct is already in the task, CLEAR_TOP brings it forward and closes
                // the activities above it, this guide included; this handler never calls finish
                // itself.
                t_intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                if (IntroAct.inteapp)
                    startActivityForResult(t_intent, 1);
                else
                    startActivity(t_intent);
            }
        });


        // flipper is assigned inside setNFCGuideInit, so that call has to come before the touch
        // listener is attached.
        setNFCGuideInit();

        flipper.setOnTouchListener(flipperListener);


        oneBtn = (Button) findViewById(R.id.oneBtn);
        leftBtn = (Button) findViewById(R.id.leftBtn);
        rightBtn = (Button) findViewById(R.id.rightBtn);

        oneBtn.setOnClickListener(bottomBtnListener);
        leftBtn.setOnClickListener(bottomBtnListener);
        rightBtn.setOnClickListener(bottomBtnListener);
    }

    /**
     * Inflates one page per ImageRes entry, with page i taking entry i of each resource array, so
     * every array must be at least as long as ImageRes; each call appends three more pages to the
     * flipper.
     */
    public void setNFCGuideInit() {
        // define menu resource list
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        flipper = (ViewFlipper) findViewById(R.id.viewFlipper_guide_image);    // ViewFlipper initialize and children count setting.

        int ImageRes[] = new int[]{R.drawable.tag_on_ani_01, R.drawable.tag_on_ani_02,
                R.drawable.tag_on_ani_03,};

        int ImageStepRes[] = new int[]{R.drawable.sound_guide_sel_01, R.drawable.sound_guide_sel_02,
                R.drawable.sound_guide_sel_03,};

        int txtStepRes[] = new int[]{R.id.txt_1step, R.id.txt_2step, R.id.txt_3step,};

        int textRes[] = new int[]{R.string.txt_nfc_tagon_coursedownload_text1,
                R.string.txt_nfc_tagon_coursedownload_text2,
                R.string.txt_nfc_tagon_coursedownload_text3,
                R.string.txt_nfc_tagon_coursedownload_text_position_in_db,
                R.string.txt_nfc_tagon_coursedownload_text_position_out_db,};

        // The flipper starts on its first child, so the page counter is reset to match.
        fllperPage = 0;
        for (int i = 0; i < ImageRes.length; i++) {
            View view;

            view = inflater.inflate(R.layout.jm_nfcguide_inner_view2, flipper, false);

            ImageView image = (ImageView) view.findViewById(R.id.imageView_guide_innerview);
            image.setBackgroundResource(ImageRes[i]);

            LinearLayout imageStep = (LinearLayout) view.findViewById(R.id.stepView);
            imageStep.setBackgroundResource(ImageStepRes[i]);

            TextView textview = (TextView) view.findViewById(R.id.textView_guide_innerview);

            if (i == 2) {
                textview.setText(textRes[i]);
            } else {
                textview.setText(textRes[i]);
            }

            // Only the label for step i turns white on page i, marking the current step on that
            // page.
            TextView textview_step = (TextView) view.findViewById(txtStepRes[i]);
            textview_step.setTextColor(Color.WHITE);

            flipper.addView(view); // Add view in ViewFlipper.

        }
    }

    /**
     * Colours the first occurrence of subtext inside fulltext. subtext must be present, because
     * indexOf returns -1 otherwise and the span start would be invalid. Example: fulltext "Tag on
     * now" with subtext "on" gives a span from 4 to 6.
     */
    public void setTextViewColorPartiall(TextView view, String fulltext, String subtext, int color) {
        view.setText(fulltext, TextView.BufferType.SPANNABLE);
        Spannable str = (Spannable) view.getText();
        int i = fulltext.indexOf(subtext);
        str.setSpan(new ForegroundColorSpan(color), i, i + subtext.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * oneBtn and the right button advance one page, and the left button goes back one; on the last
     * page the right button forwards instead, using the same state mapping as the title button, so
     * the two copies must change together.
     */
    View.OnClickListener bottomBtnListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.oneBtn:
                    flipperFirst();
                    break;
                case R.id.leftBtn:
                    flipperEnd();
                    break;
                case R.id.rightBtn:
                    // Page 2 is the last guide page, where the right button is labelled
                    // tagon_start.
                    if (fllperPage == 2) {// start tag on.
                        Intent intent;
                        if (intent_enter_state == 2) {
                            intent = new Intent(getBaseContext(), NfcTaggingAct.class);
                            intent.putExtra("nfc_where_state", 2);
                            intent.putExtra("where_tagon_menu", NfcTaggingAct.where_tagon_diagnosis);
                            intent.putExtra("Contents", request_Contents);
                        } else if (intent_enter_state == 8) {
                            intent = new Intent(getBaseContext(), NFCCourseDetailActivity.class);
                            intent.putExtra("Contents", request_Contents);
                            intent.putExtra("name", mName);
                            intent.putExtra("contents", mContents);
                            intent.putExtra("course", mCourse);
                            intent.putExtra("courseData", mCourseData);
                            intent.putExtra("nfc_where_state", intent_enter_state);
                        } else if (intent_enter_state == 7) {
                            intent = new Intent(getBaseContext(), NFCGetProductInfoActivity.class);
                            intent.putExtra("Contents", request_Contents);
                        } else if (intent_enter_state == 1) {
                            intent = new Intent(getBaseContext(), NFCNewTaggingAct.class);
                            intent.putExtra("nfc_where_state", intent_enter_state);
                            intent.putExtra("Contents", request_Contents);
                        } else if (intent_enter_state == 4000) {
                            intent = new Intent(getBaseContext(), NFCNewTaggingAct.class);
                            intent.putExtra("nfc_where_state", 4000);
                            intent.putExtra("Contents", 2);    //service introduction menu NFC TAGTING
                        } else if (intent_enter_state == 9) {
                            intent = new Intent(getBaseContext(), NFCOneTouchDetailActivity.class);
                            intent.putExtra("nfc_where_state", intent_enter_state);
                            intent.putExtra("Contents", 2);

                            intent.putExtra("model", getIntent().getStringExtra("model"));
                            intent.putExtra("category", getIntent().getIntExtra("category", 0));
                            intent.putExtra("course_position", getIntent().getIntExtra("course_position", 0));
                        } else {
                            intent = new Intent(getBaseContext(), NFCGetProductInfoActivity.class);
                        }
                        if (IntroAct.inteapp)
                            startActivityForResult(intent, 1);
                        else {
                            startActivity(intent);
                            finish();
                        }

                    } else {
                        flipperFirst();
                    }
                    break;
            }
            // Runs after every button press, even when the page did not change, so the buttons
            // always match fllperPage.
            setBottomButton();
        }
    };

    /**
     * Returning true for the flipper keeps the gesture's later events coming after ACTION_DOWN, so
     * the matching ACTION_UP or ACTION_CANCEL arrives; touches on any other view are declined.
     */
    private View.OnTouchListener flipperListener = new View.OnTouchListener() {
        // Override onTouch method and calculate touched coordinate.
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            boolean retValue = true;

            if (v != flipper) {
                retValue = false;
            } else {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    xStart = event.getX();
                    DebugLog.d("flipperListener ACTION_DOWN", Float.toHexString(xStart));
                } else if ((event.getAction()) == MotionEvent.ACTION_UP || (event.getAction()) == MotionEvent.ACTION_CANCEL) {
                    xEnd = event.getX();
                    DebugLog.d("flipperListener ACTION_UP", Float.toHexString(xEnd));

                    // A horizontal move of more than 50 pixels turns the page, and shorter moves
                    // do nothing. Example: down at x 300 and up at x 200 gives -100, a leftward
                    // swipe that shows the next page, while +100 would show the previous one.
                    float difVal = xEnd - xStart;
                    // ViewFlipper start transition.
                    if (difVal < -50) {
                        flipperFirst();

                    } else if (difVal > 50) {

                        flipperEnd();
                    }
                    setBottomButton();
                } else {
                    DebugLog.d("flipperListener Action", Integer.toString(event.getAction()));
                }
            }
            return retValue;
        }
    };

    /**
     * Page 0 shows only oneBtn; pages 1 and 2 show the left and right buttons, with the right one
     * labelled next_step or tagon_start. Any other value leaves the buttons as they are.
     */
    private void setBottomButton() {
        switch (fllperPage) {
            case 0:
                oneBtn.setVisibility(View.VISIBLE);
                leftBtn.setVisibility(View.GONE);
                rightBtn.setVisibility(View.GONE);
                break;
            case 1:
                oneBtn.setVisibility(View.GONE);
                leftBtn.setVisibility(View.VISIBLE);
                rightBtn.setVisibility(View.VISIBLE);
                rightBtn.setText(R.string.next_step);

                break;
            case 2:
                oneBtn.setVisibility(View.GONE);
                leftBtn.setVisibility(View.VISIBLE);
                rightBtn.setVisibility(View.VISIBLE);
                rightBtn.setText(R.string.tagon_start);
                break;
        }
    }

    /**
     * Moves forward one page from page 0 or 1 and does nothing on page 2, so the flipper never
     * wraps back to its first child and fllperPage stays in step with it.
     */
    private void flipperFirst() {
        if (fllperPage == 0) {
            flipper.showNext();
            fllperPage++;
        } else if (fllperPage == 1) {
            flipper.showNext();
            fllperPage++;
        }
    }

    /**
     * Moves back one page from page 2 or 1 and does nothing on page 0, so the flipper never wraps
     * to its last child.
     */
    private void flipperEnd() {
        if (fllperPage == 2) {
            flipper.showPrevious();
            fllperPage--;
        } else if (fllperPage == 1) {
            flipper.showPrevious();
            fllperPage--;
        }
    }

}
