/*
 * Shows a share dialog anchored to the bottom of the screen, with Facebook, Twitter, LINE and
 * copy-link rows for one link. newInstance packs the link, names and analytics labels into
 * arguments. On first creation onCreate reads them into fields; after recreation it reads the
 * saved state that onSaveInstanceState wrote under the same keys. onViewCreated fills each row and
 * wires its tap to log the share, dismiss the dialog and pass the text to ShareUtils.
 * onCreateDialog and onStart shape the window: no title, a transparent background, bottom gravity
 * and 95% of the screen width.
 */
package app.share

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsTracker
import app.auth2.DialogMainBinding
import app.base.GuardedDialogFragment
import app.ui.widget.hide
import app.ui.widget.show
import com.velvenex.android.R
import com.velvenex.android.model.taguser.ShareSocial
import utils.ShareUtils

class ShareDialogFragment : GuardedDialogFragment() {
    /**
     * Assigned in onCreateView, so it is usable only from onViewCreated onward.
     */
    private lateinit var binding: DialogMainBinding
    @JvmField
    var link = ""
    private var itemId = ""
    private var shareOnly = false
    private var typeEvent = false
    @JvmField
    var itemName = ""
    private var brandName = ""
    private var page = ""
    private var analyticsItem = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation requireArguments throws if no arguments were set, so the fragment must
        // be built through newInstance or be given the same keys. After recreation the saved
        // bundle is used instead. Missing strings become empty through orEmpty.
        if (savedInstanceState == null) {
            val args = requireArguments()
            link = args.getString(ARG_LINK).orEmpty()
            itemId = args.getString(ARG_ID).orEmpty()
            shareOnly = args.getBoolean(ARG_SHARE_ONLY)
            typeEvent = args.getBoolean(ARG_TYPE_EVENT)
            itemName = args.getString(ARG_NAME).orEmpty()
            analyticsItem = args.getString(ARG_ANALYTICS_ITEM).orEmpty()
            page = args.getString(ARG_PAGE).orEmpty()
            brandName = args.getString(ARG_BRAND_NAME).orEmpty()
        } else {
            link = savedInstanceState.getString(ARG_LINK).orEmpty()
            itemId = savedInstanceState.getString(ARG_ID).orEmpty()
            shareOnly = savedInstanceState.getBoolean(ARG_SHARE_ONLY)
            typeEvent = savedInstanceState.getBoolean(ARG_TYPE_EVENT)
            itemName = savedInstanceState.getString(ARG_NAME).orEmpty()
            analyticsItem = savedInstanceState.getString(ARG_ANALYTICS_ITEM).orEmpty()
            page = savedInstanceState.getString(ARG_PAGE).orEmpty()
            brandName = savedInstanceState.getString(ARG_BRAND_NAME).orEmpty()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return DialogMainBinding.inflateShare(inflater,container, false).run {
            binding=this
            root
        }
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = requireContext().resources.displayMetrics
        // Example: a screen 1080 px wide gives a dialog 1026 px wide; the height follows the
        // content.
        val percentage = .95
        val dialogWidth = (displayMetrics.widthPixels * percentage).toInt()
        dialog?.run {
            window?.run {
                setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Uses the same keys as the arguments, so onCreate reads either bundle the same way.
        super.onSaveInstanceState(outState)
        outState.run {
            putString(ARG_LINK, link)
            putString(ARG_ID, itemId)
            putBoolean(ARG_SHARE_ONLY, shareOnly)
            putBoolean(ARG_TYPE_EVENT, typeEvent)
            putString(ARG_NAME, itemName)
            putString(ARG_ANALYTICS_ITEM, analyticsItem)
            putString(ARG_PAGE, page)
            putString(ARG_BRAND_NAME, brandName)
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        with(binding) {
            // newInstance always stores false for this flag, so dialogs created through it show
            // view2.
            if (shareOnly) {
                view2.hide()
            } else {
                view2.show()
            }

            facebook.icon.text = getString(R.string.social_fb2_gray)
            facebook.icon.setTextColor(ContextCompat.getColor(requireContext(), R.color.facebook))
            facebook.label.text = getString(R.string.other_dialog_facebook)

            twitter.icon.text = getString(R.string.social_twitter2_gray)
            twitter.icon.setTextColor(ContextCompat.getColor(requireContext(), R.color.twitter))
            twitter.label.text = getString(R.string.other_dialog_twitter)

            line.icon.text = getString(R.string.social_line2_gray)
            line.icon.setTextColor(ContextCompat.getColor(requireContext(), R.color.line))
            line.label.text = getString(R.string.other_dialog_line)

            link.icon.hide()
            link.iconCopy.show()
            link.label.text = getString(R.string.other_dialog_link)

            close.setOnClickListener { dismiss() }

            // Each row records the analytics event first, then dismisses and hands off to
            // ShareUtils. Facebook and the copy row receive the bare link only.
            facebook.container.setOnClickListener {
                share(ShareSocial.FACEBOOK)
                dismiss()
                ShareUtils.facebookShare(requireContext(), this@ShareDialogFragment.link)
            }

            twitter.container.setOnClickListener {
                share(ShareSocial.TWITTER)
                dismiss()
                // Twitter and LINE receive the item name, a space and the link; if the name is
                // empty, the text starts with a space.
                ShareUtils.twitterShare(requireContext(), itemName + " " + this@ShareDialogFragment.link)
            }

            line.container.setOnClickListener {
                share(ShareSocial.LINE)
                dismiss()
                ShareUtils.lineShare(requireContext(), itemName + " " + this@ShareDialogFragment.link)
            }

            link.container.setOnClickListener {
                share(ShareSocial.COPY)
                dismiss()
                ShareUtils.copyToClipboard(this@ShareDialogFragment.link, requireContext())
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // requestFeature must run before the window's content is set, so it is done here while
            // the dialog is being built rather than in onViewCreated.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            window?.setGravity(Gravity.BOTTOM)
            window?.attributes?.windowAnimations =
                R.style.DialogAnimation

            // Both the back button and a touch outside close the dialog. The fragment's
            // isCancelable is set as well, because DialogFragment keeps its own cancelable flag
            // for its dialog.
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            this@ShareDialogFragment.isCancelable = true
        }
    }

    /**
     * Logs the chosen network together with the analytics item, page, item name and brand name.
     */
    fun share(social: ShareSocial) {
        AnalyticsTracker.trackShare(
            analyticsItem,
            social,
            page,
            itemName, brandName
        )
    }

    companion object {
        private const val ARG_LINK = "link"
        private const val ARG_ID = "id"
        private const val ARG_SHARE_ONLY = "share_only"
        private const val ARG_TYPE_EVENT = "type_event"
        private const val ARG_NAME = "name"
        private const val ARG_ANALYTICS_ITEM = "analytics_item"
        private const val ARG_PAGE = "page"
        private const val ARG_BRAND_NAME = "brand_name"

        /**
         * Nullable id, name and brandName are stored as given, and a null comes back as an empty
         * string through orEmpty in onCreate. Because typeEvent has a default but comes before
         * required parameters, a caller that skips it must pass the later arguments by name.
         */
        fun newInstance(
            link: String,
            id: String?,
            typeEvent: Boolean=false,
            name: String?,
            page: String,
            analyticItem: String,
            brandName: String?
        ): ShareDialogFragment {
            return ShareDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_LINK, link)
                    putString(ARG_ID, id)
                    putBoolean(ARG_SHARE_ONLY, false)
                    putBoolean(ARG_TYPE_EVENT, typeEvent)
                    putString(ARG_NAME, name)
                    putString(ARG_PAGE, page)
                    putString(ARG_ANALYTICS_ITEM, analyticItem)
                    putString(ARG_BRAND_NAME, brandName)
                }
            }
        }
    }
}
