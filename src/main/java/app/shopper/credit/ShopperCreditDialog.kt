/*
 * Bottom-anchored, full-width dialog that shows a shopper's credit summary followed by a paged
 * list of reviews. newInstance puts the shopper id and a show-button flag into the arguments, and
 * onCreate reads them back, or reads the saved state after recreation. onViewCreated observes the
 * view model's repository for the credit model, review pages and errors, and then requests the
 * credit and the first page. After that, scrolling to the end copies the last page's next cursor
 * into nextPage and fetches again. onResume logs analytics and installs swipe-to-dismiss, and a
 * tap on the credit item sends the shopper's id through idListener.
 */
package app.shopper.credit

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.base.GuardedDialogFragment
import app.dialog.SwipeDismissTouchListener
import app.glide.DimenUtils
import app.ui.widget.ViewUtils
import app.viewmodel.ShopperViewModel
import appstate.AppContext
import com.velvenex.android.R
import com.velvenex.android.model.base.NextPageModel
import com.velvenex.android.model.shopper.ReviewShopperList
import com.velvenex.android.model.shopper.ReviewShopperModel
import com.velvenex.android.model.shopper.ShopperCreditModel
import com.velvenex.android.module.image.ImageViewMultipleActivity
import databinding.DialogCreditBinding

class ShopperCreditDialog : GuardedDialogFragment() {
    private lateinit var binding: DialogCreditBinding
    /**
     * Cursor sent with every review request. It starts empty for the first page, and the scroll
     * listener fills since and after from the last page received.
     */
    private var nextPage = NextPageModel()
    /**
     * Stays null until the first review page arrives, and the scroll listener does not page while
     * it is null.
     */
    private var reviewList: ReviewShopperList? = null
    private var adapter: ShopperCreditAdapter? = null
    /**
     * Receives the credit model's id when the adapter reports a credit click.
     */
    var idListener: ((String) -> (Unit))? = null
    private var idShopper = ""
    private var showButton = false
    private val viewModel: ShopperViewModel by lazy { ViewModelProvider(this, ShopperViewModel.ShopperViewModelFactory(AppContext.application))[ShopperViewModel::class.java] }
    /**
     * Set only by the credit observer. A credit click before that response arrives throws
     * UninitializedPropertyAccessException, which the click handler catches.
     */
    private lateinit var modelCredit: ShopperCreditModel

    /**
     * Arguments are read only on first creation; after recreation the values come from the bundle
     * written in onSaveInstanceState. A missing id becomes "".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            idShopper = requireArguments().getString(KEY_ID, "")
            showButton = requireArguments().getBoolean(KEY_SHOW_BUTTON, false)
        } else {
            idShopper = savedInstanceState.getString(KEY_ID, "")
            showButton = savedInstanceState.getBoolean(KEY_SHOW_BUTTON, false)
        }
    }

    override fun onResume() {
        super.onResume()
        // toInt requires the id to be decimal digits. Any other value, including the empty
        // default, throws NumberFormatException here.
        AnalyticsTracker.trackScreenView("/shopper/${idShopper.toInt()}")
        AnalyticsTracker.trackCouponView(AppContext.context.getString(R.string.adjust_event_shopper_view_profile), idShopper)
        // The multiplier of 1.0 keeps the full screen width, e.g. 1080 px gives a layout width of
        // 1080.
        val p = (resources.displayMetrics.widthPixels * 1.0).toInt()
        dialog?.window?.setLayout(p, ViewGroup.LayoutParams.MATCH_PARENT)
        // A new swipe listener is set on each resume, and a completed swipe dismisses the dialog.
        // canSwipe accepts every token.
        dialog!!.window!!.decorView.setOnTouchListener(SwipeDismissTouchListener(dialog!!.window!!.decorView, "12345", object : SwipeDismissTouchListener.SwipeCallback {
            override fun canSwipe(token: Any): Boolean {
                return true
            }
            override fun onDismiss(view: View?, token: Any?){
                dismiss()
            }
        }))
    }

    /**
     * requestFeature has to run before the window gets content, which is why the window is set up
     * here rather than in onViewCreated. Back press cancels the dialog, but touches outside it do
     * not.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            window?.setGravity(Gravity.BOTTOM)
            window?.attributes?.windowAnimations = R.style.DialogAnimation
            setCancelable(true)
            setCanceledOnTouchOutside(false)
            this@ShopperCreditDialog.isCancelable = true
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCreditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each credit response hides the loading indicators and replaces the model the click
        // handler reads.
        viewModel.repository.creditShopperLiveData.observe(viewLifecycleOwner, Observer {
            hideLoading()
            modelCredit = it
            adapter?.updateShopper(it)
        })
        // A page kept by the view model from before a rotation is skipped; the first-page fetch
        // below loads the list again.
        val cachedPage = viewModel.repository.reviewShopperListLiveData.value
        viewModel.repository.reviewShopperListLiveData.observe(viewLifecycleOwner, Observer {
            // The comparison is by reference, so a newly fetched page is still shown even if its
            // content equals the cached one.
            if (it === cachedPage) return@Observer
            hideLoading()
            reviewList = it
            // A page with null data clears the adapter list to empty.
            adapter?.updateList(it.data ?: ArrayList())
        })
        // Errors only hide the spinners; nothing else is shown.
        viewModel.repository.errorLiveData.observe(viewLifecycleOwner, Observer {
            this.hideLoading()
        })
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.recycleView.addOnScrollListener( object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // childCount is the number of attached item views, not a position. Added to the
                // first visible position, it reaches the total at the end. For example, first
                // visible 8 plus 5 children gives 13, which is at least a total of 13, so the next
                // page loads.
                val lastVisibleItem: Int = binding.recycleView.layoutManager!!.childCount
                val totalItemCount: Int = binding.recycleView.layoutManager!!.itemCount
                val layoutManager = binding.recycleView.layoutManager as LinearLayoutManager?
                if (lastVisibleItem + layoutManager!!.findFirstVisibleItemPosition() >= totalItemCount) {
                    // Nothing is requested before the first page arrives or while a request is
                    // still loading.
                    if (reviewList != null && !viewModel.repository.isLoading) {
                        // A next page is fetched only when both cursor fields are non-empty.
                        // Otherwise the list has ended, so the bottom spinner is hidden.
                        if (reviewList?.next?.since?.isNotEmpty() == true && reviewList?.next?.after?.isNotEmpty() == true) {
                            nextPage.since = reviewList?.next!!.since
                            nextPage.after = reviewList?.next!!.after
                            showBottomLoading()
                            viewModel.getReview(idShopper, nextPage)
                        } else {
                            hideBottomLoading()
                        }
                    }
                }
            }
        })
        // The adapter field outlives a recreated view, so the adapter is built only once and then
        // reattached below.
        if (adapter == null) {
            adapter = ShopperCreditAdapter(showButton, ArrayList())
            adapter?.onCreditClickListener = {
                try {
                    // The id is force-unwrapped, so a credit model with a null id throws
                    // NullPointerException, which this catch does not handle.
                    idListener?.invoke(modelCredit.id!!)
                } catch (e: UninitializedPropertyAccessException) {
                    e.printStackTrace()
                }
            }
            // o is cast to ReviewShopperModel, and i is the index of the tapped image. It becomes
            // the starting image in the viewer, and null images open an empty list.
            adapter?.onImageClickListener = { o, i ->
                val item = o as ReviewShopperModel
                ImageViewMultipleActivity.start(requireContext(), item.images ?: ArrayList(), i, null)
            }
        }
        binding.recycleView.adapter = adapter
        // The credit summary and the first page of reviews are requested here; later pages follow
        // the scroll.
        showLoading()
        // Both observers call hideLoading, so the full-screen spinner disappears on whichever
        // response arrives first.
        viewModel.getCreditShopper(idShopper)
        viewModel.getReview(idShopper, nextPage)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_ID, idShopper)
        outState.putBoolean(KEY_SHOW_BUTTON, showButton)
    }

    /**
     * Also hides the bottom spinner and removes its padding.
     */
    fun hideLoading() {
        ViewUtils.hide(binding.loading)
        hideBottomLoading()
    }

    private fun hideBottomLoading() {
        ViewUtils.hide(binding.loadingBottom)
        binding.recycleView.setPadding(
            binding.recycleView.paddingLeft,
            binding.recycleView.paddingTop,
            binding.recycleView.paddingRight,
            DimenUtils.dpToPx(0)
        )
    }

    fun showLoading() {
        ViewUtils.show(binding.loading)
    }

    /**
     * The 40 dp bottom padding leaves room below the last review for the bottom spinner.
     */
    private fun showBottomLoading() {
        ViewUtils.show(binding.loadingBottom)
        binding.recycleView.setPadding(
            binding.recycleView.paddingLeft,
            binding.recycleView.paddingTop,
            binding.recycleView.paddingRight,
            DimenUtils.dpToPx(40)
        )
    }

    companion object Factory {
        private const val KEY_ID = "key_id"
        private const val KEY_SHOW_BUTTON = "key_show_button"

        /**
         * The bundle built here is what onCreate reads when the dialog is first created.
         */
        fun newInstance(idShopper: String, showButton: Boolean): ShopperCreditDialog {
            val dialog = ShopperCreditDialog()
            val args = Bundle()
            args.apply {
                putString(KEY_ID, idShopper)
                putBoolean(KEY_SHOW_BUTTON, showButton)
            }
            dialog.arguments = args
            return dialog
        }
    }
}
