// Stand-in for the Lelink cast SDK's VideoFrameBean: a parcelable the SDK's binder interface carries (no field is used).
package com.hpplay.sdk.source.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoFrameBean implements Parcelable {
    public static final Creator<VideoFrameBean> CREATOR = new Creator<VideoFrameBean>() {
        @Override
        public VideoFrameBean createFromParcel(Parcel in) {
            return new VideoFrameBean();
        }

        @Override
        public VideoFrameBean[] newArray(int size) {
            return new VideoFrameBean[size];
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
