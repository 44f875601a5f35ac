/*
 * Registered through DartsRegister against IShareCore, with no members of its own.
 */
package com.teldafen.mobile.meipai.share

import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yymobile.core.share.IShareCore

@DartsRegister(dependent = IShareCore::class)
class MeipaiShareCoreImp : IShareCore
