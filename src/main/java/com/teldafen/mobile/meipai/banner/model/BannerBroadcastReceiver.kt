/*
 * Activity-scoped ViewModel with one flag. start sets it, and onCleared resets it when the
 * activity's ViewModel store is cleared.
 */
package com.teldafen.mobile.meipai.banner.model

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.FragmentActivity

class BannerBroadcastReceiver : ViewModel() {
    var receiving = false

    fun start() {
        receiving = true
    }

    override fun onCleared() {
        receiving = false
    }

    companion object {
        /**
         * Repeated calls with one activity return the same instance.
         */
        fun get(activity: FragmentActivity) = ViewModelProviders.of(activity).get(BannerBroadcastReceiver::class.java)
    }
}
