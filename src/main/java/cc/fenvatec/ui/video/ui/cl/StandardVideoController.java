package cc.fenvatec.ui.video.ui.cl;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * The player's controller: DKPlayer's standard controller (lock button, loading, gestures) under
 * the app's package.
 */
public class StandardVideoController extends xyz.doikki.videocontroller.StandardVideoController {

    public StandardVideoController(@NonNull Context context) {
        super(context);
    }
}
