/*
 * Checks that FansClubMedalManagerViewModel relays FansClubUserMedalsEvent and
 * FansClubUserOptMedalEvent from the default RxBus into its two LiveData fields. Each string map
 * becomes a FansClubMedalBean. Once the activity is destroyed and the ViewModel is cleared, the
 * relaying stops.
 */
package com.teldafen.mobile.meipai.fansclub

import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.FragmentActivity
import com.teldafen.mobile.meipai.fansclub.bean.FansClubMedalBean
import com.teldafen.mobile.meipai.fansclub.event.FansClubUserMedalsEvent
import com.teldafen.mobile.meipai.fansclub.event.FansClubUserOptMedalEvent
import com.teldafen.mobile.meipai.fansclub.vm.FansClubMedalManagerViewModel
import com.yy.mobile.RxBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FansClubMedalManagerViewModelTest {

    @Test
    fun busEventsReachLiveDataUntilCleared() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val vm = ViewModelProviders.of(controller.get()).get(FansClubMedalManagerViewModel::class.java)
        val bus = RxBus.getDefault()
        // The second map holds only an unparsable price, so every field of its bean takes a
        // default.
        bus.post(FansClubUserMedalsEvent(listOf(
                mapOf("anchorid" to "7", "avatar" to "a.png", "clubname" to "Club", "nickname" to "Ann",
                        "score" to "30", "level" to "3", "deadline" to "1600000000", "orderable" to "0",
                        "status" to "1", "live" to "1", "price" to "99"),
                mapOf("price" to "x")), "tip"))
        val medals = vm.mFansClubMedalsLiveData.value!!
        // Missing or unparsable numbers become -1 and missing text becomes empty; the eighth
        // argument is the exception, at 0.
        assertEquals(listOf(FansClubMedalBean(7, "a.png", "Club", "Ann", 30, 3, 1600000000, 1, 1, 1, 99),
                FansClubMedalBean(-1, "", "", "", -1, -1, -1, 0, -1, -1, -1)), medals.medalsData)
        assertEquals("tip", medals.tips)
        val opt = FansClubUserOptMedalEvent()
        bus.post(opt)
        assertSame(opt, vm.mFansClubOptMedalLiveData.value)

        // Destroying the activity clears the ViewModel, and later posts must leave both LiveData
        // values untouched, so its bus subscriptions have to end on clearing.
        controller.destroy()
        bus.post(FansClubUserMedalsEvent(listOf(), null))
        bus.post(FansClubUserOptMedalEvent())
        assertSame(medals, vm.mFansClubMedalsLiveData.value)
        assertSame(opt, vm.mFansClubOptMedalLiveData.value)
    }
}
