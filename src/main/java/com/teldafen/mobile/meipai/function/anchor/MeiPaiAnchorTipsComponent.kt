/*
 * Follows the anchor core's network state until the fragment is destroyed. Going offline shows a
 * counter HUD and starts a one-second tick, and coming online dismisses both. timer doubles as the
 * "counter shown" flag, so repeated offline events do not stack HUDs. Each tick goes to
 * MeiPaiAnchorTipsCounterConsumer together with the HUD wrapper and this component.
 */
package com.teldafen.mobile.meipai.function.anchor

import android.os.Bundle

import com.trello.rxlifecycle2.android.FragmentEvent
import com.teldafen.mobile.meipai.R
import com.yy.mobile.mvplifecycle2.RxMvpPresenter
import com.yy.mobile.pluginstartlive.startlivecore.IAnchorLiveCore
import com.yy.mobile.ui.basicchanneltemplate.component.Component
import com.yy.mobile.ui.kprogresshud.KProgressHUDUtils
import com.yy.mobile.util.RxUtils
import com.yymobile.core.CoreFactory

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

/**
 * 断网提示：主播断网期间显示计时提示框，恢复联网后释放提示框与计时器
 */
internal class MeiPaiAnchorTipsComponent :
    Component<RxMvpPresenter<MeiPaiAnchorTipsComponent>, MeiPaiAnchorTipsComponent>() {

    companion object {
        private const val TAG = "MeiPaiAnchorTipsComponent"
    }

    var hud: KProgressHUDUtils.Hud? = null
    var timer: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CoreFactory.getCore(IAnchorLiveCore::class.java).getNetworkState()
            .compose(bindUntilEvent(FragmentEvent.DESTROY))
            .subscribe(Consumer { online -> if (online) release() else showCounter() }, RxUtils.errorConsumer(TAG))
    }

    private fun showCounter() {
        // A repeated offline signal keeps the running counter rather than restarting it.
        if (timer != null) return
        val shown = KProgressHUDUtils.showCounter(context, getString(R.string.meipai_anchor_network_lost))
        hud = shown
        // Ticks 0, 1, 2 and so on come from the computation scheduler, starting immediately, and
        // are delivered on the main thread.
        timer = Observable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(MeiPaiAnchorTipsCounterConsumer(shown.wrapper, this), RxUtils.errorConsumer(TAG))
    }

    /**
     * When nothing is shown, both fields are null and this does nothing. Nulling timer lets the
     * next offline event show a fresh counter.
     */
    private fun release() {
        hud?.dismiss()
        hud = null
        timer?.dispose()
        timer = null
    }

    override fun onDestroy() {
        // The HUD and timer are released here; the network-state subscription ends through
        // bindUntilEvent(DESTROY).
        release()
        super.onDestroy()
    }
}
