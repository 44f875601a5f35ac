/*
 * Builds the factory for PreviewViewModel. The factory hands the model two readers over
 * CommonPref: one for the popular labels parsed from JSON, one for the last cover URL.
 */
package com.teldafen.mobile.meipai.preview.utils

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.teldafen.mobile.meipai.preview.entity.PopularLabelEntity
import com.yy.mobile.pluginstartlive.viewmodel.PreviewViewModel
import com.yy.mobile.util.pref.CommonPref

object InjectorUtils {
    /** Popular-label config (a [PopularLabelEntity] in JSON) and the cover URL of the last live. */
    const val POPULAR_LABELS = "meipai_popular_labels"
    const val LAST_COVER = "meipai_last_cover"

    fun providePreviewViewModelFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        // The readers are lambdas, so the preferences are read only when they are invoked. A
        // missing label entry makes Gson return null, which becomes an empty list. Asking for any
        // class that a PreviewViewModel is not an instance of makes cast throw ClassCastException.
        override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(PreviewViewModel(
                { Gson().fromJson(CommonPref.instance().get(POPULAR_LABELS), PopularLabelEntity::class.java)?.list.orEmpty() },
                { CommonPref.instance().get(LAST_COVER).orEmpty() }))
    }
}
