package cc.fenvatec.bean.cms;

import java.io.Serializable;
import java.util.List;

/**
 * The signed-in user as login, register and the user pages return it; vip_group_list comes only
 * with the VIP centre.
 */
public class CmsUserInfo implements Serializable {

    public CmsUser user;
    public List<CmsVipGroupList> vip_group_list;

    public static class CmsUser implements Serializable {
        private String auth_token;
        private String user_name;
        private String user_nick_name;
        private String user_avatar;
        private String invite_code;
        private int invite_count;
        private int user_points;
        /**
         * End of VIP in Unix seconds; 0 when the user never had VIP.
         */
        private long user_end_time;
        private boolean is_vip;

        public String getAuth_token() {
            return auth_token;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_nick_name() {
            return user_nick_name;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getInvite_code() {
            return invite_code;
        }

        public int getInvite_count() {
            return invite_count;
        }

        public int getUser_points() {
            return user_points;
        }

        public long getUser_end_time() {
            return user_end_time;
        }

        public boolean isIs_vip() {
            return is_vip;
        }
    }

    /**
     * One VIP plan bought with points; index is what userBuyVip sends back.
     */
    public static class CmsVipGroupList implements Serializable {
        private int index;
        private String name;
        private int points;
        /**
         * Selection on screen only.
         */
        public boolean isSelect;

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

        public int getPoints() {
            return points;
        }
    }
}
