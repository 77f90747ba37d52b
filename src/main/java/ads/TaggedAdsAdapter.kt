/*
 * Shows a fixed list of ads as cards, with follow and share callbacks required at construction.
 * Each bind passes the row's ad, the tag, the source string and the callbacks to the card's
 * bindModel. The list cannot be replaced. updateAd changes a single ad in place and redraws its
 * row.
 */
package ads

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.utility.customview.view.ShareViewWidget
import databinding.AdsListBinding
import display.DisplayMetricsHolder

class TaggedAdsAdapter(
    private val ads: List<AdsListResponse>,
    private val followListener: (user: AdsListResponse, isFollowed: Boolean) -> Unit,
    private val shareListener: (user: AdsListResponse, view: ShareViewWidget) -> Unit,
    private val tag: String?,
    private val source: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var bookmarkListener: ((user: AdsListResponse, isBookmark: Boolean) -> Unit)? = null
    private var clickListener: ((user: AdsListResponse) -> Unit)? = null

    override fun getItemCount(): Int = ads.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        ad: Int
    ): RecyclerView.ViewHolder {
        // With a 1080-pixel-wide screen the cap is 1080 × 0.57 = 615.6, truncated to 615 px.
        // displayMetrics must already be set.
        val binding = AdsListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).also {
            // Each card takes at most 57% of the screen width
            it.root.maxWidth = (DisplayMetricsHolder.displayMetrics!!.widthPixels*0.57).toInt()
        }
        return TaggedAdsViewHolder(binding)
    }

    /**
     * tag!! throws on the first bind if the adapter was built with a null tag. source is passed as
     * item_id.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TaggedAdsViewHolder).binding.ads.bindModel(
            ads[position],
            followListener,
            shareListener,
            tag = tag!!,
            position = holder.adapterPosition,
            item_id = source,
            actionFunction = clickListener,
            notificationFunction = bookmarkListener,
        )
    }

    inner class TaggedAdsViewHolder(val binding: AdsListBinding) : RecyclerView.ViewHolder(binding.root)

    fun setBookmarkListener(listener: (ad: AdsListResponse, isBookmarked: Boolean) -> Unit) {
        bookmarkListener = listener
    }

    fun setClickListener(listener: (user: AdsListResponse) -> Unit) {
        clickListener = listener
    }

    /**
     * Matches by id, and only the first match is merged and redrawn. An ad whose id is not in the
     * list is ignored.
     */
    fun updateAd(ad: AdsListResponse){
        ads.indices.forEach {
            if(ads[it].id == ad.id){
                ads[it].update(ad)
                notifyItemChanged(it)
                return
            }
        }
    }
}
