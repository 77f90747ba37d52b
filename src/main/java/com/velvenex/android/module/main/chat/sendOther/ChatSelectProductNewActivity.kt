/*
 * Shows an event's cover, name and products in a two-column grid, using only data passed in the
 * intent, with no fetch. Products tagged sold_out are dropped before they reach the
 * EventProductAdapter. Its item clicks go to ProductSendAction with this activity. Room id, last
 * message id and carry_detail are kept in non-private fields.
 */
package com.velvenex.android.module.main.chat.sendOther

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import appstate.AppContext
import app.base.BaseActivity
import app.chat.event.EventProductAdapter
import app.chat.event.NewProductBackAction
import app.chat.event.ProductSendAction
import com.velvenex.android.R
import com.velvenex.android.model.event.EventItem
import databinding.ActivityChatSelectProductNewBinding
import decoration.SpacingItemDecoration
import app.glide.DimenUtils

class ChatSelectProductNewActivity : BaseActivity() {
    private val binding by lazy {
        ActivityChatSelectProductNewBinding.inflate(layoutInflater)
    }

    lateinit var eventId : String
    lateinit var nameEvent: String
    /**
     * Null when the intent has no carry_detail extra; unlike the other strings, it gets no empty
     * fallback.
     */
    var carryDetail : String? = null
    private lateinit var urlCover: String
    private var productAdapter: EventProductAdapter? = null
    lateinit var roomId: String
    var lastMessageId: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearLightStatusBar()
        setContentView(binding.root)
        intent.getStringExtra("id_shopper")
        carryDetail = intent.getStringExtra("carry_detail")
        eventId = intent.getStringExtra("id_event") ?: ""
        nameEvent = intent.getStringExtra("name_event") ?: ""
        urlCover = intent.getStringExtra("url_cover") ?: ""
        roomId = intent.getStringExtra("room_id") ?: ""
        lastMessageId = intent.getLongExtra("last_message", 0L)
        val products = ArrayList<EventItem>()

        if (productAdapter == null) {
            productAdapter = EventProductAdapter(products)
            productAdapter!!.onItemClick = ProductSendAction(this)
        }
        val gridLayoutManager = GridLayoutManager(this, 2)
        binding.recycleViewProduct.layoutManager = gridLayoutManager
        binding.recycleViewProduct.adapter = productAdapter
        // Unlike the decorations in the other two select screens, this one is built without the
        // second true argument.
        binding.recycleViewProduct.addItemDecoration(SpacingItemDecoration(DimenUtils.dpToPx(1)))

        binding.name.text = nameEvent
        // The cover loads center-cropped. A red circular progress spinner shows while it is
        // pending, and img_load_error shows on failure.
        val requestBuilder = DimenUtils.glideWith(binding.root.context).asDrawable().load(urlCover).centerCrop()
        val appContext = AppContext
        val drawableCircle =
            CircularProgressDrawable(appContext.context)
        // Stroke width and center radius are in pixels, not dp, so the spinner's size varies with
        // screen density.
        drawableCircle.setStrokeWidth(5f)

        drawableCircle.setCenterRadius(30f)


        drawableCircle.setColorSchemeColors(ContextCompat.getColor(appContext.context, R.color.velvenex_red_main))
        requestBuilder.placeholder(drawableCircle).error(R.drawable.img_load_error).into(binding.img)

        binding.toolbar.setOnBackButtonClickListener(NewProductBackAction(this))

        // A missing list_product extra falls back to an empty list, so the grid shows nothing
        // instead of failing.
        val immutableList = intent.getParcelableArrayListExtra<EventItem>("list_product") ?: ArrayList()
        // Keeps every item whose tag is not exactly sold_out, null tags included; three items
        // tagged sold_out, null and new leave two.
        val listProductFinal = immutableList.filter {
            it.tag != "sold_out"
        }
        productAdapter!!.events = listProductFinal.toMutableList()
        // A full refresh is needed because the adapter's list is replaced after the adapter was
        // attached to the RecyclerView.
        productAdapter!!.notifyDataSetChanged()
    }
}
