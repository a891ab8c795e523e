/*
 * Holds the same four values as BannerList with plain accessors, but it also implements
 * Serializable for Java object serialization.
 */
package cc.fenvatec.bean.qiji.http.config;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape, and changing the
 * fields breaks the reading of older serialized copies.
 */
public class CustomAdvert implements Serializable {
    private int vod_id;
    private String vod_link;
    private String vod_name;
    private String vod_pic;

    public int getVod_id() {
        return vod_id;
    }

    public String getVod_link() {
        return vod_link;
    }

    public String getVod_name() {
        return vod_name;
    }

    public String getVod_pic() {
        return vod_pic;
    }

    public void setVod_id(int vod_id) {
        this.vod_id = vod_id;
    }

    public void setVod_link(String vod_link) {
        this.vod_link = vod_link;
    }

    public void setVod_name(String vod_name) {
        this.vod_name = vod_name;
    }

    public void setVod_pic(String vod_pic) {
        this.vod_pic = vod_pic;
    }
}
