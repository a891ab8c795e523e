/*
 * Describes one playback source (name, url, from and nid) and carries it between Android
 * components as a Parcelable. writeToParcel and the protected Parcel constructor use the same
 * order: three strings, then an int. equals and hashCode both use all four fields, so equal beans
 * also hash alike in sets and maps.
 */
package cc.fenvatec.bean.cms;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RequiresApi;

import java.util.Objects;

/**
 * 播放源数据类
 */
public class UrlBean implements Parcelable {

    private String name;
    private String url;
    private String from;
    private int nid;
    public UrlBean() {
    }

    /**
     * Reads name, url and from, then nid, matching the write order in writeToParcel exactly.
     */
    protected UrlBean(Parcel in) {
        name = in.readString();
        url = in.readString();
        from = in.readString();
        nid = in.readInt();
    }

    public static final Creator<UrlBean> CREATOR = new Creator<UrlBean>() {
        @Override
        public UrlBean createFromParcel(Parcel in) {
            return new UrlBean(in);
        }

        @Override
        public UrlBean[] newArray(int size) {
            return new UrlBean[size];
        }
    };

    public String getFrom() {
        return from;
    }

    public String getName() {
        return name;
    }

    public int getNid() {
        return nid;
    }

    public String getUrl() {
        return url;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The annotation marks the method as needing API 19, the level where java.util.Objects became
     * available on Android.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UrlBean urlBean = (UrlBean) o;
        // Objects.equals treats two null fields as equal, so beans with the same missing values
        // still compare equal.
        return nid == urlBean.nid && Objects.equals(name, urlBean.name) && Objects.equals(url, urlBean.url) && Objects.equals(from, urlBean.from);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public int hashCode() {
        return Objects.hash(name, url, from, nid);
    }

    @Override
    public String toString() {
        return "UrlBean{" +
                "name='" + name + '\'' +
                ", url='" + url + '\'' +
                ", from='" + from + '\'' +
                ", nid=" + nid +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(from);
        dest.writeInt(nid);
    }
}
