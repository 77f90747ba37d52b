/*
 * Shows an error message passed under the "error" key in a dialog whose button is wired to
 * CloseClickListener. The message comes from the fragment arguments on first creation and from
 * saved state after recreation, and onSaveInstanceState writes it back so it survives recreation.
 * onCreateDialog makes the window untitled, transparent, centred and animated. onResume sizes the
 * window to the screen width minus 32dp and lets a swipe on the decor view dismiss the dialog. The
 * binding is lateinit, so onCreateView must run before onViewCreated touches it.
 */
package coupon.ui

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.base.GuardedDialogFragment
import app.dialog.SwipeDismissTouchListener
import app.glide.DimenUtils
import app.listener.CloseClickListener
import com.velvenex.android.R
import ui.binding.ContactDialogBinding

class CouponUsedFailedDialog : GuardedDialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private var errorMessage = String()

    private lateinit var binding: ContactDialogBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null savedInstanceState means first creation, so the text comes from the arguments,
        // and requireArguments throws if none were set; after recreation it comes from saved
        // state, and a missing key gives an empty string either way.
        errorMessage = if (savedInstanceState == null) {
            requireArguments().getString("error", "")
        } else {
            savedInstanceState.getString("error", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ContactDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Multiplying by 1.0 keeps the full width. On a 1080 px screen where dpToPx(32) gives 96,
        // the window is 984 px wide.
        val scrollViewWidth = (resources.displayMetrics.widthPixels * 1.0).toInt() - DimenUtils.dpToPx(32)
        dialog?.window?.setLayout(scrollViewWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Unlike the safe calls above, these !! assert that the dialog and its window exist by
        // onResume and throw otherwise.
        val decorView = dialog!!.window!!.decorView
        decorView.setOnTouchListener(
            SwipeDismissTouchListener(
                decorView,
                "12345",
                object : SwipeDismissTouchListener.SwipeCallback {
                    // Returning true lets every swipe proceed to dismissal.
                    override fun canSwipe(token: Any): Boolean {
                        return true
                    }

                    override fun onDismiss(view: View?, token: Any?) {
                        dismiss()
                    }
                }
            )
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key onCreate reads after recreation.
        outState.putString("error", errorMessage)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreateView, so binding is already initialised here.
        binding.submit.setOnClickListener(CloseClickListener(this))
        binding.text.text = errorMessage
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window feature has to be requested before the dialog gets its content, which is why
        // it is set here.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimation
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        isCancelable = true
        return dialog
    }
}
