package cc.fenvatec.bean.qiji.http.config;

/** The guard values the wrapper helpers of this package compare against zero. */
public class GuardFlags {
    public static int flagSeed;

    public static int flagLevel() {
        return flagSeed;
    }
}
