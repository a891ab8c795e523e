/*
 * Holds one public string field, json, with no logic.
 */
package cc.fenvatec.bean.cms;

public class Urlparse {

    public String json;

}
