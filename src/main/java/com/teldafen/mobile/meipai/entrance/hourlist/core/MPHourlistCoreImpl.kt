/*
 * Member-less implementation registered through DartsRegister for IMPHourlistCore.
 */
package com.teldafen.mobile.meipai.entrance.hourlist.core

import com.yy.android.sniper.annotation.sneak.DartsRegister

@DartsRegister(dependent = IMPHourlistCore::class)
class MPHourlistCoreImpl : IMPHourlistCore
