/*
 * A process-wide singleton that passes filter, beauty, thin-face and big-eye settings for the
 * shared video filter to the IMobileLiveFilterCore core. It also sets sticker paths on the filter
 * directly. init should run first: it registers as the filter's pre-process listener, maps the
 * stored beautify level to a phone performance level, and then hands the filter to the core's own
 * init. The seek-bar methods only call private setters; each setter looks up the core again and
 * passes mVideoFilter with the value. Both listener callbacks here do nothing.
 */
package com.teldafen.mobile.meipai.preview.utils

import com.teldafen.mobile.meipai.preview.core.IMobileLiveFilterCore
import com.yy.mediaframework.YYVideoSDK
import com.yy.mediaframework.facedetection.IPreProcessListener
import com.yy.mediaframework.gpuimage.custom.PhonePerformanceLevel
import com.yy.mobile.pluginstartlive.media.videodecoration.IVideoDecoration
import com.yy.mobile.util.log.MLog
import com.yymobile.core.ICoreManagerBase

class VideoFilterManager: IPreProcessListener{

    /**
     * Resolved once when the singleton is created, so every later call acts on this filter object.
     */
    private var mVideoFilter = ICoreManagerBase.getCore(IVideoDecoration::class.java).videoFilter

    companion object {
        const val TAG = "VideoFilterManager"

        @Volatile private var mInstance: VideoFilterManager? = null

        /**
         * Double-checked locking: the volatile field is read without a lock, then checked again
         * inside synchronized, so concurrent first calls build only one instance.
         */
        fun getInstance() =
            mInstance ?: synchronized(this) {
                mInstance ?: VideoFilterManager().also { mInstance = it }
            }
    }

    fun init() {
        MLog.info(TAG, "-- initView")
        // Registers this object, whose callbacks are empty, as the filter's pre-process listener.
        mVideoFilter.setPreProcessListener(this)
        initBeautifyLevel()
        ICoreManagerBase.getCore(IMobileLiveFilterCore::class.java).init(mVideoFilter)
    }

    /**
     * 滤镜切换
     */
    fun onApplyEffectTable(index: Int) {
        MLog.info(TAG, "-- onApplyEffectTable index = $index")
        // Index 0 selects no effect table; any other index, negative ones included, goes to
        // applyEffectTable unchecked.
        if (index == 0) {
            ICoreManagerBase.getCore(IMobileLiveFilterCore::class.java).applyNoEffectTable(mVideoFilter)
        } else {
            ICoreManagerBase.getCore(IMobileLiveFilterCore::class.java).applyEffectTable(mVideoFilter, index)
        }
    }

    fun onSetBeautyParamForSeekBar(value: Int) {
        onSetBeautyParam(value)
    }

    fun onSetThinFaceParamForSeekBar(value: Int) {
        onSetThinFaceParam(value)
    }

    fun onSetBigEyesParamForSeekBar(value: Int) {
        onSetBigEyesParam(value)
    }

    /**
     * Writes the filter directly, outside the level and gift bookkeeping of the sticker core.
     */
    fun setStickerDirPath(path: String) {
        mVideoFilter.stickerDirPath = path
    }

    /**
     * 初始化美颜等级
     */
    private fun initBeautifyLevel() {
        val beautifyLevel = ICoreManagerBase.getCore(IMobileLiveFilterCore::class.java).getBeautifyLevel()
        MLog.info("VideoFilterCoreImpl", "-- initBeautifyLevel beautifyLevel = $beautifyLevel")
        // Zero or below maps to Level_0 and 1 to Level_1. 2 maps to Level_2 with thin face set to
        // 0, and 3 maps to Level_2 with beauty and thin face both set to 0. Anything above 3 only
        // logs an error, so the SDK performance level is left unchanged.
        when {
            beautifyLevel <= 0 -> {
                YYVideoSDK.getInstance().setPhonePerformanceLevel(PhonePerformanceLevel.Level_0)
            }
            beautifyLevel == 1 -> {
                YYVideoSDK.getInstance().setPhonePerformanceLevel(PhonePerformanceLevel.Level_1)
            }
            beautifyLevel == 2 -> {
                YYVideoSDK.getInstance().setPhonePerformanceLevel(PhonePerformanceLevel.Level_2)
                onSetThinFaceParam(0)
            }
            beautifyLevel == 3 -> {
                YYVideoSDK.getInstance().setPhonePerformanceLevel(PhonePerformanceLevel.Level_2)
                onSetBeautyParam(0)
                onSetThinFaceParam(0)
            }
            else -> {
                MLog.error("VideoFilterCoreImpl", "-- initBeautifyLevel level = $beautifyLevel")
            }
        }
    }

    /**
     * 设置美颜程度
     */
    private fun onSetBeautyParam(value: Int) {
        MLog.info("VideoFilterCoreImpl", "-- onSetBeautyParam value = $value")
        ICoreManagerBase.getCore(IMobileLiveFilterCore::class.java).setBeautyParam(mVideoFilter, value)
    }

    /**
     * 设置瘦脸程度
     */
    private fun onSetThinFaceParam(value: Int) {
        MLog.debug("VideoFilterCoreImpl", "onSetThinFaceParam value = $value")
        ICoreManagerBase.getCore(IMobileLiveFilterCore::class.java).setThinFaceParam(mVideoFilter, value)
    }

    /**
     * 大眼
     */
    private fun onSetBigEyesParam(value: Int) {
        MLog.info("VideoFilterCoreImpl", "-- onSetBigEyesParam value = $value")
        ICoreManagerBase.getCore(IMobileLiveFilterCore::class.java).setBigEyesParam(mVideoFilter, value)

    }

    override fun animationCallbackBlock(path: String?, frameIndex: Int, frameCount: Int) {

    }

    override fun onPreProcessStatus(status: Int) {
    }
}
