/*
 * Member-less implementation registered through DartsRegister for IMPGiftCore.
 */
package com.teldafen.mobile.meipai.gift.core

import com.yy.android.sniper.annotation.sneak.DartsRegister

@DartsRegister(dependent = IMPGiftCore::class)
class MPGiftCoreImpl : IMPGiftCore
