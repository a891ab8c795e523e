/*
 * Receives connectivity broadcasts and reports to the single CastListener set on it whether there
 * is an active, connected network.
 */
package cc.fenvatec.toupin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells the cast listener whether the device is on a network after each connectivity change.
 */
public class NetworkReceiver extends BroadcastReceiver {
    private CastListener castListener;

    public void setCastListener(CastListener castListener) {
        this.castListener = castListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listener set, the broadcast is ignored, so the receiver can be registered before
        // setCastListener is called.
        if (castListener == null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager, no active network, or a network that is present but not yet connected
        // all count as disconnected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            castListener.onNetworkConnected();
        } else {
            castListener.onNetworkDisconnected();
        }
    }
}
