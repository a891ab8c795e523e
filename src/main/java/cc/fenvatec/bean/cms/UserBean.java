/*
 * Carries a logged-in user's data as seven strings: ids and names for the user and group, a cookie
 * user name, a check value and a portrait. It can be built empty and filled by setters, or built
 * all at once by the seven-argument constructor. Nothing is validated, so any field may be null.
 */
package cc.fenvatec.bean.cms;

/**
 * 用戶登陸數據类
 */
public class UserBean {

    private String user_id;
    private String user_name;
    private String cookie_user_name;
    private String group_id;
    private String group_name;
    private String user_check;
    private String user_portrait;

    public UserBean() {
    }

    public String getCookie_user_name() {
        return cookie_user_name;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getUser_check() {
        return user_check;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_portrait() {
        return user_portrait;
    }

    public void setCookie_user_name(String cookie_user_name) {
        this.cookie_user_name = cookie_user_name;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setUser_check(String user_check) {
        this.user_check = user_check;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_portrait(String user_portrait) {
        this.user_portrait = user_portrait;
    }

    /**
     * The parameter order is user_id, user_name, cookie_user_name, group_id, group_name,
     * user_check, user_portrait. Because all seven are strings, swapped arguments still compile
     * and silently land in the wrong fields.
     */
    public UserBean(String user_id, String user_name, String cookie_user_name, String group_id, String group_name, String user_check, String user_portrait) {
        this.user_id = user_id;
        this.user_name = user_name;
        this.cookie_user_name = cookie_user_name;
        this.group_id = group_id;
        this.group_name = group_name;
        this.user_check = user_check;
        this.user_portrait = user_portrait;
    }
}
