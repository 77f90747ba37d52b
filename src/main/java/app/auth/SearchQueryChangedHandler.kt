/*
 * Sets the activity's keyword before calling resetAndLoad, so that call already finds the new text
 * stored.
 */
package app.auth

import com.velvenex.android.module.auth.login.SelectBrandAfterLoginActivity

/**
 * Debounced search text of the brand picker: the list is reloaded for the new keyword.
 */
class SearchQueryChangedHandler(private val activity: SelectBrandAfterLoginActivity) : (String) -> Unit {
    override fun invoke(text: String) {
        // Equal text returns early, so repeating the same query triggers no reload.
        if (text == activity.keyword) return
        activity.keyword = text
        activity.resetAndLoad()
    }
}
