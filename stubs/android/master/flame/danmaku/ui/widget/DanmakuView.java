// Stand-in for DanmakuFlameMaster's DanmakuView: draws nothing, but runs the danmaku clock and shows each added danmaku at its time.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.DanmakuFactory;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View {
    /**
     * Here the clock, each step and every callback run on the main looper, whereas the library's
     * DanmakuView drives them from its own drawing thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable step = this::step;
    private final DanmakuTimer timer = new DanmakuTimer();
    /** Added danmaku not yet due, by time. */
    private final List<BaseDanmaku> waiting = new ArrayList<>();
    private final List<BaseDanmaku> onScreen = new ArrayList<>();
    private DrawHandler.Callback callback;
    private DanmakuContext config;
    private boolean prepared;
    private boolean running;
    private boolean danmakuVisible = true;
    /** Clock time when the clock last started or stopped, and the uptime it started at. */
    private long clockBase;
    private long uptimeBase;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void enableDanmakuDrawingCache(boolean enable) {
        // Nothing is drawn, so there is nothing to cache.
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        release();
        this.config = config;
        prepared = true;
        for (BaseDanmaku danmaku : parser.getDanmakus().getCollection()) {
            addDanmaku(danmaku);
        }
        handler.post(() -> {
            if (prepared && callback != null) {
                callback.prepared();
            }
        });
    }

    public boolean isPrepared() {
        return prepared;
    }

    public boolean isPaused() {
        return !running;
    }

    /** Starts the clock from zero. */
    public void start() {
        if (!prepared) {
            return;
        }
        clockBase = 0;
        uptimeBase = SystemClock.uptimeMillis();
        running = true;
        step();
    }

    public void pause() {
        if (running) {
            clockBase = getCurrentTime();
            running = false;
            handler.removeCallbacks(step);
        }
    }

    public void resume() {
        if (prepared && !running) {
            uptimeBase = SystemClock.uptimeMillis();
            running = true;
            step();
        }
    }

    public void restart() {
        onScreen.clear();
        start();
    }

    public void release() {
        prepared = false;
        running = false;
        clockBase = 0;
        handler.removeCallbacks(step);
        waiting.clear();
        onScreen.clear();
    }

    public long getCurrentTime() {
        return running ? clockBase + SystemClock.uptimeMillis() - uptimeBase : clockBase;
    }

    public void addDanmaku(BaseDanmaku item) {
        if (!prepared) {
            return;
        }
        int i = waiting.size();
        while (i > 0 && waiting.get(i - 1).getTime() > item.getTime()) {
            i--;
        }
        waiting.add(i, item);
        if (running) {
            step();
        }
    }

    public void removeAllDanmakus(boolean isClearDanmakusOnScreen) {
        waiting.clear();
        if (isClearDanmakusOnScreen) {
            onScreen.clear();
        }
    }

    public void clearDanmakusOnScreen() {
        onScreen.clear();
    }

    /** Clears what is drawn; the stand-in draws nothing. */
    public void clear() {
        invalidate();
    }

    public void show() {
        danmakuVisible = true;
    }

    public void hide() {
        danmakuVisible = false;
        onScreen.clear();
    }

    private long duration(BaseDanmaku danmaku) {
        if (danmaku.getType() == BaseDanmaku.TYPE_SCROLL_RL) {
            return (long) (DanmakuFactory.DANMAKU_DURATION * config.scrollSpeedFactor);
        }
        return DanmakuFactory.DANMAKU_DURATION;
    }

    /** Moves the clock on: takes off what has had its time, puts on what is due, then waits for the next change. */
    private void step() {
        handler.removeCallbacks(step);
        if (!running) {
            return;
        }
        long now = getCurrentTime();
        timer.update(now);
        if (callback != null) {
            callback.updateTimer(timer);
        }
        for (Iterator<BaseDanmaku> it = onScreen.iterator(); it.hasNext(); ) {
            BaseDanmaku danmaku = it.next();
            if (danmaku.getTime() + duration(danmaku) <= now) {
                it.remove();
            }
        }
        while (!waiting.isEmpty() && waiting.get(0).getTime() <= now) {
            BaseDanmaku danmaku = waiting.remove(0);
            // One whose time on screen is already over, or that comes while danmaku are hidden, is skipped.
            if (danmakuVisible && danmaku.getTime() + duration(danmaku) > now) {
                onScreen.add(danmaku);
                if (callback != null) {
                    callback.danmakuShown(danmaku);
                }
            }
        }
        long next = waiting.isEmpty() ? Long.MAX_VALUE : waiting.get(0).getTime();
        for (BaseDanmaku danmaku : onScreen) {
            next = Math.min(next, danmaku.getTime() + duration(danmaku));
        }
        if (next != Long.MAX_VALUE) {
            handler.postDelayed(step, next - now);
        } else if (callback != null) {
            callback.drawingFinished();
        }
    }
}
