// A small replacement of XPopup's InputConfirmPopupView (a confirm popup with a text field), written for this project.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.OnInputConfirmListener;

public class InputConfirmPopupView extends ConfirmPopupView {
    private final CharSequence inputContent, hint;
    private final OnInputConfirmListener inputConfirmListener;
    private EditText editText;

    public InputConfirmPopupView(@NonNull Context context, CharSequence title, CharSequence content, CharSequence inputContent,
                                 CharSequence hint, OnInputConfirmListener inputConfirmListener) {
        super(context, title, content, null, null, null, null, false);
        this.inputContent = inputContent;
        this.hint = hint;
        this.inputConfirmListener = inputConfirmListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        editText = new EditText(getContext());
        editText.setSingleLine();
        editText.setTextColor(Color.BLACK);
        editText.setHintTextColor(Color.GRAY);
        editText.setHint(hint);
        if (inputContent != null) {
            editText.setText(inputContent);
            editText.setSelection(editText.length());
        }
        box.addView(editText, 2);
        editText.requestFocus();
    }

    @Override
    protected void onConfirmClick() {
        if (inputConfirmListener != null) inputConfirmListener.onConfirm(editText.getText().toString().trim());
    }
}
