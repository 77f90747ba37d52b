/*
 * Shows event items as rows with an image, a name, prices and a checkbox. A row tap passes the
 * whole list and the position to the listener. Each bind first puts the price views back into one
 * default state, because a recycled holder keeps the visibility, colour, font and strike-through
 * of the row it showed before. After treating a zero price as missing, the bind picks one of four
 * price layouts depending on which of price and full_price are set. The checkbox only shows
 * item.select, so selection can change only through the row-click listener.
 */
package app.chat.event

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import appstate.AppContext
import com.velvenex.android.R
import com.velvenex.android.model.event.EventItem
import databinding.AdapterChatSelectProductBinding
import app.ui.widget.hide
import app.ui.widget.setFontFromResource
import app.ui.widget.setStrikeThrough
import app.ui.widget.show
import app.glide.glideWith

class ProductAdapter(var items: List<EventItem>) :
    RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {
    /**
     * Gets the adapter's whole list, not one item, so the handler can change an item and count
     * selections. The position is the holder's adapter position at the time of the click.
     */
    var itemClickListener: ((List<EventItem>, position: Int) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(AdapterChatSelectProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        val item = items[position]

        val request = holder.binding.root.context.glideWith().load(item.image).centerCrop()
        // Spinner shown as placeholder while the image loads
        val progressDrawable = CircularProgressDrawable(AppContext.context).apply {
            strokeWidth = 5f
            centerRadius = 30f
            setColorSchemeColors(ContextCompat.getColor(AppContext.context, R.color.velvenex_red_main))
        }
        request.placeholder(progressDrawable).error(R.drawable.img_load_error).into(holder.binding.img)

        holder.binding.title.text = item.name

        // Default state: full price hidden, light colour, regular font, no strike-through. Price
        // shown in regular font, and the separator hidden. Every branch below starts from this
        // state, so a recycled row never keeps another item's styling.
        with(holder.binding.fullPrice) {
            hide()
            setTextColor(ContextCompat.getColor(context, R.color.velvenex_black_light))
            setFontFromResource(R.font.kanit_regular)
        }
        holder.binding.betweenPrice.hide()
        with(holder.binding.price) {
            show()
            setFontFromResource(R.font.kanit_regular)
        }
        holder.binding.fullPrice.setStrikeThrough(false)

        val context = holder.binding.root.context

        // A zero price counts as no price
        if (item.price == 0.0 || item.price == null) {
            // The null is written back into the item itself. The change therefore stays in the
            // list that the click listener also gets, not only in what is drawn here.
            item.price = null
        }
        if (item.full_price == 0.0 || item.full_price == null) {
            item.full_price = null
        }
        // Both prices set, for example full_price 1500.0 and price 1200.0. The row shows the full
        // price struck through, then the separator, then the price in medium font.
        if (item.full_price != null && item.price != null) {

            with(holder.binding.fullPrice) {
                show()
                setStrikeThrough(true)
                setFontFromResource(R.font.kanit_regular)
                text = String.format(
                    context.getString(R.string.event_detail_full_price),
                    FullPriceFormatter.formatFullPrice(item)
                )
            }

            holder.binding.betweenPrice.show()

            with(holder.binding.price) {
                show()
                setFontFromResource(R.font.kanit_medium)
                text = String.format(
                    context.getString(R.string.event_detail_price),
                    PriceFormatter.formatPrice(item)
                )
            }
        } else if (item.full_price != null && item.price == null) {

            // Only the full price is set. It is shown without strike-through, in the darker colour
            // and medium font, as the only price, and the price view is hidden.
            with(holder.binding.fullPrice) {
                show()
                setTextColor(ContextCompat.getColor(context, R.color.velvenex_black_main))
                setFontFromResource(R.font.kanit_medium)
                text = String.format(
                    context.getString(R.string.event_detail_full_price),
                    FullPriceFormatter.formatFullPrice(item)
                )
            }

            holder.binding.price.hide()
        } else if (item.full_price == null && item.price != null) {

            // Only the price is set. The full price and the separator stay hidden from the default
            // state.
            with(holder.binding.price) {
                show()
                setFontFromResource(R.font.kanit_medium)
                text = String.format(
                    context.getString(R.string.event_detail_price),
                    PriceFormatter.formatPrice(item)
                )
            }
        } else {
            // Neither price is set, so the price view is hidden as well and the row shows no price
            // text.
            holder.binding.price.hide()
        }

        holder.binding.check.isChecked = item.select
        // The listener is set again on every bind, so it always refers to this adapter's current
        // items.
        holder.binding.layout.setOnClickListener {
            itemClickListener?.invoke(
                items,
                holder.getAdapterPosition()
            )
        }
        // The checkbox is disabled so it only shows the state, and taps go through the layout's
        // listener instead.
        holder.binding.check.isEnabled = false
    }

    class ProductViewHolder(val binding: AdapterChatSelectProductBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }
    }
}
