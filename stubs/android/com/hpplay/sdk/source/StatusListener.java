// Stand-in for the Lelink cast SDK's StatusListener binder interface, as RemoteSdkService passes it (local binders only).
package com.hpplay.sdk.source;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface StatusListener extends IInterface {

    abstract class Stub extends Binder implements StatusListener {
        private static final String DESCRIPTOR = "com.hpplay.sdk.source.StatusListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static StatusListener asInterface(IBinder binder) {
            return binder == null ? null : (StatusListener) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
