// Stand-in for the Lelink cast SDK's SinkTouchEventArea: a parcelable the SDK's binder interface carries (no field is used).
package com.hpplay.sdk.source.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SinkTouchEventArea implements Parcelable {
    public static final Creator<SinkTouchEventArea> CREATOR = new Creator<SinkTouchEventArea>() {
        @Override
        public SinkTouchEventArea createFromParcel(Parcel in) {
            return new SinkTouchEventArea();
        }

        @Override
        public SinkTouchEventArea[] newArray(int size) {
            return new SinkTouchEventArea[size];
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
