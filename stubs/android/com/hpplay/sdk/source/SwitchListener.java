// Stand-in for the Lelink cast SDK's SwitchListener binder interface, as RemoteSdkService passes it (local binders only).
package com.hpplay.sdk.source;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface SwitchListener extends IInterface {

    abstract class Stub extends Binder implements SwitchListener {
        private static final String DESCRIPTOR = "com.hpplay.sdk.source.SwitchListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static SwitchListener asInterface(IBinder binder) {
            return binder == null ? null : (SwitchListener) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
