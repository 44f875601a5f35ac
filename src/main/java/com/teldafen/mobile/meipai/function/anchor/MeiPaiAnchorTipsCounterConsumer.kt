/*
 * Receives elapsed seconds and shows them in the HUD wrapper as mm:ss. At 120 seconds it ends the
 * live through the activity-scoped AnchorLiveViewModule, then dismisses the component's hud and
 * disposes its timer. It writes to the hud and timer fields it shares with the component.
 */
package com.teldafen.mobile.meipai.function.anchor

import android.arch.lifecycle.ViewModelProviders

import com.yy.mobile.pluginstartlive.AnchorLiveViewModule
import com.yy.mobile.ui.kprogresshud.KProgressHUDUtils

import io.reactivex.functions.Consumer

/**
 * 断网计时：刷新计时显示，满120秒后关播并清理提示框与计时器
 */
internal class MeiPaiAnchorTipsCounterConsumer(
    private val wrapper: KProgressHUDUtils.ViewWrapper,
    private val component: MeiPaiAnchorTipsComponent
) : Consumer<Long> {
    /**
     * 75 seconds are shown as "01:15". Hours are dropped, but that never matters
     * because the counter stops at 120.
     */
    override fun accept(seconds: Long) {
        wrapper.setCounter(
            String.format(
                "%02d:%02d",
                seconds % 3600 / 60,
                seconds % 60
            )
        )
        // Uses >= rather than ==, so a value that skips past 120 still ends the live.
        if (seconds >= 120) {
            //关播
            component.activity?.let {
                // The ViewModel is scoped to the activity; with no activity this step is skipped,
                // but the hud and timer are still cleaned up.
                ViewModelProviders
                    .of(it)
                    .get(AnchorLiveViewModule::class.java)
                    .onLiveEnd()
            }
            component.hud?.dismiss()
            // The fields are nulled after dismiss and dispose so the component no longer holds
            // them.
            component.hud = null
            component.timer?.dispose()
            component.timer = null
        }
    }
}
