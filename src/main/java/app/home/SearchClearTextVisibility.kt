/*
 * Called with the current search text, it shows the clear-text button while any text is present
 * and hides it once the text is empty.
 */
package app.home

import app.ui.widget.hide
import app.ui.widget.show
import com.velvenex.android.module.main.home.SearchActivity

class SearchClearTextVisibility(val activity: SearchActivity) : Function1<String, Unit> {
    override fun invoke(text: String) {
        if (text.isNotEmpty()) {
            activity.binding.clearText.show()
        } else {
            activity.binding.clearText.hide()
        }
    }
}
