/*
 * Registered through DartsRegister against IVideoFilterCore. initVideoFilter forwards to init on
 * the VideoFilterManager singleton.
 */
package com.teldafen.mobile.meipai.preview.core

import com.teldafen.mobile.meipai.preview.utils.VideoFilterManager
import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.pluginstartlive.startlivecore.IVideoFilterCore

@DartsRegister(dependent = IVideoFilterCore::class)
class VideoFilterCoreImpl : IVideoFilterCore {
    override fun initVideoFilter() = VideoFilterManager.getInstance().init()
}
