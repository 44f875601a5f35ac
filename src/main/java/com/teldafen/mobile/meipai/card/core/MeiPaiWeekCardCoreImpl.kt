/*
 * Member-less implementation registered through DartsRegister for IMeiPaiWeekCardCore.
 */
package com.teldafen.mobile.meipai.card.core

import com.yy.android.sniper.annotation.sneak.DartsRegister

@DartsRegister(dependent = IMeiPaiWeekCardCore::class)
class MeiPaiWeekCardCoreImpl : IMeiPaiWeekCardCore
