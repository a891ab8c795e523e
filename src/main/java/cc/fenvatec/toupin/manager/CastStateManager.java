/*
 * Keeps one shared IRelevantInfoListener for the Lelink SDK. It writes each report from the
 * receiver, its option code and result text, to the debug log and does nothing else.
 */
package cc.fenvatec.toupin.manager;

import android.util.Log;

import com.hpplay.sdk.source.api.IRelevantInfoListener;

/**
 * Listens to the state the Lelink receiver reports back while casting.
 */
public class CastStateManager {
    private static final String TAG = "CastStateManager";
    private static final CastStateManager instance = new CastStateManager();

    private final IRelevantInfoListener stateListener = new IRelevantInfoListener() {
        @Override
        public void onReverseInfoResult(int option, String result) {
            Log.d(TAG, "receiver state " + option + ": " + result);
        }
    };

    public static CastStateManager getInstance() {
        return instance;
    }

    public IRelevantInfoListener getStateListener() {
        return stateListener;
    }
}
