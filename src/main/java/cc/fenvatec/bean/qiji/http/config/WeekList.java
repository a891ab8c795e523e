/*
 * Pairs a week name and number with a list of strings. The getter returns the stored list itself,
 * so the list is null until set, and week_num defaults to 0.
 */
package cc.fenvatec.bean.qiji.http.config;

import java.util.List;

public class WeekList {
    private List<String> week_list;
    private String week_name;
    private int week_num;

    public List<String> getWeek_list() {
        return this.week_list;
    }

    public String getWeek_name() {
        return this.week_name;
    }

    public int getWeek_num() {
        return this.week_num;
    }

    public void setWeek_list(List<String> week_list) {
        this.week_list = week_list;
    }

    public void setWeek_name(String week_name) {
        this.week_name = week_name;
    }

    public void setWeek_num(int week_num) {
        this.week_num = week_num;
    }
}
