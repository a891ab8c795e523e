// Stand-in for DanmakuFlameMaster's SpannedCacheStuffer: the stuffer for spanned text (the stand-in draws nothing).
package master.flame.danmaku.danmaku.model.android;

public class SpannedCacheStuffer extends BaseCacheStuffer {
}
