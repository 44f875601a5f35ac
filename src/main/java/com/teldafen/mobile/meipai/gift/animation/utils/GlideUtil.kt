/*
 * Loads a URL into an ImageView with Glide, showing the placeholder while loading and on failure.
 */
package com.teldafen.mobile.meipai.gift.animation.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

object GlideUtil {
    fun loadImage(context: Context, url: String?, imageView: ImageView, placeholder: Int) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }
}
