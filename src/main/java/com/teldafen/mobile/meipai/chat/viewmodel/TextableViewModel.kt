/*
 * Exposes through LiveData whether events are bound: true after binding, false after unbinding,
 * unset before either. setValue requires the main thread.
 */
package com.teldafen.mobile.meipai.chat.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import com.yy.android.sniper.api.event.EventCompat

class TextableViewModel : ViewModel(), EventCompat {
    val textable = MutableLiveData<Boolean>()

    override fun onEventBind() = textable.setValue(true)

    override fun onEventUnBind() = textable.setValue(false)
}
