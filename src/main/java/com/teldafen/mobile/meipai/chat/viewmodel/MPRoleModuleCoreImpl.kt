/*
 * Member-less RoleModuleCore implementation registered through DartsRegister.
 */
package com.teldafen.mobile.meipai.chat.viewmodel

import com.yy.android.sniper.annotation.sneak.DartsRegister
import com.yymobile.core.role.RoleModuleCore

@DartsRegister(dependent = RoleModuleCore::class)
class MPRoleModuleCoreImpl : RoleModuleCore
