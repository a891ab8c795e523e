/*
 * Category item with public mutable fields. position starts at -1, while the other ints start at 0
 * and the boxed cId starts as null.
 */
package cc.fenvatec.bean;

public class SortItem {

    public int id;

    public Integer cId;

    public int index;

    //分类名称
    public String name;

    public String url;

    //是否选中
    public boolean isSelected;


    // 下标
    public int position = -1;

    // 布局类型
    public int viewType;

}
