/*
 * Shows a centered, swipe-dismissable dialog with a code field plus submit and cancel buttons. The
 * id it works on is kept in couponId across recreation, and the views are reached through a
 * ShareItemBinding built in onCreateView. onViewCreated then wires the text and button listeners,
 * each handed this fragment.
 */
package coupon.ui

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import app.auth2.ShareItemBinding
import app.base.GuardedDialogFragment
import app.dialog.SwipeDismissTouchListener
import app.glide.DimenUtils
import com.velvenex.android.R
import com.velvenex.android.utility.customview.view.CustomEditText
import com.velvenex.android.utility.customview.view.CustomTextView

class ConfirmCouponDialog : GuardedDialogFragment() {

    /**
     * Set by the caller and null until assigned.
     */
    @JvmField
    var onConfirm: ((Long, String) -> Unit)? = null

    /**
     * Defaults to 0 when neither the arguments nor the saved state hold an "id".
     */
    @JvmField
    var couponId: Long = 0

    /**
     * Assigned in onCreateView. Reading it earlier throws, because it is lateinit.
     */
    lateinit var binding: ShareItemBinding


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the id comes from the arguments, and requireArguments throws if none
        // were set. After recreation it comes from the bundle written in onSaveInstanceState.
        couponId = if (savedInstanceState == null) {
            requireArguments().getLong("id", 0)
        } else {
            savedInstanceState.getLong("id", 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.dialog_confirm_use_coupon_staff, container, false)
        // Each required view is looked up by id, and a missing one fails at once with its resource
        // name instead of causing a null error later.
        val cancel = root.findViewById<CustomTextView>(R.id.cancel)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.cancel))
        val code = root.findViewById<CustomEditText>(R.id.code)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.code))
        val submit = root.findViewById<CustomTextView>(R.id.submit)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.submit))
        val toolbar = root.findViewById<LinearLayoutCompat>(R.id.toolbar)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.toolbar))
        // The arguments are positional, so their order must follow ShareItemBinding's constructor.
        binding = ShareItemBinding(
            root as ConstraintLayout,
            cancel,
            code,
            submit,
            toolbar
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val displaymetrics = resources.displayMetrics

        // The width is the screen width minus 32dp. For example, with a 1080px screen and
        // dpToPx(32) returning 96, the width is 984px. The * 1.0 factor does not change the value.
        val dialogWidth =
            ((displaymetrics.widthPixels * 1.0).toInt() - DimenUtils.dpToPx(32))

        // This is done after super.onStart, when the dialog's window exists, and the height still
        // follows the content.
        dialog?.window?.setLayout(
            dialogWidth,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Swiping the dialog's decor view dismisses it
        val decorView = dialog!!.window!!.decorView
        // canSwipe always returns true, so any completed swipe on the window dismisses the dialog.
        decorView?.setOnTouchListener(
            SwipeDismissTouchListener(
                decorView,
                "" + 12345,
                object : SwipeDismissTouchListener.SwipeCallback {
                    override fun onDismiss(view: View?, token: Any?) {
                        dismiss()
                    }

                    override fun canSwipe(token: Any): Boolean {
                        return true
                    }
                })
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that onCreate reads back.
        outState.putLong("id", couponId)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.code.setOnTextChangeListener(CodeChangeHandler(this))
        // Submit and cancel share DialogButtonListener and are told apart only by the second
        // argument.
        binding.submit.setOnClickListener(DialogButtonListener(this, 0))
        binding.cancel.setOnClickListener(DialogButtonListener(this, 1))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A window feature must be requested before content is set, so this happens here, before
        // the fragment's view is attached.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // With a transparent window background, only the inflated layout is visible.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialog.window?.setGravity(Gravity.CENTER)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation

        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        // DialogFragment applies its own cancelable flag to the dialog, so the flag is set on the
        // fragment too.
        isCancelable = true

        return dialog
    }

    companion object {
        const val DEFAULT_REQUEST = 0
    }
}
