/*
 * Registered through DartsRegister against IAgreementCore. Its body is empty, so any behaviour
 * comes from IAgreementCore's own default members.
 */
package com.teldafen.mobile.meipai.liveagreement.impl

import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yy.mobile.pluginstartlive.startlivecore.agreement.IAgreementCore

@DartsRegister(dependent = IAgreementCore::class)
class MeipaiLiveAgreementCoreImpl : IAgreementCore
