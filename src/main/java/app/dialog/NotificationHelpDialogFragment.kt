/*
 * Shows a centered, non-cancelable dialog made of an image, a close control and a confirm button.
 * onCreateView binds those three views into an AdapterMyHistoryOrderBinding. onViewCreated wires
 * close and confirm to DialogClickListener with CLOSE_INDEX and CONFIRM_INDEX. The fragment also
 * holds a title, a list of RadioButtonModel items, a selected index and an optional
 * onConfirmCallback, and onSaveInstanceState writes the first three into the outgoing state.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.base.GuardedDialogFragment
import com.velvenex.android.R
import com.velvenex.android.model.view.RadioButtonModel
import com.velvenex.android.utility.customview.view.CustomButtonVelvenex
import com.velvenex.android.utility.customview.view.CustomImageView
import de.hdodenhof.circleimageview.CircleImageView
import databinding.AdapterMyHistoryOrderBinding

class NotificationHelpDialogFragment : GuardedDialogFragment() {
     lateinit var binding: AdapterMyHistoryOrderBinding
    @JvmField
    var onConfirmCallback: (() -> Unit)? = null

    var items: MutableList<RadioButtonModel?> = ArrayList<RadioButtonModel?>()
    var title: String = ""
    /**
     * -1 is the starting value, before any index has been assigned.
     */
    var selectedIndex: Int = -1

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_how_to_set_notification, container, false)
        // Binds the required child views; fails if any of them is missing
        var missingId = R.id.center_button
        val centerButton = ViewBindings.findChildViewById<CustomButtonVelvenex>(view, R.id.center_button)
        if (centerButton != null) {
            missingId = R.id.close
            val close = ViewBindings.findChildViewById<CircleImageView>(view, R.id.close)
            if (close != null) {
                missingId = R.id.img
                val img = ViewBindings.findChildViewById<CustomImageView>(view, R.id.img)
                if (img != null) {
                    binding = AdapterMyHistoryOrderBinding(
                        view as ConstraintLayout,
                        centerButton,
                        close,
                        img
                    )
                    return binding.root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        // 90% of the screen width, for example 972 px on a 1080 px screen, with WRAP_CONTENT (-2)
        // height.
        val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
        dialog?.window?.setLayout(width, -2)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("key_title", title)
        // The items are copied into an ArrayList because putParcelableArrayList needs that type;
        // this requires RadioButtonModel to be Parcelable.
        outState.putParcelableArrayList(
            "key_list",
            ArrayList<RadioButtonModel?>(items)
        )
        outState.putInt("key_select", selectedIndex)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Close and confirm share DialogClickListener and differ only by the index passed, 0 for
        // close and 1 for confirm.
        binding.close.setOnClickListener(DialogClickListener(this, CLOSE_INDEX))
        binding.centerButton.setOnClickListener(
            DialogClickListener(
                this,
                CONFIRM_INDEX
            )
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setGravity(Gravity.CENTER)
        // Back press and outside taps do not dismiss this dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        setCancelable(false)
        return dialog
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val CLOSE_INDEX = 0
        const val CONFIRM_INDEX = 1
    }
}
