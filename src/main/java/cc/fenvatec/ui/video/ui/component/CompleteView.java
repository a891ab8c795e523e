package cc.fenvatec.ui.video.ui.component;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Shown when playback ends: DKPlayer's complete view (replay, leave full screen).
 */
public class CompleteView extends xyz.doikki.videocontroller.component.CompleteView {

    public CompleteView(@NonNull Context context) {
        super(context);
    }
}
