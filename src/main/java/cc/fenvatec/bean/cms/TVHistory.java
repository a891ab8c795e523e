/*
 * Wraps one public int, rightIndex, set through the constructor.
 */
package cc.fenvatec.bean.cms;

public class TVHistory {

    public int rightIndex;

    public TVHistory(int rightIndex) {
        this.rightIndex = rightIndex;
    }
}
