// Stand-in for the Lelink cast SDK's AudioFrameBean: a parcelable the SDK's binder interface carries (no field is used).
package com.hpplay.sdk.source.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioFrameBean implements Parcelable {
    public static final Creator<AudioFrameBean> CREATOR = new Creator<AudioFrameBean>() {
        @Override
        public AudioFrameBean createFromParcel(Parcel in) {
            return new AudioFrameBean();
        }

        @Override
        public AudioFrameBean[] newArray(int size) {
            return new AudioFrameBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
