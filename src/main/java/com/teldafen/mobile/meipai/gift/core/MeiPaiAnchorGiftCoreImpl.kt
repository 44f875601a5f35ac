/*
 * Member-less implementation registered through DartsRegister for IMeiPaiAnchorGiftCore.
 */
package com.teldafen.mobile.meipai.gift.core

import com.yy.android.sniper.annotation.sneak.DartsRegister

@DartsRegister(dependent = IMeiPaiAnchorGiftCore::class)
class MeiPaiAnchorGiftCoreImpl : IMeiPaiAnchorGiftCore
