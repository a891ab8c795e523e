/*
 * Holds one category: its id, its name and an extension string, plus banner and recommendation
 * lists of VodBean items and a list of FilterTypeList filters. Its getters and setters read and
 * write the fields with no checks, so each list stays null until it is set. The getters return the
 * stored list itself rather than a copy, so changes made through a returned list show up in this
 * object.
 */
package cc.fenvatec.bean.qiji.http.config;

import cc.fenvatec.bean.cms.VodBean;

import java.util.List;

public class TypeList {
    private List<VodBean> banner_list;
    private List<FilterTypeList> filter_type_list;
    private List<VodBean> recommend_list;
    private String type_extend;
    /**
     * Stays 0 until setType_id is called.
     */
    private int type_id;
    private String type_name;

    public List<VodBean> getBanner_list() {
        return this.banner_list;
    }

    public List<FilterTypeList> getFilter_type_list() {
        return this.filter_type_list;
    }

    public List<VodBean> getRecommend_list() {
        return this.recommend_list;
    }

    public String getType_extend() {
        return this.type_extend;
    }

    public int getType_id() {
        return this.type_id;
    }

    public String getType_name() {
        return this.type_name;
    }

    public void setBanner_list(List<VodBean> banner_list) {
        this.banner_list = banner_list;
    }

    public void setFilter_type_list(List<FilterTypeList> filter_type_list) {
        this.filter_type_list = filter_type_list;
    }

    public void setRecommend_list(List<VodBean> recommend_list) {
        this.recommend_list = recommend_list;
    }

    public void setType_extend(String type_extend) {
        this.type_extend = type_extend;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
