/*
 * Shows a cancelable, centered dialog listing the branches of one coupon, identified by an id
 * taken from the fragment arguments or the restored state. onViewCreated wires the adapter, the
 * debounced search box and the click listeners, then observes the view model's branch and error
 * streams before asking it to fetch branches for that id. The loading indicator is shown just
 * before the fetch, and hideLoading is the public way to clear it. onResume resizes the window
 * each time the dialog returns to the foreground.
 */
package coupon.ui

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.base.GuardedDialogFragment
import app.ui.widget.ViewUtils
import app.coupon.fetchBranchCoupon
import app.viewmodel.CouponViewModel
import appstate.AppContext
import com.velvenex.android.R
import com.velvenex.android.model.coupon.CouponBranchModel
import ui.binding.CouponBranchBinding

class CouponBranchDialog : GuardedDialogFragment() {

    /**
     * Created on first access and scoped to this fragment, so the view model and the fetch it runs
     * outlive configuration changes.
     */
    val viewModel by lazy { ViewModelProvider(this, CouponViewModel.Factory(AppContext.application))[CouponViewModel::class.java] }

    lateinit var binding: CouponBranchBinding

    /**
     * Minimum window height in raw pixels, the unit setLayout expects.
     */
    private val maxHeight = 500

    private var couponId = DEFAULT_INT.toLong()
    @JvmField
    var adapter: CouponBranchAdapter? = null
    @JvmField
    var branches: MutableList<CouponBranchModel> = ArrayList()
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes priority. On a fresh start requireArguments throws if the dialog was
        // shown without arguments, and a missing id falls back to DEFAULT_INT.
        if (savedInstanceState == null) {
            val bundle = requireArguments()
            couponId = bundle.getLong("id", DEFAULT_INT.toLong())
        } else {
            couponId =
                savedInstanceState.getLong("id", DEFAULT_INT.toLong())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root =
            inflater.inflate(R.layout.dialog_coupon_branch, container, false)
        binding = CouponBranchBinding.bind(root)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val displayMetrics = resources.displayMetrics
        val width = (displayMetrics.widthPixels * .9).toInt()
        // Example: a 1080x1920 screen gives a width of 972 and a height of 960, which is used as
        // is; with heightPixels 800 the height is 400, so maxHeight 500 applies instead.
        val height = (displayMetrics.heightPixels * .5).toInt()

        // Half the screen height, but never less than maxHeight
        if (height <= maxHeight) {
            dialog?.window?.setLayout(width, maxHeight)
        } else {
            dialog?.window?.setLayout(width, height)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("id", couponId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideActionViews()
        // The adapter lives on the fragment and is built only when absent, so after the view is
        // recreated the existing one is reattached to the new RecyclerView.
        if (adapter == null) {
            adapter = CouponBranchAdapter(branches).apply {
                onItemClick = BranchContactClickListener(this@CouponBranchDialog)
            }
        }
        binding.recycleView.adapter = adapter
        ViewUtils.addDebouncedTextWatcher(
            binding.search,
            500, false, false, BranchSearchTextListener(this)
        )
        binding.search.setOnClickListener(ActionClickListener(this, 0))
        binding.close.setOnClickListener(ActionClickListener(this, 1))
        // Observing with the view lifecycle removes these observers when the view is destroyed, so
        // recreating the view does not stack duplicate observers.
        val ownerBranches: LifecycleOwner = viewLifecycleOwner
        viewModel.repository.branchCouponData.observe(ownerBranches, CouponListObserver(this, 0))
        viewModel.repository.errorData.observe(ownerBranches, CouponListObserver(this, 1))
        ViewUtils.show(binding.loading)
        viewModel.fetchBranchCoupon(couponId)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            // requestFeature has to run before the dialog receives its content view, which is why
            // it is done here.
            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawableResource(android.R.color.transparent)
            setGravity(Gravity.CENTER)
        }
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        isCancelable = true
        return dialog
    }

    fun hideLoading() {
        ViewUtils.hide(binding.loading)
    }

    fun hideActionViews() {
        ViewUtils.hide(binding.map)
        ViewUtils.hide(binding.call)
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
