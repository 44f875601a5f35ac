// Stand-in for the danmaku renderer's view: scrolls its danmakus from right to left over their duration.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public class DanmakuView extends View implements IDanmakuView {
    private final Danmakus danmakus = new Danmakus();
    private volatile DanmakuTimer timer = new DanmakuTimer();
    private DanmakuContext config;
    private DrawHandler.Callback callback;
    private OnDanmakuClickListener listener;

    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(DrawHandler.Callback callback) {
        this.callback = callback;
    }

    public void setOnDanmakuClickListener(OnDanmakuClickListener listener) {
        this.listener = listener;
    }

    /**
     * Empty here; the library draws an FPS counter.
     */
    public void showFPS(boolean show) {
    }

    /**
     * Empty here; the library toggles its drawing cache.
     */
    public void enableDanmakuDrawingCache(boolean enable) {
    }

    public void prepare(BaseDanmakuParser parser, DanmakuContext config) {
        this.config = config;
        danmakus.addAll(parser.parse());
        new Handler(Looper.getMainLooper()).post(() -> callback.prepared());
    }

    public DanmakuContext getConfig() {
        return config;
    }

    public Danmakus getDanmakus() {
        return danmakus;
    }

    /**
     * Only starts the clock; the library's start also begins its draw thread.
     */
    public void start() {
        timer.start();
    }

    public long getCurrentTime() {
        return timer.currMillisecond();
    }

    public void addDanmaku(BaseDanmaku danmaku) {
        danmakus.add(danmaku);
        postInvalidate();
    }

    /**
     * Argument ignored: this always clears, whereas the library keeps on-screen danmakus when it
     * is false.
     */
    public void removeAllDanmakus(boolean isClearDanmakusOnScreen) {
        danmakus.clear();
        postInvalidate();
    }

    public void release() {
        danmakus.clear();
        timer = new DanmakuTimer();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long now = getCurrentTime();
        for (BaseDanmaku d : danmakus) {
            long shownFor = now - d.getTime();
            if (shownFor > d.getDuration()) {
                danmakus.remove(d);
                continue;
            }
            // All are drawn at top 0; the library spreads them over lines.
            config.cacheStuffer.measure(d);
            d.left = getWidth() - shownFor * (getWidth() + d.paintWidth) / d.getDuration();
            config.cacheStuffer.drawDanmaku(d, canvas, d.left, 0);
        }
        if (!danmakus.isEmpty()) {
            postInvalidateDelayed(16);
        } else if (callback != null) {
            callback.drawingFinished();
        }
    }

    /** An ACTION_UP reports the danmakus whose last drawn area holds the point, else a click on the view. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null || event.getAction() != MotionEvent.ACTION_UP) {
            return listener != null;
        }
        Danmakus hits = new Danmakus();
        for (BaseDanmaku d : danmakus) {
            if (event.getX() >= d.left && event.getX() < d.left + d.paintWidth && event.getY() < d.paintHeight) {
                hits.add(d);
            }
        }
        return hits.isEmpty() ? listener.onViewClick(this) : listener.onDanmakuClick(hits);
    }
}
