// Stand-in for the Lelink cast SDK's entry LelinkSourceSDK: finds one receiver; connecting and playing on it succeed.
package com.hpplay.sdk.source.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.Collections;

/**
 * Answers every call from a fixed receiver, on the main looper, where the SDK searches the
 * network. startBrowse reports only that receiver and ignores the lelink and dlna flags. connect
 * always reports success. startPlayMedia starts only when the media names the very object passed
 * to connect.
 */
public class LelinkSourceSDK {
    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();
    private static final LelinkServiceInfo RECEIVER = new LelinkServiceInfo("Stand-in Receiver", "standin-receiver-1");

    private final Handler main = new Handler(Looper.getMainLooper());
    private IBrowseListener browseListener;
    private IConnectListener connectListener;
    private ILelinkPlayerListener playListener;
    private boolean browsing;
    private LelinkServiceInfo connected;

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    public void setSdkInitInfo(Context context, String appId, String appSecret) {
        // The stand-in checks no credentials.
    }

    public void bindSdk() {
        // The stand-in has no service to bind.
    }

    public void setBrowseResultListener(IBrowseListener listener) {
        browseListener = listener;
    }

    public void setConnectListener(IConnectListener listener) {
        connectListener = listener;
    }

    public void setPlayListener(ILelinkPlayerListener listener) {
        playListener = listener;
    }

    public void setRelevantInfoListener(IRelevantInfoListener listener) {
        // The stand-in receiver sends no information back.
    }

    public void startBrowse(boolean lelink, boolean dlna) {
        browsing = true;
        main.post(() -> {
            if (browsing && browseListener != null) {
                browseListener.onBrowse(IBrowseListener.BROWSE_SUCCESS, Collections.singletonList(RECEIVER));
            }
        });
    }

    public void stopBrowse() {
        browsing = false;
    }

    public void connect(LelinkServiceInfo info) {
        connected = info;
        main.post(() -> {
            if (connectListener != null) {
                connectListener.onConnect(info, 0);
            }
        });
    }

    /** Fails unless the media names the receiver connected to. */
    public void startPlayMedia(LelinkPlayerInfo info) {
        boolean ok = connected != null && info.getLelinkServiceInfo() == connected;
        main.post(() -> {
            if (playListener == null) {
                return;
            }
            if (ok) {
                playListener.onStart();
            } else {
                playListener.onError(-1, 0);
            }
        });
    }
}
