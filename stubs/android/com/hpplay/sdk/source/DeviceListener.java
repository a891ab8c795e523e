// Stand-in for the Lelink cast SDK's DeviceListener binder interface, as RemoteSdkService passes it (local binders only).
package com.hpplay.sdk.source;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface DeviceListener extends IInterface {

    abstract class Stub extends Binder implements DeviceListener {
        private static final String DESCRIPTOR = "com.hpplay.sdk.source.DeviceListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static DeviceListener asInterface(IBinder binder) {
            return binder == null ? null : (DeviceListener) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
