// Stand-in for the Lelink cast SDK's DramaInfoBean: a parcelable the SDK's binder interface carries (no field is used).
package com.hpplay.sdk.source.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DramaInfoBean implements Parcelable {
    public static final Creator<DramaInfoBean> CREATOR = new Creator<DramaInfoBean>() {
        @Override
        public DramaInfoBean createFromParcel(Parcel in) {
            return new DramaInfoBean();
        }

        @Override
        public DramaInfoBean[] newArray(int size) {
            return new DramaInfoBean[size];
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
