/*
 * Shows one EventModel in a RecyclerView. Position 0 binds the model's own fields into a header
 * holder, and position n binds items[n - 1] into an item holder, so the count is always one more
 * than the item list. The view type depends only on position, and onCreateViewHolder picks the
 * holder class from that type. Taps go through ActionClickListener for the header's share area and
 * ClickDispatcher for each item row, and both are built with this adapter and the holder.
 */
package app.event

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import address.select.ClickDispatcher
import ads.ActionClickListener
import app.chat.event.ItemMapper
import app.glide.DimenUtils
import app.ui.widget.hide
import app.ui.widget.setStrikeThrough
import app.ui.widget.show
import com.velvenex.android.R
import com.velvenex.android.model.event.EventItem
import com.velvenex.android.model.event.EventModel
import com.velvenex.android.utility.customview.view.ShareViewWidget
import databinding.AdapterEventDetailHeadBinding
import databinding.AdapterEventDetailItemBinding
import utils.ShareUtils

/**
 * Shopper post detail: row 0 is the post header (cover, title, dates, description, views, share),
 * every later row is one of the post's items; tapping an item asks a shopper to buy it.
 */
class EventDetailAdapter(@JvmField val eventModel: EventModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var itemClickListener: ((EventItem, Int) -> Unit)? = null

    @JvmField
    var shareClickListener: ((EventModel, Int, ShareViewWidget) -> Unit)? = null

    /**
     * A null item list counts as empty, which leaves a one-row list with only the header. The list
     * is taken once here, so reassigning eventModel.items later is not seen.
     */
    private val items: List<EventItem> = eventModel.items ?: ArrayList()

    override fun getItemCount(): Int = items.size + 1

    /**
     * Each holder class's DEFAULT_INDEX is its view type: 0 for the header and 1 for items.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == 0) HeaderViewHolder.DEFAULT_INDEX else ItemViewHolder.DEFAULT_INDEX

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == HeaderViewHolder.DEFAULT_INDEX) {
            HeaderViewHolder(AdapterEventDetailHeadBinding.inflate(inflater, parent, false))
        } else {
            ItemViewHolder(AdapterEventDetailItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            val binding = holder.binding
            val context = binding.root.context
            DimenUtils.glideWith(context).loadString(eventModel.cover_image).centerCrop()
                .error(R.drawable.img_load_error)
                .into(binding.img)
            binding.title.text = eventModel.title
            // Both dates are parsed with the server pattern. A null or unparseable date becomes an
            // empty side, so a missing start shows as only " - " followed by the end date.
            binding.date.text = DimenUtils.formatDate(eventModel.start_date, null, "dd MMM yy") +
                " - " + DimenUtils.formatDate(eventModel.end_date, null, "dd MMM yy")
            binding.description.text = eventModel.description
            // A view count that is null or not a number is passed on to formatCount as null.
            binding.view.text = context.getString(R.string.view) + " " +
                ShareUtils.formatCount(eventModel.view?.toDoubleOrNull())
            binding.layoutShare.setOnClickListener(ActionClickListener(this, holder))
        } else {
            holder as ItemViewHolder
            // Items start at adapter position 1, so position 3 shows items[2].
            val item = items[position - 1]
            val binding = holder.binding
            val context = binding.root.context
            ItemMapper.loadImage(item, DimenUtils.glideWith(context))
                .error(R.drawable.img_load_error)
                .into(binding.img)
            binding.name.text = item.name
            // A zero price counts as no price, as in the other product rows.
            val price = if (item.price == 0.0) null else item.price
            val fullPrice = if (item.full_price == 0.0) null else item.full_price
            // The full price is struck through only when a sale price is also shown. For example,
            // a full price of 120.0 with a price of 99.0 shows both with the first struck. A full
            // price of 120.0 with a price of 0.0 shows 120.0 plain and hides the price.
            binding.fullPrice.setStrikeThrough(fullPrice != null && price != null)
            if (fullPrice != null) {
                binding.fullPrice.text = context.getString(R.string.event_price).format(ShareUtils.formatNumber(fullPrice))
                binding.fullPrice.show()
            } else {
                binding.fullPrice.hide()
            }
            if (price != null) {
                binding.price.text = context.getString(R.string.event_price).format(ShareUtils.formatNumber(price))
                binding.price.show()
            } else {
                binding.price.hide()
            }
            // The separator between the two prices appears only when both prices are shown.
            if (fullPrice != null && price != null) binding.betweenPrice.show() else binding.betweenPrice.hide()
            binding.layout.setOnClickListener(ClickDispatcher(this, item, holder))
        }
    }

    class HeaderViewHolder(@JvmField val binding: AdapterEventDetailHeadBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val DEFAULT_INDEX = 0
        }
    }

    class ItemViewHolder(@JvmField val binding: AdapterEventDetailItemBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val DEFAULT_INDEX = 1
        }
    }
}
