// Stand-in for the Cling wrapper's ClingDevice: a renderer found on the network, around its Cling Device.
package com.nesp.android.cling.entity;

import org.fourthline.cling.model.meta.Device;

public class ClingDevice {
    private final Device device;

    public ClingDevice(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }
}
