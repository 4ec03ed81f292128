/* Stand-in for DanmakuFlameMaster (master.flame.danmaku), which isn't served: a source of danmaku for
 * DanmakuView.prepare(). The view shows what parse() returns, each at its time, besides the ones added later. */
package master.flame.danmaku.danmaku.parser;

import java.util.List;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;

public abstract class BaseDanmakuParser {
    protected DanmakuContext mContext;
    protected DanmakuTimer mTimer;

    /** The danmaku this parser holds, made with mContext.mDanmakuFactory; empty when it holds none. */
    protected abstract List<BaseDanmaku> parse();

    public BaseDanmakuParser setConfig(DanmakuContext config) {
        mContext = config;
        return this;
    }

    public BaseDanmakuParser setTimer(DanmakuTimer timer) {
        mTimer = timer;
        return this;
    }

    public List<BaseDanmaku> getDanmakus() {
        return parse();
    }
}
