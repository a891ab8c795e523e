/*
 * Wrapper for one topic's videos: a VodBean list under topic_vod_list with a plain getter and
 * setter.
 */
package cc.fenvatec.bean.cms;

import java.util.List;

public class CmsTopicListBean {

    private List<VodBean> topic_vod_list;

    public List<VodBean> getTopic_vod_list() {
        return topic_vod_list;
    }

    public void setTopic_vod_list(List<VodBean> topic_vod_list) {
        this.topic_vod_list = topic_vod_list;
    }
}
