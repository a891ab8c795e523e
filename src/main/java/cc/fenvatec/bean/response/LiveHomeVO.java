/*
 * Pairs an int id with a title; the empty constructor leaves id 0 and title null.
 */
package cc.fenvatec.bean.response;

public class LiveHomeVO {
     public int id;
     public String title;

    public LiveHomeVO(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public LiveHomeVO() {
    }

}
