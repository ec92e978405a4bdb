/*
 * Builds a dialog with no title bar whose content is an inflated layout showing a message. The
 * Builder keeps the inflated view and its message TextView and reuses both on each create call.
 */
package com.lg.apps.lglaundry.zh.nfc;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.lg.apps.lglaundry.zh.R;

public class NFCProgressDialog extends Dialog
{   
    public NFCProgressDialog(Context context)
    {
        super(context);
    }

    public NFCProgressDialog(Context context, String msg)
    {
        super(context);       
     
    }
    
    /**
     * Helper class for creating a custom dialog
     */
    public static class Builder
    {
        /**
         * Inflated on the first create call and reused on later ones.
         */
        View                mDialogView = null;
        TextView            mTxtViewMessage = null;
        Context             mContext = null;
        String              mMessage;
         
        /**
         * Constructor
         * @param context
         */
        public Builder(Context context, String msg)
        {
            mContext = context;
            mMessage = msg;
        }
        
        /**
         * Create the custom dialog
         */
        public NFCProgressDialog create()
        {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if ( null == mDialogView )
             mDialogView = inflater.inflate(R.layout.nfc_progress_dialog, null);
            
            if ( null == mTxtViewMessage )
             mTxtViewMessage = (TextView) mDialogView.findViewById(R.id.dialogmsg);
            
            mTxtViewMessage.setText(mMessage);
            
            // instantiate the dialog without a title bar
            NFCProgressDialog dialog = new NFCProgressDialog(mContext);
            // The no-title feature must be requested before setContentView, because Android
            // rejects window features requested after content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A view can have only one parent, so a view still attached to an earlier dialog is
            // removed before it is added again.
            if ( null != mDialogView.getParent() )
             ((ViewGroup) mDialogView.getParent()).removeView(mDialogView);
            dialog.setContentView(mDialogView);
            
            return dialog;
        }
    }
}
