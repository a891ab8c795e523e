package cc.fenvatec.bean.qiji.http.config;

/** The guard count the wrapper helpers of this package compare against zero. */
public class GuardCounter {
    public static int counterLevel() {
        return 0;
    }
}
