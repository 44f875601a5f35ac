/*
 * Registered through DartsRegister against IMeiPaiPkCore, with no members of its own.
 */
package com.teldafen.mobile.meipai.pk.core

import com.yy.android.sniper.annotation.sneak.DartsRegister

@DartsRegister(dependent = IMeiPaiPkCore::class)
class MeiPaiPkCoreImpl : IMeiPaiPkCore
