/* Stand-in for DanmakuFlameMaster (master.flame.danmaku), which isn't served: one danmaku (a comment flying over the
 * video), with the public fields the app fills in. Made by DanmakuContext.mDanmakuFactory. */
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    /** Scrolls from right to left. */
    public static final int TYPE_SCROLL_RL = 1;
    /** Stays at the bottom, centred. */
    public static final int TYPE_FIX_BOTTOM = 4;
    /** Stays at the top, centred. */
    public static final int TYPE_FIX_TOP = 5;

    public CharSequence text;
    public int textColor;
    public int textShadowColor;
    /** in px */
    public float textSize = -1;
    /** in px, around the text */
    public int padding;
    /** 1: shown even where it overlaps others. */
    public byte priority;
    /** Sent live, as opposed to loaded by a parser. */
    public boolean isLive;
    /** Size on screen, set by the cache stuffer's measure(); -1 before. */
    public float paintWidth = -1;
    public float paintHeight = -1;
    public Object tag;
    /** Drawing data the cache stuffer keeps between measure and draw. */
    public Object obj;

    private final int type;
    private long time;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** When it comes on screen, on the DanmakuView's clock (ms). */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public boolean isMeasured() {
        return paintWidth >= 0 && paintHeight >= 0;
    }
}
