// A small replacement of XPopup's PopupInfo (the options a Builder hands to its popup), written for this project.
package com.lxj.xpopup.core;

public class PopupInfo {
    public boolean isDestroyOnDismiss;
    public boolean autoOpenSoftInput;
    public boolean moveUpToKeyboard = true;
    public boolean hasShadowBg = true;
    public boolean isDismissOnBackPressed = true;
    public boolean isDismissOnTouchOutside = true;
    public int navigationBarColor;
}
