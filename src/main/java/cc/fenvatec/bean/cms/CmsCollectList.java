/*
 * Holds a list of collection entries. Each entry ties a record id, user id, video id and creation
 * time to an embedded VodBean. Each entry also carries a selection flag.
 */
package cc.fenvatec.bean.cms;

import java.util.List;

public class CmsCollectList {
    public List<CmsCollectListInfo> collect_list;

    /**
     * Most fields are private with accessors, but vod and isSelected are public and can be written
     * directly.
     */
    public static class CmsCollectListInfo {

        private long create_time;
        private long id;
        private long user_id;
        /**
         * Kept separately from vod_id, and nothing here checks that the two refer to the same
         * video.
         */
        public VodBean vod;
        private long vod_id;
        /**
         * Defaults to false. It is reachable both directly and through isSelected() and
         * setSelected().
         */
        public boolean isSelected;

        public long getCreate_time() {
            return create_time;
        }

        public long getId() {
            return id;
        }

        public long getUser_id() {
            return user_id;
        }

        public VodBean getVod() {
            return vod;
        }

        public long getVod_id() {
            return vod_id;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setUser_id(long user_id) {
            this.user_id = user_id;
        }

        public void setVod(VodBean vod) {
            this.vod = vod;
        }

        public void setVod_id(long vod_id) {
            this.vod_id = vod_id;
        }
    }
}
