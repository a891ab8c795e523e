// Stand-in for the Lelink cast SDK's ConnectListener binder interface, as RemoteSdkService passes it (local binders only).
package com.hpplay.sdk.source;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ConnectListener extends IInterface {

    abstract class Stub extends Binder implements ConnectListener {
        private static final String DESCRIPTOR = "com.hpplay.sdk.source.ConnectListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ConnectListener asInterface(IBinder binder) {
            return binder == null ? null : (ConnectListener) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
