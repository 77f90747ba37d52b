/*
 * Shows one event item in a full-width dialog anchored to the bottom of the screen, with the
 * item's image, name and price, plus close and submit buttons. onCreate fills the fields from the
 * fragment arguments on first creation, or from the saved state after recreation. Both paths use
 * the keys that onSaveInstanceState writes, so the three methods must change together.
 * onViewCreated observes the chat repository's sendMessageChat LiveData, wires the buttons, loads
 * the image and picks a price layout. onCreateDialog styles the window, and onResume then sizes it
 * and adds swipe-to-dismiss.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import appstate.AppContext
import app.auth2.CustomEditTextBinding
import app.base.GuardedDialogFragment
import app.chat.event.FullPriceFormatter
import app.chat.event.ItemMapper
import app.dispatch.LiveDataObserver
import app.glide.glideWith
import app.chat.event.PriceFormatter
import app.chat.listener2.ColoredTextBinder
import app.chat.listener2.PlainTextBinder
import app.chat.listener2.PriceTextStyler
import app.chat.listener2.StringResourceFlagBinder
import app.common.ActionCallback
import app.ui.widget.ViewUtils
import app.viewmodel.ChatViewModel
import app.viewmodel.ChatViewModel.ChatViewModelFactory
import app.viewmodel.EventViewModel
import app.viewmodel.EventViewModel.EventViewModelFactory
import com.velvenex.android.R
import com.velvenex.android.model.event.EventBrand
import com.velvenex.android.model.event.EventItem

class SelectProductDialog : GuardedDialogFragment() {

    lateinit var binding: CustomEditTextBinding
    var callback: ActionCallback<Unit>? = null
    /**
     * Starts as an empty EventItem until onCreate runs, and the price layout in onViewCreated
     * changes this object in place.
     */
    @JvmField var item: EventItem = EventItem()
    @JvmField var roomId: String = ""
    @JvmField var eventId: String = ""
    @JvmField var eventTitle: String = ""
    @JvmField var lastMessageTime: Long = 0
    @JvmField var brand: EventBrand? = null
    /**
     * Stays null when the bundle has no "key_carry_detail" entry.
     */
    @JvmField var carryDetail: String? = null

    /**
     * Lazily created and scoped to this fragment, so it outlives a configuration change together
     * with the fragment. It is first touched in onViewCreated.
     */
    val chatViewModel by lazy {
        ViewModelProvider(
            this, ChatViewModelFactory(
                AppContext.application
            )
        ).get(ChatViewModel::class.java)
    }

    /**
     * Lazily created and scoped to this fragment, in the same way as chatViewModel.
     */
    val eventViewModel by lazy {
        ViewModelProvider(
            this, EventViewModelFactory(
                AppContext.application
            )
        ).get(EventViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null state means first creation, so the values come from the arguments.
        // requireArguments throws IllegalStateException if the dialog was shown without an
        // arguments bundle.
        if (savedInstanceState == null) {
            val args = requireArguments()
            // A missing or null parcelable falls back to an empty EventItem, so item is never
            // null.
            item = args.getParcelable("key_item") ?: EventItem()
            roomId = args.getString("key_room_id", "")
            eventId = args.getString("key_event_id", "")
            eventTitle = args.getString("key_event_title", "")
            lastMessageTime = args.getLong("key_last_message", 0)
            brand = args.getParcelable("key_event_brand")
            carryDetail  = args.getString("key_carry_detail")
        } else {
            // Recreation reads back exactly what onSaveInstanceState stored, with the same
            // fallbacks as the first-creation path.
            item = savedInstanceState.getParcelable("key_item") ?: EventItem()
            roomId = savedInstanceState.getString("key_room_id", "")
            eventId = savedInstanceState.getString("key_event_id", "")
            eventTitle = savedInstanceState.getString("key_event_title", "")
            lastMessageTime = savedInstanceState.getLong("key_last_message", 0)
            brand = savedInstanceState.getParcelable("key_event_brand")
            carryDetail =  savedInstanceState.getString("key_carry_detail")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.dialog_select_product, container, false)
        binding = CustomEditTextBinding.bind(view)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // The factor 1.0 keeps the full screen width, so 1080 px stays 1080 px.
        val pixelWidth = (resources.displayMetrics.widthPixels * 1.0).toInt()
        dialog?.window?.setLayout(
            pixelWidth,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // The !! operators throw NullPointerException if the fragment has no dialog or the dialog
        // has no window.
        val window = dialog!!.window!!
        // Runs on every resume, and setOnTouchListener replaces the listener set by the previous
        // resume instead of stacking a second one.
        window.decorView.setOnTouchListener(SwipeDismissTouchListener(
            window.decorView,
            "12345",
            object : SwipeDismissTouchListener.SwipeCallback {
                // Swiping is always allowed, and a completed swipe calls dismiss().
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
        // Stores under the same keys onCreate reads. A null brand or carryDetail is stored as null
        // and comes back as null.
        outState.run {
            putParcelable("key_item", item)
            putString("key_room_id", roomId)
            putString("key_event_id", eventId)
            putString("key_event_title", eventTitle)
            putLong("key_last_message", lastMessageTime)
            putParcelable("key_event_brand", brand)
            putString("key_carry_detail", carryDetail)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to the view lifecycle owner, so it receives updates only while that owner is active.
        chatViewModel.repository.sendMessageChat.observe(viewLifecycleOwner, LiveDataObserver(this))

        // 0 closes the dialog, 1 submits the selection
        binding.close.setOnClickListener(ChatInterestClickListener(this, 0))
        binding.submit.setOnClickListener(ChatInterestClickListener(this, 1))

        // Copies the reference, not the object, so the price changes below also change the field
        // that onSaveInstanceState saves.
        val item = item
        val mappedRequest = ItemMapper.loadImage(item, binding.root.context.glideWith())
        val appContext = AppContext
        // Spinner shown while the product image loads
        val progressDrawable = CircularProgressDrawable(appContext.context)
        // Both values are in pixels.
        progressDrawable.strokeWidth = 5.0f
        progressDrawable.centerRadius = 30.0f
        progressDrawable.setColorSchemeColors(
            ContextCompat.getColor(appContext.context, R.color.velvenex_red_main)
        )
        // The spinner shows until the image arrives, and img_load_error replaces it if loading
        // fails.
        mappedRequest.placeholder(progressDrawable).error(R.drawable.img_load_error).into(binding.headLayout.image)
        binding.headLayout.name.text = item.name

        val styledFullPrice = binding.headLayout.fullPrice
        // Called with empty text, the light black colour and the regular font before a branch
        // below sets the real full price.
        ColoredTextBinder.bindColoredText(
            styledFullPrice,
            "",
            styledFullPrice,
            R.color.velvenex_black_light,
            styledFullPrice,
            R.font.kanit_regular
        )
        // The separator stays hidden unless both prices exist.
        ViewUtils.hide(binding.headLayout.betweenPrice)

        val styledPrice = binding.headLayout.price
        PlainTextBinder.bindText(
            styledPrice,
            "",
            styledPrice,
            styledPrice,
            R.font.kanit_regular
        )
        ViewUtils.setVisible(styledFullPrice, false)

        val rootContext = binding.root.context
        ViewUtils.hide(binding.headLayout.betweenPrice)
        // A price of 0.0 counts as missing. For example, price 0.0 with full_price 199.0 becomes
        // price null, which selects the full-price-only branch.
        if (item.price == 0.0 || item.price == null) {
            item.price = null
        }
        if (item.full_price == 0.0 || item.full_price == null) {
            item.full_price = null
        }
        // With both prices, the full price gets the StringResourceFlagBinder format and the separator
        // is shown. The price uses the medium font.
        if (item.full_price != null && item.price != null) {

            val fullPriceFormat = StringResourceFlagBinder.bindStringResourceFlag(
                styledFullPrice,
                "",
                styledFullPrice,
                styledFullPrice,
                true,
                styledFullPrice,
                R.font.kanit_regular,
                rootContext,
                R.string.event_price,
                "context.getString(R.string.event_price)"
            )
            styledFullPrice.text = fullPriceFormat.format(FullPriceFormatter.formatFullPrice(item))

            ViewUtils.show(binding.headLayout.betweenPrice)

            val priceFormat = PriceTextStyler.bindStringResourceFlag(
                styledPrice,
                "",
                styledPrice,
                styledPrice,
                R.font.kanit_medium,
                rootContext,
                R.string.event_price,
                "context.getString(R.string.event_price)"
            )
            styledPrice.text = priceFormat.format(PriceFormatter.formatPrice(item))
        } else if (item.full_price != null && item.price == null) {
            ViewUtils.show(styledFullPrice)
            styledFullPrice.setTextColor(ContextCompat.getColor(rootContext, R.color.velvenex_black_main))
            ViewUtils.setFontFromResource(styledFullPrice, R.font.kanit_medium)
            styledFullPrice.text =
                rootContext.getString(R.string.event_price).format(FullPriceFormatter.formatFullPrice(item))

        } else if (item.full_price == null && item.price != null) {

            // With only a price, the full-price view and the separator stay hidden. If neither
            // price exists, no branch runs and the price view keeps its empty text.
            val priceFormat = PriceTextStyler.bindStringResourceFlag(
                styledPrice,
                "",
                styledPrice,
                styledPrice,
                R.font.kanit_medium,
                rootContext,
                R.string.event_price,
                "context.getString(R.string.event_price)"
            )
            styledPrice.text = priceFormat.format(PriceFormatter.formatPrice(item))
        }
    }

    /**
     * Runs before onCreateView's layout is attached to the dialog, so window features can still be
     * requested here.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // requestFeature has to run before the dialog's content is set, or Android throws an
            // exception.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            // The transparent background lets the layout's own background show at the edges.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            window?.setGravity(Gravity.BOTTOM)
            val dialogWindow: Window? = window
            // Applies the enter and exit animations from R.style.DialogAnimation.
            dialogWindow?.attributes?.windowAnimations =
                R.style.DialogAnimation
            setCancelable(true)
            // A tap outside does not close the dialog, but the back button still cancels it
            // because the dialog stays cancelable.
            setCanceledOnTouchOutside(false)
            setCancelable(true)
        }
    }

    companion object {

        @JvmField
        val DEFAULT_FLAGS = 0
    }


}
