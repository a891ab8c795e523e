/*
 * One speed choice in a list: its display name and whether it is selected. The one-argument
 * constructor leaves isSelected false.
 */
package cc.fenvatec.bean.cms;

public class SpeedBean {

    public String speedName;
    public boolean isSelected;

    public SpeedBean(String speedName) {
        this.speedName = speedName;
    }

    public SpeedBean(String speedName, boolean isSelected) {
        this.speedName = speedName;
        this.isSelected = isSelected;
    }
}
