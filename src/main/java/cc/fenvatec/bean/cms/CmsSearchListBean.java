/*
 * Wrapper for search results: a single VodBean list under search_list with plain accessors.
 */
package cc.fenvatec.bean.cms;

import java.util.List;

public class CmsSearchListBean {

    private List<VodBean> search_list;

    public List<VodBean> getSearch_list() {
        return search_list;
    }

    public void setSearch_list(List<VodBean> search_list) {
        this.search_list = search_list;
    }
}
