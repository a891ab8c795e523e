/*
 * Declares read-only accessors that a media item must supply, ten strings plus a TypeBean and an
 * int; extending Serializable makes every implementation serializable.
 */
package cc.fenvatec.bean.cms;

import java.io.Serializable;

public interface Vod extends Serializable {
    public String getVodLang();
    public String getVodBlurb();
    public String getVodPic();
    public String getVodPicSlide();
    public String getVodPicThumb();
    public String getVodName();
    public String getVodRemarks();
    public String getVod_custom_tag();
    public TypeBean getType();
    public String getVod_score();
    public String getVod_jumpurl();
    public int getVod_copyright();
}
