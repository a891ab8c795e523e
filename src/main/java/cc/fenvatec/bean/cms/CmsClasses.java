/*
 * Named group of videos: a name paired with its VodBean list, both set and read through plain
 * accessors.
 */
package cc.fenvatec.bean.cms;

import java.util.List;

public class CmsClasses {

    private String name;
    private List<VodBean> vods;

    public String getName() {
        return name;
    }

    public List<VodBean> getVods() {
        return vods;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVods(List<VodBean> vods) {
        this.vods = vods;
    }
}
