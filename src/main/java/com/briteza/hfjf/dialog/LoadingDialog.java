/*
 * Builds a titleless dialog from dialog_loading. Taps outside do not dismiss it, but the back key
 * still can, because setCancelable stays at its default.
 */
package com.briteza.hfjf.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.briteza.hfjf.R;

/**
 * Small progress dialog shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
    }
}
