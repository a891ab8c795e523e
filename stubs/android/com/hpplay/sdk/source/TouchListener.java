// Stand-in for the Lelink cast SDK's TouchListener binder interface, as RemoteSdkService passes it (local binders only).
package com.hpplay.sdk.source;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface TouchListener extends IInterface {

    abstract class Stub extends Binder implements TouchListener {
        private static final String DESCRIPTOR = "com.hpplay.sdk.source.TouchListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static TouchListener asInterface(IBinder binder) {
            return binder == null ? null : (TouchListener) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
