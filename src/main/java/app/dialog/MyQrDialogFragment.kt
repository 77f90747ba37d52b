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
import bindings.AdsListBinding
import com.velvenex.android.R
import com.velvenex.android.utility.customview.code.QrCodeImage
import com.velvenex.android.utility.customview.view.CustomTextView
import listeners.CloseClickListener

/**
 * Dialog showing the current member's id and a QR code made from it.
 */
class MyQrDialogFragment : GuardedDialogFragment() {
     lateinit var binding: AdsListBinding

    override fun C(savedInstanceState: Bundle?) {
        super.C(savedInstanceState)
    }

    override fun F(savedInstanceState: Bundle?) {
        super.F(savedInstanceState)
        if (savedInstanceState == null) {
            Y()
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

    override fun N() {
        super.N()
        // Width is 80% of the screen, e.g. 1080 px gives 864 px; -2 wraps the height.
        val width = (v().displayMetrics.widthPixels * 0.8).toInt()
        w0?.window?.setLayout(width, -2)
    }

    /**
     * The superclass is not called, so nothing is written to the saved state.
     */
    override fun O(outState: Bundle) {
        // Nothing is saved for this dialog.
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.close.setOnClickListener(CloseClickListener(this))
        // With no member signed in, the id text is set to null.
        binding.memberId.text = SessionState.currentMember?.id

        // The QR code is set only when the id is non-empty, so an empty id leaves the image as it
        // is.
        if (SessionState.currentMember?.id?.isNotEmpty() == true) {
            binding.qr.code = SessionState.currentMember?.id ?: ""
        }
    }

    override fun i0(savedInstanceState: Bundle?): Dialog {
        val dialog = super.i0(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setGravity(Gravity.CENTER)
        // Only the close button dismisses it; back and outside touches do not.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        k0(false)
        return dialog
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
