/*
 * Registered through DartsRegister against IMeiPaiLiveTaskCore, with no members of its own.
 */
package com.teldafen.mobile.meipai.task.core

import com.yy.android.sniper.annotation.sneak.DartsRegister

@DartsRegister(dependent = IMeiPaiLiveTaskCore::class)
class MeiPaiLiveTaskCoreImpl : IMeiPaiLiveTaskCore
