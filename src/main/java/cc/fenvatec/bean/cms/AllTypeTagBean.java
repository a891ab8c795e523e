/*
 * Builds the filter tag rows shown for each content type. getData puts a synthetic "全部" entry
 * first, then adds one entry per type from App.getTypeBeans(). For each of those types,
 * getAllTypeTagBeanInfo turns the type's comma-separated area, class and year strings into three
 * tag lists. Each list opens with a pre-checked "全部" tag. The first entry ends up reusing the
 * first real type's lists.
 */
package cc.fenvatec.bean.cms;

import cc.fenvatec.app.App;

import java.util.ArrayList;
import java.util.List;

public class AllTypeTagBean {
    public TypeTagBean typeTagBean;
    public AllTypeTagBeanInfo allTypeTagBeanInfo;

    public AllTypeTagBean(TypeTagBean typeTagBean, AllTypeTagBeanInfo allTypeTagBeanInfo) {
        this.typeTagBean = typeTagBean;
        this.allTypeTagBeanInfo = allTypeTagBeanInfo;
    }

    public AllTypeTagBean() {
    }

    /**
     * Row 1 comes from the area string, row 2 from getZlass() and row 3 from the year string. Each
     * split piece becomes one tag, with its name and the matching filter field both set to that
     * piece. For example, area "A,B" gives row 1 = 全部, A, B, and A and B have area set.
     */
    private static AllTypeTagBeanInfo getAllTypeTagBeanInfo(TypeBean typeBean) {
        List<TypeTagBean> tagBeans1 = new ArrayList<>();
        List<TypeTagBean> tagBeans2 = new ArrayList<>();
        List<TypeTagBean> tagBeans3 = new ArrayList<>();
        // A single instance heads all three rows, so toggling ischecked on it in one row also
        // changes it in the other two.
        TypeTagBean typeTagBean = new TypeTagBean();
        typeTagBean.name = "全部";
        typeTagBean.ischecked = true;
        tagBeans2.add(typeTagBean);
        tagBeans1.add(typeTagBean);
        tagBeans3.add(typeTagBean);
        String[] lei_xings = typeBean.getType_extend().getZlass().split(",");
        for (String lei_xing : lei_xings) {
            TypeTagBean item = new TypeTagBean();
            item.name = lei_xing;
            item.clzz = lei_xing;
            tagBeans2.add(item);
        }
        String[] di_qus = typeBean.getType_extend().getArea().split(",");
        for (String di_qu : di_qus) {
            TypeTagBean item = new TypeTagBean();
            item.name = di_qu;
            item.area = di_qu;
            tagBeans1.add(item);
        }
        String[] years = typeBean.getType_extend().getYear().split(",");
        for (String year : years) {
            TypeTagBean item = new TypeTagBean();
            item.name = year;
            item.year = year;
            tagBeans3.add(item);
        }
        return new AllTypeTagBeanInfo(tagBeans1, tagBeans2, tagBeans3);
    }

    /**
     * Index 0 holds the "全部" entry and index i+1 matches App.getTypeBeans() item i, because types
     * are added in iteration order.
     */
    public static List<AllTypeTagBean> getData() {
        List<AllTypeTagBean> allTypeTagBeans = new ArrayList<>();
        AllTypeTagBean allTypeTagBean_normal = new AllTypeTagBean();
        allTypeTagBean_normal.typeTagBean = new TypeTagBean("全部", true, null);
        // The no-arg constructor gives this entry empty lists, and only the block below fills
        // them.
        allTypeTagBean_normal.allTypeTagBeanInfo = new AllTypeTagBeanInfo();
        allTypeTagBeans.add(allTypeTagBean_normal);
        for (TypeBean typeBean : App.getTypeBeans()) {
            TypeTagBean typeTagBean = new TypeTagBean(typeBean.getType_name(), Integer.valueOf(typeBean.getType_id()));
            AllTypeTagBeanInfo allTypeTagBeanInfo = getAllTypeTagBeanInfo(typeBean);
            allTypeTagBeans.add(new AllTypeTagBean(typeTagBean, allTypeTagBeanInfo));
        }
        // Whenever at least one real type exists (size over 1), the "all" entry borrows the
        // first type's rows. With no real type its rows stay empty.
        if (allTypeTagBeans.size() > 1) {
            // These are the same list objects as entry 1's, not copies, so a change made through
            // either entry shows in both.
            allTypeTagBeans.get(0).allTypeTagBeanInfo.tagBeans1 = allTypeTagBeans.get(1).allTypeTagBeanInfo.tagBeans1;
            allTypeTagBeans.get(0).allTypeTagBeanInfo.tagBeans2 = allTypeTagBeans.get(1).allTypeTagBeanInfo.tagBeans2;
            allTypeTagBeans.get(0).allTypeTagBeanInfo.tagBeans3 = allTypeTagBeans.get(1).allTypeTagBeanInfo.tagBeans3;
        }
        return allTypeTagBeans;
    }

    public static class AllTypeTagBeanInfo {
        public List<TypeTagBean> tagBeans1 = new ArrayList<>();
        public List<TypeTagBean> tagBeans2 = new ArrayList<>();
        public List<TypeTagBean> tagBeans3 = new ArrayList<>();

        public AllTypeTagBeanInfo(List<TypeTagBean> tagBeans1, List<TypeTagBean> tagBeans2, List<TypeTagBean> tagBeans3) {
            this.tagBeans1 = tagBeans1;
            this.tagBeans2 = tagBeans2;
            this.tagBeans3 = tagBeans3;
        }

        public AllTypeTagBeanInfo() {
        }
    }
}
