/*
 * Defines a Binder IPC contract for a casting SDK and both of its ends: the service implements the
 * abstract Stub, and clients reach it through asInterface. When the binder lives in another
 * process, asInterface returns a Proxy. Each Proxy method writes the interface token and its
 * arguments into a Parcel in a fixed order and sends them under a numeric transaction code.
 * Stub.onTransact switches on that code, reads the arguments back in the same order, calls the
 * service method and writes a reply header plus any result. The codes and the argument order on
 * the two sides must match exactly, or the other side decodes the wrong fields or calls the wrong
 * method.
 */
package com.hpplay.sdk.source;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.bean.AudioFrameBean;
import com.hpplay.sdk.source.bean.DramaInfoBean;
import com.hpplay.sdk.source.bean.SinkTouchEventArea;
import com.hpplay.sdk.source.bean.VideoFrameBean;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.List;

/**
 * The contract seen by callers. Some methods declare RemoteException and pass it through. The
 * others do not declare it, so their Proxy versions wrap a remote failure in an unchecked
 * RuntimeException whose cause is the original exception.
 */
public interface RemoteSdkService extends IInterface {
    /**
     * Service-side base class: a concrete subclass supplies every abstract method. Because Stub is
     * itself a Binder, a bound service can hand this object out directly as its IBinder.
     */
    abstract class Stub extends Binder implements RemoteSdkService {
        public Stub() {
            // Registers this object under the descriptor string. A caller in the same process then
            // gets it back from queryLocalInterface, so asInterface can return it without a Proxy
            // and without any Parcel marshalling.
            attachInterface(this, "com.hpplay.sdk.source.SDKInterface");
        }

        /**
         * Converts a raw IBinder into the interface and returns null for a null binder. In the
         * same process the Stub itself comes back and calls run directly on the caller's thread,
         * with arguments passed as references. Across processes a Proxy is returned and every call
         * is marshalled through the binder.
         */
        public static RemoteSdkService asInterface(IBinder binder) {
            if(binder == null) {
                return null;
            }

            // Returns non-null only when the binder was created in this process and attached under
            // this same descriptor, as the constructor above does.
            IInterface localInterface = binder.queryLocalInterface("com.hpplay.sdk.source.SDKInterface");
            // The instanceof test makes sure the local object really implements this interface
            // before the cast, so a different type registered under the descriptor cannot cause a
            // ClassCastException here.
            if(localInterface != null && localInterface instanceof RemoteSdkService) {
                return (RemoteSdkService)localInterface;
            }

            // A new Proxy is built on every call and nothing is cached, so a caller that converts
            // the same binder repeatedly gets distinct wrappers around the one remote object.
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws android.os.RemoteException {
            // This value must equal the token each Proxy writes with writeInterfaceToken.
            // enforceInterface throws SecurityException when the token at the head of the incoming
            // Parcel differs.
            String descriptor = "com.hpplay.sdk.source.SDKInterface";
            // Boolean decoder shared by the cases below: it starts false and becomes true only
            // when the incoming int is nonzero. Each case returns, so within one transaction it is
            // set by at most one case. For example an incoming 1 or 5 gives true and 0 gives
            // false.
            boolean flag = false;
            // Shared by codes 17 and 19; it stays null unless the presence int before the player
            // info is nonzero.
            LelinkPlayerInfo playerInfo = null;
            switch(code) {
                case 1: {
                    data.enforceInterface(descriptor);
                    // Java evaluates arguments left to right, so the five strings are read in the
                    // same order Proxy.startSession writes first through fifth. Any of them may
                    // arrive as null if the caller passed null.
                    this.startSession(data.readString(), data.readString(), data.readString(), data.readString(), data
                            .readString());
                    // The header must come before any result because every Proxy calls
                    // readException first and reads a return value only after it.
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface(descriptor);
                    // Booleans cross the binder as ints: the Proxy writes 1 or 0 and any nonzero
                    // value is taken as true.
                    if(data.readInt() != 0) {
                        flag = true;
                    }

                    this.setMirrorEnabled(flag);
                    reply.writeNoException();
                    return true;
                }
                case 3: {
                    data.enforceInterface(descriptor);
                    if(data.readInt() != 0) {
                        flag = true;
                    }

                    this.setDebug(flag);
                    reply.writeNoException();
                    return true;
                }
                case 4: {
                    data.enforceInterface(descriptor);
                    // The caller's listener crosses as a binder reference.
                    // ConnectListener.Stub.asInterface turns it into an object the service can
                    // call back through, and a null binder from a null listener yields whatever
                    // that conversion returns for null.
                    this.setConnectListener(ConnectListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 5: {
                    data.enforceInterface(descriptor);
                    // Codes 4 to 9 all use the same binder-to-listener decoding and differ only in
                    // the listener type and the setter they invoke.
                    this.setPlayerListener(PlayerListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 6: {
                    data.enforceInterface(descriptor);
                    this.setStatusListener(StatusListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 7: {
                    data.enforceInterface(descriptor);
                    this.setPushListener(PushListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 8: {
                    data.enforceInterface(descriptor);
                    this.setAdListener(AdListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 9: {
                    data.enforceInterface(descriptor);
                    this.setStateListener(StateListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 10: {
                    data.enforceInterface(descriptor);
                    // The first int is read into first before the second is read into flag, which
                    // matches Proxy.setAudioMute writing first then second. For example
                    // setAudioMute(true, false) sends 1 then 0 and arrives as first true, flag
                    // false. Swapping the reads would swap the two arguments.
                    boolean first = data.readInt() != 0;
                    if(data.readInt() != 0) {
                        flag = true;
                    }

                    this.setAudioMute(first, flag);
                    reply.writeNoException();
                    return true;
                }
                case 11: {
                    data.enforceInterface(descriptor);
                    // The int is passed through unchanged; no range check is applied at this
                    // layer.
                    this.seekTo(data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case 12: {
                    data.enforceInterface(descriptor);
                    // A no-argument call like this one carries only the interface token, so
                    // nothing is read after enforceInterface.
                    this.init();
                    reply.writeNoException();
                    return true;
                }
                case 13: {
                    data.enforceInterface(descriptor);
                    // Nullable-parcelable layout: an int of 0 means null with nothing following. A
                    // nonzero int means a LelinkServiceInfo follows, and its CREATOR rebuilds it
                    // from the current Parcel position.
                    LelinkServiceInfo serviceInfo = data.readInt() != 0 ? LelinkServiceInfo.CREATOR.createFromParcel(data) : null;
                    this.connect(serviceInfo);
                    reply.writeNoException();
                    return true;
                }
                case 14: {
                    data.enforceInterface(descriptor);
                    LelinkServiceInfo serviceInfo = data.readInt() != 0 ? LelinkServiceInfo.CREATOR.createFromParcel(data) : null;
                    boolean result = this.canPlay(serviceInfo);
                    reply.writeNoException();
                    // The boolean result goes back as 1 or 0 after the header; transactServiceInfo
                    // in the Proxy turns any nonzero value back into true.
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 15: {
                    data.enforceInterface(descriptor);
                    List<LelinkServiceInfo> devices = this.getDevices();
                    reply.writeNoException();
                    // writeTypedList writes a count of -1 for a null list, so the Proxy's
                    // createTypedArrayList returns null. An empty list comes back as an empty
                    // list.
                    reply.writeTypedList(devices);
                    return true;
                }
                case 16: {
                    data.enforceInterface(descriptor);
                    // The string, int and flag are read in that order, which matches
                    // Proxy.startPlay.
                    String url = data.readString();
                    int value = data.readInt();
                    if(data.readInt() != 0) {
                        flag = true;
                    }

                    this.startPlay(url, value, flag);
                    reply.writeNoException();
                    return true;
                }
                case 17: {
                    data.enforceInterface(descriptor);
                    if(data.readInt() != 0) {
                        // Reuses the shared playerInfo local; it remains null when the presence
                        // int is 0.
                        playerInfo = LelinkPlayerInfo.CREATOR.createFromParcel(data);
                    }

                    this.updatePlayerInfo(playerInfo);
                    reply.writeNoException();
                    return true;
                }
                case 18: {
                    data.enforceInterface(descriptor);
                    // Play layout: the optional service info comes first, then url, int and
                    // boolean, mirroring Proxy.play. When the presence int is 0 no service-info
                    // bytes follow, so the next read is directly the url.
                    LelinkServiceInfo serviceInfo = data.readInt() != 0 ? LelinkServiceInfo.CREATOR.createFromParcel(data) : null;
                    String url = data.readString();
                    int value = data.readInt();
                    if(data.readInt() != 0) {
                        flag = true;
                    }

                    this.play(serviceInfo, url, value, flag);
                    reply.writeNoException();
                    return true;
                }
                case 19: {
                    data.enforceInterface(descriptor);
                    // Same presence-int layout as code 17; only the invoked method differs, so the
                    // two codes must not be exchanged.
                    if(data.readInt() != 0) {
                        playerInfo = LelinkPlayerInfo.CREATOR.createFromParcel(data);
                    }

                    this.setPlayerInfo(playerInfo);
                    reply.writeNoException();
                    return true;
                }
                case 20: {
                    data.enforceInterface(descriptor);
                    this.resume();
                    reply.writeNoException();
                    return true;
                }
                case 21: {
                    data.enforceInterface(descriptor);
                    this.pause();
                    reply.writeNoException();
                    return true;
                }
                case 22: {
                    data.enforceInterface(descriptor);
                    this.disconnect();
                    reply.writeNoException();
                    return true;
                }
                case 23: {
                    data.enforceInterface(descriptor);
                    this.stop();
                    reply.writeNoException();
                    return true;
                }
                case 24: {
                    data.enforceInterface(descriptor);
                    // The volume int is forwarded unchanged, with no clamping here.
                    this.setVolume(data.readInt());
                    reply.writeNoException();
                    return true;
                }
                case 25: {
                    data.enforceInterface(descriptor);
                    this.prepare();
                    reply.writeNoException();
                    return true;
                }
                case 26: {
                    data.enforceInterface(descriptor);
                    // The int key is read before the array. createStringArray returns null when
                    // the Proxy wrote a null array, so setOptions can receive null values.
                    this.setOptions(data.readInt(), data.createStringArray());
                    reply.writeNoException();
                    return true;
                }
                case 27: {
                    data.enforceInterface(descriptor);
                    // Unlike connect, the index is read before the presence int, because
                    // Proxy.setDevice writes the index first. Reading the presence marker first
                    // would misinterpret the index as that marker.
                    int index = data.readInt();
                    LelinkServiceInfo serviceInfo = data.readInt() != 0 ? LelinkServiceInfo.CREATOR.createFromParcel(data) : null;
                    boolean result = this.setDevice(index, serviceInfo);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 28: {
                    data.enforceInterface(descriptor);
                    // Same binder-to-listener conversion as the listener cases, here for
                    // SinkCallback.
                    this.setSinkCallback(SinkCallback.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 29: {
                    data.enforceInterface(descriptor);
                    this.setEventListener(EventListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 30: {
                    data.enforceInterface(descriptor);
                    this.setUpdateListener(UpdateListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 31: {
                    data.enforceInterface(descriptor);
                    this.destroy();
                    reply.writeNoException();
                    return true;
                }
                case 32: {
                    data.enforceInterface(descriptor);
                    this.reset();
                    reply.writeNoException();
                    return true;
                }
                case 33: {
                    data.enforceInterface(descriptor);
                    // The string may be null; it is forwarded to setUrl unchanged.
                    this.setUrl(data.readString());
                    reply.writeNoException();
                    return true;
                }
                case 34: {
                    data.enforceInterface(descriptor);
                    this.setAppId(data.readString());
                    reply.writeNoException();
                    return true;
                }
                case 35: {
                    data.enforceInterface(descriptor);
                    if(data.readInt() != 0) {
                        flag = true;
                    }

                    // The flag uses the same nonzero-means-true rule as the other boolean cases.
                    this.setAutoReconnect(flag);
                    reply.writeNoException();
                    return true;
                }
                case 36: {
                    data.enforceInterface(descriptor);
                    int present = data.readInt();
                    // The presence marker is kept in a named local before being tested; this has
                    // the same effect as the inline form used in cases 13, 14 and 37.
                    LelinkServiceInfo serviceInfo = present != 0 ? LelinkServiceInfo.CREATOR.createFromParcel(data) : null;
                    boolean result = this.isSupportedDevice(serviceInfo);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 37: {
                    data.enforceInterface(descriptor);
                    LelinkServiceInfo serviceInfo = data.readInt() != 0 ? LelinkServiceInfo.CREATOR.createFromParcel(data) : null;
                    // Same single-service-info request and boolean reply as codes 14 and 36; the
                    // Proxy sends all three through transactServiceInfo.
                    boolean result = this.isConnected(serviceInfo);
                    reply.writeNoException();
                    reply.writeInt(result ? 1 : 0);
                    return true;
                }
                case 38: {
                    data.enforceInterface(descriptor);
                    this.setPlayListener(PlayListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 39: {
                    data.enforceInterface(descriptor);
                    // The frame bytes come before the optional frame descriptor, mirroring
                    // pushAudioFrame in the Proxy. createByteArray allocates a new array here, or
                    // returns null if a null array was sent.
                    byte[] frame = data.createByteArray();
                    AudioFrameBean audioFrame = data.readInt() != 0 ? AudioFrameBean.CREATOR.createFromParcel(data) : null;
                    this.pushAudioFrame(frame, audioFrame);
                    reply.writeNoException();
                    return true;
                }
                case 40: {
                    data.enforceInterface(descriptor);
                    byte[] frame = data.createByteArray();
                    // Same layout as code 39, but a VideoFrameBean is rebuilt and pushVideoFrame
                    // is called.
                    VideoFrameBean videoFrame = data.readInt() != 0 ? VideoFrameBean.CREATOR.createFromParcel(data) : null;
                    this.pushVideoFrame(frame, videoFrame);
                    reply.writeNoException();
                    return true;
                }
                case 41: {
                    data.enforceInterface(descriptor);
                    this.setImageListener(ImageListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 42: {
                    data.enforceInterface(descriptor);
                    // The area is read in its own statement first. The float and the binder are
                    // then evaluated as call arguments from left to right, giving the order area,
                    // float, listener that Proxy.sendTouchEvent writes.
                    SinkTouchEventArea area = data.readInt() != 0 ? SinkTouchEventArea.CREATOR.createFromParcel(data) : null;
                    this.sendTouchEvent(area, data.readFloat(), TouchListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 43: {
                    data.enforceInterface(descriptor);
                    this.setSearchListener(SearchListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 44: {
                    data.enforceInterface(descriptor);
                    // The option string, possibly null, is written after the header;
                    // Proxy.getOption reads it with readString.
                    String option = this.getOption(data.readInt());
                    reply.writeNoException();
                    reply.writeString(option);
                    return true;
                }
                case 45: {
                    data.enforceInterface(descriptor);
                    if(data.readInt() != 0) {
                        flag = true;
                    }

                    // The flag int is read before the typed list, matching Proxy.setDeviceList. A
                    // null list sent by the caller arrives as null.
                    this.setDeviceList(flag, data.createTypedArrayList(LelinkServiceInfo.CREATOR));
                    reply.writeNoException();
                    return true;
                }
                case 46: {
                    data.enforceInterface(descriptor);
                    // Only a typed list follows the token; its element count was written by
                    // writeTypedList on the Proxy side.
                    this.setFilterDevices(data.createTypedArrayList(LelinkServiceInfo.CREATOR));
                    reply.writeNoException();
                    return true;
                }
                case 47: {
                    data.enforceInterface(descriptor);
                    this.setDeviceListener(DeviceListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 48: {
                    data.enforceInterface(descriptor);
                    // Same request and reply shape as code 44 but routed to getConfig, so the two
                    // codes select different lookups for the same int.
                    String config = this.getConfig(data.readInt());
                    reply.writeNoException();
                    reply.writeString(config);
                    return true;
                }
                case 49: {
                    data.enforceInterface(descriptor);
                    this.setSwitchListener(SwitchListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 50: {
                    data.enforceInterface(descriptor);
                    this.setMirrorListener(MirrorListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                case 51: {
                    data.enforceInterface(descriptor);
                    // The listener binder is read as the first argument and the list second,
                    // matching Proxy.setNotifyDevices, which writes the binder before the list.
                    this.setNotifyDevices(NotifyListener.Stub.asInterface(data.readStrongBinder()), data
                            .createTypedArrayList(LelinkServiceInfo.CREATOR));
                    reply.writeNoException();
                    return true;
                }
                case 52: {
                    data.enforceInterface(descriptor);
                    // A typed array is followed by three ints, read left to right.
                    // createTypedArray pairs with writeTypedArray and rebuilds each element
                    // through DramaInfoBean.CREATOR.
                    this.showDramaList(data.createTypedArray(DramaInfoBean.CREATOR), data.readInt(), data.readInt(), data
                            .readInt());
                    reply.writeNoException();
                    return true;
                }
                case 53: {
                    data.enforceInterface(descriptor);
                    this.release();
                    reply.writeNoException();
                    return true;
                }
                case 54: {
                    data.enforceInterface(descriptor);
                    this.setOnlineListener(OnlineListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }
                // Binder's standard descriptor query. It needs no interface token, and the reply
                // lets a client check which interface a binder implements through
                // getInterfaceDescriptor.
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
            }

            // Codes not listed above go to Binder.onTransact, which handles the framework's own
            // codes and returns false for anything it does not know.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client-side stub. Each method obtains a data and a reply Parcel, writes the token and
         * its arguments, and calls transact with flags 0 so the call blocks until the service
         * replies. It then reads the reply header. Both Parcels are recycled in finally, including
         * when an exception is thrown.
         */
        private static class Proxy implements RemoteSdkService {
            /**
             * The service's binder, set once in the constructor and used for every transact.
             */
            private IBinder remote;

            Proxy(IBinder remote) {
                super();
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped binder, so passing this Proxy into another Binder call sends
                // the original remote object rather than the wrapper.
                return this.remote;
            }

            @Override
            public void setAdListener(AdListener listener) throws android.os.RemoteException {
                android.os.IBinder binder;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token must be the first thing in the Parcel because enforceInterface
                    // reads it before any argument.
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    if(listener != null) {
                        binder = listener.asBinder();
                    }
                    else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    // Code 8 must equal the case in onTransact that calls setAdListener; a
                    // mismatched code would run a different method on the service.
                    this.remote.transact(8, data, reply, 0);
                    // Rethrows an exception the service reported in the reply header. After
                    // writeNoException it returns normally.
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setAppId(String appId) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    data.writeString(appId);
                    this.remote.transact(34, data, reply, 0);
                    reply.readException();
                }
                catch(RemoteException e) {
                    throw new RuntimeException(e);
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void setAudioMute(boolean first, boolean second) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    // The write order first then second is what case 10 relies on when it fills
                    // first before flag.
                    data.writeInt(first ? 1 : 0);
                    data.writeInt(second ? 1 : 0);
                    this.remote.transact(10, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setAutoReconnect(boolean enabled) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    // Encodes the boolean as 1 or 0; case 35 treats any nonzero value as true.
                    data.writeInt(enabled ? 1 : 0);
                    this.remote.transact(35, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setConnectListener(ConnectListener listener) throws android.os.RemoteException {
                android.os.IBinder binder;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    if(listener != null) {
                        binder = listener.asBinder();
                    }
                    else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    this.remote.transact(4, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setDeviceList(boolean enabled, List<LelinkServiceInfo> devices) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    data.writeInt(enabled ? 1 : 0);
                    data.writeTypedList(devices);
                    this.remote.transact(45, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void connect(LelinkServiceInfo serviceInfo) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    if(serviceInfo != null) {
                        data.writeInt(1);
                        serviceInfo.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }

                    this.remote.transact(13, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setEventListener(EventListener listener) throws android.os.RemoteException {
                android.os.IBinder binder;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    if(listener != null) {
                        binder = listener.asBinder();
                    }
                    else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    this.remote.transact(29, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setDeviceListener(DeviceListener listener) throws android.os.RemoteException {
                android.os.IBinder binder;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    if(listener != null) {
                        binder = listener.asBinder();
                    }
                    else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    this.remote.transact(47, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void updatePlayerInfo(LelinkPlayerInfo playerInfo) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    if(playerInfo != null) {
                        data.writeInt(1);
                        playerInfo.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }

                    this.remote.transact(17, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setImageListener(ImageListener listener) throws android.os.RemoteException {
                android.os.IBinder binder;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    if(listener != null) {
                        binder = listener.asBinder();
                    }
                    else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    this.remote.transact(41, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setNotifyDevices(NotifyListener listener, List<LelinkServiceInfo> devices) throws android.os.RemoteException {
                android.os.IBinder binder;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    if(listener != null) {
                        binder = listener.asBinder();
                    }
                    else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    data.writeTypedList(devices);
                    this.remote.transact(51, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void pushAudioFrame(byte[] frame, AudioFrameBean audioFrame) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    data.writeByteArray(frame);
                    if(audioFrame != null) {
                        data.writeInt(1);
                        audioFrame.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }

                    this.remote.transact(39, data, reply, 0);
                    reply.readException();
                }
                catch(RemoteException e) {
                    throw new RuntimeException(e);
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void setPlayerListener(PlayerListener listener) throws android.os.RemoteException {
                android.os.IBinder binder;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    if(listener != null) {
                        binder = listener.asBinder();
                    }
                    else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    this.remote.transact(5, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setPlayListener(PlayListener listener) throws android.os.RemoteException {
                android.os.IBinder binder;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    if(listener != null) {
                        binder = listener.asBinder();
                    }
                    else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    this.remote.transact(38, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setStatusListener(StatusListener listener) throws android.os.RemoteException {
                android.os.IBinder binder;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    if(listener != null) {
                        binder = listener.asBinder();
                    }
                    else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    this.remote.transact(6, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setSinkCallback(SinkCallback callback) throws android.os.RemoteException {
                android.os.IBinder binder;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    if(callback != null) {
                        binder = callback.asBinder();
                    }
                    else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    this.remote.transact(28, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setFilterDevices(List<LelinkServiceInfo> devices) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    data.writeTypedList(devices);
                    this.remote.transact(46, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void setOnlineListener(OnlineListener listener) throws android.os.RemoteException {
                android.os.IBinder binder;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    if(listener != null) {
                        binder = listener.asBinder();
                    }
                    else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    this.remote.transact(54, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setOptions(int option, String[] values) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    data.writeInt(option);
                    data.writeStringArray(values);
                    this.remote.transact(26, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void setSwitchListener(SwitchListener listener) throws android.os.RemoteException {
                android.os.IBinder binder;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    if(listener != null) {
                        binder = listener.asBinder();
                    }
                    else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    this.remote.transact(49, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void startSession(String first, String second, String third, String fourth, String fifth) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    data.writeString(first);
                    data.writeString(second);
                    data.writeString(third);
                    data.writeString(fourth);
                    data.writeString(fifth);
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public void setPushListener(PushListener listener) throws android.os.RemoteException {
                android.os.IBinder binder;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    if(listener != null) {
                        binder = listener.asBinder();
                    }
                    else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    this.remote.transact(7, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setStateListener(StateListener listener) throws android.os.RemoteException {
                android.os.IBinder binder;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    if(listener != null) {
                        binder = listener.asBinder();
                    }
                    else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    this.remote.transact(9, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setUpdateListener(UpdateListener listener) throws android.os.RemoteException {
                android.os.IBinder binder;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    if(listener != null) {
                        binder = listener.asBinder();
                    }
                    else {
                        binder = null;
                    }

                    data.writeStrongBinder(binder);
                    this.remote.transact(30, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Sent as a 1 or 0 int under code 2.
             */
            @Override
            public void setMirrorEnabled(boolean enabled) throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    data.writeInt(enabled ? 1 : 0);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void init() throws android.os.RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    // Only the token is sent; case 12 reads nothing more before calling init.
                    this.remote.transact(12, data, reply, 0);
                    reply.readException();
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            // Sends a call without arguments or reply value; remote failures surface as unchecked exceptions.
            private void transactEmpty(int code) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    // The caller supplies the code. It is used for prepare (25), resume (20),
                    // pause (21), disconnect (22), stop (23), destroy (31), reset (32) and release
                    // (53), each matching a no-argument case in onTransact.
                    this.remote.transact(code, data, reply, 0);
                    reply.readException();
                }
                catch(RemoteException e) {
                    throw new RuntimeException(e);
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            // Sends a call with a single service info and reads back a boolean reply.
            private boolean transactServiceInfo(int code, LelinkServiceInfo serviceInfo) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    if(serviceInfo != null) {
                        data.writeInt(1);
                        serviceInfo.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }

                    // Shared by canPlay (14), isSupportedDevice (36) and isConnected (37), whose
                    // cases all read just the optional service info. setDevice cannot use it
                    // because its index comes before the service info.
                    this.remote.transact(code, data, reply, 0);
                    reply.readException();
                    // The reply int is read after readException confirms success, and any nonzero
                    // value means true. The finally block runs after this read, so the Parcels are
                    // still valid when the value is taken.
                    return reply.readInt() != 0;
                }
                catch(RemoteException e) {
                    throw new RuntimeException(e);
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void prepare() {
                // Code 25 maps to prepare in onTransact.
                this.transactEmpty(25);
            }

            @Override
            public void play(LelinkServiceInfo serviceInfo, String url, int value, boolean enabled) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    if(serviceInfo != null) {
                        data.writeInt(1);
                        serviceInfo.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }

                    data.writeString(url);
                    data.writeInt(value);
                    data.writeInt(enabled ? 1 : 0);
                    this.remote.transact(18, data, reply, 0);
                    reply.readException();
                }
                catch(RemoteException e) {
                    throw new RuntimeException(e);
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setDebug(boolean debug) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    // The debug flag travels as 1 or 0 under code 3; failures surface unchecked.
                    data.writeInt(debug ? 1 : 0);
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                }
                catch(RemoteException e) {
                    throw new RuntimeException(e);
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setPlayerInfo(LelinkPlayerInfo playerInfo) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    // Same presence-marker encoding as updatePlayerInfo; code 19 selects
                    // setPlayerInfo.
                    if(playerInfo != null) {
                        data.writeInt(1);
                        playerInfo.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }

                    this.remote.transact(19, data, reply, 0);
                    reply.readException();
                }
                catch(RemoteException e) {
                    throw new RuntimeException(e);
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void pushVideoFrame(byte[] frame, VideoFrameBean videoFrame) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    // Mirrors pushAudioFrame: raw bytes first, then the optional frame descriptor,
                    // under code 40.
                    data.writeByteArray(frame);
                    if(videoFrame != null) {
                        data.writeInt(1);
                        videoFrame.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }

                    this.remote.transact(40, data, reply, 0);
                    reply.readException();
                }
                catch(RemoteException e) {
                    throw new RuntimeException(e);
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void resume() {
                this.transactEmpty(20);
            }

            @Override
            public void showDramaList(DramaInfoBean[] dramaInfos, int value1, int value2, int value3) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    // writeTypedArray with flags 0 writes a length and then each element. A null
                    // array is encoded as length -1, and case 52 turns that back into null.
                    data.writeTypedArray(dramaInfos, 0);
                    data.writeInt(value1);
                    data.writeInt(value2);
                    data.writeInt(value3);
                    this.remote.transact(52, data, reply, 0);
                    reply.readException();
                }
                catch(RemoteException e) {
                    throw new RuntimeException(e);
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getOption(int option) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    data.writeInt(option);
                    // Code 44 selects getOption, whose string result is read only after the
                    // exception header has been checked.
                    this.remote.transact(44, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                }
                catch(RemoteException e) {
                    throw new RuntimeException(e);
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setVolume(int volume) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    data.writeInt(volume);
                    this.remote.transact(24, data, reply, 0);
                    reply.readException();
                }
                catch(RemoteException e) {
                    throw new RuntimeException(e);
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean setDevice(int index, LelinkServiceInfo serviceInfo) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    // The index goes before the service info, the order that case 27 reads.
                    data.writeInt(index);
                    if(serviceInfo != null) {
                        data.writeInt(1);
                        serviceInfo.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }

                    this.remote.transact(27, data, reply, 0);
                    reply.readException();
                    // A nonzero reply int is returned as true; case 27 writes 1 or 0 from
                    // setDevice's result.
                    return reply.readInt() != 0;
                }
                catch(RemoteException e) {
                    throw new RuntimeException(e);
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void disconnect() {
                this.transactEmpty(22);
            }

            @Override
            public void stop() {
                this.transactEmpty(23);
            }

            @Override
            public void setMirrorListener(MirrorListener listener) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    // The inline null check has the same effect as the if/else used by the earlier
                    // listener setters.
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    this.remote.transact(50, data, reply, 0);
                    reply.readException();
                }
                catch(RemoteException e) {
                    throw new RuntimeException(e);
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void startPlay(String url, int value, boolean enabled) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    data.writeString(url);
                    data.writeInt(value);
                    data.writeInt(enabled ? 1 : 0);
                    this.remote.transact(16, data, reply, 0);
                    reply.readException();
                }
                catch(RemoteException e) {
                    throw new RuntimeException(e);
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void release() {
                this.transactEmpty(53);
            }

            @Override
            public void destroy() {
                this.transactEmpty(31);
            }

            @Override
            public void seekTo(int position) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    // The position is forwarded as a raw int under code 11.
                    data.writeInt(position);
                    this.remote.transact(11, data, reply, 0);
                    reply.readException();
                }
                catch(RemoteException e) {
                    throw new RuntimeException(e);
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getConfig(int key) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    // Same request and reply shape as getOption, but code 48 makes the service
                    // call getConfig.
                    data.writeInt(key);
                    this.remote.transact(48, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                }
                catch(RemoteException e) {
                    throw new RuntimeException(e);
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void reset() {
                this.transactEmpty(32);
            }

            @Override
            public void sendTouchEvent(SinkTouchEventArea area, float scale, TouchListener listener) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    // The presence marker and optional area come first, then the float and then
                    // the listener binder. Case 42 reads the area before it evaluates the other
                    // two arguments, so this order must be kept.
                    if(area != null) {
                        data.writeInt(1);
                        area.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }

                    data.writeFloat(scale);
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    this.remote.transact(42, data, reply, 0);
                    reply.readException();
                }
                catch(RemoteException e) {
                    throw new RuntimeException(e);
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void pause() {
                this.transactEmpty(21);
            }

            @Override
            public boolean canPlay(LelinkServiceInfo serviceInfo) {
                // Delegates to the shared helper with code 14; a null serviceInfo is sent as
                // presence 0.
                return this.transactServiceInfo(14, serviceInfo);
            }

            @Override
            public void setSearchListener(SearchListener listener) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    // A null listener is sent as a null binder; the service converts it in case
                    // 43.
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    this.remote.transact(43, data, reply, 0);
                    reply.readException();
                }
                catch(RemoteException e) {
                    throw new RuntimeException(e);
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<LelinkServiceInfo> getDevices() {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    this.remote.transact(15, data, reply, 0);
                    reply.readException();
                    // Builds a new list from the reply, or returns null when the service returned
                    // a null list, since that is written as count -1.
                    return reply.createTypedArrayList(LelinkServiceInfo.CREATOR);
                }
                catch(RemoteException e) {
                    throw new RuntimeException(e);
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isSupportedDevice(LelinkServiceInfo serviceInfo) {
                // Code 36 uses the same request and reply layout as canPlay and isConnected.
                return this.transactServiceInfo(36, serviceInfo);
            }

            @Override
            public void setUrl(String url) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.hpplay.sdk.source.SDKInterface");
                    data.writeString(url);
                    // The url may be null; writeString encodes null so that readString in case 33
                    // returns null.
                    this.remote.transact(33, data, reply, 0);
                    reply.readException();
                }
                catch(RemoteException e) {
                    throw new RuntimeException(e);
                }
                finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isConnected(LelinkServiceInfo serviceInfo) {
                // Code 37 sends the optional service info and reads back the service's boolean.
                return this.transactServiceInfo(37, serviceInfo);
            }
        }

    }

    /**
     * The order of declarations below is unrelated to the transaction codes; the codes are fixed
     * only by the switch in onTransact and the matching Proxy methods.
     */
    void prepare();

    /**
     * On the remote path the service info, url, int and boolean are marshalled under code 18. On
     * the local path the arguments reach the implementation directly.
     */
    void play(LelinkServiceInfo serviceInfo, String url, int value, boolean enabled);

    void setDebug(boolean debug);

    void setPlayerInfo(LelinkPlayerInfo playerInfo);

    void setSinkCallback(SinkCallback callback) throws android.os.RemoteException;

    void pushVideoFrame(byte[] frame, VideoFrameBean videoFrame);

    void connect(LelinkServiceInfo serviceInfo) throws android.os.RemoteException;

    void resume();

    void setOptions(int option, String[] values) throws android.os.RemoteException;

    void setOnlineListener(OnlineListener listener) throws android.os.RemoteException;

    void showDramaList(DramaInfoBean[] dramaInfos, int value1, int value2, int value3);

    String getOption(int option);

    void setUpdateListener(UpdateListener listener) throws android.os.RemoteException;

    void setFilterDevices(List<LelinkServiceInfo> devices) throws android.os.RemoteException;

    void setStateListener(StateListener listener) throws android.os.RemoteException;

    void setSwitchListener(SwitchListener listener) throws android.os.RemoteException;

    void updatePlayerInfo(LelinkPlayerInfo playerInfo) throws android.os.RemoteException;

    void setVolume(int volume);

    /**
     * Returns the service's boolean result. Through a Proxy, remote failures arrive as
     * RuntimeException because no checked exception is declared.
     */
    boolean setDevice(int index, LelinkServiceInfo serviceInfo);

    void setAutoReconnect(boolean enabled) throws android.os.RemoteException;

    void init() throws android.os.RemoteException;

    void disconnect();

    void setDeviceListener(DeviceListener listener) throws android.os.RemoteException;

    void stop();

    void setMirrorListener(MirrorListener listener);

    void startPlay(String url, int value, boolean enabled);

    void release();

    void destroy();

    void setDeviceList(boolean enabled, List<LelinkServiceInfo> devices) throws android.os.RemoteException;

    void seekTo(int position);

    String getConfig(int key);

    void setMirrorEnabled(boolean enabled) throws android.os.RemoteException;

    void setEventListener(EventListener listener) throws android.os.RemoteException;

    void reset();

    void setImageListener(ImageListener listener) throws android.os.RemoteException;

    void setPushListener(PushListener listener) throws android.os.RemoteException;

    void sendTouchEvent(SinkTouchEventArea area, float scale, TouchListener listener);

    void setConnectListener(ConnectListener listener) throws android.os.RemoteException;

    void setAudioMute(boolean first, boolean second) throws android.os.RemoteException;

    void pause();

    void setNotifyDevices(NotifyListener listener, List<LelinkServiceInfo> devices) throws android.os.RemoteException;

    void setPlayListener(PlayListener listener) throws android.os.RemoteException;

    /**
     * Through a Proxy this blocks until the service answers, because transact is called with flags
     * 0.
     */
    boolean canPlay(LelinkServiceInfo serviceInfo);

    void setSearchListener(SearchListener listener);

    void setStatusListener(StatusListener listener) throws android.os.RemoteException;

    /**
     * Through a Proxy the caller receives a freshly unmarshalled list or null; through a local
     * Stub it gets whatever object the implementation returns.
     */
    List<LelinkServiceInfo> getDevices();

    void setAdListener(AdListener listener) throws android.os.RemoteException;

    boolean isSupportedDevice(LelinkServiceInfo serviceInfo);

    void setUrl(String url);

    void setPlayerListener(PlayerListener listener) throws android.os.RemoteException;

    /**
     * The five strings are positional; the Proxy and case 1 keep their order, so reordering
     * parameters here alone would not change which string each slot receives.
     */
    void startSession(String first, String second, String third, String fourth, String fifth) throws android.os.RemoteException;

    void setAppId(String appId);

    /**
     * The frame bytes and the optional descriptor are sent together in one transaction under code
     * 39.
     */
    void pushAudioFrame(byte[] frame, AudioFrameBean audioFrame);

    /**
     * Uses presence-int encoding for the service info and a 1 or 0 int for the reply under code
     * 37.
     */
    boolean isConnected(LelinkServiceInfo serviceInfo);
}
