// A small replacement of XPopup's ConfirmPopupView (title, text, cancel and confirm buttons), written for this project.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends BasePopupView {
    private final CharSequence title, content, cancelText, confirmText;
    private final OnConfirmListener confirmListener;
    private final OnCancelListener cancelListener;
    private final boolean isHideCancel;
    /** The column of title, text and buttons; subclasses add their views to it. */
    protected LinearLayout box;

    public ConfirmPopupView(@NonNull Context context, CharSequence title, CharSequence content, CharSequence cancelText,
                            CharSequence confirmText, OnConfirmListener confirmListener, OnCancelListener cancelListener, boolean isHideCancel) {
        super(context);
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    protected int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Builds the box, texts and buttons in code, where XPopup's ConfirmPopupView inflates them
     * from its own layout. So getImplLayoutId stays 0, and the default button texts are fixed
     * strings here rather than the library's string resources.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        box = new LinearLayout(getContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setPadding(dp(20), dp(20), dp(20), dp(10));
        box.setMinimumWidth(dp(280));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(10));
        box.setBackground(bg);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(17);
        titleView.setTextColor(Color.BLACK);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);
        box.addView(titleView);
        TextView contentView = new TextView(getContext());
        contentView.setText(content);
        contentView.setTextSize(15);
        contentView.setTextColor(Color.GRAY);
        contentView.setPadding(0, dp(12), 0, 0);
        contentView.setVisibility(TextUtils.isEmpty(content) ? GONE : VISIBLE);
        box.addView(contentView);
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, dp(12), 0, 0);
        TypedValue accent = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        TextView cancel = button(TextUtils.isEmpty(cancelText) ? "取消" : cancelText, Color.GRAY);
        cancel.setVisibility(isHideCancel ? GONE : VISIBLE);
        cancel.setOnClickListener(v -> {
            dismiss();
            if (cancelListener != null) cancelListener.onCancel();
        });
        TextView confirm = button(TextUtils.isEmpty(confirmText) ? "确定" : confirmText, accent.data);
        confirm.setOnClickListener(v -> {
            dismiss();
            onConfirmClick();
        });
        buttons.addView(cancel);
        buttons.addView(confirm);
        box.addView(buttons);
        addView(box);
    }

    private TextView button(CharSequence text, int color) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(15);
        button.setTextColor(color);
        button.setPadding(dp(16), dp(10), dp(4), dp(10));
        return button;
    }

    protected void onConfirmClick() {
        if (confirmListener != null) confirmListener.onConfirm();
    }
}
