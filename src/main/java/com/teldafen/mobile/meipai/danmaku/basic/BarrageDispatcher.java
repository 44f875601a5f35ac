/*
 * Runs queued scrolling barrages one at a time on a single background thread, spacing them so that
 * on-screen text does not crowd together. A view registers itself through setTarget and starts the
 * loop with startLoop. addBarrage wraps each BaseBarrage in a task and appends it to a shared
 * concurrent queue, and the loop thread polls that queue, running the head task and then removing
 * it. Each task first sleeps for the gap that the previous task left in the static
 * barrageSleepTime. It then sets the barrage's start time and a duration that keeps scroll speed
 * tied to the view width, hands it to the view, and stores the next gap. quit interrupts the
 * thread so the loop ends.
 */
package com.teldafen.mobile.meipai.danmaku.basic;

import android.graphics.Paint;
import android.text.TextUtils;

import com.teldafen.mobile.meipai.danmaku.BarrageEntity;
import com.yy.mobile.util.ScreenUtil;
import com.yy.mobile.util.log.MLog;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedQueue;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.Duration;

/**
 * @description 任务分发器
 */
public final class BarrageDispatcher {

    private static final String TAG = "BarrageDispatcher";

    /**
     * Holder whose static INSTANCE is created when Inner is first initialized, which getInstance
     * triggers on its first call.
     */
    public static class Inner {
        public static BarrageDispatcher INSTANCE = new BarrageDispatcher();
    }

    public static BarrageDispatcher getInstance() {
        return BarrageDispatcher.Inner.INSTANCE;
    }

    /**
     * Held weakly so the singleton does not keep a detached view reachable; once the view is
     * collected, get() returns null and tasks return early.
     */
    private WeakReference<BarrageView> targetWeakReference;

    /**
     * A null argument clears the target. The same view already held keeps its existing reference,
     * and any other view replaces it.
     */
    public void setTarget(BarrageView t) {
        if (t == null) {
            targetWeakReference = null;
        } else if (targetWeakReference == null || targetWeakReference.get() != t) {
            targetWeakReference = new WeakReference<>(t);
        }
    }


    /**
     * Written by callers of addBarrage and cancelAll and read by the loop thread, so a concurrent
     * queue is used.
     */
    private ConcurrentLinkedQueue<BarrageRunnable> barrageQueue = new ConcurrentLinkedQueue<>();
    private Thread loopThread;

    /**
     * Body of the loop thread, which only ends once the thread's interrupt flag is set, for
     * example by quit().
     */
    public void asyncExecute() {
        while (!Thread.currentThread().isInterrupted()) {
            // With nothing queued, the thread polls again every 100 ms rather than blocking.
            if (barrageQueue.size() == 0) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // keep the interrupt so the loop can end
                    Thread.currentThread().interrupt();
                }
                continue;
            }
            // Each task stays at the head of the queue while it runs and is removed only
            // afterwards, so getBarrageQueueSize still counts the barrage on screen. A cancelAll
            // during a run clears the queue, and the later remove then finds nothing, so a barrage
            // queued since the clear stays.
            while (barrageQueue.size() != 0) {
                BarrageRunnable barrageRunnable = barrageQueue.peek();
                if (barrageRunnable == null) {
                    continue;
                }
                barrageRunnable.run();
                barrageQueue.remove(barrageRunnable);
            }
        }
    }

    /**
     * Delay in ms that the next task sleeps before showing its barrage; it starts at 500 and each
     * shown barrage overwrites it with its own width-based gap.
     */
    public static long barrageSleepTime = 500;

    /**
     * Only enqueues; the view work happens later on the loop thread inside execute().
     */
    public void addBarrage(final BaseBarrage baseBarrage) {
        BarrageLog.commonBarrageLog(TAG, "addBarrage() called with: baseBarrage = [" + baseBarrage.toString() + "]");
        BarrageRunnable barrageRunnable = new BarrageRunnable() {
            @Override
            protected void execute() {
                MLog.info(TAG, "execute(), baseBarrage:" + baseBarrage.baseDanmaku.text);
                BarrageView barrageView = null;
                BaseDanmaku baseDanmaku = null;
                // Returns at once, without sleeping, when there is no target view or the text is
                // empty.
                if (baseBarrage == null || (baseDanmaku = baseBarrage.baseDanmaku) == null || targetWeakReference == null || (barrageView = targetWeakReference.get()) == null || TextUtils.isEmpty(baseDanmaku.text)) {
                    BarrageLog.commonBarrageLog(TAG, "barrageLog: addBarrage() execute called with before sleep: baseBarrage = [" + baseBarrage + "], baseDanmaku = [" + baseDanmaku + "]" + "targetWeakReference = [" + targetWeakReference + "]" + "barrageView = [" + barrageView + "], ");
                    return;
                }
                try {
                    // This sleep is what spaces consecutive barrages; it holds the loop thread, so
                    // every later task waits behind it.
                    Thread.sleep(barrageSleepTime);
                } catch (InterruptedException e) {
                    MLog.error(TAG, "sleep error = " + e.getMessage());
                    // keep the interrupt so that quit() still ends the loop
                    Thread.currentThread().interrupt();
                }
                // Checked again because the view may have been detached or collected during the
                // sleep.
                if (baseBarrage == null || (baseDanmaku = baseBarrage.baseDanmaku) == null || targetWeakReference == null || (barrageView = targetWeakReference.get()) == null || TextUtils.isEmpty(baseDanmaku.text)) {
                    BarrageLog.commonBarrageLog(TAG, "barrageLog: addBarrage() execute called with baseBarrage = [" + baseBarrage + "], baseDanmaku = [" + baseDanmaku + "]" + "targetWeakReference = [" + targetWeakReference + "]" + "barrageView = [" + barrageView + "], ");
                    return;
                }
                Object o = baseDanmaku.tag;
                if (!(o instanceof BarrageEntity)) {
                    BarrageLog.commonBarrageLog(TAG, "barrageLog: addBarrage() execute called with: baseDanmakuObject instanceof BarrageEntity is false");
                    return;
                }
                BarrageEntity barrageEntity = (BarrageEntity) o;
                long owid = barrageEntity.barrageOwnerId;
                // Drops barrages whose owner id does not match the id currently set on the view.
                if(barrageView.isIgnoreBarrage(owid)){
                    MLog.info(TAG,"return owid="+owid+",bowid="+barrageView.getBarrageOwnerId());
                    return;
                }
                // Starting the danmaku at the view's current time makes it enter the screen now
                // instead of at its queued time.
                long currentTime = barrageView.getCurrentTime();
                baseDanmaku.setTime(currentTime);
                int viewWidth = barrageView.getWidth();
                // Pixels per unit of the danmaku's configured duration, e.g. a width of 1080 and a
                // duration of 9000 give 0.12.
                float barrageSpeed= viewWidth * 1.0f / baseDanmaku.getDuration();

                float senderNameWidth = TextUtil.getTextWidth(buildPaint(), barrageEntity.senderNickname);
                float senderNamePaddingMargin = ScreenUtil.getInstance().dip2px(41);
                float barrageContentWidth= 0;
                if(baseDanmaku.text!=null){
                    barrageContentWidth = TextUtil.getTextWidth(buildPaint(), baseDanmaku.text.toString());
                }
                float barrageContentPaddingMargin =ScreenUtil.getInstance().dip2px(71);
                // The wider of the nickname and content lines, each with a fixed dp margin, gives
                // the barrage's full drawn width.
                float textWidth = Math.max( senderNameWidth +  senderNamePaddingMargin , barrageContentWidth+barrageContentPaddingMargin);
                float contentWidth = viewWidth+textWidth;
                // Time to cross the view plus its own width at that speed, e.g. (1080 + 300) /
                // 0.12 = 11500, so longer text moves at the same speed instead of faster.
                long tempTime = (long) (contentWidth / barrageSpeed);
                MLog.debug(TAG, "barrageLog: addBarrage() execute called with: currentTime = [" + currentTime + "], tempTime = [" + tempTime + "], contentWidth = [" + contentWidth + "], barrageSpeed = [" + barrageSpeed + "], viewWidth = [" + viewWidth + "], textWidth = [" + textWidth + "], senderNameWidth = [" + senderNameWidth + "], barrageContentWidth = [" + barrageContentWidth + "], barrageContentPaddingMargin = [" + barrageContentPaddingMargin + "]");
                MLog.info(TAG, "addDanmaku(),currentTime:" + currentTime + ", delayTime:" + tempTime);
                baseDanmaku.setDuration(new Duration(tempTime));
                barrageView.addDanmaku(baseDanmaku);
                // Gap before the next barrage is the time this one needs to fully leave its start
                // edge plus 500, e.g. 300 / 0.12 + 500 = 3000.
                barrageSleepTime = (long)(textWidth*1.0f/barrageSpeed + 500.0f);
            }
        };
        buildNextRunnable(baseBarrage, barrageRunnable);
    }

    private volatile Paint paint;

    /**
     * Lazily builds one 14dp paint that is reused for every width measurement.
     */
    public Paint buildPaint() {
        if (paint == null) {
            paint = new Paint();
            paint.setTextSize(ScreenUtil.getInstance().dip2px(14));
        }
        return paint;
    }
    /**
     * 构建一个指定任务
     *
     * @param runnable
     */
    private void buildNextRunnable(BaseBarrage baseBarrage, BarrageRunnable runnable) {
        runnable.baseBarrage = baseBarrage;
        try {
            barrageQueue.offer(runnable);
        } catch (Exception e) {
            BarrageLog.commonBarrageLog(TAG, "Queue full");
        }
    }

    /**
     * 取消所有任务
     */
    public void cancelAll() {
        BarrageLog.commonBarrageLog(TAG, "cancelAll() called0");
        barrageQueue.clear();
        BarrageLog.commonBarrageLog(TAG, "cancelAll() called1");
    }

    public int getBarrageQueueSize() {
        return barrageQueue.size();
    }

    /**
     * Does nothing while the current thread is alive; after quit ends it, the next call starts a
     * fresh thread.
     */
    public void startLoop() {
        if (loopThread != null && loopThread.isAlive()) {
            return;
        }
        loopThread = new Thread(new Runnable() {
            @Override
            public void run() {
                asyncExecute();
                MLog.info(TAG, "thread finished");
            }
        });
        loopThread.start();
    }

    /**
     * The loop notices the interrupt between tasks or during a sleep, so a running task finishes
     * its current step first.
     */
    public void quit() {
        if (loopThread != null) {
            loopThread.interrupt();
        }
    }
}
