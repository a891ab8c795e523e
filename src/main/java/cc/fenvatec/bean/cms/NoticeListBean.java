/*
 * One entry of a notice list, made of an id, a title, message text, an int icon and an isRed flag.
 * The constructor sets all five at once, and setters change them later.
 */
package cc.fenvatec.bean.cms;

public class NoticeListBean {

    private int id;
    private String title;
    private String msg;
    private int icon;
    private boolean isRed;

    public NoticeListBean(int id, String title, String msg, int icon, boolean isRed) {
        this.id = id;
        this.title = title;
        this.msg = msg;
        this.icon = icon;
        this.isRed = isRed;
    }

    public int getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public String getTitle() {
        return title;
    }

    public boolean isRed() {
        return isRed;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The flag is exposed as isRed() and setRed(), the usual boolean accessor naming, rather than
     * getIsRed.
     */
    public void setRed(boolean red) {
        isRed = red;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
