/*
 * Shows right-to-left scrolling barrages, each with a sender avatar and nickname, and routes every
 * new barrage through the shared BarrageDispatcher. Attaching to a window clears the dispatcher
 * queue, makes this view its target, starts its loop and prepares the danmaku engine; once
 * preparation is done, the engine starts. addBarrage loads the sender's avatar with Glide, falling
 * back to a default portrait, and then queues the barrage, and the dispatcher later adds it to
 * this view at the right moment. The view hides itself when drawing ends with nothing left queued,
 * and shows again when a new barrage arrives. Clicking a barrage opens a personal card for its
 * sender through the fragment manager given to setFragmentManager.
 */
package com.teldafen.mobile.meipai.danmaku.basic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.teldafen.mobile.meipai.R;
import com.teldafen.mobile.meipai.danmaku.BarrageEntity;
import com.teldafen.mobile.meipai.personalcard.MeipaiPersonalCardBuilder;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.MLog;

import java.util.HashMap;
import java.util.Map;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * @description 弹幕View
 */
public class BarrageView extends DanmakuView {

    private static final String TAG = "BarrageView";

    /**
     * Set on attach and cleared on detach; addBarrage refuses new barrages while it is false.
     */
    private boolean isAttachedToWindow = false;
    private FragmentManager mFragmentManager ;

    public BarrageView(Context context) {
        super(context);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Compared by isIgnoreBarrage with each barrage's owner id; it stays 0 until setBarrageOwnerId
     * is called.
     */
    private long barrageOwnerId = 0;

    public void setBarrageOwnerId(long barrageOwnerId) {
        this.barrageOwnerId = barrageOwnerId;
    }
    public long getBarrageOwnerId() {
        return this.barrageOwnerId;
    }
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d(TAG, "barrageLog: onAttachedToWindow() called");

        // Clearing before setTarget keeps tasks queued for an earlier view from being shown on
        // this one, since tasks read the target only when they run.
        BarrageDispatcher.getInstance().cancelAll();
        BarrageDispatcher.getInstance().setTarget(this);
        BarrageDispatcher.getInstance().startLoop();

        isAttachedToWindow = true;
        startBarrage();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.d(TAG, "barrageLog: onDetachedFromWindow() called");

        BarrageDispatcher.getInstance().cancelAll();
        // With no target, a task that is sleeping returns at its second check instead of adding to
        // a detached view.
        BarrageDispatcher.getInstance().setTarget(null);

        isAttachedToWindow = false;
        // Our release() override also quits the dispatcher thread.
        release();
    }

    public boolean isAttachedToWindow() {
        return isAttachedToWindow;
    }

    /**
     * Registers callbacks, builds the engine config and calls prepare, which calls back prepared()
     * to start drawing.
     */
    public void startBarrage() {
        this.setCallback(new DrawHandler.Callback() {

            @Override
            public void updateTimer(DanmakuTimer timer) {

            }

            @Override
            public void drawingFinished() {
                MLog.info(TAG, "drawingFinished,QueueSize:" + BarrageDispatcher.getInstance().getBarrageQueueSize());
                // The queue size includes a task that is still sleeping, so the view stays visible
                // while a barrage is waiting to appear.
                if (BarrageDispatcher.getInstance().getBarrageQueueSize() == 0) {
                    setVisibility(View.GONE);
                }
            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {
            }

            @Override
            public void prepared() {
                start();
            }
        });
        this.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {
            @Override
            public boolean onDanmakuClick(IDanmakus danmakus) {
                BarrageLog.commonBarrageLog(TAG, "onDanmakuClick() called with: danmakus = [" + danmakus + "]");
                // When several barrages are under the touch point, only the last one in the set is
                // used.
                BaseDanmaku latest = danmakus.last();
                if (null != latest) {
                    BarrageLog.commonBarrageLog(TAG, "onDanmakuClick() called with: : text of latest danmaku:" + latest.text);
                    if (latest.tag instanceof BarrageEntity) {
                        performBarrageClickEvent(((BarrageEntity) latest.tag).senderId);
                        return true;
                    } else {
                        BarrageLog.commonBarrageLog(TAG, "onDanmakuClick() called with: : latest.tag:" + latest.tag);
                    }
                }
                return false;
            }

            @Override
            public boolean onDanmakuLongClick(IDanmakus danmakus) {
                BaseDanmaku latest = danmakus.last();
                if (null != latest) {
                    BarrageLog.commonBarrageLog(TAG, "onDanmakuLongClick() called with: : text of latest danmaku:" + latest.text);
                    if (latest.tag instanceof BarrageEntity) {
                        performBarrageClickEvent(((BarrageEntity) latest.tag).senderId);
                        return true;
                    }else {
                        BarrageLog.commonBarrageLog(TAG, "onDanmakuLongClick() called with: : latest.tag:" + latest.tag);
                    }
                }
                // Long clicks are always reported as handled, even when no sender could be found.
                return true;
            }

            @Override
            public boolean onViewClick(IDanmakuView view) {
                Log.d(TAG, "onViewClick() called with: view = [" + view + "]");
                return false;
            }
        });

        BarrageParser parser = new BarrageParser();
        DanmakuContext danmakuContext = DanmakuContext.create();
        // Scrolling barrages are limited to one line and may not overlap, so a new one waits for
        // space on that line.
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL, 1); // 滚动弹幕最大显示1行
        Map<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, false);
        danmakuContext.setDanmakuStyle(2, new float[]{3})
                .setDuplicateMergingEnabled(false)//关闭合并重复弹幕
                .setScrollSpeedFactor(1.0f)//设置滚动速度
                .setScaleTextSize(1.2f)//设置文本弹幕的缩放比例
                .setCacheStuffer(new BarrageViewCacheStuffer(getContext()), null)
                .setMaximumLines(maxLinesPair)
                .preventOverlapping(overlappingEnablePair);
        this.prepare(parser, danmakuContext);  //开始配置弹幕

        this.showFPS(false);//关闭弹幕fps

        this.enableDanmakuDrawingCache(true);//开启弹幕缓存
    }


    /**
     * Returns true, meaning skip, whenever the ids differ; for example an owner id of 0 on both
     * sides shows the barrage.
     */
    public boolean isIgnoreBarrage(long barrageOwnerId){
        if(this.barrageOwnerId==barrageOwnerId){
            return false;
        }
        return true;
    }

    /**
     * Called with a BarrageEntity; it is ignored when the view is detached or the entity is null.
     */
    public void addBarrage(final BarrageEntity barrageEntity) {
        if (!isAttachedToWindow || barrageEntity == null) {
            MLog.info(TAG, "isAttachedToWindow =" + isAttachedToWindow);
            return;
        }
        // Restarts the dispatcher thread if an earlier release or quit ended it.
        BarrageDispatcher.getInstance().startLoop();
        if (getVisibility() != View.VISIBLE) {
            MLog.info(TAG, "setVisibility");
            setVisibility(View.VISIBLE);
        }
        final BaseDanmaku baseDanmaku = getConfig().mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL);
        getConfig().mDanmakuFactory.MAX_DANMAKU_DURATION = 9000;
        if (baseDanmaku == null) {
            MLog.info(TAG, "baseDanmaku == null");
            return;
        }
        // Nickname and content pass through TextUtil.handleText with limits of 20 and 40, before
        // width is measured on the loop thread.
        barrageEntity.senderNickname = TextUtil.handleText(barrageEntity.senderNickname, 20);
        barrageEntity.sendContent = TextUtil.handleText(barrageEntity.sendContent, 40);

        RequestOptions options= new RequestOptions()
                .placeholder(R.drawable.default_portrait)
                .error(R.drawable.default_portrait)
                .circleCrop();
        // An empty avatar URL loads the default portrait resource directly.
        Glide.with(getContext())
                .asBitmap()
                .load(StringUtils.isEmpty(barrageEntity.senderAvatar)? R.drawable.default_portrait :barrageEntity.senderAvatar)
                .apply(options)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@Nullable Bitmap resource, Transition<? super Bitmap> transition) {
                        barrageEntity.avatarBitmap = resource;
                        // Every outcome of the avatar load ends in addToQueue, so a barrage is
                        // queued even without an avatar.
                        addToQueue(baseDanmaku, barrageEntity);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // First failure: retries with the default portrait under the same circle
                        // crop.
                        Glide.with(getContext())
                                .asBitmap()
                                .load(R.drawable.default_portrait)
                                .apply(options)
                                .into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@Nullable Bitmap resource, Transition<? super Bitmap> transition) {
                                        BarrageLog.commonBarrageLog(TAG, "avatar onLoadFailed: onResourceReady");
                                        barrageEntity.avatarBitmap = resource;
                                        addToQueue(baseDanmaku, barrageEntity);
                                    }

                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        // When the fallback also fails, the avatar is the error
                                        // drawable's bitmap if it has one, otherwise null.
                                        Bitmap bitmap = null;
                                        if(errorDrawable instanceof BitmapDrawable){
                                            BarrageLog.commonBarrageLog(TAG, "avatar onLoadFailed: errorDrawable != null");
                                            bitmap = ((BitmapDrawable) errorDrawable).getBitmap();
                                        }else {
                                            BarrageLog.commonBarrageLog(TAG, "avatar onLoadFailed: errorDrawable == null");
                                        }
                                        barrageEntity.avatarBitmap = bitmap;
                                        addToQueue(baseDanmaku, barrageEntity);
                                    }
                                });
                    }
                });
    }

    /**
     * Wraps the danmaku with its entity and hands it to the dispatcher; the dispatcher task sets
     * the danmaku's time again when it actually shows it.
     */
    private void addToQueue(final BaseDanmaku baseDanmaku, final BarrageEntity barrageEntity) {
        BaseBarrage baseBarrage = new BaseBarrage(baseDanmaku);
        baseBarrage.setTag(barrageEntity);
        baseBarrage.setTime(getCurrentTime());
        BarrageLog.commonBarrageLog(TAG, "barrageLog addBarrage() called with: baseBarrage = [" + baseBarrage.toString() + "]");
        BarrageDispatcher.getInstance().addBarrage(baseBarrage);
    }


    /**
     * Uses mFragmentManager as given; it stays null until setFragmentManager is called.
     */
    private void performBarrageClickEvent(long userId) {
        BarrageLog.commonBarrageLog(TAG, "performBarrageClickEvent() called with: userId = [" + userId + "]");
        new MeipaiPersonalCardBuilder(userId).fromWhereArea(MeipaiPersonalCardBuilder.FromWhereArea.CHAT_USER).withChildFragmentManager(mFragmentManager).show();
    }

    /**
     * Removes barrages already on screen and also those still waiting in the dispatcher.
     */
    public void clear() {
        this.removeAllDanmakus(true);
        BarrageDispatcher.getInstance().cancelAll();
    }

    @Override
    public void release() {
        super.release();
        // The dispatcher is a singleton, so this stops its loop for any view using it until
        // startLoop is called again.
        BarrageDispatcher.getInstance().quit();
    }


    public void setFragmentManager(FragmentManager fm) {
        mFragmentManager = fm;
    }

}
