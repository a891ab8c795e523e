// Stand-in for the Lelink cast SDK's LelinkPlayerInfo: what to play on which receiver (the parcel leaves out the media description).
package com.hpplay.sdk.source.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.hpplay.sdk.source.bean.MediaAssetBean;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public class LelinkPlayerInfo implements Parcelable {
    public static final Creator<LelinkPlayerInfo> CREATOR = new Creator<LelinkPlayerInfo>() {
        @Override
        public LelinkPlayerInfo createFromParcel(Parcel in) {
            LelinkPlayerInfo info = new LelinkPlayerInfo();
            info.url = in.readString();
            info.localPath = in.readString();
            info.type = in.readInt();
            info.serviceInfo = in.readParcelable(LelinkServiceInfo.class.getClassLoader());
            return info;
        }

        @Override
        public LelinkPlayerInfo[] newArray(int size) {
            return new LelinkPlayerInfo[size];
        }
    };

    private String url;
    private String localPath;
    private int type;
    private MediaAssetBean mediaAsset;
    private LelinkServiceInfo serviceInfo;

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setMediaAsset(MediaAssetBean mediaAsset) {
        this.mediaAsset = mediaAsset;
    }

    public void setLelinkServiceInfo(LelinkServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    public LelinkServiceInfo getLelinkServiceInfo() {
        return serviceInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(localPath);
        dest.writeInt(type);
        dest.writeParcelable(serviceInfo, flags);
    }
}
