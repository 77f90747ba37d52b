package app.chat.listener

import android.widget.ImageView
import zg.a_2

class NoOpImageLoadListener : a_2 {
    /**
     * Intentionally ignores every load result.
     */
    override fun a(view: ImageView, value: String, data: Any?) {
        // No Op
    }
}
