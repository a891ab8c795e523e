/*
 * Four boolean player switches (autoplay, loop, danmu opening and muted) with getters and setters.
 * All four default to false because none is initialised.
 */
package cc.fenvatec.bean.cms;

/**
 * 设置数据类
 */
public class PlayerSettingsBean {

    private boolean autoplay; // 自動播放
    private boolean loop; // 循環播放
    private boolean danmuOpening; // 彈幕開關
    private boolean muted; // 靜音播放

    public boolean isAutoplay() {
        return autoplay;
    }

    public boolean isDanmuOpening() {
        return danmuOpening;
    }

    public boolean isLoop() {
        return loop;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setAutoplay(boolean autoplay) {
        this.autoplay = autoplay;
    }

    public void setDanmuOpening(boolean danmuOpening) {
        this.danmuOpening = danmuOpening;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
