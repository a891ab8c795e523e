package cc.fenvatec.bean.cms;

import java.util.List;

/**
 * Videos updated on one weekday; null when the key is missing.
 */
public class CmsWeekList {

    private List<VodBean> week_list;

    public List<VodBean> getWeek_list() {
        return week_list;
    }
}
