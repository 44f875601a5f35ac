/*
 * Registered through DartsRegister against NewMeipaiUserInfoCore, with no members of its own.
 */
package com.teldafen.mobile.meipai.userinfo.newuserinfo

import com.yy.android.sniper.annotation.sneak.DartsRegister

@DartsRegister(dependent = NewMeipaiUserInfoCore::class)
class NewMeipaiUserInfoCoreImpl : NewMeipaiUserInfoCore
