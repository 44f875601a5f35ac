/*
 * Parses MPChatUserInfo with Gson. Full JSON, whose second medal has no icon, must equal the
 * constructed value and leave uid, which the JSON lacks, at -1. JSON with only a nickname must
 * equal a value built from that nickname and the defaults.
 */
package com.teldafen.mobile.meipai.userinfo

import com.google.gson.Gson
import com.teldafen.mobile.meipai.userinfo.entity.MPChatUserInfo
import com.teldafen.mobile.meipai.userinfo.entity.MPMedal
import org.junit.Assert.assertEquals
import org.junit.Test

class MPChatUserInfoTest {

    @Test
    fun readsChatUserInfoWithTwoMedals() {
        val info = Gson().fromJson("""{"mpuid":42,"nickname":"Ann","avatar":"a.png","userLevel":7,
            "userLevelIcon":"l.png","medalList":[{"medalId":1,"medalIcon":"m1.png"},{"medalId":2}]}""",
                MPChatUserInfo::class.java)
        assertEquals(MPChatUserInfo(42, "Ann", "a.png", 7, "l.png", listOf(MPMedal(1, "m1.png"), MPMedal(2))), info)
        assertEquals(-1L, info.uid)
    }

    @Test
    fun missingFieldsTakeTheirDefaults() {
        val info = Gson().fromJson("""{"nickname":"Bob"}""", MPChatUserInfo::class.java)
        assertEquals(MPChatUserInfo(nickname = "Bob"), info)
    }
}
