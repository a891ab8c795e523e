// Stand-in for the Lelink cast SDK's ImageListener binder interface, as RemoteSdkService passes it (local binders only).
package com.hpplay.sdk.source;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ImageListener extends IInterface {

    abstract class Stub extends Binder implements ImageListener {
        private static final String DESCRIPTOR = "com.hpplay.sdk.source.ImageListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static ImageListener asInterface(IBinder binder) {
            return binder == null ? null : (ImageListener) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
