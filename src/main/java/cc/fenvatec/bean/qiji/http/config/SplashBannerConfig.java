/*
 * Stores per-screen ad slot switches as ints but exposes most of them as booleans: six getters
 * report true only when the stored value equals 1, while the history and search-end getters return
 * the raw int. Setters store whatever int they receive without checks.
 */
package cc.fenvatec.bean.qiji.http.config;

// 广告位配置
public class SplashBannerConfig {
    /**
     * Any value other than 1 reads as off through the boolean getters: a stored 0, 2 or -1 all
     * make getDown_banner_status return false, and a new instance reads false everywhere because
     * ints start at 0.
     */
    private int down_banner_status;//下载页
    private int history_banner_status;//历史记录
    private int home_banner_status;//首页banner
    private int my_banner_status;
    private int play_banner_status;//播放页
    private int search_banner_status;//搜索页
    private int search_end_banner_status;
    private int splash_status;//开屏

    public boolean getDown_banner_status() {
        return down_banner_status == 1;
    }

    /**
     * Returns the raw int rather than a boolean, so callers apply their own test; a stored 2 comes
     * back as 2 here instead of being folded to false.
     */
    public int getHistory_banner_status() {
        return history_banner_status;
    }

    public boolean getHome_banner_status() {
        return home_banner_status == 1;
    }

    public boolean getMy_banner_status() {
        return my_banner_status == 1;
    }

    public boolean getPlay_banner_status() {
        return play_banner_status == 1;
    }

    public boolean getSearch_banner_status() {
        return search_banner_status == 1;
    }

    public int getSearch_end_banner_status() {
        return search_end_banner_status;
    }

    public boolean getSplash_status() {
        return splash_status == 1;
    }

    public void setDown_banner_status(int down_banner_status) {
        this.down_banner_status = down_banner_status;
    }

    public void setHistory_banner_status(int history_banner_status) {
        this.history_banner_status = history_banner_status;
    }

    public void setHome_banner_status(int home_banner_status) {
        this.home_banner_status = home_banner_status;
    }

    public void setMy_banner_status(int my_banner_status) {
        this.my_banner_status = my_banner_status;
    }

    public void setPlay_banner_status(int play_banner_status) {
        this.play_banner_status = play_banner_status;
    }

    public void setSearch_banner_status(int search_banner_status) {
        this.search_banner_status = search_banner_status;
    }

    public void setSearch_end_banner_status(int search_end_banner_status) {
        this.search_end_banner_status = search_end_banner_status;
    }

    public void setSplash_status(int splash_status) {
        this.splash_status = splash_status;
    }
}
