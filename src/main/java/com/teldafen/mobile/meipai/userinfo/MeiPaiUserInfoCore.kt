/*
 * A process-wide cache of user info by uid. A later put for the same uid replaces the earlier
 * entry, and a miss returns null.
 */
package com.teldafen.mobile.meipai.userinfo

import com.teldafen.mobile.meipai.userinfo.entity.MPUserInfo

object MeiPaiUserInfoCore {
    private val cache = HashMap<Long, MPUserInfo>()

    fun putUserInfo(info: MPUserInfo) {
        cache[info.uid] = info
    }

    fun getUserInfo(uid: Long) = cache[uid]

    fun clearCache() = cache.clear()
}
