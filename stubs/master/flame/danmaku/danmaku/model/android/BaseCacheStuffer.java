// Stand-in for the danmaku renderer's cache stuffer (measures and draws one danmaku).
package master.flame.danmaku.danmaku.model.android;

import android.graphics.Canvas;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

public abstract class BaseCacheStuffer {
    public abstract void measure(BaseDanmaku danmaku);

    public abstract void drawDanmaku(BaseDanmaku danmaku, Canvas canvas, float left, float top);

    public abstract static class Proxy {
    }
}
