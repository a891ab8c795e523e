/*
 * A selectable tag with a name, a checked flag, a boxed type, and area, clzz and year strings. The
 * constructors set different subsets of name, ischecked and type. Area and year have no accessors
 * and are reached through the public fields.
 */
package cc.fenvatec.bean.cms;

public class TypeTagBean {

    public String name;
    public boolean ischecked;
    /**
     * Being an Integer, type stays null unless a constructor or setType sets it, and unboxing it
     * while null throws.
     */
    public Integer type;
    public String area; //地区
    public String clzz; //性質
    public String year; //年份


    public TypeTagBean() {}


    public String getClzz() {
        return clzz;
    }

    public String getName() {
        return name;
    }

    public Integer getType() {
        return type;
    }

    public boolean isIschecked() {
        return ischecked;
    }

    public void setClzz(String clzz) {
        this.clzz = clzz;
    }

    public void setIschecked(boolean ischecked) {
        this.ischecked = ischecked;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public TypeTagBean(String name, boolean ischecked) {
        this.name = name;
        this.ischecked = ischecked;
    }

    public TypeTagBean(String name, boolean ischecked, Integer type) {
        this.name = name;
        this.ischecked = ischecked;
        this.type = type;
    }

    public TypeTagBean(String name) {
        this.name = name;
    }

    public TypeTagBean(String name, Integer type) {
        this.name = name;
        this.type = type;
    }

}
