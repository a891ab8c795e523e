/*
 * Holds one int status and four long time values; the times are returned as stored, and the status
 * is turned into a boolean when read.
 */
package cc.fenvatec.bean.qiji.http.config;

public class IncentiveCconfig {
    /**
     * The status is kept as an int with no setter in this class, and only its getter exposes it,
     * as a boolean.
     */
    private int play_incentive_status;
    /**
     * The time values are longs with no unit or range check here, so negative values are stored as
     * given.
     */
    private long play_incentive_position_time;
    private long play_incentive_next_time;
    private long impatient_incentive_time;
    private long down_incentive_time;


    public long getDown_incentive_time() {
        return down_incentive_time;
    }

    public long getImpatient_incentive_time() {
        return impatient_incentive_time;
    }

    public long getPlay_incentive_next_time() {
        return play_incentive_next_time;
    }

    public long getPlay_incentive_position_time() {
        return play_incentive_position_time;
    }

    /**
     * Any nonzero status counts as enabled: 0 gives false, while 1, 2 or -1 all give true.
     * InformationConfig instead treats only exactly 1 as true.
     */
    public boolean getPlay_incentive_status() {
        if (play_incentive_status == 0) {
            return false;
        } else
            return true;
    }

    public void setDown_incentive_time(long down_incentive_time) {
        this.down_incentive_time = down_incentive_time;
    }

    public void setImpatient_incentive_time(long impatient_incentive_time) {
        this.impatient_incentive_time = impatient_incentive_time;
    }

    public void setPlay_incentive_next_time(long play_incentive_next_time) {
        this.play_incentive_next_time = play_incentive_next_time;
    }

    public void setPlay_incentive_position_time(long play_incentive_position_time) {
        this.play_incentive_position_time = play_incentive_position_time;
    }
}
