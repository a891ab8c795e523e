/*
 * Shows a bottom sheet offering camera, file picker or cancel. The constructor sets the style, the
 * slide animation and bottom gravity, and onCreate stretches the window to full width and wires
 * the three buttons. The camera and file actions hand off to AppConstants with the construction
 * context cast to Activity, then cancel the dialog, so any picked result arrives in that Activity
 * rather than here.
 */
package cc.fenvatec.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cc.fenvatec.R;
import cc.fenvatec.util.AppConstants;

public class PicturePickerDialog extends Dialog {
    /**
     * Kept for the button handlers. It must be an Activity, since both pick actions cast it and
     * any other context throws ClassCastException on tap.
     */
    public Context context;

    public PicturePickerDialog(@NonNull Context context) {
        super(context, R.style.BottomDialog);
        this.context = context;
        getWindow().getAttributes().windowAnimations = R.style.BottomDialog11;//dialog的动画
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Removing the decor view's default padding lets the MATCH_PARENT width reach the screen
        // edges instead of leaving a margin.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        setContentView(R.layout.dialog_picker_pictrue);
        TextView folder = findViewById(R.id.tv_file);
        TextView camera = findViewById(R.id.tv_camera);
        TextView cancel = findViewById(R.id.tv_cancel);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstants.openCamera((Activity) context);
                // cancel() rather than dismiss(), so a cancel listener, if one is set, also fires
                // after the camera is launched.
                PicturePickerDialog.this.cancel();
            }
        });

        folder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppConstants.openFilePicker((Activity) context);
                PicturePickerDialog.this.cancel();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PicturePickerDialog.this.cancel();
            }
        });
    }

}
