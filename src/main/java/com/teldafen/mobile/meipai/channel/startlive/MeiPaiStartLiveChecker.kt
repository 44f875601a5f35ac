package com.teldafen.mobile.meipai.channel.startlive

import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.pluginstartlive.component.api.StartLiveCheckCore

@DartsRegister(dependent = StartLiveCheckCore::class)
class MeiPaiStartLiveChecker : StartLiveCheckCore
