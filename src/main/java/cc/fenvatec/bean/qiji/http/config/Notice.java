package cc.fenvatec.bean.qiji.http.config;

/**
 * The notice shown at start: a title and HTML content.
 */
public class Notice {
    private String title;
    private String content;

    public String getTitle() {
        return this.title;
    }

    public String getContent() {
        return this.content;
    }
}
