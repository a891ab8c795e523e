// Stand-in for DanmakuFlameMaster's BaseDanmakuParser: hands the view the danmaku a source holds.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.IDanmakus;

public abstract class BaseDanmakuParser {

    public IDanmakus getDanmakus() {
        return parse();
    }

    protected abstract IDanmakus parse();
}
