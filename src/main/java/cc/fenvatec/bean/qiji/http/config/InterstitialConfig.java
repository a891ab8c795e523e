package cc.fenvatec.bean.qiji.http.config;

/**
 * Interstitial ad settings: the *_time values are the least gap between two shows, the statuses
 * switch the home interstitial on (1) or off (0) for phones and pads.
 */
public class InterstitialConfig {
    private int home_interstitial_status;
    private int home_pad_interstitial_status;
    private long search_interstitial_time;
    private long down_interstitial_time;
    private long restart_interstitial_time;

    public boolean getHome_interstitial_status() {
        return home_interstitial_status == 1;
    }

    public boolean getHome_pad_interstitial_status() {
        return home_pad_interstitial_status == 1;
    }

    public long getSearch_interstitial_time() {
        return search_interstitial_time;
    }

    public long getDown_interstitial_time() {
        return down_interstitial_time;
    }

    public long getRestart_interstitial_time() {
        return restart_interstitial_time;
    }
}
