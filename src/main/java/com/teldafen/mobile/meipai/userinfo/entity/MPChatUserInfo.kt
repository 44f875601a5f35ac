/*
 * Gson-mapped user record for chat in which every constructor field has a default, for example
 * level 1, empty strings and an empty medal list.
 */
package com.teldafen.mobile.meipai.userinfo.entity

import com.google.gson.annotations.SerializedName
import com.yy.mobile.util.DontProguardClass

@DontProguardClass

data class MPChatUserInfo(@SerializedName("mpuid") val mpuid: Long = 0,
                          @SerializedName("nickname") val nickname: String? = "",
                          @SerializedName("avatar") val avatar: String? = "",
                          @SerializedName("userLevel") val userLevel: Int = 1,
                          @SerializedName("userLevelIcon") val userLevelIcon: String? = "",
                          @SerializedName("medalList") val medalList: List<MPMedal> = listOf()) : MPUserInfo {
    /**
     * Declared in the body, so uid starts at -1 and is left out of equals, hashCode, toString and
     * copy.
     */
    override var uid: Long = -1
}
