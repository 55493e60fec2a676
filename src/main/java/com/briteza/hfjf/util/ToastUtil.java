/*
 * Shows short toasts. The network-error variant goes through toast, so both need a thread with a
 * Looper.
 */
package com.briteza.hfjf.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void toast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void netWorkErrorToast(Context context) {
        toast(context, "网络异常，请检查网络");
    }
}
