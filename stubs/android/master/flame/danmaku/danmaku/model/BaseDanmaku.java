// Stand-in for DanmakuFlameMaster's BaseDanmaku: one danmaku, its type, text, looks and time on the danmaku clock.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;
    public static final int TYPE_FIX_BOTTOM = 4;
    public static final int TYPE_FIX_TOP = 5;

    public CharSequence text;
    public int textColor;
    public int textShadowColor;
    public int borderColor;
    public float textSize;
    public byte priority;
    public boolean isLive;

    private final int type;
    private long time;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
