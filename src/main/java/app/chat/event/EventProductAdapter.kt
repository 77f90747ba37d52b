/*
 * Binds a list of EventItem records into rows that each show an image, a name and one or two
 * prices, with an optional submit button. onCreateViewHolder inflates a row binding wrapped in
 * ViewHolder. onBindViewHolder first resets every price view to a default state, then picks one of
 * four price layouts, because rows are recycled and would otherwise keep the previous item's
 * visibility, font and strike-through. Taps on the row or the button go to the two optional
 * callbacks, with the item captured at bind time.
 */
package app.chat.event

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import appstate.AppContext
import app.databinding.AdapterChatSelectProductNewBinding
import app.glide.DimenUtils
import app.ui.widget.setFontFromResource
import app.ui.widget.hide
import app.ui.widget.show
import app.ui.widget.setStrikeThrough
import com.velvenex.android.R
import com.velvenex.android.model.event.EventItem

class EventProductAdapter(
    var events: List<EventItem>,
    val showSubmitButton: Boolean = false
) : RecyclerView.Adapter<EventProductAdapter.ViewHolder>() {
    /**
     * Called when the whole row is tapped; while null, taps do nothing.
     */
    var onItemClick: ((item: EventItem, position: Int) -> Unit)? = null

    var onSubmitClick: ((item: EventItem, position: Int) -> Unit)? = null

    override fun getItemCount(): Int = events.size

    override fun onBindViewHolder(
        holder: ViewHolder, position: Int
    ) {
        val _events = events[position]

        if (showSubmitButton) {
            holder.binding.buttonSubmit.show()
        } else {
            holder.binding.buttonSubmit.hide()
        }

        // The position is read from holder.adapterPosition when the tap happens, not from the
        // bind-time position, so it follows later moves; the item passed is the one bound here.
        holder.binding.root.setOnClickListener(View.OnClickListener {
            onItemClick?.invoke(_events, holder.adapterPosition)
        })
        holder.binding.buttonSubmit.setOnClickListener(View.OnClickListener {
            onSubmitClick?.invoke(_events, holder.adapterPosition)
        })
        // The image request from ItemMapper shows a red circular progress drawable (stroke 5,
        // radius 30) until the image arrives, and img_load_error if loading fails.
        val mapItem = ItemMapper.loadImage(_events, DimenUtils.glideWith(holder.binding.root.context))
        val app = AppContext
        val loadingDrawable = CircularProgressDrawable(app.context)
        loadingDrawable.strokeWidth = 5f
        loadingDrawable.centerRadius = 30f
        loadingDrawable.setColorSchemeColors(ContextCompat.getColor(app.context, R.color.velvenex_red_main))
        mapItem.placeholder(loadingDrawable).error(R.drawable.img_load_error).into(holder.binding.img)
        holder.binding.title.text = _events.name
        // Defaults restored on every bind: the full price is hidden, unstruck, in regular font and
        // the light color; the price is visible in regular font; betweenPrice is hidden.
        with(holder.binding.fullPrice) {
            setTextColor(ContextCompat.getColor(context, R.color.velvenex_black_light))
            setFontFromResource(R.font.kanit_regular)
        }
        holder.binding.betweenPrice.hide()
        with(holder.binding.price) {
            show()
            setFontFromResource(R.font.kanit_regular)
        }
        holder.binding.fullPrice.setStrikeThrough(false)
        holder.binding.fullPrice.hide()
        val _context = holder.binding.root.context
        holder.binding.betweenPrice.hide()

        // A zero counts as no price, and these lines write null back into the EventItem, so the
        // item in the list changes too. Example: price 0.0 with full_price 500.0 becomes price
        // null, so the second branch shows 500 as the only price, unstruck, in the darker color.
        if (_events.price == 0.0 || _events.price == null) _events.price = null
        if (_events.full_price == 0.0 || _events.full_price == null) _events.full_price = null
        // Both prices set: the full price is struck through, betweenPrice is shown between them,
        // and the price uses the medium font.
        if (_events.full_price != null && _events.price != null) {
            with(holder.binding.fullPrice) {
                show()
                setStrikeThrough(true)
                setFontFromResource(R.font.kanit_regular)
                text = String.format(
                    _context.getString(R.string.event_price),
                    FullPriceFormatter.formatFullPrice(_events)
                )
            }

            holder.binding.betweenPrice.show()

            with(holder.binding.price) {
                show()
                setFontFromResource(R.font.kanit_medium)
                text = String.format(
                    _context.getString(R.string.event_price),
                    PriceFormatter.formatPrice(_events)
                )
            }
        } else if (_events.full_price != null && _events.price == null) {
            holder.binding.fullPrice.show()
            holder.binding.price.hide()
            holder.binding.fullPrice.setTextColor(ContextCompat.getColor(_context, R.color.velvenex_black_main))
            holder.binding.fullPrice.setFontFromResource(R.font.kanit_medium)
            val price =
                _context.getString(R.string.event_price)

            holder.binding.fullPrice.text = String.format(price, FullPriceFormatter.formatFullPrice(_events))
        } else if (_events.full_price == null && _events.price != null) {
            with(holder.binding.price) {
                show()
                setFontFromResource(R.font.kanit_medium)
                text = String.format(
                    _context.getString(R.string.event_price),
                    PriceFormatter.formatPrice(_events)
                )
            }
        } else {
            // Neither price set: the price view stays visible but blank.
            holder.binding.price.show()
            holder.binding.price.text = ""
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        val binding = AdapterChatSelectProductNewBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(
        val binding: AdapterChatSelectProductNewBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
