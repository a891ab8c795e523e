/*
 * Ranked video list for one type, holding the type id and type name beside the VodBean list. The
 * list stays null until it is set.
 */
package cc.fenvatec.bean.cms;

import java.util.List;

public class CmsRankList {

    private List<VodBean> rank_list;
    private int type_id;
    private String type_name;

    public List<VodBean> getRank_list() {
        return rank_list;
    }

    public int getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public void setRank_list(List<VodBean> rank_list) {
        this.rank_list = rank_list;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

}
