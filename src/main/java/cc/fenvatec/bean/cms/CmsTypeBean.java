/*
 * Wrapper for a list of CmsClasses groups, each of which is a named VodBean list.
 */
package cc.fenvatec.bean.cms;

import java.util.List;

public class CmsTypeBean {
    private List<CmsClasses> classes;

    public List<CmsClasses> getClasses() {
        return classes;
    }

    public void setClasses(List<CmsClasses> classes) {
        this.classes = classes;
    }
}
