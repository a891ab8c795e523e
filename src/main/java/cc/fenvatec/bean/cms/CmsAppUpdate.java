/*
 * Wraps a single app update record under the field update. The nested AppUpdate carries the
 * update's size, browser and direct download links, creation time, description, id, force flag,
 * and version code and name. Each of these is passed through unchanged by a plain getter and
 * setter.
 */
package cc.fenvatec.bean.cms;

public class CmsAppUpdate {
    /**
     * Stays null until it is set or filled from data, so readers must expect that.
     */
    public AppUpdate update;

    /**
     * Holds no logic of its own: every getter returns its field unchanged and every setter
     * overwrites it.
     */
    public static class AppUpdate {

        /**
         * Stored as an int, so a value above Integer.MAX_VALUE cannot be held here.
         */
        private int app_size;
        private String browser_download_url;
        /**
         * Also an int, with the same range limit as app_size.
         */
        private int create_time;
        private String description;
        private String download_url;
        private int id;
        /**
         * Exposed as isIs_force and setIs_force, while the field itself keeps the name is_force.
         */
        private boolean is_force;
        private int version_code;
        private String version_name;

        public int getApp_size() {
            return app_size;
        }

        public String getBrowser_download_url() {
            return browser_download_url;
        }

        public int getCreate_time() {
            return create_time;
        }

        public String getDescription() {
            return description;
        }

        public String getDownload_url() {
            return download_url;
        }

        public int getId() {
            return id;
        }

        public int getVersion_code() {
            return version_code;
        }

        public String getVersion_name() {
            return version_name;
        }

        public boolean isIs_force() {
            return is_force;
        }

        public void setApp_size(int app_size) {
            this.app_size = app_size;
        }

        public void setBrowser_download_url(String browser_download_url) {
            this.browser_download_url = browser_download_url;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDownload_url(String download_url) {
            this.download_url = download_url;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_force(boolean is_force) {
            this.is_force = is_force;
        }

        public void setVersion_code(int version_code) {
            this.version_code = version_code;
        }

        public void setVersion_name(String version_name) {
            this.version_name = version_name;
        }
    }
}
