/*
 * A user record in public fields with no methods; every value is set directly, and the notice flag
 * starts false.
 */
package cc.fenvatec.bean.response;

public class LiveUserVO {

        public  boolean isNoticeChecked;//是否阅读通知

        public String account;
        public String createTime;
        public String email;
        public int id;
        public int integral;
        public String name;
        public String password;


}
