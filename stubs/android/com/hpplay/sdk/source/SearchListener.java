// Stand-in for the Lelink cast SDK's SearchListener binder interface, as RemoteSdkService passes it (local binders only).
package com.hpplay.sdk.source;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface SearchListener extends IInterface {

    abstract class Stub extends Binder implements SearchListener {
        private static final String DESCRIPTOR = "com.hpplay.sdk.source.SearchListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static SearchListener asInterface(IBinder binder) {
            return binder == null ? null : (SearchListener) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
