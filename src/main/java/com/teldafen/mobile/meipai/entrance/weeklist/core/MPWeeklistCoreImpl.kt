/*
 * Member-less implementation registered through DartsRegister for IMPWeeklistCore.
 */
package com.teldafen.mobile.meipai.entrance.weeklist.core

import com.yy.android.sniper.annotation.sneak.DartsRegister

@DartsRegister(dependent = IMPWeeklistCore::class)
class MPWeeklistCoreImpl : IMPWeeklistCore
