// Stand-in for DanmakuFlameMaster's DanmakuFactory: makes danmaku of the scroll, top and bottom types.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    /** How long a danmaku stays on screen, in milliseconds, before the scroll speed factor. */
    public static final long DANMAKU_DURATION = 3800;

    /** Returns null for a type the stand-in does not make (the special, positioned danmaku). */
    public BaseDanmaku createDanmaku(int type) {
        if (type == BaseDanmaku.TYPE_SCROLL_RL || type == BaseDanmaku.TYPE_FIX_TOP || type == BaseDanmaku.TYPE_FIX_BOTTOM) {
            return new BaseDanmaku(type);
        }
        return null;
    }
}
