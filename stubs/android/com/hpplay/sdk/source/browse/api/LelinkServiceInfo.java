// Stand-in for the Lelink cast SDK's LelinkServiceInfo: a cast receiver found on the network (name and id).
package com.hpplay.sdk.source.browse.api;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries only a name and a uid, written to and read from the parcel in that order. The SDK's
 * class also holds the receiver's network address.
 */
public class LelinkServiceInfo implements Parcelable {
    public static final Creator<LelinkServiceInfo> CREATOR = new Creator<LelinkServiceInfo>() {
        @Override
        public LelinkServiceInfo createFromParcel(Parcel in) {
            return new LelinkServiceInfo(in.readString(), in.readString());
        }

        @Override
        public LelinkServiceInfo[] newArray(int size) {
            return new LelinkServiceInfo[size];
        }
    };

    private final String name;
    private final String uid;

    public LelinkServiceInfo(String name, String uid) {
        this.name = name;
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public String getUid() {
        return uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(uid);
    }
}
