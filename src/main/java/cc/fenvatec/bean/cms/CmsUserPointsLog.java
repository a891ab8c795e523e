package cc.fenvatec.bean.cms;

import java.util.List;

/**
 * Points log of the user.
 */
public class CmsUserPointsLog {
    private List<Ulogs> user_points_logs;

    public List<Ulogs> getUser_points_logs() {
        return user_points_logs;
    }

    /**
     * One change of points; plog_time is in Unix seconds.
     */
    public static class Ulogs {
        private String plog_remarks;
        private long plog_time;
        private int plog_points;

        public String getPlog_remarks() {
            return plog_remarks;
        }

        public long getPlog_time() {
            return plog_time;
        }

        public int getPlog_points() {
            return plog_points;
        }
    }
}
