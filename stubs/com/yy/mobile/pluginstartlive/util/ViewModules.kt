// Stand-in for the start-live plug-in's view-model lookup.
package com.yy.mobile.pluginstartlive.util

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProviders
import android.support.v4.app.FragmentActivity

fun <T : ViewModel> getViewModule(activity: FragmentActivity, cls: Class<T>): T = ViewModelProviders.of(activity).get(cls)
