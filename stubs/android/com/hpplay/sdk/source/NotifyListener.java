// Stand-in for the Lelink cast SDK's NotifyListener binder interface, as RemoteSdkService passes it (local binders only).
package com.hpplay.sdk.source;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface NotifyListener extends IInterface {

    abstract class Stub extends Binder implements NotifyListener {
        private static final String DESCRIPTOR = "com.hpplay.sdk.source.NotifyListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static NotifyListener asInterface(IBinder binder) {
            return binder == null ? null : (NotifyListener) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
