/*
 * Registered through DartsRegister against LineRepository. It declares no members of its own.
 */
package com.teldafen.mobile.meipai.lianmai.repo

import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.pluginstartlive.lianmai.inchannel.repo.LineRepository

@DartsRegister(dependent = LineRepository::class)
class MeiPaiLineRepository : LineRepository
