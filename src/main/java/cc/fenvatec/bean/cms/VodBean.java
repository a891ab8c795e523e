/*
 * Holds one video as the CMS api sends it. Several fields have two getters: name, picture,
 * language and blurb are each returned by both a vod_* getter and a camel-case Vod getter. So a
 * change to one of those fields reaches both views at once. The slide and thumb pictures and the
 * remarks have only the camel-case getter. The class also serves as a list row whose type never
 * varies.
 */
package cc.fenvatec.bean.cms;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One video as the CMS api sends it (vod_* keys). The camel-case getters are the Vod view of the
 * same fields. vod_id is boxed, so a missing id reads null.
 */
public class VodBean implements Vod, MultiItemEntity {

    private Long vod_id;
    /**
     * Primitive, so a missing type_id reads 0 and can't be told apart from a real category 0.
     */
    private int type_id;
    private TypeBean type;
    private String vod_name;
    private String vod_pic;
    private String vod_pic_slide;
    private String vod_pic_thumb;
    private String vod_remarks;
    private String vod_actor;
    private String vod_director;
    private String vod_area;
    private String vod_lang;
    private String vod_year;
    private String vod_class;
    private String vod_blurb;
    private String vod_content;
    /**
     * Kept as text, not a number, so no parsing happens here; an empty or non-numeric score passes
     * through as is.
     */
    private String vod_score;
    private String vod_douban_score;
    private String vod_link;
    private String vod_custom_tag;
    private String vod_jumpurl;
    /**
     * Primitive, so a missing flag reads 0.
     */
    private int vod_copyright;

    public Long getVod_id() {
        return vod_id;
    }

    public int getType_id() {
        return type_id;
    }

    @Override
    public TypeBean getType() {
        return type;
    }

    public String getVod_name() {
        return vod_name;
    }

    public String getVod_pic() {
        return vod_pic;
    }

    public String getVod_actor() {
        return vod_actor;
    }

    public String getVod_director() {
        return vod_director;
    }

    public String getVod_area() {
        return vod_area;
    }

    public String getVod_lang() {
        return vod_lang;
    }

    public String getVod_year() {
        return vod_year;
    }

    public String getVod_class() {
        return vod_class;
    }

    public String getVod_blurb() {
        return vod_blurb;
    }

    public String getVod_content() {
        return vod_content;
    }

    @Override
    public String getVod_score() {
        return vod_score;
    }

    public String getVod_douban_score() {
        return vod_douban_score;
    }

    public String getVod_link() {
        return vod_link;
    }

    @Override
    public String getVod_custom_tag() {
        return vod_custom_tag;
    }

    @Override
    public String getVod_jumpurl() {
        return vod_jumpurl;
    }

    @Override
    public int getVod_copyright() {
        return vod_copyright;
    }

    /**
     * Returns the same field as getVod_name, so the Vod view and the raw view never disagree on
     * the name.
     */
    @Override
    public String getVodName() {
        return vod_name;
    }

    @Override
    public String getVodPic() {
        return vod_pic;
    }

    /**
     * No vod_* getter exists for the slide or thumb picture; callers reach them only through the
     * Vod view.
     */
    @Override
    public String getVodPicSlide() {
        return vod_pic_slide;
    }

    @Override
    public String getVodPicThumb() {
        return vod_pic_thumb;
    }

    @Override
    public String getVodRemarks() {
        return vod_remarks;
    }

    @Override
    public String getVodLang() {
        return vod_lang;
    }

    @Override
    public String getVodBlurb() {
        return vod_blurb;
    }

    /**
     * Multi-type lists show every VodBean as a type-0 row.
     */
    @Override
    public int getItemType() {
        // Returning a constant means a multi-type adapter shows every VodBean with the same type-0
        // layout.
        return 0;
    }

}
