// Stand-in for the danmaku renderer's play clock.
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
    private volatile long origin;
    private volatile boolean running;

    public void start() {
        origin = System.nanoTime();
        running = true;
    }

    /**
     * Library's timer advances through update() calls.
     */
    public long currMillisecond() {
        return running ? (System.nanoTime() - origin) / 1000000 : 0;
    }
}
