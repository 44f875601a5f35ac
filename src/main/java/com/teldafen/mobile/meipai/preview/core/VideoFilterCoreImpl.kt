package com.teldafen.mobile.meipai.preview.core

import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.pluginstartlive.startlivecore.IVideoFilterCore

@DartsRegister(dependent = IVideoFilterCore::class)
class VideoFilterCoreImpl : IVideoFilterCore
