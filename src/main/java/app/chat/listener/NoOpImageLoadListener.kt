/*
 * Chat image loader that ignores every request, leaving image views unchanged.
 */
package app.chat.listener

import android.widget.ImageView
import com.stfalcon.chatkit.commons.ImageLoader

class NoOpImageLoadListener : ImageLoader {
    override fun loadImage(view: ImageView, value: String, data: Any?) {
        // No Op
    }
}
