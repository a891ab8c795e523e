/*
 * Carries one recommended entry: a numeric vod_id plus a name, two picture strings and remarks
 * text, each stored and returned unchanged through a plain getter and setter pair.
 */
package cc.fenvatec.bean.qiji.http.config;

public class RecommendList {
    /**
     * vod_id is a long that reads 0 on a new instance, so an id of 0 cannot be told apart from an
     * id that was never set.
     */
    private long vod_id;
    private String vod_name;
    private String vod_pic;
    private String vod_pic_slide;
    private String vod_remarks;

    public long getVod_id() {
        return vod_id;
    }

    public void setVod_id(long vod_id) {
        this.vod_id = vod_id;
    }

    public String getVod_name() {
        return vod_name;
    }

    public void setVod_name(String vod_name) {
        this.vod_name = vod_name;
    }

    public String getVod_pic() {
        return vod_pic;
    }

    public void setVod_pic(String vod_pic) {
        this.vod_pic = vod_pic;
    }

    public String getVod_pic_slide() {
        return vod_pic_slide;
    }

    public void setVod_pic_slide(String vod_pic_slide) {
        this.vod_pic_slide = vod_pic_slide;
    }

    public String getVod_remarks() {
        return vod_remarks;
    }

    public void setVod_remarks(String vod_remarks) {
        this.vod_remarks = vod_remarks;
    }
}
