/*
 * Decides which sticker directory the shared video filter shows. It keeps one path per priority
 * level and shows the highest level, while an AI gift effect takes over the display for a while.
 * setEffectByLevel stores each path and switches the display only for a strictly higher level when
 * no gift is playing; cleanEffect drops a level and falls back to the highest one left.
 * setAIGiftEffect registers this object as the filter's pre-process listener, and
 * onPreProcessStatus ends the gift through cleanAIGiftEffect. mLevelMap, mCurrentLevel and
 * mIsAiGift are the state these calls share.
 */
package com.teldafen.mobile.meipai.preview.core

import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mediaframework.facedetection.IPreProcessListener
import com.yy.mobile.pluginstartlive.media.videodecoration.IVideoDecoration
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase

/**
 * @Description: 贴纸滤镜
 */
@DartsRegister(dependent = IStickerFilterCore::class)
class StickerFilterCoreImpl : IStickerFilterCore, IPreProcessListener {

    /**
     * Resolved once when the object is built; every method writes stickerDirPath or giftEffect on
     * this same filter object.
     */
    private var mVideoFilter = ICoreManagerBase.getCore(IVideoDecoration::class.java).videoFilter

    /**
     * Set by setAIGiftEffect, told onStop when the gift ends, and dropped by cleanAll.
     */
    private var mAiGiftListener: AIGiftStateListener? = null

    // 是否在播放ai礼物
    private var mIsAiGift = false

    // 当前显示的贴纸等级
    private var mCurrentLevel: Int = -1

    /**
     * 管理权重表，数字越大，优先级越高
     */
    private val mLevelMap = HashMap<Int, String>()

    companion object {
        const val TAG = "StickerFilterCoreImpl"
    }

    override fun setAIGiftEffect(path: String, listener: AIGiftStateListener?) {
        MLog.info(TAG, "-- setAIGiftEffect path = $path, listener = $listener")
        mVideoFilter.setPreProcessListener(this)
        mAiGiftListener = listener
        // The sticker is cleared so only the gift shows, but mLevelMap keeps its entries so the
        // top sticker can come back afterwards.
        mVideoFilter.stickerDirPath = null
        mVideoFilter.giftEffect = path
        mIsAiGift = true
    }

    override fun cleanAIGiftEffect() {
        mIsAiGift = false
        // 取消ai礼物
        mVideoFilter.giftEffect = null
        // 找到最大优先级
        var maxLevel: Int? = mLevelMap.keys.max()
        val showPath = mLevelMap[maxLevel]
        // A null maxLevel, when no level is stored, resets the shown level to -1 so that any later
        // level counts as higher.
        mCurrentLevel = maxLevel ?: -1
        MLog.info(TAG, "-- cleanAIGiftEffect showPath = $showPath, mCurrentLevel = $mCurrentLevel")
        // 重新设置贴纸路径
        mVideoFilter.stickerDirPath = null
        mVideoFilter.stickerDirPath = showPath
    }

    override fun setEffectByLevel(path: String, level: LevelOfEffect) {
        MLog.info(TAG, "-- setEffectByLevel path = $path, level = $level, mCurrentLevel = $mCurrentLevel, mIsAiGift = $mIsAiGift")
        // Only a strictly higher level replaces the shown sticker: with mCurrentLevel 2, a level-1
        // path is only stored and a level-3 path is shown. While a gift plays, the path is only
        // stored.
        if (level.value > mCurrentLevel && !mIsAiGift) {
            MLog.info(TAG, "-- setEffectByLevel enter if")
            mVideoFilter.stickerDirPath = null
            mVideoFilter.stickerDirPath = path
            mCurrentLevel = level.value
        }
        // Stored even when not shown, so cleanEffect and cleanAIGiftEffect can fall back to it;
        // the same level again replaces its earlier path.
        mLevelMap.put(level.value, path)
    }

    override fun cleanEffect(level: LevelOfEffect) {
        // The map changes even during a gift, so cleanAIGiftEffect later restores the right path.
        mLevelMap.remove(level.value)
        // 找到最大优先级
        var maxLevel: Int? = mLevelMap.keys.max()
        val showPath = mLevelMap[maxLevel]
        MLog.info(TAG, "-- cleanEffect level = $level, maxLevel = $maxLevel, showPath = $showPath")

        // 只有不在播放AI礼物才可以修改
        if (!mIsAiGift) {
            MLog.info(TAG, "-- cleanEffect ar gift over")
            // 重新清掉后，显示最大优先级的界面
            mVideoFilter.stickerDirPath = null
            mVideoFilter.stickerDirPath = showPath

            mCurrentLevel = maxLevel ?: -1
        }
    }

    override fun cleanAll() {
        // Only the state is reset; nothing is written to the filter, so whatever sticker or gift
        // is set on it stays.
        mIsAiGift = false
        mCurrentLevel = -1
        mAiGiftListener = null
        mLevelMap.clear()
        MLog.info(TAG, "-- cleanAll mIsAiGift = $mIsAiGift, mCurrentLevel = $mCurrentLevel, mLevelMap = $mLevelMap")

    }

    init {
        MLog.info(TAG, "-- initView")
    }

    override fun onPreProcessStatus(status: Int) {
        when (status) {
            // 5: 礼物特效播放结束
            5 -> {
                MLog.info(TAG, "-- onPreProcessStatus gift stop")
                // The top sticker is restored before the listener hears onStop, so the listener
                // sees the state after the gift.
                cleanAIGiftEffect()
                mAiGiftListener?.onStop()
            }
        }
    }

    override fun animationCallbackBlock(path: String?, frameIndex: Int, frameCount: Int) {

    }
}
