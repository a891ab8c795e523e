// A small replacement of XPopup's BottomPopupView (a popup along the bottom edge, full width), written for this project.
package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

public class BottomPopupView extends BasePopupView {
    public BottomPopupView(@NonNull Context context) {
        super(context);
    }
}
