// Stand-in for the Lelink cast SDK's MirrorListener binder interface, as RemoteSdkService passes it (local binders only).
package com.hpplay.sdk.source;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface MirrorListener extends IInterface {

    abstract class Stub extends Binder implements MirrorListener {
        private static final String DESCRIPTOR = "com.hpplay.sdk.source.MirrorListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static MirrorListener asInterface(IBinder binder) {
            return binder == null ? null : (MirrorListener) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
