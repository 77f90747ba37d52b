/*
 * Feeds a RecyclerView with one header row followed by the ads, so each adapter position equals
 * the item index plus headerCount. The header shows a countdown only for the type_flash_sale_now
 * list when it has items. Ad rows pass clicks to the callback fields, which must be set before
 * binding. setItems replaces the list and rearms the countdown animation, appendItems adds only
 * unseen ids, and updateItem swaps in changed models in place.
 */
package app.flashsale

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.AdsListBinding
import com.velvenex.android.R
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.utility.customview.view.ShareViewWidget
import display.DisplayMetricsHolder
import app.ui.widget.hide
import app.ui.widget.show

class AdsListAdapter(var items: MutableList<AdsListResponse>, var listType: String) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the view type for ad rows; the header uses 0.
     */
    val adsViewType = 1
    val headerCount = 1
    var onAdClick: ((model: AdsListResponse) -> Unit)? = null
    var onAdLikeClick: ((model: AdsListResponse, shouldDispatchAffTrack: Boolean) -> Unit)? = null
    var onAdAction: ((model: AdsListResponse, shouldDispatchAffTrack: Boolean) -> Unit)? = null
    var onShareClick: ((model: AdsListResponse, shareView: ShareViewWidget) -> Unit)? = null
    var onCountDownFinished: (() -> Unit)? = null
    /**
     * The countdown duration handed to the header, set through setItems.
     */
    var countDownTime = 0L
    /**
     * Stays true until the header countdown first starts, so later rebinds restart it without
     * animation; setItems turns it back on.
     */
    var animate = true

    override fun getItemViewType(position: Int): Int {
        // Position 0 is the header even when there are no items.
        return if (position == 0) 0
        else adsViewType
    }

    override fun getItemCount(): Int {
        // For example, 10 ads give 11 rows, and an empty list still gives 1, which AdsListObserver
        // reads as empty.
        return headerCount + items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_flash_sale_head, parent, false)
            return FlashSaleHeaderHolder(AdsListBinding.bind(view))
        }
        val binding = AdsListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Caps each ad card at the screen width; DisplayMetricsHolder.displayMetrics must be set
        // beforehand or the !! throws.
        binding.root.maxWidth = (DisplayMetricsHolder.displayMetrics!!.widthPixels.toDouble() * 1.0).toInt()
        return AdsItemHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FlashSaleHeaderHolder) {
            if (listType == "type_flash_sale_now") {
                // With no items the countdown stays hidden even on the live list.
                if (items.isEmpty()) {
                    holder.hideCountDown()
                } else {
                    holder.binding.countDownTitle.show()
                    holder.binding.countDown.show()
                    holder.binding.countDownTitle.text =
                        holder.context.getString(R.string.flash_sale_end_in)
                    holder.binding.countDown.setOnCountDownFinishListener {
                        onCountDownFinished?.invoke()
                    }
                    holder.binding.countDown.start(countDownTime, animate)
                    animate = false
                }
            } else {
                holder.hideCountDown()
            }
        } else if (holder is AdsItemHolder) {
            // Turns the adapter position into a list index, so position 3 reads items[2].
            val item = items[position - headerCount]

            // Like clicks go to onAdAction and notification clicks to onAdLikeClick. Only
            // onShareClick must be non-null here, because the !! throws otherwise.
            holder.binding.ads.bindModel(
                model = item,
                likeFunction = onAdAction,
                shareFunction = onShareClick!!,
                position = holder.adapterPosition,
                item_id = "from_expand",
                actionFunction = onAdClick,
                notificationFunction = onAdLikeClick
            )
        }
    }

    inner class AdsItemHolder(val binding: AdsListBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class FlashSaleHeaderHolder(val binding: AdsListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val context = binding.root.context
        fun hideCountDown() {
            binding.countDownTitle.hide()
            binding.countDown.hide()
        }
    }

    fun appendItems(list: List<AdsListResponse>?) {
        val newItem = ArrayList<AdsListResponse>()
        // Null input returns before any notification is sent.
        if (list == null) return
        // Skips ids already in the list and repeats within the batch; with current ids a, b and
        // input b, c, c, only one c is added.
        list.forEach { item ->
            if (!items.map { it.id }.contains(item.id) && !newItem.map { it.id }
                    .contains(item.id)) {
                newItem.add(item)
            }
        }
        // Read before addAll so the inserted range starts after the old last row; 5 items give
        // start 6.
        val startPosition = headerCount + items.size
        items.addAll(newItem)
        val itemCount = newItem.size
        this.notifyItemRangeInserted(startPosition, itemCount)
    }

    fun setItems(listItem: List<AdsListResponse>, countDownTime: Long) {
        // Copies the list, so later changes to the caller's list don't reach the adapter.
        items = listItem.toMutableList()
        this.countDownTime = countDownTime
        this.animate = true
        notifyDataSetChanged()
    }

    fun updateItem(model: AdsListResponse) {
        var index = 0
        // Replaces every entry with a matching id and notifies each one at its index shifted by
        // headerCount.
        items.forEach {
            if (it.id == model.id) {
                items[index] = model
                notifyItemChanged(index + headerCount)
            }
            index++
        }
    }
}
