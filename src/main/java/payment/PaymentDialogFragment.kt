/*
 * Shows a centered, cancelable dialog that lists how-to-pay steps in a RecyclerView with spacing
 * between items. Its width is the screen width minus 32 dp, and its height depends on the screen.
 * When the view is created, the fragment shows a loading indicator and registers two
 * PaymentObserver instances on the repository's bank and error data, tagged 0 and 1. Only after
 * that does it start the bank fetch. The fragment-scoped view model is built lazily on first
 * access.
 */
package payment

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import app.base.GuardedDialogFragment
import app.databinding.DialogPaymentBinding
import app.glide.DimenUtils
import app.listener.CloseClickListener
import app.payment.howtopay.HowToPayAdapter
import decoration.SpacingItemDecoration
import app.ui.widget.ViewUtils
import app.order.fetchHowToPayBank
import app.viewmodel.OrderViewModel
import com.velvenex.android.R
import com.velvenex.android.model.order.howtopay.HowToPayItem
import appstate.AppContext

class PaymentDialogFragment : GuardedDialogFragment() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Assigned in onCreateView, and reading it before then throws.
     */
    private lateinit var binding: DialogPaymentBinding

    /**
     * Because this lives on the fragment and not on the view, an adapter that already exists is
     * reused when onViewCreated runs again.
     */
    var adapter: HowToPayAdapter? = null

    /**
     * Gives the delegated property's getter its own JVM name, so it does not clash with the
     * explicit getViewModel().
     */
    @get:JvmName("lazyViewModel")

    private val viewModel: OrderViewModel by lazy {
        ViewModelProvider(
            this,
            OrderViewModel.OrderViewModelFactory(AppContext.application)
        )[OrderViewModel::class.java]
    }


    /**
     * Fallback dialog height in pixels, used when 75% of the screen height does not exceed it.
     */
    private val fixedHeightPx = 500

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation this throws IllegalStateException if the fragment was created without
        // arguments.
        if (savedInstanceState == null) {
            requireArguments()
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
        val rootView = inflater.inflate(R.layout.dialog_payment, container, false)
        binding = DialogPaymentBinding.bind(rootView)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Multiplying the full screen width by 1.0 leaves it unchanged, so only the 32 dp margin
        // is taken off.
        val maxWidth =
            (resources.displayMetrics.widthPixels * 1.0).toInt() - DimenUtils.dpToPx(
                32
            )
        // For example, a 1920 px tall screen gives 1440 px and uses that, while a 600 px screen
        // gives 450 px and falls back to 500 px.
        val maxHeight = (resources.displayMetrics.heightPixels * 0.75).toInt()
        // Short screens fall back to the fixed height
        if (maxHeight <= fixedHeightPx) {
            dialog?.window?.setLayout(maxWidth, fixedHeightPx)
        } else {
            dialog?.window?.setLayout(maxWidth, maxHeight)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val listHowToPay = arrayListOf<HowToPayItem>()
        if (adapter == null) {
            adapter = HowToPayAdapter(listHowToPay)
        }
        binding.layoutPaymentStepTwo.recyclerView.adapter = adapter
        binding.layoutPaymentStepTwo.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                DimenUtils.dpToPx(
                    16
                )
            )
        )

        binding.close.setOnClickListener(CloseClickListener(this))

        // add observer
        viewModel.repository.howToPayBanks.observe(
            viewLifecycleOwner,
            PaymentObserver(this, 0)
        )

        viewModel.repository.error.observe(
            viewLifecycleOwner,
            PaymentObserver(this, 1)
        )
        // The loading indicator is shown before the fetch starts, and hideLoading is the public
        // way to clear it.
        ViewUtils.show(binding.loading)
        viewModel.fetchHowToPayBank()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // The title feature has to be requested before the dialog's content is set, which is
            // why it is done during dialog creation.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            window?.setGravity(Gravity.CENTER)
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            isCancelable = true
        }
    }

    /**
     * Public access to the lazily built view model, and the first call here creates it.
     */
    fun getViewModel(): OrderViewModel {
        return viewModel
    }


    fun hideLoading() {
        ViewUtils.hide(binding.loading)
    }
}
