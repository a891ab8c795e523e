package cc.fenvatec.bean.cms;

/**
 * The user as the v1.user/detail api returns it: the same fields as UserBean.
 */
public class UserInfoBean extends UserBean {
}
