/*
 * Registered through DartsRegister against LiveTemplateLoginFailCore. Its body is empty, so any
 * behaviour comes from that interface's defaults.
 */
package com.teldafen.mobile.meipai.login

import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yymobile.core.live.template.LiveTemplateLoginFailCore

@DartsRegister(dependent = LiveTemplateLoginFailCore::class)
class MeiPaiLiveTemplateLoginFailCoreImpl : LiveTemplateLoginFailCore
