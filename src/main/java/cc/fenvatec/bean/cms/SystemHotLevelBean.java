/*
 * Pairs a hot level integer with a list of VodBean entries. The list stays null until set, so
 * callers must check it before iterating.
 */
package cc.fenvatec.bean.cms;

import java.util.List;

/**
 * 热播影片数据类
 */
public class SystemHotLevelBean {
    private int system_hot_level;
    private List<VodBean> system_hot_level_list;

    public int getSystem_hot_level() {
        return system_hot_level;
    }

    public List<VodBean> getSystem_hot_level_list() {
        return system_hot_level_list;
    }

    public void setSystem_hot_level(int system_hot_level) {
        this.system_hot_level = system_hot_level;
    }

    public void setSystem_hot_level_list(List<VodBean> system_hot_level_list) {
        this.system_hot_level_list = system_hot_level_list;
    }
}
