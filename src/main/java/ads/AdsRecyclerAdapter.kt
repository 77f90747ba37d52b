/*
 * Shows ads as cards in a RecyclerView, one AdsListBinding per row. Each bind hands the row's ad
 * and the current follow, share, click and bookmark callbacks to the card's bindModel. The
 * callbacks start as null and are filled by the setters. setAds replaces the whole list and
 * redraws every row, while updateAd changes one ad in place and redraws only its row.
 */
package ads

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.utility.customview.view.ShareViewWidget
import databinding.AdsListBinding
import display.DisplayMetricsHolder

class AdsRecyclerAdapter(
    private var ads: List<AdsListResponse>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null until its setter runs. Rows bound before that get null, and rows already shown keep the
     * old value until they are bound again.
     */
    private var followListener: ((user: AdsListResponse, isFollowed: Boolean) -> Unit)? = null
    private var shareListener: ((user: AdsListResponse, view: ShareViewWidget) -> Unit)? = null
    private var bookmarkListener: ((user: AdsListResponse, isFollowed: Boolean) -> Unit)? = null
    private var clickListener: ((user: AdsListResponse) -> Unit)? = null

    override fun getItemCount(): Int = ads.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        ad: Int
    ): RecyclerView.ViewHolder {
        // With a 1080-pixel-wide screen the cap is 1080 × 0.47 = 507.6, truncated to 507 px.
        // displayMetrics must be set before the first row is inflated, or the !! throws.
        val binding = AdsListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).also {
            // Each card takes at most 47% of the screen width
            it.root.maxWidth = (DisplayMetricsHolder.displayMetrics!!.widthPixels*0.47).toInt()
        }
        return AdsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AdsViewHolder).binding.ads.bindModel(
            ads[position],
            followListener,
            shareListener,
            position = holder.adapterPosition,
            item_id = null,
            actionFunction = clickListener,
            notificationFunction = bookmarkListener
        )
    }

    /**
     * Stores a new copy of the given list, so later changes to the caller's list do not reach the
     * adapter, then redraws every row.
     */
    fun setAds(dataList: List<AdsListResponse>) {
        ads = dataList.toMutableList()
        notifyDataSetChanged()
    }

    inner class AdsViewHolder(val binding: AdsListBinding) : RecyclerView.ViewHolder(binding.root)

    fun setFollowListener(listener: (user: AdsListResponse, isFollowed: Boolean) -> Unit) {
        followListener = listener
    }

    fun setShareListener(listener: (user: AdsListResponse, view: ShareViewWidget) -> Unit) {
        shareListener = listener
    }

    fun setBookmarkListener(listener: (user: AdsListResponse, isBookmarked: Boolean) -> Unit) {
        bookmarkListener = listener
    }

    /**
     * Merges the new data into the first ad with the same id and redraws that row only; an id not
     * in the list changes nothing.
     */
    fun updateAd(ad: AdsListResponse) {
        ads.indices.forEach {
            if (ads[it].id == ad.id) {
                ads[it].update(ad)
                notifyItemChanged(it)
                return
            }
        }
    }

    fun setClickListener(listener: (user: AdsListResponse) -> Unit) {
        clickListener = listener
    }

}
