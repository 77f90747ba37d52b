/*
 * Text-change callback that tells ViewUtils.setVisible whether the search text is non-empty; e.g.
 * typing "a" gives true, and clearing the field gives false.
 */
package app.auth

import app.ui.widget.ViewUtils
import com.velvenex.android.module.auth.login.SelectBrandAfterLoginActivity

/**
 * Search text of the brand picker: the clear button shows only while there is text to clear.
 */
class ClearButtonVisibilityHandler(private val activity: SelectBrandAfterLoginActivity) : (String) -> Unit {
    override fun invoke(text: String) {
        ViewUtils.setVisible(activity.binding.clearText, text.isNotEmpty())
    }
}
