/*
 * Member-less implementation registered through DartsRegister for IMPFansclubCore.
 */
package com.teldafen.mobile.meipai.fansclub.core

import com.yy.android.sniper.annotation.sneak.DartsRegister

@DartsRegister(dependent = IMPFansclubCore::class)
class MPFansClubCoreImpl : IMPFansclubCore
