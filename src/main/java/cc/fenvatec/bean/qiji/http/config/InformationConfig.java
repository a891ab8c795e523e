/*
 * Stores several on/off statuses as ints, one per named area. Each status has a setter that takes
 * the raw int and a getter that turns the int into a boolean by comparing it with 1.
 */
package cc.fenvatec.bean.qiji.http.config;

public class InformationConfig {
    /**
     * All statuses default to 0 when never set, and every getter reports 0 as false.
     */
    private int search_end_information_status;
    private int search_information_status;
    private int play_information_status;
    private int history_information_status;
    private int home_information_status;
    private int down_information_status;
    private int my_information_status;

    /**
     * Returns true only when the stored value is exactly 1, so 1 gives true while 0, 2 or -1 give
     * false. This is stricter than IncentiveCconfig, where any nonzero status counts as true, so
     * the same stored value of 2 reads differently in the two classes.
     */
    public boolean getDown_information_status() {
        return down_information_status == 1 ? true : false;
    }

    public boolean getHistory_information_status() {
        return history_information_status == 1 ? true : false;
    }

    public boolean getHome_information_status() {
        return home_information_status == 1 ? true : false;
    }

    public boolean getMy_information_status() {
        return my_information_status == 1 ? true : false;
    }

    public boolean getPlay_information_status() {
        return play_information_status == 1 ? true : false;
    }

    public boolean getSearch_end_information_status() {
        return search_end_information_status == 1 ? true : false;
    }

    public boolean getSearch_information_status() {
        return search_information_status == 1 ? true : false;
    }

    /**
     * Setters accept any int without checking, so a value the getters treat as false, such as 2,
     * is stored without any error.
     */
    public void setDown_information_status(int down_information_status) {
        this.down_information_status = down_information_status;
    }

    public void setHistory_information_status(int history_information_status) {
        this.history_information_status = history_information_status;
    }

    public void setHome_information_status(int home_information_status) {
        this.home_information_status = home_information_status;
    }

    public void setMy_information_status(int my_information_status) {
        this.my_information_status = my_information_status;
    }

    public void setPlay_information_status(int play_information_status) {
        this.play_information_status = play_information_status;
    }

    public void setSearch_end_information_status(int search_end_information_status) {
        this.search_end_information_status = search_end_information_status;
    }

    public void setSearch_information_status(int search_information_status) {
        this.search_information_status = search_information_status;
    }
}
