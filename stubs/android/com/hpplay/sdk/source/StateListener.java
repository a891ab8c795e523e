// Stand-in for the Lelink cast SDK's StateListener binder interface, as RemoteSdkService passes it (local binders only).
package com.hpplay.sdk.source;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface StateListener extends IInterface {

    abstract class Stub extends Binder implements StateListener {
        private static final String DESCRIPTOR = "com.hpplay.sdk.source.StateListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static StateListener asInterface(IBinder binder) {
            return binder == null ? null : (StateListener) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
