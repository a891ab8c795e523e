package cc.fenvatec.bean.cms;

import java.util.List;

/**
 * Invite log of the user.
 */
public class CmsUserInviteLogs {
    private List<CmsUserInviteLog> invite_logs;

    public List<CmsUserInviteLog> getInvite_logs() {
        return invite_logs;
    }

    /**
     * One invite; create_time is in Unix seconds.
     */
    public static class CmsUserInviteLog {
        private String content;
        private long create_time;

        public String getContent() {
            return content;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}
