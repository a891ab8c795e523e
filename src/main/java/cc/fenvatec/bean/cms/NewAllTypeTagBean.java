/*
 * Builds five static filter-tag lists from a TypeList config. initData clears all five lists, then
 * walks each FilterTypeList and routes its string list by name ("class", "area", "lang", "year",
 * "sort") into one list through setListData. setListData wraps each string in a NewTypeTagBean
 * stamped with the type id. The lists are shared static state, so each initData call replaces what
 * the previous call built.
 */
package cc.fenvatec.bean.cms;

import cc.fenvatec.bean.qiji.http.config.FilterTypeList;
import cc.fenvatec.bean.qiji.http.config.TypeList;

import java.util.ArrayList;
import java.util.List;

public class NewAllTypeTagBean {

    /**
     * tagBeans1 to tagBeans5 hold the class, area, lang, year and sort tags in that order, filled
     * only by initData.
     */
    public static List<NewTypeTagBean> tagBeans1 = new ArrayList<>();
    public static List<NewTypeTagBean> tagBeans2 = new ArrayList<>();
    public static List<NewTypeTagBean> tagBeans3 = new ArrayList<>();
    public static List<NewTypeTagBean> tagBeans4 = new ArrayList<>();
    public static List<NewTypeTagBean> tagBeans5 = new ArrayList<>();

    // 动态配置Type
    public static void initData(TypeList typeList){
        tagBeans1.clear();
        tagBeans2.clear();
        tagBeans3.clear();
        tagBeans4.clear();
        tagBeans5.clear();

        int type_id = typeList.getType_id();
        List<FilterTypeList> filter_type_list = typeList.getFilter_type_list();
        // A filter whose name matches none of the five keys is skipped. A name that repeats
        // appends to the same list, so two "area" entries give that list two checked first tags.
        for (FilterTypeList bean : filter_type_list){
            List<String> list = bean.getList();
            // 分类
            if ("class".equals(bean.getName())){
                setListData(0, list, tagBeans1, type_id);
            // 地区
            } else if ("area".equals(bean.getName())){
                setListData(0, list, tagBeans2, type_id);
            // 语言类
            } else if ("lang".equals(bean.getName())){
                setListData(0, list, tagBeans3,type_id);
            // 时间类
            } else if ("year".equals(bean.getName())){
                setListData(0, list, tagBeans4,type_id);
            // 排序类
            } else if ("sort".equals(bean.getName())){
                setListData(0, list, tagBeans5,type_id);
            }
        }
    }

    public static void setListData(int which, List<String> text, List<NewTypeTagBean> tagBeans, int type_id){
        for (int i = 0; i < text.size(); i++) {
            String s = text.get(i);
            NewTypeTagBean typeTagBean = new NewTypeTagBean();
            typeTagBean.setName(s);
            // Only index 0 is checked, so each filter group starts with its first entry selected.
            // For example, strings A, B, C give A checked and B, C unchecked. An empty list adds
            // nothing.
            if (i == 0){
                typeTagBean.ischecked = true;
            } else {
                typeTagBean.ischecked = false;
            }
            typeTagBean.setType_id(type_id);
            tagBeans.add(typeTagBean);
        }
    }
}
