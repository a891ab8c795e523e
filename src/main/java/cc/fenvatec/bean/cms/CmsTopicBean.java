/*
 * Holds a list of topics, each described by a blurb, id, name, picture, related-video string and
 * video-names string. Every value passes through plain accessors unchanged.
 */
package cc.fenvatec.bean.cms;

import java.util.List;

public class CmsTopicBean {

    /**
     * The field is named topic_list, but its accessors are getTopic_info and setTopic_info.
     * Field-based binding therefore uses topic_list, while accessor-based code uses topic_info.
     */
    private List<CmsTopicInfo> topic_list;

    public List<CmsTopicInfo> getTopic_info() {
        return topic_list;
    }

    public void setTopic_info(List<CmsTopicInfo> topic_info) {
        this.topic_list = topic_info;
    }

    /**
     * A single topic. Its String fields start null and topic_id starts at 0.
     */
    public static class CmsTopicInfo {

        private String topic_blurb;
        private int topic_id;
        private String topic_name;
        private String topic_pic;
        /**
         * Kept as one String, and no splitting or parsing happens here.
         */
        private String topic_rel_vod;
        /**
         * Also a single unparsed String, and nothing here ties it to topic_rel_vod.
         */
        private String topic_vod_names;

        public String getTopic_blurb() {
            return topic_blurb;
        }

        public void setTopic_blurb(String topic_blurb) {
            this.topic_blurb = topic_blurb;
        }

        public int getTopic_id() {
            return topic_id;
        }

        public void setTopic_id(int topic_id) {
            this.topic_id = topic_id;
        }

        public String getTopic_name() {
            return topic_name;
        }

        public void setTopic_name(String topic_name) {
            this.topic_name = topic_name;
        }

        public String getTopic_pic() {
            return topic_pic;
        }

        public void setTopic_pic(String topic_pic) {
            this.topic_pic = topic_pic;
        }

        public String getTopic_rel_vod() {
            return topic_rel_vod;
        }

        public void setTopic_rel_vod(String topic_rel_vod) {
            this.topic_rel_vod = topic_rel_vod;
        }

        public String getTopic_vod_names() {
            return topic_vod_names;
        }

        public void setTopic_vod_names(String topic_vod_names) {
            this.topic_vod_names = topic_vod_names;
        }
    }
}
