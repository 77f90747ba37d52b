/*
 * Returns a new RequestOptions on every call, with the placeholder from GlideDefaults and a fixed
 * error drawable, so one caller's changes never reach another caller's options.
 */
package util

import app.glide.GlideDefaults
import com.bumptech.glide.request.RequestOptions
import com.velvenex.android.R

/**
 * Request options of the full-screen image viewer: a spinner while loading, the error image on
 * failure.
 */
object ImageLoadOptions {
    @JvmStatic
    fun createOptions(): RequestOptions =
        RequestOptions().placeholder(GlideDefaults.placeholder()).error(R.drawable.img_load_error)
}
