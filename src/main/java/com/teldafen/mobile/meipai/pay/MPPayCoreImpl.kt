/*
 * Registered through DartsRegister against IMPPayCore, with no members of its own.
 */
package com.teldafen.mobile.meipai.pay

import com.yy.android.sniper.annotation.sneak.DartsRegister

@DartsRegister(dependent = IMPPayCore::class)
class MPPayCoreImpl : IMPPayCore
