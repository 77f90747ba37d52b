/*
 * JvmStatic makes applyTextColor a plain static method for Java callers; the owner view supplies
 * only the context that the colour is resolved against.
 */
package helper

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

object ViewColorHelper {
    /**
     * Colours the text view with the colour resource, resolved through the owner view's context.
     */
    @JvmStatic
    fun applyTextColor(owner: View, colorResId: Int, textView: TextView) {
        textView.setTextColor(ContextCompat.getColor(owner.context, colorResId))
    }
}
