// Stand-in for the Lelink cast SDK's OnlineListener binder interface, as RemoteSdkService passes it (local binders only).
package com.hpplay.sdk.source;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface OnlineListener extends IInterface {

    abstract class Stub extends Binder implements OnlineListener {
        private static final String DESCRIPTOR = "com.hpplay.sdk.source.OnlineListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static OnlineListener asInterface(IBinder binder) {
            return binder == null ? null : (OnlineListener) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
