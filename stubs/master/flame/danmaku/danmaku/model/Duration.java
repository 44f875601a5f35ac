// Stand-in for the danmaku renderer's display duration.
package master.flame.danmaku.danmaku.model;

public class Duration {
    final long value;

    public Duration(long value) {
        this.value = value;
    }
}
