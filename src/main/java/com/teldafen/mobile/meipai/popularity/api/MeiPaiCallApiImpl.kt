/*
 * Registered through DartsRegister against IMeiPaiCallApi, with no members of its own.
 */
package com.teldafen.mobile.meipai.popularity.api

import com.yy.android.sniper.annotation.sneak.DartsRegister

@DartsRegister(dependent = IMeiPaiCallApi::class)
class MeiPaiCallApiImpl : IMeiPaiCallApi
