// A small replacement of XPopup's OnInputConfirmListener, written for this project.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
