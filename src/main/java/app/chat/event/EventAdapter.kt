/*
 * Shows a list of events as rows with a cover image, a title and a date range, and hands row taps
 * to an optional listener. Each bind starts a Glide image load with a spinner as placeholder and
 * an error image for failed loads. Both dates use the pattern dd MMM yy and are joined by a dash.
 * The events list is a var, and assigning a new list does not refresh the rows by itself.
 */
package app.chat.event

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import appstate.AppContext
import binding.AdapterChatSelectEventBinding
import com.velvenex.android.R
import com.velvenex.android.model.event.EventModel
import app.glide.formatDate
import app.glide.glideWith

class EventAdapter(var events: List<EventModel>) :
    RecyclerView.Adapter<EventAdapter.EventViewHolder>() {
    /**
     * Gets the tapped event and the holder's adapter position at the time of the click. While this
     * is null, taps do nothing.
     */
    var itemClickListener: ((EventModel, position: Int) -> Unit)? = null
    override fun getItemCount(): Int = events.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        return EventViewHolder(
            AdapterChatSelectEventBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        val event = events[position]

        // The Glide request uses the row view's context, and centerCrop makes the cover fill the
        // image view.
        val request = holder.binding.root.context.glideWith().load(event.cover_image).centerCrop()
        // Spinner shown as placeholder while the cover loads
        val progressDrawable = CircularProgressDrawable(AppContext.context).apply {
            strokeWidth = 5f
            centerRadius = 30f
            setColorSchemeColors(ContextCompat.getColor(AppContext.context, R.color.velvenex_red_main))
        }
        // If the load fails, the error drawable replaces the spinner.
        request.placeholder(progressDrawable).error(R.drawable.img_load_error).into(holder.binding.img)

        holder.binding.title.text = event.title
        holder.binding.date.text =
            "${event.start_date.formatDate(outputFormat = "dd MMM yy")} - ${event.end_date.formatDate(outputFormat = "dd MMM yy")}"
        holder.binding.layout.setOnClickListener {
            // The position is read from the holder when the click happens, not captured at bind
            // time, so it follows any moves made after binding.
            itemClickListener?.invoke(
                event,
                holder.getAdapterPosition()
            )
        }
    }

    class EventViewHolder(val binding: AdapterChatSelectEventBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }
    }
}
