/*
 * Shows a centered contact dialog at 80% of the screen width, with close, email and messenger
 * entries. onCreateView binds the four required views into a ContactDialogBinding, and
 * onViewCreated gives each clickable view a ContactClickListener carrying one of the INDEX
 * constants. The dialog cannot be dismissed by back press or outside taps.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.base.GuardedDialogFragment
import com.velvenex.android.R
import com.velvenex.android.utility.customview.view.CustomTextView
import ui.binding.ContactDialogBinding

class ContactDialogFragment : GuardedDialogFragment() {
    lateinit var binding: ContactDialogBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // On first creation this only checks that arguments were supplied; requireArguments
            // throws if they were not.
            requireArguments()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_contact, container, false)
        // Binds the required child views; fails if any of them is missing
        var missingId = R.id.close
        val close = ViewBindings.findChildViewById<CustomTextView>(view, R.id.close)
        if (close != null) {
            missingId = R.id.email
            val email = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.email)
            if (email != null) {
                missingId = R.id.messenger
                val messenger = ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.messenger)
                if (messenger != null) {
                    missingId = R.id.title
                    val title = ViewBindings.findChildViewById<CustomTextView>(view, R.id.title)
                    if (title != null) {
                        val root = view as ConstraintLayout
                        binding = ContactDialogBinding(root, close, email, messenger, title)
                        return root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        // For example, a 1080 px screen gives an 864 px wide dialog; the height of -2 is
        // WRAP_CONTENT.
        val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
        dialog?.window?.setLayout(width, -2)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is saved for this dialog.
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // All three views share the ContactClickListener type and differ only by the index passed,
        // 0 for close, 2 for email and 1 for messenger.
        binding.close.setOnClickListener(ContactClickListener(this, INDEX_CLOSE))
        binding.email.setOnClickListener(ContactClickListener(this, INDEX_EMAIL))
        binding.messenger.setOnClickListener(ContactClickListener(this, INDEX_MESSENGER))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setGravity(Gravity.CENTER)
        // Both the dialog and the fragment are set non-cancelable, so back press and outside taps
        // leave the dialog open.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        setCancelable(false)
        return dialog
    }

    companion object {
         const val DEFAULT_FLAG = 0
         const val INDEX_CLOSE = 0
         const val INDEX_EMAIL = 2
         const val INDEX_MESSENGER = 1

    }
}
