package cc.fenvatec.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class ContextUtils {

    /**
     * False when the context belongs to an activity that is finishing or destroyed, where an
     * image load would have nothing to show in.
     */
    public static boolean canLoadImage(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return context != null;
    }
}
