/*
 * Drives a RecyclerView feed of mixed rows: search bar, dividers, section titles, horizontal ad
 * rows, a flash-sale strip and single expandable ads, each picked by the integer viewType of an
 * entry in data. onCreateViewHolder maps that viewType to a layout and holder, and
 * onBindViewHolder reads each entry's payload (any) and optional tag to fill it. Nested adapters
 * created during binding are kept in fields so that updateModel can push a changed ad into them,
 * and it also replaces matching entries in data. setItems rebuilds the list, while insertAds
 * appends later pages and skips ads whose id is already shown.
 */
package ads

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.ads.ObjectType as ViewTypeItem
import app.auth2.DialogMainBinding
import app.ui.widget.ViewUtils
import com.velvenex.android.R
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.utility.customview.view.ShareViewWidget
import divider.DividerBinding
import databinding.AdsListBinding
import display.DisplayMetricsHolder
import databinding.AdapterMyHistoryOrderBinding
import ui.binding.CouponItemBinding

/**
 * data is the same list the adapter renders and mutates; sourceTag decides which insertAds branch
 * runs and which tag setItems gives to new ad entries.
 */
class AdsListAdapter(
    @JvmField var data: MutableList<ViewTypeItem>,
    private var sourceTag: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Ad rows and expanded single ads read this with !!, so it must be set before those rows are
     * bound.
     */
    @JvmField var shareClickListener: ((AdsListResponse, ShareViewWidget) -> Unit)? = null
    @JvmField var shareItemListener: ((AdsListResponse, ShareViewWidget) -> Unit)? = null
    @JvmField var onToggleListener: ((AdsListResponse, Boolean) -> Unit)? = null
    @JvmField var onToggleAllListener: ((AdsListResponse, Boolean) -> Unit)? = null
    /**
     * Receives the exact title string of the section whose see-all button was tapped.
     */
    @JvmField var onTextClickListener: ((String) -> Unit)? = null
    /**
     * Passed on unchanged to each expanded single ad when it is bound.
     */
    @JvmField var onItemClickListener: ((AdsListResponse) -> Unit)? = null
    @JvmField var onItemLongClickListener: ((AdsListResponse) -> Unit)? = null
    /**
     * Latest model handed to updateModel; it is read back only within that same call.
     */
    private var lastAds: AdsListResponse? = null

    /**
     * Holds whichever ad-row adapter was bound most recently; each bind of an ad row overwrites
     * it.
     */
    private var trendAdapter: TaggedAdsAdapter? = null

    /**
     * Created on the first flash-sale bind and reused for every later bind of that row.
     */
    private var flashSaleAdapter: AdsRecyclerAdapter? = null

    /**
     * Ad-row adapters captured at adapter positions 4, 7 and 10, the only nested row adapters that
     * updateModel reaches.
     */
    private var topAdsAdapter: TaggedAdsAdapter? = null
    private var midAdsAdapter: TaggedAdsAdapter? = null
    private var bottomAdsAdapter: TaggedAdsAdapter? = null
    /**
     * Countdown end passed to the flash-sale timer each time that row binds with a non-empty list.
     */
    @JvmField var endTime: Long = 0
    @JvmField var onRefreshListener: (() -> Unit)? = null

    @JvmField var onExpandListener: ((AdsListResponse, Boolean) -> Unit)? = null

    /**
     * True only until the first non-empty flash-sale bind, which passes it to the countdown and
     * then clears it, so later binds pass false.
     */
    @JvmField var shouldStartTimer = true

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
       // The entry's viewType is the value that onCreateViewHolder switches on.
       return data[position].viewType
    }

    inner class TitleHolder(val binding: AdapterMyHistoryOrderBinding) :
        RecyclerView.ViewHolder(binding.root)
    inner class DividerHolder(binding: DividerBinding) : RecyclerView.ViewHolder(binding.root)

    inner class SearchBarHolder(val binding: CouponItemBinding) : RecyclerView.ViewHolder(binding.root)

    inner class AdsRowHolder(val binding: AdsListBinding) : RecyclerView.ViewHolder(binding.root)

    inner class FlashSaleHolder(val binding: DialogMainBinding) : RecyclerView.ViewHolder(binding.root)

    inner class AdsHolder(val binding: AdsListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SearchBarHolder -> {
                // The payload of a search-bar entry must be a Boolean; setItems always stores
                // false here.
                val focus = data[position].any as Boolean
                holder.binding.searchBar.setFocus(focus)
                holder.binding.searchBar.textInput
            }

            is DividerHolder -> {

            }

            is TitleHolder -> {
                val context = holder.binding.root.context

                // Titles are matched against string resources, so the section shown depends on
                // which resource text the entry carries.
                val resultSearchAds = context.resources.getString(R.string.result_search_ads)
                val adsTrendingTitle = context.resources.getString(R.string.ads_trending_title)
                val adsSpecialPriceTitle =
                    context.resources.getString(R.string.ads_special_price_title)
                val adsBestSellerTitle = context.resources.getString(R.string.ads_best_seller_title)
                val adsAllProduct = context.resources.getString(R.string.ads_all_product)

                val text = data[position].any
                if (text is String) {

                    when {
                        // A search-result title only has to contain the resource text, so a title
                        // with a query added to it still matches; the other titles must match
                        // exactly.
                        text.contains(resultSearchAds) -> {
                            holder.binding.textTrendProduct.text = text
                            ViewUtils.hide(holder.binding.seeAll)
                        }
                        // Only these three sections get a visible see-all button, and it reports
                        // its own title text through onTextClickListener.
                        text == adsTrendingTitle ||
                                text == adsSpecialPriceTitle ||
                                text == adsBestSellerTitle -> {
                            holder.binding.textTrendProduct.text = text
                            ViewUtils.show(holder.binding.seeAll)
                            holder.binding.seeAll.setOnClickListener {
                                onTextClickListener?.invoke(text)
                            }
                        }

                        // A string that matches none of these cases leaves the text and button
                        // exactly as the recycled holder last had them.
                        text == adsAllProduct -> {
                            holder.binding.textTrendProduct.text = text
                            ViewUtils.hide(holder.binding.seeAll)
                        }
                    }

                }
            }

            is AdsRowHolder -> {
                val currItem = data[position]
                // The payload must be a list of ads, and the entry's tag must be set, because it
                // is read with !! below.
                val list = currItem.any as List<AdsListResponse>
                // A fresh nested adapter is built on every bind, so the previous adapter for this
                // holder is simply replaced.
                val adapter = TaggedAdsAdapter(
                    ads = list,
                    followListener = onToggleListener!!,
                    shareListener = shareClickListener!!,
                    tag = currItem.tag!!,
                    source = "from_adsList"
                )
                // Click and bookmark events from the nested row are sent to callbacks built around
                // this outer adapter.
                adapter.setClickListener(ForwardDetailCallback(this@AdsListAdapter))

                adapter.setBookmarkListener(ForwardNotificationCallback(this@AdsListAdapter))

                trendAdapter = adapter
                with(holder.binding.recyclerView) {
                    (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                    this.adapter = adapter
                }
                ViewUtils.setStartGravity(holder.binding.recyclerView)
                // Rows at these positions keep their adapter for later model updates
                when (holder.adapterPosition) {
                    4 -> {
                        topAdsAdapter = adapter
                    }
                    7 -> {
                        midAdsAdapter = adapter
                    }
                    10 -> {
                        bottomAdsAdapter = adapter
                    }
                }
            }

            is AdsHolder -> {
                val currItem = data[position]
                // An expanded ad needs a non-null tag; setItems and insertAds always supply a tag
                // for the best-seller source.
                val load = currItem.tag!!
                val adsList = currItem.any
                // The binding is skipped when the payload is not a single ad, which leaves the
                // recycled view showing its previous content.
                if (adsList is AdsListResponse) {
                    val view = holder.binding.ads
                    view.bindModel(
                        model = adsList,
                        likeFunction = onToggleListener,
                        shareFunction = shareClickListener!!,
                        tag = load,
                        position = holder.adapterPosition,
                        "from_expand",
                        onItemClickListener,
                        onExpandListener
                    )
                }
            }

            is FlashSaleHolder -> {
                val flashSaleItems = data[position]
                val list = flashSaleItems.any as List<AdsListResponse>
                // A copy is taken so the nested adapter never holds the same list object as the
                // entry's payload.
                val newList = ArrayList(list)

                // On the first bind the adapter is created, its four listeners are set, and it is
                // attached to this holder's list.
                if (flashSaleAdapter == null) {
                    flashSaleAdapter = AdsRecyclerAdapter(newList)
                    flashSaleAdapter?.let { adapter ->

                        adapter.setClickListener(ForwardItemClickCallback(this@AdsListAdapter))

                        adapter.setShareListener(ForwardShareCallback(this@AdsListAdapter))

                        adapter.setFollowListener(ForwardLikeCallback(this@AdsListAdapter))

                        adapter.setBookmarkListener(ForwardFavoriteCallback(this@AdsListAdapter))

                        with(holder.binding.recyclerView) {
                            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                            this.adapter = adapter
                        }
                        ViewUtils.setStartGravity(holder.binding.recyclerView)
                    }

                } else {
                    // A newly created holder gets the existing adapter attached to its list; the
                    // adapter is then re-read from the bound RecyclerView.
                    if (holder.binding.recyclerView.adapter !is AdsRecyclerAdapter) {
                        with(holder.binding.recyclerView) {
                            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                            this.adapter = flashSaleAdapter
                        }
                        ViewUtils.setStartGravity(holder.binding.recyclerView)
                    }
                    // Reading the adapter back from the view keeps the field pointing at the one
                    // that is actually attached; setAds then swaps in the copied list.
                    flashSaleAdapter = holder.binding.recyclerView.adapter as AdsRecyclerAdapter
                    flashSaleAdapter?.setAds(newList)
                }

                // The see-all button on the flash-sale row calls onRefreshListener rather than
                // onTextClickListener.
                holder.binding.seeAll.setOnClickListener {
                    onRefreshListener?.invoke()
                }

                val rv = holder.binding.recyclerView
                rv.addOnScrollListener(
                    object : RecyclerView.OnScrollListener() {}
                )

                // An empty list hides the whole strip and does not start the countdown, so
                // shouldStartTimer stays true for a later non-empty bind.
                if (newList.isEmpty()) {
                    ViewUtils.hide(holder.binding.layout)
                } else {
                    ViewUtils.show(holder.binding.layout)
                    holder.binding.flashSaleCountDown.start(endTime, shouldStartTimer)
                    shouldStartTimer = false
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Known viewTypes are 1, 10, 100, 300 and 400; every other value, including 200 from
        // setItems and insertAds, falls through to the single-ad holder.
        return when (viewType) {
            1 -> {
                val binding = DividerBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_divider, parent, false)
                )
                DividerHolder(binding)
            }

            10 -> {
                val binding = CouponItemBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_search_bar, parent, false)
                )
                SearchBarHolder(binding)
            }

            100 -> {
                val binding = AdapterMyHistoryOrderBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_ads_title, parent, false)
                )

                TitleHolder(binding)
            }

            300 -> {
                val binding = AdsListBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_show_ads_items, parent, false)
                )

                AdsRowHolder(binding)
            }
            400 -> {
                val binding = DialogMainBinding.bind(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.adapter_pro_aff_flash_sale, parent, false)
                )

                FlashSaleHolder(binding)
            }

            else -> {
                val binding = AdsListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )

                // DisplayMetricsHolder must be filled before the first single-ad row is created;
                // the factor 1.6 - 0.6 is 1.0, so a 1080-pixel-wide screen gives a maxWidth of
                // 1080.
                val displayMetrics = DisplayMetricsHolder.displayMetrics!!
                binding.root.maxWidth = (displayMetrics.widthPixels * (1.6 - 0.6)).toInt()
                AdsHolder(binding)
            }
        }
    }

    /**
     * When containBook is true, ads are deduplicated against entries from index 13 on, so every
     * entry at 13 or later must hold one AdsListResponse. Otherwise only the three known source
     * tags append anything, with deduplication from index 1 on, after the single search-bar row.
     * Example: with 20 entries and incoming ids [a, b, a], where a already sits at index 15, only
     * b is added and rows 20 to 20 are announced.
     */
    fun insertAds(listItem: List<AdsListResponse>, containBook: Boolean) {
        if (containBook) {
            val previousPosition = data.size
            var currPosition = data.size
            val toAdd = mutableListOf<AdsListResponse>()
            // Returning here on an empty page means no empty range is ever announced.
            if (listItem.isEmpty()) return
            for (newItem in listItem) {
                // While the leading rows are not yet followed by any ads, the whole page is taken
                // as is, with no id checks at all, so repeats inside the page are kept.
                if (previousPosition <= 13) {
                    toAdd.addAll(listItem)
                    break
                }
                // Ids of the ads already shown after the leading rows
                val list = data.subList(13, previousPosition).map {
                    val ads = it.any as AdsListResponse
                    ads.id
                }
                if (!list.contains(newItem.id)) {
                    if (!toAdd.map { it.id }.contains(newItem.id)) {
                        toAdd.add(newItem)
                    }
                }
            }
            toAdd.forEach {
                data.add(currPosition++, ViewTypeItem(200, it))
            }
            // The inserted range runs from the old size to the new end, which matches exactly the
            // entries appended above.
            notifyItemRangeInserted(previousPosition, data.size - previousPosition)
        } else {
            // The tags are compared as exact strings; these two tags and "from_search" share one
            // path, and their entries carry no tag.
            if (sourceTag == "สินค้าตามเทรนด์" || sourceTag == "สินค้าราคาพิเศษ" || sourceTag == "from_search") {
                val previousPosition = data.size
                var currPosition = data.size
                val toAdd = mutableListOf<AdsListResponse>()
                if (listItem.isEmpty()) return
                for (newItem in listItem) {
                    if (previousPosition <= 1) {
                        toAdd.addAll(listItem)
                        break
                    }
                    val list = data.subList(1, previousPosition).map {
                        val ads = it.any as AdsListResponse
                        ads.id
                    }
                    if (!list.contains(newItem.id)) {
                        if (!toAdd.map { it.id }.contains(newItem.id)) {
                            toAdd.add(newItem)
                        }
                    }
                }
                toAdd.forEach {
                    data.add(currPosition++, ViewTypeItem(200, it))
                }
                notifyItemRangeInserted(previousPosition, data.size - previousPosition)
            } else if (sourceTag == "สินค้าขายดี") {
                val previousPosition = data.size
                var currPosition = data.size
                val toAdd = mutableListOf<AdsListResponse>()
                if (listItem.isEmpty()) return
                for (newItem in listItem) {
                    if (previousPosition <= 1) {
                        toAdd.addAll(listItem)
                        break
                    }
                    val list = data.subList(1, previousPosition).map {
                        val ads = it.any as AdsListResponse
                        ads.id
                    }
                    if (!list.contains(newItem.id)) {
                        if (!toAdd.map { it.id }.contains(newItem.id)) {
                            toAdd.add(newItem)
                        }
                    }
                }
                toAdd.forEach {
                    data.add(currPosition++, ViewTypeItem(200, it, "best_seller"))
                }
                notifyItemRangeInserted(previousPosition, data.size - previousPosition)
            }
        }

    }

    /**
     * Replaces everything with one unfocused search-bar row followed by one viewType-200 entry for
     * each ad, then redraws all rows. An empty list therefore leaves only the search bar.
     */
    fun setItems(list: List<AdsListResponse>) {
        if (sourceTag == "สินค้าตามเทรนด์" || sourceTag == "สินค้าราคาพิเศษ") {
            data.apply {
                clear()
                add(ViewTypeItem(10, false))
                list.forEach {
                    add(ViewTypeItem(200, it))
                }
                notifyDataSetChanged()
            }
        } else {
            // Every other source, including "from_search", gets the "best_seller" tag here, unlike
            // in insertAds, where "from_search" entries get no tag.
            data.apply {
                clear()
                add(ViewTypeItem(10, false))
                list.forEach {
                    add(ViewTypeItem(200, it, "best_seller"))
                }
                notifyDataSetChanged()
            }
        }

    }

    fun setOnItemClickListener(onItemClickListener: ((AdsListResponse) -> Unit)?) {
        this@AdsListAdapter.onItemClickListener = onItemClickListener
    }

    fun setOnExpandListener(onExpandListener: ((AdsListResponse, Boolean) -> Unit)?) {
        this@AdsListAdapter.onExpandListener = onExpandListener
    }

    fun setOnToggleListener(onToggleListener: ((AdsListResponse, Boolean) -> Unit)?) {
        this@AdsListAdapter.onToggleListener = onToggleListener
    }

    fun setOnShareListener(listener: ((AdsListResponse, ShareViewWidget) -> Unit)?) {
        this@AdsListAdapter.shareClickListener = listener
    }

    /**
     * Pushes the changed ad into the three stored row adapters and the flash-sale adapter, then
     * replaces every entry in data whose payload is an ad with the same id. Each of those rows is
     * redrawn on its own, so duplicates by id are all updated. Ad rows at positions other than 4,
     * 7 and 10 are reached only if they are bound again.
     */
    fun updateModel(model: AdsListResponse) {
        this@AdsListAdapter.lastAds = model

        topAdsAdapter?.updateAd(model)
        midAdsAdapter?.updateAd(this@AdsListAdapter.lastAds!!)
        bottomAdsAdapter?.updateAd(this@AdsListAdapter.lastAds!!)
        flashSaleAdapter?.updateAd(this@AdsListAdapter.lastAds!!)

        data.forEachIndexed { index, any ->
            val adapterModel = any.any
            // Entries whose payload is a list, such as ad rows and the flash-sale strip, are
            // skipped here and depend on the nested adapters updated above.
            if (adapterModel is AdsListResponse) {
                if (adapterModel.id == model.id) {
                    data[index].any = model
                    notifyItemChanged(index)
                }
            }
        }
    }
}
