/*
 * Registered through DartsRegister against IMPTurntableCore, with no members of its own.
 */
package com.teldafen.mobile.meipai.turntable.core

import com.yy.android.sniper.annotation.sneak.DartsRegister

@DartsRegister(dependent = IMPTurntableCore::class)
class MPTurntableCoreImpl : IMPTurntableCore
