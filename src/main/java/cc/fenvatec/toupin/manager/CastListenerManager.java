/*
 * A single shared instance holds the three Lelink SDK callbacks, and the code that sets up the SDK
 * fetches them through the getters. A screen installs itself with setCastListener to receive
 * browse results, connects and disconnects. Only one CastListener is held at a time: setting a new
 * one replaces the old, and while none is set these callbacks are dropped. Player start and error
 * events only go to the log.
 */
package cc.fenvatec.toupin.manager;

import android.util.Log;

import cc.fenvatec.toupin.CastListener;

import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.ILelinkPlayerListener;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

/**
 * Hands the Lelink SDK its browse, connect and player listeners, and passes their results on to
 * the cast listener of the screen showing.
 */
public class CastListenerManager {
    private static final String TAG = "CastListenerManager";
    private static final CastListenerManager instance = new CastListenerManager();

    private CastListener castListener;

    /**
     * The listeners are created once with the instance, so the SDK always gets the same objects.
     * They forward to whichever CastListener is current when they are called.
     */
    private final IBrowseListener browseListener = new IBrowseListener() {
        @Override
        public void onBrowse(int resultCode, List<LelinkServiceInfo> list) {
            // Only successful browse results are forwarded; any other result code is ignored.
            if (castListener != null && resultCode == IBrowseListener.BROWSE_SUCCESS) {
                castListener.onBrowse(list);
            }
        }
    };

    private final IConnectListener connectListener = new IConnectListener() {
        @Override
        public void onConnect(LelinkServiceInfo info, int extra) {
            if (castListener != null) {
                castListener.onConnect(info);
            }
        }

        @Override
        public void onDisconnect(LelinkServiceInfo info, int what, int extra) {
            // The SDK's what and extra reason codes are not passed on; the listener gets only the
            // receiver.
            if (castListener != null) {
                castListener.onDisconnect(info);
            }
        }
    };

    private final ILelinkPlayerListener playerListener = new ILelinkPlayerListener() {
        @Override
        public void onStart() {
            Log.d(TAG, "cast play start");
        }

        @Override
        public void onError(int what, int extra) {
            Log.e(TAG, "cast play error: " + what + ", " + extra);
        }
    };

    public static CastListenerManager getInstance() {
        return instance;
    }

    public void setCastListener(CastListener castListener) {
        this.castListener = castListener;
    }

    public IBrowseListener getBrowseListener() {
        return browseListener;
    }

    public IConnectListener getConnectListener() {
        return connectListener;
    }

    public ILelinkPlayerListener getPlayerListener() {
        return playerListener;
    }
}
