package cc.fenvatec.toupin;

import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

/**
 * Keeps the Lelink receiver the user connected to, until the cast picker is closed.
 */
public class CastHelper {
    private static final CastHelper instance = new CastHelper();

    private LelinkServiceInfo serviceInfo;

    public static CastHelper getInstance() {
        return instance;
    }

    public void setServiceInfo(LelinkServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    /**
     * Stops searching for receivers and forgets the connected one.
     */
    public void release() {
        LelinkSourceSDK.getInstance().stopBrowse();
        serviceInfo = null;
    }
}
