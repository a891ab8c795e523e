// Stand-in for the Lelink cast SDK's PushListener binder interface, as RemoteSdkService passes it (local binders only).
package com.hpplay.sdk.source;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface PushListener extends IInterface {

    abstract class Stub extends Binder implements PushListener {
        private static final String DESCRIPTOR = "com.hpplay.sdk.source.PushListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static PushListener asInterface(IBinder binder) {
            return binder == null ? null : (PushListener) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
