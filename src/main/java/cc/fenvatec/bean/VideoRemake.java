/*
 * Plain field holder for url_type, remake and source, with no methods.
 */
package cc.fenvatec.bean;

public class VideoRemake {
    public int url_type;
    public String remake;
    public  String source;
}
