/*
 * Drives a RecyclerView form for one event item. It shows a head row with the item's image and
 * price, then a description input row, then one row per shopper with a radio check, and finally a
 * submit row. Positions are fixed: 0 is the head, 1 is the description, the last is the tail, and
 * every position between maps to shoppers[position - 2]. Debounced description text is kept in
 * description through DescriptionChangeAction. The checked shopper row is kept in
 * selectedPosition, which drives both the radio drawables and whether submit is enabled. Tapping a
 * shopper row's body calls shopperClickListener, while submit calls submitListener with the item,
 * the selected position, that shopper and the description.
 */
package app.event2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.chat.event.ItemMapper
import utils.ShareUtils
import app.glide.GlideApp
import app.ui.widget.addDebouncedTextWatcher
import app.ui.widget.hide
import app.ui.widget.setFontFromResource
import app.ui.widget.setStrikeThrough
import app.ui.widget.setTextColorRes
import app.ui.widget.show
import appstate.AppContext
import com.velvenex.android.R
import com.velvenex.android.model.event.EventItem
import com.velvenex.android.model.event.EventShoppers
import com.velvenex.android.utility.customview.view.CustomImageView
import databinding.AdapterMyHistoryOrderBinding
import ui.binding.CouponItemBinding
import ui.binding.CouponShareBinding
import ui.binding.EventItemBinding

/**
 * showEmptyHint is fixed for the adapter's life; when true, every shopper row hides its shopper
 * layout and shows a zero count instead.
 */
class EventFormAdapter(
    model: EventItem, modelShoppers: List<EventShoppers>, private val showEmptyHint: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public and mutable, but assigning item or shoppers here triggers no notify call, so whoever
     * replaces them must refresh the adapter.
     */
    var item: EventItem = model
    var shoppers: List<EventShoppers> = modelShoppers
    /**
     * View type ids returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder.
     */
    private val TYPE_ITEM = 0
    private val TYPE_DESCRIPTION = 1
    private val TYPE_SHOPPERS = 2
    private val TYPE_TAIL = 3
    @JvmField var headerImage: CustomImageView? = null

    // Adapter position of the checked shopper row, -1 when none is checked
    var selectedPosition = -1
    /**
     * Invoked from the tail's submit button only while a shopper is checked; pos is an adapter
     * position, so the shopper index is pos - 2.
     */
    var submitListener: ((p: EventItem, pos: Int, shop: EventShoppers, des: String) -> Unit)? = null
    /**
     * Invoked when a shopper row's body is tapped, which is separate from its radio check area.
     */
    var shopperClickListener: ((shopper: EventShoppers, pos: Int) -> Unit)? = null
    /**
     * Latest debounced text from the description row, read when submit is tapped.
     */
    var description = ""


    /**
     * Position 1 is tested before the tail check. With two shoppers itemCount is 5, giving 0 head,
     * 1 description, 2 and 3 shoppers, and 4 tail. With no shoppers itemCount is 3, so position 2
     * is the tail and no shopper row appears.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) TYPE_ITEM
        else if (position == 1) TYPE_DESCRIPTION
        else if (position == itemCount - 1) TYPE_TAIL
        else TYPE_SHOPPERS
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val type = getItemViewType(position)
        if (type == TYPE_ITEM) {
            (holder as HeadViewHolder).binding.apply {
                item.let {
                    // Loads the item image through ItemMapper, with a red circular spinner as
                    // placeholder and an error drawable on failure.
                    val itemRequestBuilder = ItemMapper.loadImage(it, GlideApp.with(root.context))

                    val appContext = AppContext
                    val progressDrawable = CircularProgressDrawable(appContext.context)
                    progressDrawable.strokeWidth = 5f
                    progressDrawable.centerRadius = 30f
                    progressDrawable.setColorSchemeColors(
                        ContextCompat.getColor(appContext.context, R.color.velvenex_red_main)
                    )
                    itemRequestBuilder.placeholder(progressDrawable).error(R.drawable.img_load_error).into(img)
                    name.text = it.name
                    // Every price view is first reset to hidden, unstruck and regular weight,
                    // because a recycled holder may still carry styling from an earlier bind.
                    fullPrice.setTextColorRes(R.color.velvenex_black_light)
                    fullPrice.setFontFromResource(R.font.kanit_regular)
                    fullPrice.hide()
                    betweenPrice.hide()
                    price.hide()
                    price.setFontFromResource(R.font.kanit_regular)
                    fullPrice.setStrikeThrough(false)
                    val context = root.context
                    betweenPrice.hide()
                    // Zero and null prices are both normalised to null on the model itself, so the
                    // when below only tests for null. For example, price 0.0 with full_price 500.0
                    // lands in the full-price-only branch.
                    if (it.price == 0.0 || it.price == null) {
                        it.price = null
                    }
                    if (it.full_price == 0.0 || it.full_price == null) {
                        it.full_price = null
                    }

                    when {
                        // When both prices are set, the full price is struck through as the old
                        // price and the sale price is shown in medium weight. When both are null,
                        // no branch matches and all price views stay hidden from the reset.
                        it.full_price != null && it.price != null -> {
                            fullPrice.show()
                            fullPrice.setStrikeThrough(true)
                            fullPrice.setFontFromResource(R.font.kanit_regular)
                            fullPrice.text = String.format(
                                context.getString(R.string.event_price),
                                ShareUtils.formatNumber(it.full_price.toString().toDouble())
                            )
                            betweenPrice.show()
                            price.show()
                            price.setFontFromResource(R.font.kanit_medium)
                            price.text = String.format(
                                context.getString(R.string.event_price),
                                ShareUtils.formatNumber(it.price.toString().toDouble())
                            )
                        }

                        // Only full price set: shown unstruck in medium weight as the single
                        // price; the sale price view stays hidden.
                        it.full_price != null && it.price == null -> {
                            fullPrice.show()
                            // Only this branch switches the full price to the darker colour; the
                            // reset above restores the lighter one on the next bind.
                            fullPrice.setTextColor(ContextCompat.getColor(context, R.color.velvenex_black_main))
                            fullPrice.setFontFromResource(R.font.kanit_medium)
                            fullPrice.text = String.format(
                                context.getString(R.string.event_price),
                                ShareUtils.formatNumber(it.full_price.toString().toDouble())
                            )
                        }

                        // Only sale price set: the full price view stays hidden.
                        it.full_price == null && it.price != null -> {
                            price.show()
                            price.setFontFromResource(R.font.kanit_medium)
                            price.text = String.format(
                                context.getString(R.string.event_price),
                                ShareUtils.formatNumber(it.price.toString().toDouble())
                            )
                        }
                    }
                }
            }
        } else if (type == TYPE_DESCRIPTION) {
            (holder as DescriptionViewHolder).binding.apply {
                // Each debounced text change is written to description through
                // DescriptionChangeAction.
                des.addDebouncedTextWatcher(onTextDebounced = DescriptionChangeAction(this@EventFormAdapter))
            }
        } else if (type == TYPE_SHOPPERS) {
            (holder as ShopperViewHolder).binding.apply {
                // Shopper rows come after the head and description rows
                val i = position - 2
                // For example, position 4 reads shoppers[2].
                val shopper = shoppers[i]
                // Only the first shopper row shows the section title and a subtitle filled with
                // the shopper count.
                if (holder.adapterPosition == 2) {
                    title.show()
                    subtitle.show()
                    subtitle.text = String.format(
                        holder.context.getString(R.string.event_form_item_sub_title), shoppers.size
                    )
                } else {
                    title.hide()
                    subtitle.hide()
                }

                // With showEmptyHint the shopper layout is hidden and the subtitle is set to a
                // zero count, though the subtitle is visible only on the first shopper row.
                if (showEmptyHint) {
                    subtitle.text = String.format(holder.context.getString(R.string.event_form_item_sub_title), "0")
                    layoutShopper.hide()
                } else {
                    layoutShopper.show()
                    val avatarRequest = GlideApp.with(root.context).load(shopper.avatar_url).centerCrop()
                    val appContext = AppContext
                    val progressDrawable = CircularProgressDrawable(appContext.context)
                    progressDrawable.strokeWidth = 5f
                    progressDrawable.centerRadius = 30f
                    progressDrawable.setColorSchemeColors(
                        ContextCompat.getColor(appContext.context, R.color.velvenex_red_main)
                    )
                    avatarRequest.placeholder(progressDrawable).error(R.drawable.img_load_error).into(img)
                    if (shopper.badge?.recommend == true) {
                        imgBadgeProfile.show()
                    } else {
                        imgBadgeProfile.hide()
                    }
                    // A missing carry detail is replaced with "-" on the model itself. Once the
                    // row is bound, ShopperPickedAction and ShopperSelectAction read "-" rather
                    // than an empty value.
                    if (shopper.carry_detail.isNullOrEmpty()) {
                        shopper.carry_detail = "-"
                    }
                    name.text = shopper.display_name
                    des.text = shopper.carry_detail
                    order.text = String.format(
                        holder.context.getString(R.string.event_form_item_item_order), shopper.completed_orders
                    )
                    // adapterPosition is read at click time, so the position passed follows any
                    // later moves of the row.
                    layout.setOnClickListener {
                        shopperClickListener?.invoke(shopper, holder.adapterPosition)
                    }
                    chat.text = String.format(
                        holder.context.getString(R.string.event_form_item_item_chat),
                        ShareUtils.formatNumber(shopper.average_response_chat)
                    )
                    // A null or zero score shows a dash instead of a number.
                    if (shopper.score != null && shopper.score != 0.0f) {
                        star.text = String.format(
                            holder.context.getString(R.string.point), ShareUtils.formatNumber(shopper.score.toString())
                        )
                    } else {
                        star.text = String.format(holder.context.getString(R.string.point), "-")
                    }
                    // The radio drawable reflects whether this row is the one stored in
                    // selectedPosition.
                    if (holder.adapterPosition == selectedPosition) {
                        check.setBackgroundResource(R.drawable.bg_radio_active)
                    } else {
                        check.setBackgroundResource(R.drawable.bg_radio_inactive)
                    }
                    // Toggles the check: tapping the checked row clears it, and tapping another
                    // row moves the check there. For example, with row 3 checked, tapping row 4
                    // sets selectedPosition to 4 and rebinds rows 3 and 4 plus the tail.
                    layoutCheck.setOnClickListener {
                        val clickedPosition = holder.adapterPosition
                        val previousSelected = selectedPosition // Save old selected item

                        // Ignore clicks on invalid positions
                        if (clickedPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                        // If clicked the same item, deselect it
                        if (selectedPosition == clickedPosition) {
                            selectedPosition = -1 // No selection
                        } else {
                            selectedPosition = clickedPosition
                        }

                        // Refresh the old and the new selection rows
                        if (previousSelected != -1) notifyItemChanged(previousSelected)
                        if (selectedPosition != -1) notifyItemChanged(selectedPosition)
                        // The tail's submit button follows whether a shopper is chosen.
                        notifyItemChanged(itemCount - 1)
                    }
                }
            }
        } else {
            (holder as TailViewHolder).binding.apply {
                // Submit is enabled only while a shopper row is checked; the check handler rebinds
                // this row whenever the selection changes.
                submit.isEnabled = selectedPosition != -1
                submit.setOnClickListener {
                    if (selectedPosition != -1) {
                        // selectedPosition is an adapter position, so 2 is subtracted to index
                        // shoppers. For example, position 3 gives shoppers[1].
                        val selectedShop = shoppers[selectedPosition - 2]
                        item?.let { it1 -> submitListener?.invoke(it1, selectedPosition, selectedShop, description) }
                    }
                }
            }
        }
    }

    /**
     * Three fixed rows (head, description and tail) plus one row per shopper.
     */
    override fun getItemCount(): Int {
        return shoppers.size + 3
    }


    /**
     * Inflates a separate layout for each view type and binds it with the binding class the
     * matching holder expects.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ITEM) {
            HeadViewHolder(
                EventItemBinding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.adapter_event_form_head, parent, false)
                )
            )
        } else if (viewType == TYPE_DESCRIPTION) {
            DescriptionViewHolder(
                AdapterMyHistoryOrderBinding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.adapter_event_form_des, parent, false)
                )
            )
        } else if (viewType == TYPE_SHOPPERS) {
            ShopperViewHolder(
                CouponShareBinding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.adapter_event_form_item, parent, false)
                )
            )
        } else {
            TailViewHolder(
                CouponItemBinding.bind(
                    LayoutInflater.from(parent.context).inflate(R.layout.adapter_event_form_tail, parent, false)
                )
            )
        }
    }


    inner class HeadViewHolder(val binding: EventItemBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    inner class DescriptionViewHolder(val binding: AdapterMyHistoryOrderBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    /**
     * Not an inner class, so it holds no adapter reference; it keeps the root's context for the
     * string lookups in onBindViewHolder.
     */
    class ShopperViewHolder(@JvmField val binding: CouponShareBinding) : RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context
        companion object {
            const val ZERO = 0
        }
    }

    inner class TailViewHolder(val binding: CouponItemBinding) : RecyclerView.ViewHolder(binding.root)

}
