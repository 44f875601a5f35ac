/*
 * Member-less implementation registered through DartsRegister for IMPFirstChargeCore.
 */
package com.teldafen.mobile.meipai.entrance.recharge.core

import com.yy.android.sniper.annotation.sneak.DartsRegister

@DartsRegister(dependent = IMPFirstChargeCore::class)
class MPFirstChargeCoreImpl : IMPFirstChargeCore
