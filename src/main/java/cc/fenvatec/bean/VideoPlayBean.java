/*
 * Holds a jxUrl string with a list of vipVideoUrlList entries, both stored by the constructor.
 */
package cc.fenvatec.bean;

import cc.fenvatec.bean.response.vipVideoUrlList;

import java.util.List;

public class VideoPlayBean {
    public String jxUrl;
    public List<vipVideoUrlList> videoUrls;

    public VideoPlayBean(String jxUrl, List<vipVideoUrlList> multiVideoUrls) {
        this.jxUrl = jxUrl;
        this.videoUrls = multiVideoUrls;
    }
}
