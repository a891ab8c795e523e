// Stand-in for the Lelink cast SDK's AdListener binder interface, as RemoteSdkService passes it (local binders only).
package com.hpplay.sdk.source;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface AdListener extends IInterface {

    abstract class Stub extends Binder implements AdListener {
        private static final String DESCRIPTOR = "com.hpplay.sdk.source.AdListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static AdListener asInterface(IBinder binder) {
            return binder == null ? null : (AdListener) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
