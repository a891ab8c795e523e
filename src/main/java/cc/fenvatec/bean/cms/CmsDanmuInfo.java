/*
 * Danmu data for a video: a danmu_url, an official_url, and a list of CmsDanmuInfoBean entries.
 * Each entry records ids for itself, its video and its user, along with its text, position, color
 * and timing values. It also records a status, a report count and a creation time. All values are
 * plain fields passed through unchanged by getters and setters, with no checks or conversions.
 */
package cc.fenvatec.bean.cms;

import java.util.List;

public class CmsDanmuInfo {

    /**
     * Kept apart from danmu_list, so the list may be filled or empty whatever this URL holds.
     */
    private String danmu_url;
    /**
     * Null until set, because no empty default is given.
     */
    private List<CmsDanmuInfoBean> danmu_list;
    private String official_url;

    public String getDanmu_url() {
        return danmu_url;
    }

    public List<CmsDanmuInfoBean> getDanmu_list() {
        return danmu_list;
    }

    public String getOfficial_url() {
        return official_url;
    }

    public void setDanmu_url(String danmu_url) {
        this.danmu_url = danmu_url;
    }

    public void setDanmu_list(List<CmsDanmuInfoBean> danmu_list) {
        this.danmu_list = danmu_list;
    }

    public void setOfficial_url(String official_url) {
        this.official_url = official_url;
    }

    /**
     * One danmu entry. Its int fields default to 0 and its String fields default to null until
     * set.
     */
    public static class CmsDanmuInfoBean {

        private int id;
        private int vod_id;
        private int user_id;
        private String text;
        private int position;
        /**
         * Held as a raw String, and no format is parsed or checked here.
         */
        private String color;
        private int url_position;
        /**
         * seek_to_time and time are separate values, stored independently as given.
         */
        private int seek_to_time;
        private int time;
        private int status;
        private int report_times;
        /**
         * An int like the other numeric fields here, so it cannot hold values beyond
         * Integer.MAX_VALUE.
         */
        private int create_time;

        public int getId() {
            return id;
        }

        public int getVod_id() {
            return vod_id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getText() {
            return text;
        }

        public int getPosition() {
            return position;
        }

        public String getColor() {
            return color;
        }

        public int getUrl_position() {
            return url_position;
        }

        public int getSeek_to_time() {
            return seek_to_time;
        }

        public int getTime() {
            return time;
        }

        public int getStatus() {
            return status;
        }

        public int getReport_times() {
            return report_times;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setVod_id(int vod_id) {
            this.vod_id = vod_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setUrl_position(int url_position) {
            this.url_position = url_position;
        }

        public void setSeek_to_time(int seek_to_time) {
            this.seek_to_time = seek_to_time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setReport_times(int report_times) {
            this.report_times = report_times;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }
    }
}
