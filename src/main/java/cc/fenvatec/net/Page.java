package cc.fenvatec.net;

/**
 * The data of a PageResult. Nothing reads a page's members.
 */
public class Page<T> {
}
