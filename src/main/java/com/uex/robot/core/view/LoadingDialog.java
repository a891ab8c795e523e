/*
 * Builds a dialog with no title entirely in code: a vertical, centred layout with a spinner above
 * one text line and 16dp of padding. showLoading sets the text and shows the dialog only when it
 * is not already showing.
 */
package com.uex.robot.core.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载框: 转圈和一行提示文字
 */
public class LoadingDialog extends Dialog {
    private final TextView message;

    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts 16dp to pixels: for example 16 × 2.0 = 32 px at density 2, truncated to an int.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        message = new TextView(context);
        layout.addView(message);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    public void showLoading(String msg) {
        message.setText(msg);
        // GONE removes the line from the layout, so a null or empty message leaves no blank row
        // under the spinner.
        message.setVisibility(msg == null || msg.isEmpty() ? View.GONE : View.VISIBLE);
        if (!isShowing()) {
            show();
        }
    }

    public boolean isShowingLoading() {
        return isShowing();
    }
}
