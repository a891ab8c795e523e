package cc.fenvatec.bean.qiji.http.config;

import java.util.List;

/**
 * One filter row of a category: name is "class", "area", "lang", "year" or "sort", list its
 * values.
 */
public class FilterTypeList {
    private String name;
    private List<String> list;

    public String getName() {
        return this.name;
    }

    public List<String> getList() {
        return this.list;
    }
}
