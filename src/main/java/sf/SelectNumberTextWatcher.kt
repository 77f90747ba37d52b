/*
 * Tells the widget's onValueChangeListener about each change to the watched text. It passes the
 * widget's value, not the edited text itself.
 */
package sf

import android.text.Editable
import android.text.TextWatcher
import com.velvenex.android.utility.customview.selectnumber.SelectNumberWidget

/**
 * Reports the widget's value to its listener whenever the shown number changes.
 */
class SelectNumberTextWatcher(private val widget: SelectNumberWidget) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // With no listener set, the call is skipped. The watcher also runs when code sets the
        // text, not only when the user types.
        widget.onValueChangeListener?.invoke(widget.value)
    }
}
