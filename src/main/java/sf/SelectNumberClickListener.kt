/*
 * Steps a SelectNumberWidget's value down by one for action 0 and up by one for any other action.
 * No bound is checked here; the new value goes straight to the widget's setter.
 */
package sf

import android.view.View
import com.velvenex.android.utility.customview.selectnumber.SelectNumberWidget

/**
 * action 0 is the minus button, 1 the add button; each steps the widget's value by one.
 */
class SelectNumberClickListener(private val widget: SelectNumberWidget, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        if (action == 0) {
            widget.value = widget.value - 1
        } else {
            widget.value = widget.value + 1
        }
    }
}
