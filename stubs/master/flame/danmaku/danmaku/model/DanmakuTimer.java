/* Stand-in for DanmakuFlameMaster (master.flame.danmaku), which isn't served: the DanmakuView's clock, in ms since start(). */
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    public long currMillisecond;

    public long update(long curr) {
        long passed = curr - currMillisecond;
        currMillisecond = curr;
        return passed;
    }
}
