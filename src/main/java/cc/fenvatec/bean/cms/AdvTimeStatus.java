/*
 * Holds one long play_incentive_adv_time value, read and written through a plain getter and
 * setter.
 */
package cc.fenvatec.bean.cms;

public class AdvTimeStatus {

    private long play_incentive_adv_time;

    public long getPlay_incentive_adv_time() {
        return play_incentive_adv_time;
    }

    public void setPlay_incentive_adv_time(long play_incentive_adv_time) {
        this.play_incentive_adv_time = play_incentive_adv_time;
    }
}
