package cc.fenvatec.bean;

import java.io.Serializable;

/**
 * @dec 虎牙分类: one game category read from the category page.
 **/
public class HuyaTypeBean implements Serializable {

    public String id;
    public String title;
    public String pic;

    public HuyaTypeBean(String id, String title, String pic) {
        this.id = id;
        this.title = title;
        this.pic = pic;
    }
}
