/*
 * Shows a loading picture for the audience video view in a full-size ImageView that the
 * constructor appends to rootView once; each showLoading call only swaps that view's image.
 */
package com.teldafen.mobile.meipai.video

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.teldafen.mobile.meipai.R
import com.yy.mobile.ui.meidabasicvideoview.compat.component.AudienceVideoViewFragment

class MeipaiVideoLoadingController(rootView: ViewGroup, private val snapshot: String) :
    AudienceVideoViewFragment.LoadingController {
    private val coverView = ImageView(rootView.context).also {
        rootView.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun showLoading(cover: Drawable?) {
        // A non-null cover wins even when snapshot is set; only when there is no cover does an
        // empty snapshot fall back to the bundled background instead of a Glide load.
        when {
            cover != null -> coverView.setImageDrawable(cover)
            snapshot.isEmpty() -> coverView.setImageResource(R.drawable.live_room_loading_bg)
            else -> Glide.with(coverView).load(snapshot).into(coverView)
        }
    }
}
