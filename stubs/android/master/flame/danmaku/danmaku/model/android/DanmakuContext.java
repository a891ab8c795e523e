// Stand-in for DanmakuFlameMaster's DanmakuContext: the danmaku settings; only the scroll speed changes what the stand-in does.
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Typeface;

import java.util.Map;

public class DanmakuContext {
    public final DanmakuFactory mDanmakuFactory = new DanmakuFactory();
    public float scrollSpeedFactor = 1.0f;

    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeedFactor = factor;
        return this;
    }

    /**
     * This setter and each later one ignore their arguments here. DanmakuFlameMaster keeps them
     * and applies them to how danmaku are laid out and drawn.
     */
    public DanmakuContext setDanmakuStyle(int style, float... values) {
        return this;
    }

    public DanmakuContext setDuplicateMergingEnabled(boolean enabled) {
        return this;
    }

    public DanmakuContext setScaleTextSize(float scale) {
        return this;
    }

    public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLinesPair) {
        return this;
    }

    public DanmakuContext preventOverlapping(Map<Integer, Boolean> preventPair) {
        return this;
    }

    public DanmakuContext setDanmakuMargin(int margin) {
        return this;
    }

    public DanmakuContext setDanmakuBold(boolean bold) {
        return this;
    }

    public DanmakuContext setTypeface(Typeface font) {
        return this;
    }

    public DanmakuContext setDanmakuTransparency(float transparency) {
        return this;
    }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer cacheStuffer, BaseCacheStuffer.Proxy proxy) {
        return this;
    }
}
