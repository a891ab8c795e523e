// Stand-in for DanmakuFlameMaster's BaseCacheStuffer: how danmaku text is measured and drawn (the stand-in draws nothing).
package master.flame.danmaku.danmaku.model.android;

public abstract class BaseCacheStuffer {

    public abstract static class Proxy {
    }
}
