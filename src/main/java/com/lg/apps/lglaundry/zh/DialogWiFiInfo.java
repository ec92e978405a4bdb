/*
 * Shows a Wi-Fi information dialog with an OK button, a close button and a link text, each
 * forwarding to its own caller-supplied OnConfirmClickListener with true and then dismissing the
 * dialog. The constructor only stores the context and callbacks; the views are found and wired in
 * onCreate, and the back key is ignored.
 */
package com.lg.apps.lglaundry.zh;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class DialogWiFiInfo extends AlertDialog {
	    public static final String TAG = DialogWiFiInfo.class.getSimpleName();
	    private Context mCtx = null;
	    private Button btn_ok = null;
	    private Button btn_close = null;
	    private TextView mLink = null;
	    private boolean mConnectFlag = false;
	    private final OnConfirmClickListener mCallBack;
	    private final OnConfirmClickListener mCallBackClose;
	    private final OnConfirmClickListener mCallBackLink;
	    
	    /**
	     * Stores callbacks only; the buttons do not exist until onCreate inflates the layout, so
	     * initListener cannot run from here.
	     */
	    public DialogWiFiInfo(Context context, OnConfirmClickListener callBack, OnConfirmClickListener callBackClose , OnConfirmClickListener callBacklink) {
	        super(context);
	        DebugLog.d(TAG, "DialogWiFiInfo() : context : " + context);
	        mCtx = context;
	        mCallBack = callBack;
	        mCallBackClose = callBackClose ; 
	        mCallBackLink = callBacklink;
	    }
	 
	    @Override
	    protected void onCreate(Bundle savedInstanceState)
	    {
	        super.onCreate(savedInstanceState);
	        // setContentView must precede the findViewById calls, and initListener must follow
	        // them, or the button fields would still be null.
	        setContentView(R.layout.dialog_wifi_info);
	        btn_ok = (Button) findViewById(R.id.okButton);
	        btn_close = (Button) findViewById(R.id.WifiDialCancelBtn);
	        mLink = (TextView) findViewById(R.id.hyperLinkRegistProduct);
	        initListener();
	    }
	    
	    private void initListener() {
	        // In both network branches the OK callback gets onSet(true) and the dialog is
	        // dismissed; Util.isActiveNetwork only changes what is logged. If mCallBack is null
	        // the click does nothing and the dialog stays open.
	        btn_ok.setOnClickListener(new Button.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	            	DebugLog.i("dev", "mConnectFlag= "+mConnectFlag);
	            	if(Util.isActiveNetwork(mCtx)){
	            	if (mCallBack != null) {
	                    mCallBack.onSet(true);
	                    DialogWiFiInfo.this.dismiss();
	                	}
	                }else{
	                	DebugLog.i("dev", "Util.isActiveNetwork(mCtx) = false");
	                	if (mCallBack != null) {
	                    mCallBack.onSet(true);
	                    DialogWiFiInfo.this.dismiss();
	                }
	            }
	            }
	        });

	         // mCallBackClose and mCallBackLink are called without a null check, so both must be
	         // non-null for these clicks to work.
	         btn_close.setOnClickListener(new Button.OnClickListener() {
	            @Override
	            public void onClick(View v) {
	                	mCallBackClose.onSet(true);
	                    DialogWiFiInfo.this.dismiss();
	            }
	        });
	         mLink.setOnClickListener(new Button.OnClickListener() {
		            @Override
		            public void onClick(View v) {
		                	mCallBackLink.onSet(true);
		                    DialogWiFiInfo.this.dismiss();
		            }
		        });
	    }
	    public interface OnConfirmClickListener {
	        public abstract void onSet(boolean confirm);
	    }
	    
	    /**
	     * Empty override: the back key does not dismiss the dialog, so the three clickable views
	     * are the dialog's own ways to close it.
	     */
	    @Override
	    public void onBackPressed()// 뒤로 가기 버튼 무시
	    {
	    }
	}
