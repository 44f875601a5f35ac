/*
 * Calls the ui and data JavaScript modules through JsApi.invoke after the plugin main action and a
 * login as uid 7 with openId mp7 and token tok. Each method either returns its answer or passes it
 * to the callback stored in back, so each test reads whichever one that method uses. Answers are
 * JSON with code 0 and data. They carry code -1 when the account or live is missing, and unknown
 * methods get an error string. stop undoes the login, youngster mode and the joined channel so no
 * state leaks into the next test.
 */
package com.teldafen.mobile.meipai.js

import android.app.Activity
import android.support.v4.app.FragmentActivity
import android.view.ViewGroup
import com.teldafen.mobile.meipai.MeipaiPluginEntry
import com.teldafen.mobile.meipai.certify.CertifyActivity
import com.teldafen.mobile.meipai.channel.videoinfo.MPVideoInfoMgr
import com.yy.ent.mobile.meipai.videolist.pb.nano.MeiPaiVideoList
import com.yy.mobile.RxBus
import com.yymobile.core.server.VideoInfoServer
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.js.BaseCrossProcessApiParam
import com.yy.mobile.js.ExecuteJsMethod
import com.yy.mobile.js.JsApi
import com.yy.mobile.js.JsApiParam
import com.yy.mobile.util.javascript.apiModule.IApiModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JsModulesTest {
    private lateinit var act: Activity
    private var back: String? = null

    /**
     * Clears back first so a value from an earlier call cannot satisfy an assertion.
     */
    private fun call(module: String, method: String, param: String? = null, p: JsApiParam? = null): String? {
        back = null
        return JsApi.invoke(module, method, param, IApiModule.IJSCallback { back = it }, p)
    }

    /**
     * Inserts data unquoted, so string data is passed with its own quotes.
     */
    private fun ok(data: String) = "{\"code\":0,\"data\":$data}"

    @Before
    fun start() {
        act = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        MeipaiPluginEntry.onAction("START_ACTION_MEIPAI_MAIN")
        // Logging out first makes the login fresh even if an earlier test left an account behind.
        LoginUtil.logout()
        LoginUtil.login(7, "mp7", "tok")
    }

    @After
    fun stop() {
        MeipaiPluginEntry.onAction("START_ACTION_MEIPAI_DESTROY")
        LoginUtil.logout()
        LoginUtil.setYoungsterMode(false)
        MPVideoInfoMgr.onLeaveChannel()
    }

    @Test
    fun uiModuleAnswersFromAccountAndState() {
        val device = call("ui", "vendorDeviceid")!!
        assertTrue(device.startsWith("{\"code\":0,\"data\":\""))
        // The device id answer is the same on repeated calls.
        assertEquals(device, call("ui", "vendorDeviceid"))
        // vendorChanneltoken answers through the callback, not its return value.
        call("ui", "vendorChanneltoken")
        assertEquals(ok("\"tok\""), back)
        assertEquals(ok("\"com.teldafen.mobile.meipai\""), call("ui", "vendorClientid"))
        LoginUtil.setYoungsterMode(true)
        assertEquals(ok("true"), call("ui", "isYoungsterMode"))
        // Subscribed before the call so the single ShowYoungsterDialog post is counted.
        val dialogs = RxBus.getDefault().register(MeipaiJsComponent.ShowYoungsterDialog::class.java).test()
        call("ui", "showYoungsterDialog")
        dialogs.assertValueCount(1)
        // The URL arrives as JSON and needs the activity param; the started activity's data must
        // equal that URL.
        call("ui", "openMeiPaiRouteUrl", "{\"url\":\"mtmv://live?id=1\"}", JsApiParam(act))
        assertEquals("mtmv://live?id=1", shadowOf(act).nextStartedActivity.dataString)
        call("ui", "isVerifiedAccount")
        assertEquals(ok("false"), back)
        // Certify answers true at once and starts CertifyActivity, and clicking its first content
        // child then turns isVerifiedAccount true.
        call("ui", "startCertifyActivity", null, JsApiParam(act))
        assertEquals(ok("true"), back)
        val screen = Robolectric.buildActivity(CertifyActivity::class.java, shadowOf(act).nextStartedActivity).setup().get()
        screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick()
        call("ui", "isVerifiedAccount")
        assertEquals(ok("true"), back)
        // openGift makes isDialRunning true and closeDial makes it false, while openDial is not a
        // ui method at all.
        call("ui", "openGift")
        call("ui", "isDialRunning")
        assertEquals(ok("true"), back)
        call("ui", "closeDial")
        call("ui", "isDialRunning")
        assertEquals(ok("false"), back)
        assertEquals("error:not match the method", call("ui", "openDial"))
    }

    @Test
    fun dataModuleAnswersFromAccountAndJoinedLive() {
        // Channel 501 is registered with anchor 99 and act1 before joining, so getAnchorId and
        // getLiveId read the joined live.
        VideoInfoServer.putLive(501, MeiPaiVideoList.VideoInfo().apply { anchorId = 99; actid = "act1" })
        MPVideoInfoMgr.onJoinChannelSuccess(501, 501)
        call("data", "getUserInfo")
        assertEquals(ok("{\"uid\":7,\"openId\":\"mp7\",\"token\":\"tok\"}"), back)
        call("data", "appVersion")
        assertEquals(ok("\"5.0.1-SNAPSHOT\""), back)
        call("data", "getAnchorId")
        assertEquals(ok("99"), back)
        call("data", "getLiveId")
        assertEquals(ok("\"act1\""), back)
        call("data", "getThirdToken")
        assertEquals(ok("\"tok\""), back)
        // getThirdUid returns its answer directly, and getUid is unknown to the data module.
        assertEquals(ok("7"), call("data", "getThirdUid"))
        assertEquals("error:not match the method", call("data", "getUid"))
    }

    @Test
    fun missingAccountOrLiveAnswersMinusOne() {
        // With no account and no channel, each method answers code -1 with no data, and certify
        // starts nothing.
        LoginUtil.logout()
        MPVideoInfoMgr.onLeaveChannel()
        assertEquals("{\"code\":-1}", call("data", "getThirdUid"))
        call("ui", "startCertifyActivity", null, JsApiParam(act))
        assertEquals("{\"code\":-1}", back)
        assertNull(shadowOf(act).nextStartedActivity)
        call("data", "getLiveId")
        assertEquals("{\"code\":-1}", back)
    }

    @Test
    fun crossProcessCertifyWaitsForTheDelegatesActivity() {
        var pending: ExecuteJsMethod? = null
        // With a cross-process param the call returns null and does nothing until the pending
        // ExecuteJsMethod receives an activity; only then is CertifyActivity started and true sent
        // back.
        assertNull(call("ui", "startCertifyActivity", null, BaseCrossProcessApiParam(act) { pending = it }))
        assertNull(back)
        assertNull(shadowOf(act).nextStartedActivity)
        pending!!.onExecuteJsMethod(act)
        assertEquals(CertifyActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        assertEquals(ok("true"), back)
    }
}
