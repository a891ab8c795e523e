// Stand-in for the Lelink cast SDK's PlayerListener binder interface, as RemoteSdkService passes it (local binders only).
package com.hpplay.sdk.source;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface PlayerListener extends IInterface {

    abstract class Stub extends Binder implements PlayerListener {
        private static final String DESCRIPTOR = "com.hpplay.sdk.source.PlayerListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static PlayerListener asInterface(IBinder binder) {
            return binder == null ? null : (PlayerListener) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
