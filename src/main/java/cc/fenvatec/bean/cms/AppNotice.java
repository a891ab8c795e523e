package cc.fenvatec.bean.cms;

import java.io.Serializable;
import java.util.List;

/**
 * One page of app notices.
 */
public class AppNotice {

    public List<AppNoticeInfo> notice_list;

    /**
     * Serializable so it can be handed to the detail screen in an Intent.
     */
    public static class AppNoticeInfo implements Serializable {
        private String title;
        private String intro;
        /**
         * HTML body.
         */
        private String content;
        private String create_time;
        /**
         * 1 when the notice is pinned.
         */
        private int is_top;

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getIs_top() {
            return is_top;
        }
    }
}
