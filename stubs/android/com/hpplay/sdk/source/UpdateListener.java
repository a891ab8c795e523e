// Stand-in for the Lelink cast SDK's UpdateListener binder interface, as RemoteSdkService passes it (local binders only).
package com.hpplay.sdk.source;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface UpdateListener extends IInterface {

    abstract class Stub extends Binder implements UpdateListener {
        private static final String DESCRIPTOR = "com.hpplay.sdk.source.UpdateListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static UpdateListener asInterface(IBinder binder) {
            return binder == null ? null : (UpdateListener) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
