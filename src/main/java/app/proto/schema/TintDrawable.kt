/*
 * Tints a drawable in place with a colour resource.
 */
package app.proto.schema

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/**
 * Tints this drawable with the colour resource [colorRes].
 */
fun Drawable.tintDrawable(context: Context, colorRes: Int) {
    // The id is first resolved to a colour through context, and DrawableCompat then applies the
    // tint on older API levels too.
    DrawableCompat.setTint(this, ContextCompat.getColor(context, colorRes))
}
