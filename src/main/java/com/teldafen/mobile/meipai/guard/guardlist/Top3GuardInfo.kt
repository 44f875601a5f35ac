/*
 * A guard-list item that holds three user guard records, any of which may be null.
 */
package com.teldafen.mobile.meipai.guard.guardlist

import com.teldafen.mobile.meipai.guard.protocol.data.MPUserGuardInfo

class Top3GuardInfo(val userGuardInfo1: MPUserGuardInfo?,
                    val userGuardInfo2: MPUserGuardInfo?,
                    val userGuardInfo3: MPUserGuardInfo?) : IGuardInfoItem
