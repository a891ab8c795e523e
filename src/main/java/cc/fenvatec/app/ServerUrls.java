package cc.fenvatec.app;

/**
 * 服务器地址: 取系统属性 cms.baseUrl, 默认是本机的 CMS 服务(端口 8686)
 */
public class ServerUrls {
    public static String baseUrl = System.getProperty("cms.baseUrl", "http://127.0.0.1:8686/");
}
