/*
 * Recommended videos for one type, holding the type id and type name beside recommend_list. The
 * getters and setters pass values through unchanged, and the list stays null until set.
 */
package cc.fenvatec.bean.cms;

import java.util.List;

public class CmsTypeFilterVodList {

    private List<VodBean> recommend_list;
    private int type_id;
    private String type_name;

    public List<VodBean> getRecommend_list() {
        return recommend_list;
    }

    public int getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setRecommend_list(List<VodBean> recommend_list) {
        this.recommend_list = recommend_list;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

}
