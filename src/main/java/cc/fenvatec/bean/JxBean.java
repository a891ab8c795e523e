/*
 * Holds a jxUrl and a url, with an optional title and list position. The two-argument constructor
 * leaves title null and position 0.
 */
package cc.fenvatec.bean;

public class JxBean {
    public String jxUrl;
    public String url;
    public String title;
    public int position;

    public JxBean(String jxUrl, String url) {
        this.jxUrl = jxUrl;
        this.url = url;
    }

    public JxBean(String jxUrl, String url, String title, int position) {
        this.jxUrl = jxUrl;
        this.url = url;
        this.title = title;
        this.position = position;
    }
}
