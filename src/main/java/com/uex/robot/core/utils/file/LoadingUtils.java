/*
 * Keeps at most one LoadingDialog in a static field. Every show variant ends in
 * showLoading(context, message), which first dismisses and forgets the previous dialog and then
 * creates and shows a new one. Every hide variant calls dismiss.
 */
package com.uex.robot.core.utils.file;

import android.content.Context;

import com.uex.robot.core.view.LoadingDialog;

/**
 * 全局加载框: 同一时间只显示一个 {@link LoadingDialog}
 */
public class LoadingUtils {
    /**
     * Null whenever no dialog is held; because dismiss resets it, a second dismiss does nothing.
     */
    private static LoadingDialog dialog;

    public static void show(Context context) {
        showLoading(context, null);
    }

    public static void showLoading(Context context) {
        showLoading(context, null);
    }

    public static void showWithMessage(Context context, String message) {
        showLoading(context, message);
    }

    public static void showLoading(Context context, String message) {
        dismiss();
        dialog = new LoadingDialog(context);
        dialog.showLoading(message);
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public static void hideLoading() {
        dismiss();
    }

    public static void stopLoading() {
        dismiss();
    }
}
