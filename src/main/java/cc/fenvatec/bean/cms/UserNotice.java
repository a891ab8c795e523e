/*
 * Holds a count and a list of notice entries. The outer class exposes both as public fields with
 * no accessors, while each UserNoticeInfo entry keeps its fields private behind getters and
 * setters that store and return values unchanged. Both classes implement Serializable, so a
 * UserNotice and its entries can go through Java serialization together.
 */
package cc.fenvatec.bean.cms;

import java.io.Serializable;
import java.util.List;

public class UserNotice implements Serializable {
    /**
     * Public and mutable; nothing here ties this count to the entries in user_notice_list, so
     * callers must keep the two consistent.
     */
    public int ser_notice_unread_count;
    /**
     * Null until assigned, since no constructor or initializer sets it.
     */
    public List<UserNoticeInfo> user_notice_list;

    /**
     * Static nested class, so entries can be created without an enclosing UserNotice instance.
     */
    public static class UserNoticeInfo implements Serializable {
        private String content;
        /**
         * Declared long rather than int, so values beyond the int range fit.
         */
        private long create_time;
        private int from_id;
        private int from_type;
        private int id;
        /**
         * Stored as an int rather than a boolean; setIs_read accepts any int without checking.
         */
        private int is_read;
        private String reply_content;
        private String reply_link;
        private String title;
        private int user_id;

        public String getContent() {
            return this.content;
        }

        public long getCreate_time() {
            return this.create_time;
        }

        public int getFrom_id() {
            return this.from_id;
        }

        public int getFrom_type() {
            return this.from_type;
        }

        public int getId() {
            return this.id;
        }

        public int getIs_read() {
            return this.is_read;
        }

        public String getReply_content() {
            return this.reply_content;
        }

        public String getReply_link() {
            return this.reply_link;
        }

        public String getTitle() {
            return this.title;
        }

        public int getUser_id() {
            return this.user_id;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public void setFrom_id(int from_id) {
            this.from_id = from_id;
        }

        public void setFrom_type(int from_type) {
            this.from_type = from_type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_read(int is_read) {
            this.is_read = is_read;
        }

        public void setReply_content(String reply_content) {
            this.reply_content = reply_content;
        }

        public void setReply_link(String reply_link) {
            this.reply_link = reply_link;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
    }
}
