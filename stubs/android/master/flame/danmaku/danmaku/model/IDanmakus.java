// Stand-in for DanmakuFlameMaster's IDanmakus: a set of danmaku, as a parser hands them over.
package master.flame.danmaku.danmaku.model;

import java.util.Collection;

public interface IDanmakus {
    Collection<BaseDanmaku> getCollection();
}
