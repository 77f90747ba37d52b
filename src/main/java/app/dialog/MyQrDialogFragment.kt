/*
 * Shows a centered, non-cancelable dialog with the current member's id as text and as a QR code.
 * onCreateView binds the five required views into an AdsListBinding. onViewCreated reads
 * SessionState.currentMember to fill the id text and, when the id is non-empty, the QR image. The
 * close view gets a CloseClickListener for this fragment.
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
import app.base.SessionState
import databinding.AdsListBinding
import com.velvenex.android.R
import com.velvenex.android.utility.customview.code.QrCodeImage
import com.velvenex.android.utility.customview.view.CustomTextView
import app.listener.CloseClickListener

class MyQrDialogFragment : GuardedDialogFragment() {
     lateinit var binding: AdsListBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // On first creation this checks that arguments were supplied, although none are read;
            // requireArguments throws if they are absent.
            requireArguments()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_my_qr, container, false)
        // Binds the required child views; fails if any of them is missing
        var missingId = R.id.close
        val close = ViewBindings.findChildViewById<CustomTextView>(view, R.id.close)
        if (close != null) {
            missingId = R.id.memberId
            val memberId = ViewBindings.findChildViewById<CustomTextView>(view, R.id.memberId)
            if (memberId != null) {
                missingId = R.id.qr
                val qr = ViewBindings.findChildViewById<QrCodeImage>(view, R.id.qr)
                if (qr != null) {
                    missingId = R.id.subtitle
                    val subtitle = ViewBindings.findChildViewById<CustomTextView>(view, R.id.subtitle)
                    if (subtitle != null) {
                        missingId = R.id.title
                        val title = ViewBindings.findChildViewById<CustomTextView>(view, R.id.title)
                        if (title != null) {
                            binding = AdsListBinding(
                                view as ConstraintLayout,
                                close,
                                memberId,
                                qr,
                                subtitle,
                                title
                            )
                            return binding.root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onResume() {
        super.onResume()
        // This gives 80% of the screen width, for example 864 px on a 1080 px screen; -2 means
        // WRAP_CONTENT height.
        val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
        dialog?.window?.setLayout(width, -2)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Nothing is saved for this dialog.
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.close.setOnClickListener(CloseClickListener(this))
        // With no current member the id is null, and the text view is given null.
        binding.memberId.text = SessionState.currentMember?.id

        // The QR code is assigned only for a non-empty id, so with no member or an empty id the
        // QrCodeImage keeps whatever it showed before.
        if (SessionState.currentMember?.id?.isNotEmpty() == true) {
            binding.qr.code = SessionState.currentMember?.id ?: ""
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setGravity(Gravity.CENTER)
        // Both cancel flags are off, so back press and outside taps leave the dialog open.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        setCancelable(false)
        return dialog
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
