/*
 * Checks the top-three guard row that GuardListAdapter builds inside a live audience room, plus
 * the formatting of GuardUtil.getDiamondString. The row test fills two seats and leaves the third
 * null. It then verifies names, guarded days, contribution text, avatars and guard icons. Finally
 * it checks that avatar taps open one personal card and post a dismiss event on RxBus.
 */
package com.teldafen.mobile.meipai.guard

import android.graphics.drawable.Drawable
import android.os.Looper
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.teldafen.mobile.meipai.R
import com.teldafen.mobile.meipai.guard.guardlist.GuardListAdapter
import com.teldafen.mobile.meipai.guard.guardlist.MPDissmissListDialogEvent
import com.teldafen.mobile.meipai.guard.guardlist.Top3GuardInfo
import com.teldafen.mobile.meipai.guard.protocol.data.MPUserGuardInfo
import com.teldafen.mobile.meipai.personalcard.MeipaiPersonalCardBuilder
import com.teldafen.mobile.meipai.template.AudienceHost
import com.teldafen.mobile.meipai.template.live
import com.yy.mobile.RxBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GuardTop3ViewHolderTest {

    @Test
    fun topThreeRowShowsGuardsAndEmptySeat() {
        // live is called with 2201 before AudienceHost is built for the same id; the host is
        // closed at the end of the test.
        val room = AudienceHost(2201L.also { live(it) })
        val activity = room.activity
        val list = RecyclerView(activity)
        list.setLayoutManager(LinearLayoutManager(activity))
        // Guard 11 has an empty avatar and guard 22 a null one, and the third seat is null; the
        // fourth, fifth and sixth values show up as guard icon, guarded days and contribution.
        list.setAdapter(GuardListAdapter(listOf(Top3GuardInfo(MPUserGuardInfo(11, "", "Ann", 1, 30, 12345),
                MPUserGuardInfo(22, null, "Bob", 3, 5, 520), null))))
        activity.addContentView(list, ViewGroup.LayoutParams(-1, -1))
        // Idling lets RecyclerView lay out its first row before getChildAt(0).
        shadowOf(Looper.getMainLooper()).idle()
        val row = list.getChildAt(0)
        fun text(id: Int) = row.findViewById<TextView>(id).text.toString()
        fun res(d: Drawable) = shadowOf(d).createdFromResId

        // 12345 shows as 1.2W while 520 stays plain, and the empty seat shows Seat open with blank
        // time and contribution.
        assertEquals(listOf("Ann", "Guarded 30 days", "Contribution 1.2W", "Bob", "Guarded 5 days", "Contribution 520",
                "Seat open", "", ""), listOf(R.id.guard_1st_name, R.id.guard_1st_guard_time, R.id.guard_1st_contribution,
                R.id.guard_2nd_name, R.id.guard_2nd_guard_time, R.id.guard_2nd_contribution, R.id.guard_3rd_name,
                R.id.guard_3rd_guard_time, R.id.guard_3rd_contribution).map { text(it) })
        // Both the empty-string avatar and the empty seat fall back to the small default avatar.
        assertEquals(R.drawable.meipai_default_avatar_small, res(row.findViewById<ImageView>(R.id.guard_1st_pic).drawable))
        assertEquals(R.drawable.meipai_default_avatar_small, res(row.findViewById<ImageView>(R.id.guard_3rd_pic).drawable))
        // The icon background follows the guard's fourth value, 1 or 3, and the empty seat hides
        // its icon.
        assertEquals(R.drawable.meipai_guard_icon_1, res(row.findViewById<View>(R.id.guard_1st_guard_icon).background))
        assertEquals(R.drawable.meipai_guard_icon_3, res(row.findViewById<View>(R.id.guard_2nd_guard_icon).background))
        assertEquals(View.GONE, row.findViewById<View>(R.id.guard_3rd_guard_icon).visibility)

        var dismissed = 0
        val sub = RxBus.getDefault().register(MPDissmissListDialogEvent::class.java).subscribe { dismissed++ }
        fun card() = (activity.supportFragmentManager.findFragmentByTag(MeipaiPersonalCardBuilder.TAG)?.view as TextView?)?.text.toString()
        // Tapping Bob's avatar opens his card with id 22; a tap on the empty seat adds no second
        // card, and one dismiss event is posted in all.
        row.findViewById<View>(R.id.guard_2nd_pic).performClick()
        assertEquals("22", card())
        row.findViewById<View>(R.id.guard_3rd_pic).performClick()
        assertEquals(1, activity.supportFragmentManager.fragments.count { it is MeipaiPersonalCardBuilder.PersonalCardFragment })
        assertEquals(1, dismissed)
        sub.dispose()
        room.close()
    }

    @Test
    fun diamondStringDropsZeroAndShortensTenThousands() {
        // 0 gives null, values below 10000 stay as digits, and 10000 becomes 1.0W with one
        // decimal.
        assertNull(GuardUtil.getDiamondString(0))
        assertEquals("9999", GuardUtil.getDiamondString(9999))
        assertEquals("1.0W", GuardUtil.getDiamondString(10000))
    }
}
