// Stand-in for the Lelink cast SDK's SinkCallback binder interface, as RemoteSdkService passes it (local binders only).
package com.hpplay.sdk.source;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface SinkCallback extends IInterface {

    abstract class Stub extends Binder implements SinkCallback {
        private static final String DESCRIPTOR = "com.hpplay.sdk.source.SinkCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static SinkCallback asInterface(IBinder binder) {
            return binder == null ? null : (SinkCallback) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
