/*
 * Shows a fixed web page in a WebView inside a full-width dialog anchored to the bottom of the
 * screen, with a loading indicator on top. onViewCreated sets up the WebView and shows the
 * indicator before loading. WebProgressClient later hides the indicator through the public
 * binding. onResume sizes the window and adds swipe-to-dismiss, and onCreateDialog styles the
 * window as in SelectProductDialog.
 */
package app.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.auth2.ShareItemBinding
import app.base.GuardedDialogFragment
import app.coupon.LongClickBlocker
import app.listener.CloseClickListener
import app.ui.widget.ViewUtils
import com.velvenex.android.R

class StepEventDialog : GuardedDialogFragment() {
    
    /**
     * Public because WebProgressClient reads binding.loading. Reading it before onCreateView
     * assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ShareItemBinding


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // Nothing is read from the arguments, but requireArguments still throws
            // IllegalStateException when the dialog is created without an arguments bundle.
            requireArguments()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.dialog_step_event, container, false)
        binding = ShareItemBinding.bind(view)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val pixelWidth = (resources.displayMetrics.widthPixels * 1.0).toInt()
        dialog?.window?.setLayout(
            pixelWidth,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The !! operators throw NullPointerException if the fragment has no dialog or the dialog
        // has no window.
        val window = dialog!!.window!!
        window.decorView.setOnTouchListener(SwipeDismissTouchListener(
            window.decorView,
            "12345",
            object : SwipeDismissTouchListener.SwipeCallback {
                override fun canSwipe(token: Any): Boolean {
                    return true
                }

                override fun onDismiss(view: View?, token: Any?) {
                    dismiss()
                }
            }))
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * The lint suppression covers the javaScriptEnabled line below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.close.setOnClickListener(CloseClickListener(this))
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
         // The page gets JavaScript and DOM storage.
         binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        // The page cannot open local files, through file URLs or otherwise.
        binding.webView.settings.allowFileAccessFromFileURLs =
            false
        binding.webView.settings.allowUniversalAccessFromFileURLs =
            false
        binding.webView.settings.allowFileAccess = false
        // Long presses on the page go to LongClickBlocker.listener.
        binding.webView.setOnLongClickListener(LongClickBlocker.listener)
        // Returning false for each URL keeps any link the page follows inside this WebView.
        binding.webView.webViewClient = PassthroughWebViewClient()
        // The client receives this dialog so it can reach binding.loading once progress completes.
        binding.webView.webChromeClient = WebProgressClient(this@StepEventDialog)
         // The indicator is shown before loading starts, so it stays visible until the progress
         // reaches 100.
         ViewUtils.show(binding.loading)
        binding.webView.loadUrl("https://www.app-site.example/how-to-carry")
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            window?.setGravity(Gravity.BOTTOM)
            val dialogWindow: Window? = window
            dialogWindow?.attributes?.windowAnimations =
                R.style.DialogAnimation
            setCancelable(true)
            // A tap outside does not close the dialog, but the back button and the swipe gesture
            // still do.
            setCanceledOnTouchOutside(false)
            setCancelable(true)
        }
    }

    companion object {

        @JvmField
        val DEFAULT_FLAGS = 0
    }


}
