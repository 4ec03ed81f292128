/* Stand-in for DanmakuFlameMaster (master.flame.danmaku), which isn't served: makes danmaku for a DanmakuContext. */
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public class DanmakuFactory {
    public BaseDanmaku createDanmaku(int type) {
        return new BaseDanmaku(type);
    }

    public BaseDanmaku createDanmaku(int type, master.flame.danmaku.danmaku.model.android.DanmakuContext context) {
        return createDanmaku(type);
    }
}
