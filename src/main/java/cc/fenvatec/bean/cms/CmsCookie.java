/*
 * Holder for a list of cookie jar entries typed only as Object.
 */
package cc.fenvatec.bean.cms;

import java.util.List;

public class CmsCookie {

    public List<Object> cookieJarBeans;
}
