/*
 * Describes one block of the home page as a plain holder. The screen reads each block's layout
 * key, section title, item list and optional advert to draw it. The setters let a block be built
 * or changed in code as well as read from the server reply. The position setter lets a caller
 * record where the block sits.
 */
package cc.fenvatec.bean.cms;

import cc.fenvatec.bean.qiji.http.config.CustomAdvert;

import java.util.List;

/**
 * One block of the home page. type picks its layout: "banner", "hori", "hori_thumbnail", "grid",
 * "sdk_adv" or "custom_adv".
 */
public class HomeBean {

    /**
     * Compared as a string by whoever picks the layout, so an unknown or null value matches none
     * of the listed layouts.
     */
    private String type;
    private String vod_type_name;
    private String vod_play_from;
    private int level;
    private List<VodBean> vod_list;
    /**
     * Filled only through setHomeAdvert in this class; null for a block that carries no advert.
     */
    private CustomAdvert homeAdvert;
    private boolean more;
    /**
     * Primitive, so it reads 0 until setPosition is called.
     */
    private int position;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVod_type_name() {
        return vod_type_name;
    }

    public void setVod_type_name(String vod_type_name) {
        this.vod_type_name = vod_type_name;
    }

    public String getVod_play_from() {
        return vod_play_from;
    }

    /**
     * An int, so a missing level reads 0, the same as an explicit 0.
     */
    public int getLevel() {
        return level;
    }

    public List<VodBean> getVod_list() {
        return vod_list;
    }

    public void setVod_list(List<VodBean> vod_list) {
        this.vod_list = vod_list;
    }

    public CustomAdvert getHomeAdvert() {
        return homeAdvert;
    }

    public void setHomeAdvert(CustomAdvert homeAdvert) {
        this.homeAdvert = homeAdvert;
    }

    /**
     * Whether the title row offers "more".
     */
    public void setMore(boolean more) {
        this.more = more;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
