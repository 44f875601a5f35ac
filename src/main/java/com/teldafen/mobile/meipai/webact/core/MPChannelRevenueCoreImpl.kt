/*
 * Registers the memberless MPChannelRevenueCoreImpl as the implementation for
 * IMPChannelRevenueCore through DartsRegister.
 */
package com.teldafen.mobile.meipai.webact.core

import com.yy.android.sniper.annotation.sneak.DartsRegister

@DartsRegister(dependent = IMPChannelRevenueCore::class)
class MPChannelRevenueCoreImpl : IMPChannelRevenueCore
