package cc.fenvatec.toupin;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

/**
 * What a cast screen hears: the network coming and going, the receivers found, and connections.
 */
public interface CastListener {
    void onNetworkConnected();

    void onNetworkDisconnected();

    void onBrowse(List<LelinkServiceInfo> list);

    void onConnect(LelinkServiceInfo info);

    void onDisconnect(LelinkServiceInfo info);
}
