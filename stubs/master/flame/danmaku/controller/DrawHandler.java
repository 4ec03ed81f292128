/* Stand-in for DanmakuFlameMaster (master.flame.danmaku), which isn't served: holds the DanmakuView's Callback type. */
package master.flame.danmaku.controller;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public final class DrawHandler {
    private DrawHandler() {
    }

    public interface Callback {
        /** prepare() has finished; start() may be called. */
        void prepared();

        /** Called on every frame with the view's clock. */
        void updateTimer(DanmakuTimer timer);

        /** A danmaku has come on screen. */
        void danmakuShown(BaseDanmaku danmaku);

        /** The last danmaku on screen has expired. */
        void drawingFinished();
    }
}
