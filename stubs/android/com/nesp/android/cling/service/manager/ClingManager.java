// Stand-in for the Cling wrapper's ClingManager: the renderers on the local network stand-in (one) and the one chosen.
package com.nesp.android.cling.service.manager;

import com.nesp.android.cling.entity.ClingDevice;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.meta.DeviceDetails;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ClingManager {
    private static final ClingManager INSTANCE = new ClingManager();
    /** The renderer the local network stand-in answers a search with. */
    private static final ClingDevice RENDERER = new ClingDevice(new Device(new DeviceDetails("Stand-in Media Renderer")));

    private final List<ClingDevice> dmrDevices = new ArrayList<>();
    private ClingDevice selectedDevice;

    public static ClingManager getInstance() {
        return INSTANCE;
    }

    /** Searches the network for renderers; the stand-in's one answers at once. */
    public synchronized void searchDevices() {
        if (!dmrDevices.contains(RENDERER)) {
            dmrDevices.add(RENDERER);
        }
    }

    public synchronized Collection<ClingDevice> getDmrDevices() {
        return new ArrayList<>(dmrDevices);
    }

    public synchronized ClingDevice getSelectedDevice() {
        return selectedDevice;
    }

    public synchronized void setSelectedDevice(ClingDevice device) {
        selectedDevice = device;
    }
}
