package com.teldafen.mobile.meipai.danmaku.basic;

/**
 * A queued dispatcher task for one barrage.
 */
public abstract class BarrageRunnable implements Runnable {
    BaseBarrage baseBarrage;

    /**
     * run only calls this, so a subclass holds all of the work.
     */
    protected abstract void execute();

    @Override
    public void run() {
        execute();
    }
}
