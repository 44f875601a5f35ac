// Stand-in for the danmaku renderer's danmaku item.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1;

    public CharSequence text;
    public Object tag;
    public float left;
    public float paintWidth;
    public float paintHeight;
    private long time;
    private Duration duration;

    /**
     * Directly constructible here; the library's BaseDanmaku is abstract.
     */
    public BaseDanmaku(Duration duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration.value;
    }

    public void setDuration(Duration duration) {
        this.duration = duration;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
