/*
 * Shows each NearbyModel in a list row: the nearest place name with its distance in metres or
 * kilometres, the promotion name, a price label chosen by price type, an optional date range and a
 * cover photo. Taps on the description area and on the map area are forwarded to onCardClick and
 * onMapClick. Each holder keeps at most one animated loading spinner: binding stops the previous
 * one before starting a new one, and recycling stops and clears it. The item count is read
 * straight from the mutable items list, so code that changes that list must also notify the
 * adapter.
 */
package app.nearby

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.glide.GlideApp
import app.promotion.dates.PromotionDateFormatter
import app.ui.widget.hide
import app.ui.widget.show
import utils.ShareUtils
import appstate.AppContext
import com.velvenex.android.R
import com.velvenex.android.model.nearby.NearbyModel
import java.util.Date
import ui.binding.HeaderItemBinding

/**
 * Binds nearby promotions into header-item rows; the list observer replaces or extends items
 * directly.
 */
class NearbyAdapter(@JvmField var items: MutableList<NearbyModel>) :
    RecyclerView.Adapter<NearbyAdapter.ViewHolder>() {

    /**
     * Both callbacks receive the item and the holder's adapter position at the moment of the tap.
     * When a callback is null, the tap does nothing.
     */
    var onMapClick: ((NearbyModel, Int) -> Unit)? = null
    var onCardClick: ((NearbyModel, Int) -> Unit)? = null

    inner class ViewHolder(val binding: HeaderItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val context = binding.root.context
        /**
         * The spinner currently animating in this holder, kept so it can be stopped on rebind or
         * recycle.
         */
        var progressDrawable: CircularProgressDrawable? = null
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            HeaderItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onViewRecycled(holder: ViewHolder) {
        holder.progressDrawable?.stop()
        holder.progressDrawable = null
        super.onViewRecycled(holder)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        holder.binding.layoutDes.setOnClickListener {
            // The item is captured at bind time, but the position is read at tap time. It can be
            // -1 (RecyclerView.NO_POSITION) if the holder is no longer bound.
            onCardClick?.invoke(item, holder.adapterPosition)
        }

        // Distances of 1000 or more are shown in kilometres
        if ((item.distance
                ?: "0").toDouble() >= 1000.0
        ) {
            // The distance cannot be null here, because a null distance compares as 0. For
            // example, "2500" becomes "2.5" before it is formatted.
            val km = (item.distance!!.toDouble() / 1000).toString()
            holder.binding.mapTitle.text = String.format(
                holder.context.getString(R.string.nearby_adapter_place_km),
                item.nearest?.name ?: "",
                ShareUtils.formatNumber(km)
            )
        } else {
            // Below 1000, including a null distance, the raw distance string is passed on without
            // conversion.
            holder.binding.mapTitle.text = String.format(
                holder.context.getString(R.string.nearby_adapter_place),
                item.nearest?.name ?: "",
                ShareUtils.formatNumber(item.distance)
            )
        }

        holder.binding.des.text = item.name

        // Types 2 and 3 share the maximum-discount label, and any other value leaves the label
        // empty.
        holder.binding.price.text = when (item.priceType) {
            1 -> holder.context.getString(R.string.discount_start)
            2, 3 -> holder.context.getString(R.string.discount_max)
            4 -> holder.context.getString(R.string.price)
            else -> ""
        }

        holder.binding.priceText.text = item.priceText


        val dateText = PromotionDateFormatter.getPromotionRangeText(
            today = Date(),
            startDate = item.promotionStartTime,
            endDate = item.promotionEndTime,
            context = holder.context
        )

        // The date row is shown again whenever there is text, because a recycled row may have been
        // hidden by an earlier bind.
        if (dateText.isEmpty()) {
            holder.binding.layoutDate.hide()
        } else {
            holder.binding.date.text = dateText
            holder.binding.layoutDate.show()
        }

        holder.binding.layoutMap.setOnClickListener {
            onMapClick?.invoke(item, holder.adapterPosition)
        }

        val request = GlideApp.with(holder.binding.root.context)
            .load(item.coverPhotoUrl)
            .centerInside()
        // Spinner shown while the cover photo loads
        val appContext = AppContext.context
        // Stops any spinner left over from an earlier bind of this holder before replacing it.
        holder.progressDrawable?.stop()
        val progressDrawable = CircularProgressDrawable(appContext)
        holder.progressDrawable = progressDrawable
        progressDrawable.strokeWidth = 5f
        progressDrawable.centerRadius = 30f
        progressDrawable.setColorSchemeColors(ContextCompat.getColor(appContext, R.color.velvenex_red_main))
        progressDrawable.start()
        request.placeholder(progressDrawable)
            .error(R.drawable.img_load_error)
            .into(holder.binding.img)
    }
}
