/*
 * Member-less implementation registered through DartsRegister for IMPFanlistCore.
 */
package com.teldafen.mobile.meipai.entrance.fanlist.core

import com.yy.android.sniper.annotation.sneak.DartsRegister

@DartsRegister(dependent = IMPFanlistCore::class)
class MPFanlistCoreImpl : IMPFanlistCore
