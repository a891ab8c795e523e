// Stand-in for the Lelink cast SDK's EventListener binder interface, as RemoteSdkService passes it (local binders only).
package com.hpplay.sdk.source;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface EventListener extends IInterface {

    abstract class Stub extends Binder implements EventListener {
        private static final String DESCRIPTOR = "com.hpplay.sdk.source.EventListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static EventListener asInterface(IBinder binder) {
            return binder == null ? null : (EventListener) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
