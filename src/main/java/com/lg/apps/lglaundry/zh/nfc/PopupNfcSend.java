/*
 * Shows a dimmed, translucent progress dialog for an NFC transfer, whose bar and percentage label
 * are driven from outside through the static progressHandler and setComplete. onCreate resets the
 * bar to 0 of 100, and onStart republishes this dialog's views into the static fields. onStop
 * clears those fields only if they still belong to this dialog.
 */
package com.lg.apps.lglaundry.zh.nfc;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.R;

/**
 * The static fields point at the views of the most recently shown dialog and are cleared when it
 * stops. progressHandler and setComplete need onCreate to have run first, since the fields stay
 * null until then.
 */
public class PopupNfcSend extends Dialog {
    public static TextView progressTitle;
    static Thread background;
    public static TextView nfc_send_status;
    public static TextView loading_percent;
    public static ProgressBar progressBar = null;


    /**
     * Each message adds msg.what percent, or 5 when what is 0, but only while the bar is at 90 or
     * below, so the bar stalls just above 90 until setComplete sets 100. Example: at 88, a message
     * with what 0 moves the bar to 93, and later messages only refresh the label.
     */
    public static Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (progressBar == null) return;
            if (progressBar.getProgress() <= 90) {
                if (msg.what != 0)
                    progressBar.incrementProgressBy(msg.what);
                else {
                    progressBar.incrementProgressBy(5);
                }
            }
            loading_percent.setText(new StringBuilder(String.valueOf(progressBar.getProgress())).append("%").toString());
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Dims whatever lies behind the translucent dialog to 70 percent.
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lpWindow.dimAmount = 0.7f;
        getWindow().setAttributes(lpWindow);

        setContentView(R.layout.popup_nfc_send);
        setLayout();

    }

    @Override
    protected void onStart() {
        super.onStart();
        loading_percent = (TextView) this.findViewById(R.id.loading_percent);
        nfc_send_status = (TextView) this.findViewById(R.id.nfc_send_status);
        progressTitle = (TextView) this.findViewById(R.id.progress_title);
        progressBar = (ProgressBar) this.findViewById(R.id.progressBar);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A newer dialog may already have overwritten the statics in its own onStart; comparing
        // against this dialog's own bar keeps an older dialog from clearing them.
        if (progressBar == this.findViewById(R.id.progressBar)) {
            loading_percent = null;
            nfc_send_status = null;
            progressTitle = null;
            progressBar = null;
        }
    }

    /**
     * Constructor
     */
    public PopupNfcSend(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
    }

    /**
     * Runs from onCreate after setContentView, since findViewById needs the inflated layout; it
     * sets the initial texts and starts the bar at 0 with a maximum of 100.
     */
    private void setLayout() {
        loading_percent = (TextView) this.findViewById(R.id.loading_percent);
        nfc_send_status = (TextView) this.findViewById(R.id.nfc_send_status);
        nfc_send_status.setText(R.string.nfc_msg_04);

        progressTitle = (TextView) this.findViewById(R.id.progress_title);
        progressTitle.setText(R.string.popup_nfc_title);

        progressBar = (ProgressBar) this.findViewById(R.id.progressBar);
        progressBar.setProgress(0);
        progressBar.setMax(100);

    }

    /**
     * progress 값이 	progressBar.getProgress() > 90 에서
     * 더이상 증가 해지 않아 해당 접속시 여기로 들어오게 하여
     * 접속 완료 값을 100% 보여지게 한다.
     */
    public static void setComplete() {
        if (progressBar == null) return;
        loading_percent.setText("100%");
        progressBar.setProgress(100);

    }
}
