/*
 * Builds the loading spinner that image viewers show while a picture loads, sized and coloured
 * from app resources through the application context.
 */
package app.glide

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import appstate.AppContext
import com.velvenex.android.R

/**
 * Drawables shared by the image viewers' requests.
 */
object GlideDefaults {
    /** A running brand-coloured spinner, new on each call. */
    @JvmStatic
    fun placeholder(): Drawable {
        val progress = CircularProgressDrawable(AppContext.context)
        progress.strokeWidth = 5.0f
        progress.centerRadius = 30.0f
        progress.setColorSchemeColors(ContextCompat.getColor(AppContext.context, R.color.velvenex_red_main))
        // Started before it is returned, so it is already spinning when Glide draws it as the
        // placeholder.
        progress.start()
        return progress
    }
}
