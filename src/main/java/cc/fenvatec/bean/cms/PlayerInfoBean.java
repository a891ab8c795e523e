/*
 * Carries fourteen string fields describing a player source and moves them across Android Parcels.
 * writeToParcel writes the fields in a fixed order. The protected Parcel constructor, reached
 * through CREATOR, reads them back in that same order, and so does readFromParcel. Adding,
 * removing or reordering a field therefore means changing all three places together, or every
 * later field is read into the wrong slot.
 */
package cc.fenvatec.bean.cms;

import android.os.Parcel;
import android.os.Parcelable;

public class PlayerInfoBean implements Parcelable {

    /**
     * Parcelling does not read this value; the parcel layout is set only by the field order in
     * writeToParcel.
     */
    private static final long serialVersionUID = 1L;

    private String status;
    private String from;
    private String show;
    private String des;
    private String ps;
    private String parse;
    private String parse2;
    private String sort;
    private String tip;
    private String id;
    private String headers;
    private String features;
    private String issethead;
    private String kernel;

    /**
     * Leaves every field null until a setter or readFromParcel fills it.
     */
    public PlayerInfoBean() {
    }


    public String getDes() {
        return des;
    }

    public String getFeatures() {
        return features;
    }

    public String getFrom() {
        return from;
    }

    public String getHeaders() {
        return headers;
    }

    public String getId() {
        return id;
    }

    public String getIssethead() {
        return issethead;
    }

    public String getKernel() {
        return kernel;
    }

    public String getParse() {
        return parse;
    }

    public String getParse2() {
        return parse2;
    }

    public String getPs() {
        return ps;
    }

    public String getShow() {
        return show;
    }

    public String getSort() {
        return sort;
    }

    public String getStatus() {
        return status;
    }

    public String getTip() {
        return tip;
    }

    /**
     * Refills an existing instance using the same read order as the Parcel constructor. The parcel
     * must be positioned at the start of data written by writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        status = in.readString();
        from = in.readString();
        show = in.readString();
        des = in.readString();
        ps = in.readString();
        parse = in.readString();
        parse2 = in.readString();
        sort = in.readString();
        tip = in.readString();
        id = in.readString();
        headers = in.readString();
        features = in.readString();
        issethead = in.readString();
        kernel = in.readString();
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild objects.
     * createFromParcel delegates to the protected constructor, and newArray returns an empty typed
     * array of the requested size.
     */
    public static final Creator<PlayerInfoBean> CREATOR = new Creator<PlayerInfoBean>() {
        @Override
        public PlayerInfoBean createFromParcel(Parcel in) {
            return new PlayerInfoBean(in);
        }

        @Override
        public PlayerInfoBean[] newArray(int size) {
            return new PlayerInfoBean[size];
        }
    };

    public void setDes(String des) {
        this.des = des;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setHeaders(String headers) {
        this.headers = headers;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIssethead(String issethead) {
        this.issethead = issethead;
    }

    public void setKernel(String kernel) {
        this.kernel = kernel;
    }

    public void setParse(String parse) {
        this.parse = parse;
    }

    public void setParse2(String parse2) {
        this.parse2 = parse2;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * Prints status through id only; headers, features, issethead and kernel are left out of the
     * text.
     */
    @Override
    public String toString() {
        return "PlayerInfoBean{" +
                "status='" + status + '\'' +
                ", from='" + from + '\'' +
                ", show='" + show + '\'' +
                ", des='" + des + '\'' +
                ", ps='" + ps + '\'' +
                ", parse='" + parse + '\'' +
                ", parse2='" + parse2 + '\'' +
                ", sort='" + sort + '\'' +
                ", tip='" + tip + '\'' +
                ", id='" + id + '\'' +
                '}';
    }

    /**
     * Returns 0 because none of the fields carries a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(status);
        dest.writeString(from);
        dest.writeString(show);
        dest.writeString(des);
        dest.writeString(ps);
        dest.writeString(parse);
        dest.writeString(parse2);
        dest.writeString(sort);
        dest.writeString(tip);
        dest.writeString(id);
        dest.writeString(headers);
        dest.writeString(features);
        dest.writeString(issethead);
        dest.writeString(kernel);
    }

    /**
     * Mirrors readFromParcel field for field, so both must change together.
     */
    protected PlayerInfoBean(Parcel in) {
        status = in.readString();
        from = in.readString();
        show = in.readString();
        des = in.readString();
        ps = in.readString();
        parse = in.readString();
        parse2 = in.readString();
        sort = in.readString();
        tip = in.readString();
        id = in.readString();
        headers = in.readString();
        features = in.readString();
        issethead = in.readString();
        kernel = in.readString();
    }
}
