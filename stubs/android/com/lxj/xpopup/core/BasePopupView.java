// A small replacement of XPopup's BasePopupView, written for this project: the popup's view shown in a plain Dialog.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;
    private boolean created;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    /** The layout inflated into the popup before onCreate; 0 when the popup builds its views itself. */
    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public BasePopupView show() {
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            }
            onCreate();
        }
        if (dialog == null) {
            dialog = createDialog();
        }
        if (!dialog.isShowing()) {
            dialog.show();
            onShow();
        }
        return this;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void delayDismiss(long delay) {
        postDelayed(this::dismiss, delay);
    }

    /**
     * Unlike XPopup, whose popups animate in and out, this stub puts the view into a plain Dialog
     * and shows and hides it with no popup animation.
     */
    private Dialog createDialog() {
        Dialog d = new Dialog(getContext());
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        d.setContentView(this);
        d.setCancelable(popupInfo.isDismissOnBackPressed);
        d.setCanceledOnTouchOutside(popupInfo.isDismissOnTouchOutside);
        d.setOnDismissListener(di -> {
            onDismiss();
            if (popupInfo.isDestroyOnDismiss) {
                dialog = null;
            }
        });
        Window window = d.getWindow();
        boolean bottom = this instanceof BottomPopupView;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(bottom ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(bottom ? Gravity.BOTTOM : Gravity.CENTER);
        if (!popupInfo.hasShadowBg) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        window.setSoftInputMode((popupInfo.moveUpToKeyboard ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                | (popupInfo.autoOpenSoftInput ? WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE : WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED));
        if (popupInfo.navigationBarColor != 0) {
            window.setNavigationBarColor(popupInfo.navigationBarColor);
        }
        return d;
    }
}
