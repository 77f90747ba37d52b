/*
 * A dialog fragment shows a coloured icon glyph, a title, a description and either a center button
 * or a left and right pair, with an optional auto-dismiss timer. The companion factories pack the
 * values into the arguments bundle, onCreate reads them back, and onViewCreated binds them to the
 * inflated layout and hides empty parts. onSaveInstanceState writes the same keys so a recreated
 * fragment reads them from saved state instead. The callbacks are plain fields and are not saved,
 * so after recreation they stay null until set again.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import app.auth2.DialogMainBinding
import app.base.GuardedDialogFragment
import app.ui.widget.ViewUtils
import com.velvenex.android.R

class InfoDialogFragment : GuardedDialogFragment() {

    /**
     * Set in onCreateView and read in onViewCreated, which runs after it.
     */
    lateinit var binding: DialogMainBinding
    var centerListener: Function0<Unit>? = null
    var leftListener: Function0<Unit>? = null
    var rightListener: Function0<Unit>? = null
    /**
     * Run by the auto-dismiss timer just before it closes the dialog, and replaceable through
     * updateListener.
     */
    var listener: Function0<Unit>? = null
    /**
     * Called from onDismiss, so it runs on every close, whether from a button, the timer, back or
     * an outside touch.
     */
    var dismissListener: Function0<Unit>? = null

    private var icon: String = ""
    private var title: String = ""
    private var des: String = ""
    /**
     * A color resource id, resolved to a color only in onViewCreated.
     */
    private var icoColor: Int = R.color.error_main
    private var centerButton: String = ""
    private var leftButton: String = ""
    private var rightButton: String = ""
    /**
     * Only the exact value -1 disables the timer in onViewCreated; any other value is passed on as
     * a delay.
     */
    private var autoDismissMillis: Long = -1L

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null bundle means first creation, so the values come from the factory arguments;
        // otherwise they come from what onSaveInstanceState stored.
        if (savedInstanceState == null) {
            icon = requireArguments().getString(KEY_ICON, "")
            title = requireArguments().getString(KEY_TITLE, "")
            des = requireArguments().getString(KEY_DES, "")
            // No default is given because both factories always store a color; a missing key would
            // read as 0.
            icoColor = requireArguments().getInt(KEY_ICO_COLOR)
            centerButton = requireArguments().getString(KEY_CENTER_BUTTON, "")
            leftButton = requireArguments().getString(KEY_LEFT_BUTTON, "")
            rightButton = requireArguments().getString(KEY_RIGHT_BUTTON, "")
            autoDismissMillis = requireArguments().getLong(KEY_AUTO_DISMISS, -1L)
        } else {
            icon = savedInstanceState.getString(KEY_ICON, "")
            title = savedInstanceState.getString(KEY_TITLE, "")
            des = savedInstanceState.getString(KEY_DES, "")
            icoColor = savedInstanceState.getInt(KEY_ICO_COLOR)
            centerButton = savedInstanceState.getString(KEY_CENTER_BUTTON, "")
            leftButton = savedInstanceState.getString(KEY_LEFT_BUTTON, "")
            rightButton = savedInstanceState.getString(KEY_RIGHT_BUTTON, "")
            autoDismissMillis = savedInstanceState.getLong(KEY_AUTO_DISMISS, -1L)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is not attached here because the dialog attaches it.
        binding = DialogMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The dialog takes 80% of the screen width, for example 1080 px gives 864 px, and the
        // height follows the content.
        val width = (resources.displayMetrics.widthPixels * 0.8).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The keys must match those read in onCreate, or values are lost after recreation.
        outState.putString(KEY_ICON, icon)
        outState.putString(KEY_TITLE, title)
        outState.putString(KEY_DES, des)
        outState.putInt(KEY_ICO_COLOR, icoColor)
        outState.putString(KEY_CENTER_BUTTON, centerButton)
        outState.putString(KEY_LEFT_BUTTON, leftButton)
        outState.putString(KEY_RIGHT_BUTTON, rightButton)
        outState.putLong(KEY_AUTO_DISMISS, autoDismissMillis)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layout = binding

        layout.icon.setTextColor(ContextCompat.getColor(requireContext(), icoColor))
        layout.icon.text = icon
        layout.title.text = title
        layout.des.text = des
        layout.centerButton.text = centerButton
        layout.leftButton.text = leftButton
        layout.rightButton.text = rightButton

        // Empty strings hide their views, so a factory that leaves a key unset also hides that
        // part.
        setVisibleIfNotEmpty(icon, layout.icon)
        setVisibleIfNotEmpty(title, layout.title)
        setVisibleIfNotEmpty(des, layout.des)
        setVisibleIfNotEmpty(centerButton, layout.centerButton)
        // The left button is shown or hidden through its container, and the right button keeps the
        // visibility its layout gives it.
        setVisibleIfNotEmpty(leftButton, layout.layoutLeftLightButton)

        // Each button runs its own callback first, then dismiss, which in turn runs
        // dismissListener.
        layout.centerButton.setOnClickListener {
            centerListener?.invoke()
            dismiss()
        }
        layout.leftButton.setOnClickListener {
            leftListener?.invoke()
            dismiss()
        }
        layout.rightButton.setOnClickListener {
            rightListener?.invoke()
            dismiss()
        }

        // With 3000, the listener runs on the main thread about 3 s after the view is created, and
        // the dialog then closes.
        if (autoDismissMillis != -1L)
            Handler(Looper.getMainLooper()).postDelayed({
            listener?.invoke()
            // A fragment that was already removed, e.g. by a rotation, has nothing to close.
            if (isAdded) dismiss()
        }, autoDismissMillis)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.apply {
            // Requested here because a window feature must be set before any content is added, and
            // onCreateDialog runs before the view is attached.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            // A transparent window lets the layout's own background shape show at the corners.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            window?.setGravity(Gravity.CENTER)
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }

        // DialogFragment applies its own cancelable flag to the dialog, so the flag is set here as
        // well to keep both true.
        isCancelable = true
        return dialog
    }

    private fun setVisibleIfNotEmpty(text: String, view: View) {
        if (text.isEmpty()) {
            ViewUtils.hide(view)
        } else {
            ViewUtils.show(view)
        }
    }

    /**
     * Replaces only the callback run by the auto-dismiss timer.
     */
    fun updateListener(listener: Function0<Unit>) {
        this.listener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before super so the callback sees the fragment before it is removed.
        dismissListener?.invoke()

        super.onDismiss(dialog)
    }

    companion object Factory {

        /**
         * The same keys serve both the arguments bundle and the saved state.
         */
        private const val KEY_ICON = "key_icon"
        private const val KEY_TITLE = "key_title"
        private const val KEY_DES = "key_des"
        private const val KEY_ICO_COLOR = "key_ico_color"
        private const val KEY_CENTER_BUTTON = "key_center_button"
        private const val KEY_LEFT_BUTTON = "key_left_button"
        private const val KEY_RIGHT_BUTTON = "key_right_button"
        private const val KEY_AUTO_DISMISS = "key_auto_dismiss"

        /**
         * Creates the dialog with a center button;
         * its listener can be set later on the fragment.
         */
        fun create(
            icon: String,
            title: String = "",
            des: String = "",
            icoColor: Int? = R.color.error_main,
            centerButton: String = "",
            autoDismissMillis: Long = -1L
        ): InfoDialogFragment {
            // No left or right key is stored, so those read back as empty and the left container
            // is hidden.
            return InfoDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_ICON, icon)
                    putString(KEY_TITLE, title)
                    putString(KEY_DES, des)
                    // A null color falls back to error_main.
                    putInt(KEY_ICO_COLOR, icoColor ?: R.color.error_main)
                    putString(KEY_CENTER_BUTTON, centerButton)
                    putLong(KEY_AUTO_DISMISS, autoDismissMillis)
                }
            }
        }

        /**
         * Creates the dialog with left and right buttons;
         * their listeners can be set later on the fragment.
         */
        fun createWithButtons(
            icon: String?,
            title: String = "",
            des: String = "",
            icoColor: Int? = R.color.error_main,
            leftButton: String? = "",
            rightButton: String? = "",
            autoDismissMillis: Long = -1L
        ): InfoDialogFragment {
            // A null icon or button label is read back by getString with its default as an empty
            // string, so that part is hidden, and the center button is hidden because its key is
            // absent.
            return InfoDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_ICON, icon)
                    putString(KEY_TITLE, title)
                    putString(KEY_DES, des)
                    putInt(KEY_ICO_COLOR, icoColor ?: R.color.error_main)
                    putString(KEY_LEFT_BUTTON, leftButton)
                    putString(KEY_RIGHT_BUTTON, rightButton)
                    putLong(KEY_AUTO_DISMISS, autoDismissMillis)
                }
            }
        }
    }
}
