// Stand-in for the Lelink cast SDK's PlayListener binder interface, as RemoteSdkService passes it (local binders only).
package com.hpplay.sdk.source;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface PlayListener extends IInterface {

    abstract class Stub extends Binder implements PlayListener {
        private static final String DESCRIPTOR = "com.hpplay.sdk.source.PlayListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static PlayListener asInterface(IBinder binder) {
            return binder == null ? null : (PlayListener) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
