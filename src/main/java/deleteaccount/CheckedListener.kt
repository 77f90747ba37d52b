/*
 * The button is looked up from the checkbox's root view on every change, so one shared object
 * serves any such screen, and a missing button has no effect.
 */
package deleteaccount

import android.widget.CompoundButton
import com.velvenex.android.R

/**
 * Confirmation checkbox of the delete-account screen: the accept button is enabled only while the
 * box is checked.
 */
object CheckedListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        buttonView.rootView.findViewById<android.view.View>(R.id.btn_accept)?.isEnabled = isChecked
    }
}
