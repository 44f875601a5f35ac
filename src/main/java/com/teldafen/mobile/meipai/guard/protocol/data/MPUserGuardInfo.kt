/*
 * Holds one user's guard record: uid, picture URL, nick, guard type, guard time and diamond count.
 */
package com.teldafen.mobile.meipai.guard.protocol.data

class MPUserGuardInfo(val uid: Long?,
                      val picUrl: String?,
                      val nick: String?,
                      val type: Int,
                      val guardTime: Int,
                      val diamond: Long)
