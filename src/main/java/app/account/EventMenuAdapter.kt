/*
 * Binds a fixed list of event menu items to rows showing an icon, a count badge and a label. Each
 * row's click is handed to a ClickDispatcher built from the adapter, the item and the holder,
 * while the listener field holds the callback that AccountFragment sets to HistoryPageAction.
 */
package app.account

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import address.select.ClickDispatcher
import app.ui.widget.ViewUtils
import com.velvenex.android.R
import com.velvenex.android.model.user.MyEventModel
import com.velvenex.android.utility.customview.view.CustomImageView
import com.velvenex.android.utility.customview.view.CustomTextView
import databinding.AdapterMyHistoryOrderBinding

class EventMenuAdapter(@JvmField val items: List<MyEventModel>) :
    RecyclerView.Adapter<EventMenuAdapter.EventMenuViewHolder>() {

    @JvmField
    var listener: ((MyEventModel, Int) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: EventMenuViewHolder, position: Int) {
        val item = items[position]

        // A new dispatcher is set on every bind so a recycled row never keeps the item it showed
        // before.
        holder.binding.container.setOnClickListener(ClickDispatcher(
            this,
            item,
            holder
        ))

        val badgeView = holder.binding.iconStatus
        // A missing icon becomes resource id 0, which clears the image, and a missing badge
        // becomes 0, which hides both labels.
        val iconId = item.icon ?: 0
        val number = item.badge ?: 0
        badgeView.findViewById<CustomImageView>(R.id.image).setImageResource(iconId)
        // Counts above 99 are shown as "99+" in the small label instead of the regular one
        if (number == 0) {
            ViewUtils.hide(badgeView.findViewById<CustomTextView>(R.id.numberStatus))
            ViewUtils.hide(badgeView.findViewById<CustomTextView>(R.id.numberStatusSmall))
        } else if (number > 99) {
            badgeView.findViewById<CustomTextView>(R.id.numberStatusSmall).text = "99+"
            ViewUtils.hide(badgeView.findViewById<CustomTextView>(R.id.numberStatus))
            ViewUtils.show(badgeView.findViewById<CustomTextView>(R.id.numberStatusSmall))
        } else {
            // Counts of 1 to 99 use the regular label and hide the small one.
            badgeView.findViewById<CustomTextView>(R.id.numberStatus).text = number.toString()
            ViewUtils.show(badgeView.findViewById<CustomTextView>(R.id.numberStatus))
            ViewUtils.hide(badgeView.findViewById<CustomTextView>(R.id.numberStatusSmall))
        }

        holder.binding.text.text = item.text
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): EventMenuViewHolder {
        val binding = AdapterMyHistoryOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EventMenuViewHolder(binding)
    }

    class EventMenuViewHolder(
        val binding: AdapterMyHistoryOrderBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val defaultValue = 0
        }
    }
}
