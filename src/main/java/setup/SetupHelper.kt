/*
 * Walks the view tree from root once, at construction, and gives every view that is not an
 * EditText a touch listener that hides the soft keyboard on a press. View groups get the listener
 * too, and then each of their children is visited in turn, so the whole subtree is covered. Views
 * added after construction get no listener.
 */
package setup

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * Makes every view under root, except text fields, hide the soft keyboard when touched, so tapping
 * outside the search box closes it.
 */
class SetupHelper(activity: Activity, root: View) {
    init {
        setup(activity, root)
    }

    private fun setup(activity: Activity, view: View) {
        if (view !is EditText) {
            // setOnTouchListener replaces any touch listener the view already had.
            view.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // The focused view supplies the window token. When nothing has focus there is
                    // no token, so nothing is hidden.
                    val focused = activity.currentFocus
                    if (focused != null) {
                        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(focused.windowToken, 0)
                    }
                }
                // Returning false leaves the event unconsumed, so clicks, scrolling and focus
                // changes on the view still work as before.
                false
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setup(activity, view.getChildAt(i))
            }
        }
    }
}
