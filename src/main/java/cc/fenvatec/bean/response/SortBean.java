/*
 * A two-level category list: a big category with an id, a name and a selected flag holds ListBean
 * entries, each with a small id, a name, a url and a nullable cId.
 */
package cc.fenvatec.bean.response;

import java.io.Serializable;
import java.util.List;

public class SortBean implements Serializable {

    public int bigSortId;
    public String bigSortName;
    public boolean isSelected;
    public List<ListBean> list;

    public static class ListBean implements Serializable{
        public int smallSortId;
        public String smallSortName;
        public String url;
        public Integer cId;
    }
}
