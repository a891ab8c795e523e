package cc.fenvatec.ui.video.ui.component;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Full-screen title bar: DKPlayer's title view (back, title, system time, battery).
 */
public class TitleView extends xyz.doikki.videocontroller.component.TitleView {

    public TitleView(@NonNull Context context) {
        super(context);
    }
}
