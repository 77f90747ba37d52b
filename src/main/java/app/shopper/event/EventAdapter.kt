/*
 * Shows a list of event cards mixed with ad rows, picking each row's kind from its model's
 * type_ads flag. onCreateViewHolder inflates a coupon binding for ad rows and the event layout for
 * all others. onBindViewHolder then fills them: ad rows host a nested carousel whose adapter is
 * built on first bind and refilled on later binds, while event rows get images, dates, counts and
 * click handlers. Callbacks reach the host through the public listener fields, which are read when
 * an action happens, so they may be assigned after construction. addEvents appends new pages while
 * skipping ids already present.
 */
package app.shopper.event

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.chat.event.ItemMapper
import app.glide.DimenUtils
import utils.ShareUtils
import app.ui.widget.ViewUtils
import ads.AdsRecyclerAdapter
import com.velvenex.android.R
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.model.event.EventItem
import com.velvenex.android.model.event.EventModel
import com.velvenex.android.utility.customview.view.ShareViewWidget
import ui.binding.AdapterEventBinding
import ui.binding.CouponItemBinding

class EventAdapter(
    var events: MutableList<EventModel>,
    private val showAds: Boolean = true,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Points to the ads adapter of whichever ad row was bound last, because each ad bind reassigns
     * it.
     */
    var adsAdapter: AdsRecyclerAdapter? = null

    /**
     * Ad rows use view type 1 and all other rows use type 0, and both onCreateViewHolder and
     * onBindViewHolder branch on this value.
     */
    private val adsViewType = 1
    override fun getItemCount(): Int {
        return events.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (events[position].type_ads == true) adsViewType else 0
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        if (getItemViewType(position) == adsViewType) {
            val adsViewHolder = holder as AdsViewHolder
            events[position].run {
                val listAd = this.ads
                // An ad row with a null ads list is left as the recycled holder last showed it.
                if (listAd != null) {
                    with(adsViewHolder.adsBinding.recycleViewAds) {
                        // Inside this block adapter is the nested RecyclerView's adapter, so null
                        // means this holder's carousel has never been set up.
                        if (adapter == null) {
                            adsAdapter = AdsRecyclerAdapter(listAd.toMutableList())
                            adsAdapter!!.run {
                                // These lambdas read the listener fields at call time rather than
                                // capturing their current values, so listeners assigned later
                                // still take effect.
                                setShareListener { it: AdsListResponse, view: ShareViewWidget ->
                                    adsShareListener!!.invoke(
                                        it,
                                        view,
                                    )
                                }
                                setFollowListener { model: AdsListResponse, status: Boolean ->
                                    adsVisibilityListener?.invoke(model, status)
                                }
                                setClickListener { adsClickListener!!.invoke(it) }

                                setBookmarkListener { model: AdsListResponse, status: Boolean ->
                                    adsSlideListener!!.invoke(model, status)
                                }
                            }

                            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                            adapter = adsAdapter

                            ViewUtils.setStartGravity(this)
                            // The slide-tracking scroll listener is added once per holder.
                            addOnScrollListener(AdsScrollListener(this@EventAdapter, adsViewHolder))
                        } else {
                            // A recycled holder keeps its carousel adapter, so that adapter is
                            // reused and only its ads are replaced, which also avoids adding a
                            // second scroll listener.
                            adsAdapter = adapter as AdsRecyclerAdapter
                            adsAdapter!!.setAds(listAd)
                        }
                    }
                }
            }
        } else {
            val h = holder as EventViewHolder
            events[position].run {
                with(h.eventBinding) {
                    // The title and search bar act as a header shown only on the row at adapter
                    // position 0, and only when showAds is true; every other row hides them
                    // explicitly because holders are recycled.
                    if (h.adapterPosition == 0 && showAds) {
                        ViewUtils.show(eventTitle)
                        ViewUtils.show(searchBar)
                    } else {
                        ViewUtils.hide(eventTitle)
                        ViewUtils.hide(searchBar)
                    }

                    DimenUtils.glideWith(root.context).loadString(cover_image).centerCrop()
                        .error(R.drawable.img_load_error)
                        .into(img)
                    DimenUtils.glideWith(root.context).loadString(brand?.logo_url).centerCrop()
                        .error(R.drawable.error_logo).into(imgLogo)

                    // A null item list is treated as empty, which hides both the thumbnail strip
                    // and the counter below.
                    val items: List<EventItem> = items ?: arrayListOf()

                    // The strip needs three thumbnails: with five items, layoutImg shows items 0
                    // to 2 and imgMore reads +2, while two items hide the strip entirely.
                    if (items.size >= 3) {
                        ViewUtils.show(layoutImg)

                        ItemMapper.loadImage(items[0], DimenUtils.glideWith(root.context))
                            .error(R.drawable.img_load_error)
                            .into(img1)

                        ItemMapper.loadImage(items[1], DimenUtils.glideWith(root.context))
                            .error(R.drawable.img_load_error)
                            .into(img2)

                        ItemMapper.loadImage(items[2], DimenUtils.glideWith(root.context))
                            .error(R.drawable.img_load_error)
                            .into(img3)
                    } else {
                        ViewUtils.hide(layoutImg)
                    }

                    // With four items the badge reads +1, and with exactly three it stays hidden.
                    if (items.size >= 4) {
                        ViewUtils.show(imgMore)
                        imgMore.setText("+" + (items.size - 3))
                    } else {
                        ViewUtils.hide(imgMore)
                    }
                    title.text = this@run.title
                    date.text =
                        DimenUtils.formatDate(
                            start_date,
                            null,
                            "dd MMM yy",
                        ) +
                            " - " + DimenUtils.formatDate(
                                end_date,
                                null,
                                "dd MMM yy",
                            )

                    // The view count is parsed from text, and a value that is not a number reaches
                    // formatCount as null.
                    view.text = root.context.getString(R.string.view) + " " +
                        ShareUtils.formatCount(this@run.view?.toDoubleOrNull())
                    promotion.text = this@run.promotion_text

                    // Both click handlers read h.adapterPosition when tapped, so they report the
                    // row's current position rather than the one it had when bound.
                    cardImg.setOnClickListener {
                        eventClickListener?.invoke(
                            this@run,
                            h.adapterPosition,
                        )
                    }

                    layoutShare.setOnClickListener {
                        eventShareListener?.invoke(
                            this@run,
                            h.adapterPosition,
                            icShare,
                        )
                    }
                }
            }
        }
    }

    /**
     * Called with the event model and its position when the cover card is tapped.
     */
    var eventClickListener: ((model: EventModel, position: Int) -> Unit)? = null

    var adsClickListener: ((ads: AdsListResponse) -> Unit)? = null

    var eventShareListener: ((model: EventModel, position: Int, share: ShareViewWidget) -> Unit)? =
        null

    var adsVisibilityListener: ((model: AdsListResponse, status: Boolean) -> Unit)? = null

    var adsShareListener: ((model: AdsListResponse, share: ShareViewWidget) -> Unit)? = null

    var adsSlideListener: ((model: AdsListResponse, status: Boolean) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        if (viewType == adsViewType) {
            val adsItemBinding = CouponItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
            return AdsViewHolder(adsItemBinding)
        } else {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.adapter_event, parent, false)
            val mainBinding = AdapterEventBinding.bind(view)
            return EventViewHolder(mainBinding)
        }
    }

    internal inner class AdsViewHolder(val adsBinding: CouponItemBinding) :
        RecyclerView.ViewHolder(adsBinding.root) {}

    internal inner class EventViewHolder(internal val eventBinding: AdapterEventBinding) :
        RecyclerView.ViewHolder(eventBinding.root) {}

    fun addEvents(list: List<EventModel>?) {
        val arrayResult = ArrayList<EventModel>()

        // A null list returns without changing events or sending any notification.
        if (list == null) return

        // Keep only events whose id is neither shown yet nor already collected
        list.forEach { event ->
            if (events.map { it.id }.contains(event.id)) {
            } else if (arrayResult.map { it.id }.contains(event.id)) {
            } else {
                arrayResult.add(event)
            }
        }

        // Example: with 10 events shown and 4 incoming, one of whose ids is already present, 3 are
        // appended and notifyItemRangeInserted(10, 3) is called; if every id repeats, the count is
        // 0.
        val start = events.size
        events.addAll(arrayResult)
        val end = events.size
        notifyItemRangeInserted(start, end - start)
    }
}
