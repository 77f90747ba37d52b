/*
 * Drives a home screen list where eight fixed section rows sit at adapter positions 0 to 7 and
 * promotion or ad rows follow from position 8. Each section keeps its own data list, and the host
 * fills it through an update method, which replaces the list, sets that section's flags and asks
 * for a rebind of that one position. onBindViewHolder reads those lists and flags, builds the
 * row's inner adapter, and routes user actions to callback properties that the host assigns. The
 * section type constants also serve as the section positions, so the update methods notify a
 * position by passing a type constant. Promotion callbacks are captured when a promotion holder is
 * created, so they must be assigned before the list first lays out rows.
 */
package promotion.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import app.base.ClickDispatcher
import app.glide.DimenUtils
import app.coupon.CouponHighlightAdapter
import app.ui.widget.ViewUtils
import ads.AdsRecyclerAdapter
import appstate.AppContext
import com.velvenex.android.R
import com.velvenex.android.databinding.AdapterHomeArticleBinding
import com.velvenex.android.databinding.AdapterHomeCategoryBinding
import com.velvenex.android.databinding.AdapterHomeBravoBexBinding
import com.velvenex.android.databinding.AdapterHomeHighlightBinding
import com.velvenex.android.databinding.AdapterHomeNearbyBinding
import com.velvenex.android.databinding.AdapterHomeProAffBinding
import com.velvenex.android.databinding.AdapterHomeProAffFlashSaleBinding
import com.velvenex.android.databinding.AdapterHomeRecommendBinding
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.model.home.CategoryModel
import com.velvenex.android.model.home.HighlightPromotion
import com.velvenex.android.model.promotion.Data
import com.velvenex.android.model.promotion.redux.PromotionReduxModel
import com.velvenex.android.model.taguser.TagBrandModel
import com.velvenex.android.utility.customview.view.ShareViewWidget
import ui.binding.CouponItemBinding
import ui.binding.PromotionItemBinding
import com.bumptech.glide.load.resource.gif.GifOptions
import utils.ShareUtils

/**
 * The six lists hold each section's data. brandIndex is passed unchanged to every BravoBexAdapter
 * the brand row builds.
 */
class HomeAdapter(
   var promotions: MutableList<Data>,
   var recommendList: MutableList<Data>,
   var highlightList: MutableList<HighlightPromotion>,
   var articleList: MutableList<Data>,
   var adsList: MutableList<AdsListResponse>,
   var flashSaleList: MutableList<AdsListResponse>,
   var brandIndex: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Points at whichever ads adapter was bound most recently: the affiliate row at position 3 or
     * any ads row among the promotions. updateAd reaches the current ads adapter through it.
     */
    var adsAdapter: AdsRecyclerAdapter? = null
    /**
     * Records the affiliate row's adapter when position 3 is bound, so updateAd can still reach it
     * after an ads row has taken adsAdapter.
     */
    private var proAffAdapter: AdsRecyclerAdapter? = null
    var flashSaleAdapter: AdsRecyclerAdapter? = null
    /**
     * Assigned each time a flash sale holder is created; onBindViewHolder does not read it.
     */
    var flashSaleHolder: RecyclerView.ViewHolder? = null
    /**
     * The String argument of the ads callbacks names the source section: the flash sale row passes
     * "/promotion_online/flashsale", while the affiliate row and the ads rows pass "/".
     */
    var onAdsClick: ((AdsListResponse, String) -> Unit)? = null
    var onAdsShareClick: ((AdsListResponse, Boolean, String) -> Unit)? = null
    var onAdsShare: ((AdsListResponse, ShareViewWidget, String) -> Unit)? = null
    var onPromotionClick: ((Data, Int) -> Unit)? = null
    var onRecommendClick: ((Data, Int) -> Unit)? = null
    var onHighlightItemClick: ((HighlightPromotion, Int) -> Unit)? = null

    var onHighlightClick: ((Data, Int) -> Unit)? = null
    var onCategoryClick: ((CategoryModel, Int) -> Unit)? = null
    var onPromotionBookmark: ((Data, Boolean, Int, String) -> Unit)? = null
    var onPromotionLike: ((Data, Boolean, Int) -> Unit)? = null
    var onPromotionShare: ((Data, Int, String, ShareViewWidget) -> Unit)? = null
    /**
     * Invoked by the see-all button of the brand row at position 4.
     */
    var onRefresh: (() -> Unit)? = null
    var onFlashSaleEnd: (() -> Unit)? = null
    var onArticleRetry: (() -> Unit)? = null
    var onAdsRetry: (() -> Unit)? = null
    var onAdsLoaded: ((AdsListResponse, Boolean) -> Unit)? = null

    /**
     * Each flag is set to true by its update method; no method here sets any of them back to
     * false.
     */
    var flashSaleLoaded = false
    var highlightLoaded = false
    var recommendLoaded = false
    var articleLoaded = false
    /**
     * Holds the countdown value from setFlashSaleAds and passes it to the flash sale countdown
     * each time that row starts.
     */
    var lastRefreshTime = 0L

    /**
     * The recommend holder that was bound last. It is stored on every bind of position 6, even
     * while that section is still unloaded.
     */
    var recommendHolder: RecommendViewHolder? = null

    /**
     * Each value is also the adapter position of its section row, so
     * notifyItemChanged(TYPE_RECOMMEND) refreshes position 6. The highlight row uses the plain
     * value 0 for both its type and its position. Changing a value moves the row that update
     * methods refresh.
     */
    val TYPE_CATEGORY = 1
    val TYPE_FLASH_SALE = 2
    val TYPE_PRO_AFF = 3
    val TYPE_FOLLOW_BRAND = 4
    val TYPE_NEARBY = 5
    val TYPE_RECOMMEND = 6
    val TYPE_ARTICLE = 7
    val TYPE_PROMOTION = 8
    val TYPE_ADS = 9
    /**
     * Equals the eight fixed rows at positions 0 to 7, and converts a promotion index to an
     * adapter position: promotion index i sits at position i + 8.
     */
    val HEADER_COUNT = 8

    /**
     * With 3 promotions the count is 11. With none it is still 8, so every section row is shown.
     */
    override fun getItemCount(): Int {
        return promotions.size + HEADER_COUNT
    }

    /**
     * Positions 0 to 7 map to fixed section types. Any later position reads the promotion at
     * position minus 8: for example, position 10 reads promotions[2], which becomes an ads row
     * only when its type_ads is true.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            1 -> TYPE_CATEGORY
            2 -> TYPE_FLASH_SALE
            3 -> TYPE_PRO_AFF
            4 -> TYPE_FOLLOW_BRAND
            5 -> TYPE_NEARBY
            6 -> TYPE_RECOMMEND
            7 -> TYPE_ARTICLE
            else -> {
                // Comparing with true makes a null type_ads count as a plain promotion.
                if (promotions[position - HEADER_COUNT].type_ads == true) {
                    TYPE_ADS
                } else {
                    TYPE_PROMOTION
                }
            }
        }
    }

    /**
     * Switches on the same type that getItemViewType returns, so the holder cast in each branch
     * matches the class that onCreateViewHolder built for that type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                holder as HighlightViewHolder
                val binding = holder.binding
                val highlights = this.highlightList

                binding.btnNearby.setOnClickListener(ClickDispatcher(holder))

                // Until updateHighlight clears showHighlight, the row keeps its loading layout and
                // gets no pager adapter.
                if (!showHighlight) {
                    val adapter = CouponHighlightAdapter(holder.context, highlights, true, 1)
                    adapter.setOnItemClickListener { highlight, position ->
                        onHighlightItemClick?.invoke(highlight, position)
                    }
                    binding.highlightPager.adapter = adapter

                    // Shows the indicator only when the pager reports more than one page. With one
                    // page or none, it is hidden.
                    binding.highlightIndicator.setCount(binding.highlightPager.indicatorCount)
                    ViewUtils.show(binding.highlightIndicator)
                    if (binding.highlightPager.indicatorCount <= 1) {
                        ViewUtils.hide(binding.highlightIndicator)
                    }
                    binding.highlightPager.setOnIndicatorProgress { selectingPosition, _ ->
                        binding.highlightIndicator.setSelection(selectingPosition)
                    }
                    adapter.setItems(highlights)
                    // Sets the count again after setItems, so the indicator uses the pager's count
                    // once the adapter holds the highlight list.
                    binding.highlightIndicator.setCount(binding.highlightPager.indicatorCount)
                    ViewUtils.hide(binding.loadingLayout)
                }
            }

            TYPE_CATEGORY -> {
                holder as CategoryViewHolder
                val list = ArrayList<CategoryModel>()
                // Three parallel resource arrays are read. The text array sets the number of
                // categories, so the key and icon arrays need at least that many entries. An icon
                // entry that is not a resource gives id 0.
                val iconIntArray = holder.context.resources.obtainTypedArray(R.array.home_category_icon)
                val stringArray = holder.context.resources.getStringArray(R.array.home_category_text)
                val keyArray = holder.context.resources.getStringArray(R.array.home_category_key)

                // Entry i becomes CategoryModel(i, key, icon, text). The list is rebuilt on every
                // bind.
                for (i in 0..stringArray.size - 1) {
                    list.add(CategoryModel(i, keyArray[i],iconIntArray.getResourceId(i, 0), stringArray[i]))
                }
                val categoryAdapter = CategoryAdapter(list)
                categoryAdapter.setOnItemClickListener(CategoryClickForwarder(this, holder))
                holder.binding.recycleViewCategoryItem.adapter = categoryAdapter
                // Lays the categories out four to a grid line.
                holder.binding.recycleViewCategoryItem.layoutManager = GridLayoutManager(holder.binding.root.context, 4)
            }

            TYPE_FLASH_SALE -> {
                holder as FlashSaleViewHolder
                val items = flashSaleList
                // The inner adapter is built only the first time this holder's RecyclerView is
                // bound. Later binds reuse it through setAds, so listeners and the observer are
                // attached once per holder.
                if (holder.binding.recyclerView.adapter == null) {
                    flashSaleAdapter = AdsRecyclerAdapter(items.toMutableList())
                    flashSaleAdapter!!.setFollowListener { item, isFollow ->
                        onAdsShareClick?.invoke(item, isFollow, "/promotion_online/flashsale")
                    }
                    flashSaleAdapter!!.setClickListener { item ->
                        onAdsClick?.invoke(item, "/promotion_online/flashsale")
                    }
                    flashSaleAdapter!!.setShareListener { item, view ->
                        onAdsShare?.invoke(item, view, "/promotion_online/flashsale")
                    }
                    flashSaleAdapter!!.setBookmarkListener { item, isBookmark ->
                        onAdsLoaded?.invoke(item, isBookmark)
                    }
                    // When items are inserted at index 0, the posted call scrolls the strip back
                    // to its start after the insert has been laid out. Inserts at any other index
                    // leave the scroll position as it is.
                    flashSaleAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {

                            holder.binding.recyclerView.post {
                                if (positionStart == 0) {
                                    holder.binding.recyclerView.scrollToPosition(0)
                                }
                            }
                        }
                    })
                    (holder.binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                    // Change animations were turned off on the line above, so items updated in
                    // place through updateAd do not cross-fade.
                    holder.binding.recyclerView.adapter = flashSaleAdapter
                    ViewUtils.setStartGravity(holder.binding.recyclerView)
                } else {
                    // A recycled holder already carries an adapter. It is reassigned here so that
                    // flashSaleAdapter follows the row on screen.
                    flashSaleAdapter = holder.binding.recyclerView.adapter as AdsRecyclerAdapter
                    flashSaleAdapter!!.setAds(items)
                }

                holder.binding.seeAll.setOnClickListener {
                    onFlashSaleEnd?.invoke()
                }
                holder.binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
                // An empty or null flash sale round hides the whole row and skips the countdown.
                if (items.isEmpty()) {
                    ViewUtils.hide(holder.binding.layout)
                } else {
                    ViewUtils.show(holder.binding.layout)
                    // showFlashSaleTimer is true only for the first bind after setFlashSaleAds.
                    // Clearing it here means later rebinds pass false.
                    holder.binding.flashSaleCountDown.start(lastRefreshTime, showFlashSaleTimer)
                    showFlashSaleTimer = false
                }
            }

            TYPE_PRO_AFF -> {
                holder as ProAffViewHolder
                val items = adsList
                // Same create-once pattern as the flash sale row, but every action passes "/" as
                // the source.
                if (holder.binding.recyclerView.adapter == null) {
                    adsAdapter = AdsRecyclerAdapter(items.toMutableList())
                    adsAdapter!!.setFollowListener { item, isFollow ->
                        onAdsShareClick?.invoke(item, isFollow, "/")
                    }
                    adsAdapter!!.setClickListener { item ->
                        onAdsClick?.invoke(item, "/")
                    }
                    adsAdapter!!.setShareListener { item, view ->
                        onAdsShare?.invoke(item, view, "/")
                    }
                    adsAdapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                            holder.binding.recyclerView.post {
                                if (positionStart == 0) {
                                    holder.binding.recyclerView.scrollToPosition(0)
                                }
                            }
                        }
                    })
                    adsAdapter!!.setBookmarkListener { item, isBookmark ->
                        onAdsLoaded?.invoke(item, isBookmark)
                    }
                    (holder.binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                    holder.binding.recyclerView.adapter = adsAdapter
                    ViewUtils.setStartGravity(holder.binding.recyclerView)
                } else {
                    adsAdapter = holder.binding.recyclerView.adapter as AdsRecyclerAdapter
                    adsAdapter!!.setAds(items)
                }

                // proAffAdapter is taken after adsAdapter has been set or reused, so it always
                // holds position 3's adapter.
                proAffAdapter = adsAdapter
                holder.binding.seeAll.setOnClickListener {
                    onAdsRetry?.invoke()
                }
                holder.binding.recyclerView.addOnScrollListener(AdsImpressionListener(this))
            }

            TYPE_FOLLOW_BRAND -> {
                holder as BravoBexViewHolder
                holder.binding.seeAll.setOnClickListener {
                    onRefresh?.invoke()
                }
                val list = ArrayList<TagBrandModel>()
                // Builds 21 brands with ids 0 to 20, named "name" plus the id. Even ids get an
                // empty logo string, and odd ids get the logo address.
                for (i in 0..20) {
                    if (i % 2 == 0) {
                        list.add(TagBrandModel(i, "name$i", ""))
                    } else {
                        list.add(TagBrandModel(i, "name$i","https://cdn.example/brand/sample-logo"))
                    }
                }
                val obj = BravoBexAdapter(list, brandIndex)
                // Item clicks on brands are accepted but do nothing.
                obj.setOnItemClickListener { _, _ -> }
                holder.binding.recycleView.adapter = obj
            }

            TYPE_NEARBY -> {
                // The nearby row has nothing bound.
                holder as NearbyViewHolder
            }

            TYPE_RECOMMEND -> {
                holder as RecommendViewHolder
                val items = recommendList
                // Stays blank until updateRecommendList clears showRecommend. After that, each
                // rebind builds a new RecommendAdapter from a copy of recommendList.
                if (!showRecommend) {
                    if (items.isEmpty()) {
                        ViewUtils.show(holder.binding.empty)
                    } else {
                        ViewUtils.hide(holder.binding.empty)
                    }
                    holder.adapter = RecommendAdapter(items.toMutableList())
                    holder.adapter.setOnItemClickListener { it, position ->
                        onRecommendClick?.invoke(it, position)
                    }
                    holder.adapter.setLikeClickListener { item, isLike, pos ->
                        onPromotionLike?.invoke(item, isLike, pos)
                    }
                    holder.adapter.setShareClickListener { item, position, view ->
                        onPromotionShare?.invoke(item, position, "key_recommend", view)
                    }
                    holder.binding.recycleViewRecommendItem.adapter = holder.adapter
                    holder.binding.recycleViewRecommendItem.layoutManager = GridLayoutManager(holder.binding.root.context, 2)
                    (holder.binding.recycleViewRecommendItem.itemAnimator!! as? SimpleItemAnimator)?.supportsChangeAnimations = false
                    ViewUtils.hide(holder.binding.loadingLayout)
                }
                recommendHolder = holder
            }

            TYPE_ARTICLE -> {
                holder as ArticleViewHolder
                val items = this.articleList
                holder.binding.seeAll.setOnClickListener {
                    onArticleRetry?.invoke()
                }
                // The see-all button is wired on every bind, but the article list and visibility
                // change only after updateHighlightArticle clears showArticle.
                if (!showArticle) {
                    val obj = HighlightArticleAdapter(items.toMutableList())
                    obj.setOnItemClickListener { item, position ->
                        onHighlightClick?.invoke(item, position)
                    }
                    holder.binding.recycleViewArticle.adapter = obj
                    ViewUtils.show(holder.binding.recycleViewArticle)
                    // An empty article list hides the whole section, while the inner RecyclerView
                    // is still shown inside it.
                    if (items.isEmpty()) {
                        ViewUtils.hide(holder.binding.layout)
                    } else {
                        ViewUtils.show(holder.binding.layout)
                    }
                    ViewUtils.hide(holder.binding.loadingLayout)
                }
            }

            TYPE_ADS -> {
                holder as AdsViewHolder
                // The promotion at position minus 8 carries the ads for this row.
                val data = promotions[position - HEADER_COUNT]
                val items = data?.ads
                // With no ads list, the method returns and the holder is left as it was.
                if (items == null) {
                    return
                }
                holder.binding.recycleViewAds.run {
                    // The first bind of this holder builds the adapter and adds the scroll
                    // listener. Every bind, new or reused, moves adsAdapter to this row's adapter.
                    if (this.adapter == null) {
                        adsAdapter = AdsRecyclerAdapter(items.toMutableList())
                        adsAdapter?.setFollowListener { item, isFollow ->
                            onAdsShareClick?.invoke(item, isFollow, "/")
                        }
                        adsAdapter?.setShareListener { item, view ->
                            onAdsShare?.invoke(item, view, "/")
                        }
                        adsAdapter?.setClickListener { item ->
                            onAdsClick?.invoke(item, "/")
                        }
                        adsAdapter?.setBookmarkListener { item, isBookmark ->
                            onAdsLoaded?.invoke(item, isBookmark)
                        }
                        (this.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                        this.adapter = adsAdapter
                        ViewUtils.setStartGravity(this)
                        // The slide-tracking scroll listener is added once per holder.
                        this.addOnScrollListener(PromotionScrollListener(this@HomeAdapter, holder))
                    } else {
                        adsAdapter = this.adapter as AdsRecyclerAdapter
                        adsAdapter?.setAds(items)
                    }
                }
            }
            else -> {
                holder as PromotionViewHolder
                // Every type not handled above is a plain promotion, which binds itself through
                // bindPromotion.
                holder.bindPromotion(promotions[position - HEADER_COUNT])
            }
        }
    }

    /**
     * Builds one holder class for each type from getItemViewType. The values the type constants
     * hold decide which branch runs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> {
                HighlightViewHolder(AdapterHomeHighlightBinding.inflate(inflater, parent, false))
            }
            TYPE_CATEGORY -> {
                CategoryViewHolder(AdapterHomeCategoryBinding.inflate(inflater, parent, false))
            }
            TYPE_FLASH_SALE -> {
                // Stores the created flash sale holder in flashSaleHolder before returning it.
                flashSaleHolder = FlashSaleViewHolder(AdapterHomeProAffFlashSaleBinding.inflate(inflater, parent, false))
                flashSaleHolder as FlashSaleViewHolder
            }
            TYPE_PRO_AFF -> {
                ProAffViewHolder(AdapterHomeProAffBinding.inflate(inflater, parent, false))
            }
            TYPE_FOLLOW_BRAND -> {
                BravoBexViewHolder(AdapterHomeBravoBexBinding.inflate(inflater, parent, false))
            }
            TYPE_NEARBY -> {
                NearbyViewHolder(AdapterHomeNearbyBinding.inflate(inflater, parent, false))
            }
            TYPE_RECOMMEND -> {
                RecommendViewHolder(AdapterHomeRecommendBinding.inflate(inflater, parent, false))
            }
            TYPE_ARTICLE -> {
                ArticleViewHolder(AdapterHomeArticleBinding.inflate(inflater, parent, false))
            }
            TYPE_ADS -> {
                AdsViewHolder(CouponItemBinding.inflate(inflater, parent, false))
            }
            else -> {
                // Promotion holders take the callback values current at creation time. Assigning
                // onPromotionClick or the others later leaves existing holders using the earlier
                // values. isBlog is always true here.
                PromotionViewHolder(true, PromotionItemBinding.inflate(inflater, parent, false), onPromotionClick, onPromotionBookmark, onPromotionLike, onPromotionShare)
            }
        }
    }

    /**
     * Inner so it can be created inside the adapter. context is taken from the inflated root and
     * used for the pager adapter.
     */
    inner class HighlightViewHolder(val binding: AdapterHomeHighlightBinding) : RecyclerView.ViewHolder(binding.root) {
        @JvmField
        val context: Context = binding.root.context
    }

    inner class CategoryViewHolder(val binding: AdapterHomeCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context
    }

    /**
     * VIEW_TYPE equals TYPE_FLASH_SALE. Both need to change together.
     */
    class FlashSaleViewHolder(val binding: AdapterHomeProAffFlashSaleBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 2
        }
    }

    class ProAffViewHolder(val binding: AdapterHomeProAffBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 3
        }
    }

    class BravoBexViewHolder(val binding: AdapterHomeBravoBexBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 4
        }
    }

    inner class NearbyViewHolder(binding: AdapterHomeNearbyBinding) : RecyclerView.ViewHolder(binding.root)

    inner class RecommendViewHolder(val binding: AdapterHomeRecommendBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Assigned only when the recommend row binds with showRecommend false. Reading it before
         * that throws UninitializedPropertyAccessException.
         */
        lateinit var adapter: RecommendAdapter
    }

    inner class ArticleViewHolder(val binding: AdapterHomeArticleBinding) : RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context
    }

    inner class AdsViewHolder(val binding: CouponItemBinding) : RecyclerView.ViewHolder(binding.root)

    class PromotionViewHolder(
        val isBlog: Boolean,
        val binding: PromotionItemBinding,
        val onItemClick: ((Data, Int) -> Unit)?,
        val onLikeClick: ((Data, Boolean, Int, String) -> Unit)?,
        val onBookmarkClick: ((Data, Boolean, Int) -> Unit)?,
        val onShareClick: ((Data, Int, String, ShareViewWidget) -> Unit)?,
    ) : RecyclerView.ViewHolder(binding.root) {
        val context = binding.root.context
        var progressDrawable: CircularProgressDrawable? = null
        /**
         * Called on every bind and on every notifyItemChanged. It shows either the article layout
         * or the standard layout, depending on data.isBlog, and attaches click listeners that
         * capture this data item.
         */
        fun bindPromotion(data: Data) {
            // 8 is the promotion item view type
            if (itemViewType == 8 && isBlog) {
                ViewUtils.show(binding.titleText)
            } else {
                ViewUtils.hide(binding.titleText)
            }
            // coverUrlText holds the last loaded cover URL, so images are reloaded only when the
            // URL changes. The brand logo is reloaded only together with the cover.
            if (binding.coverUrlText.text != data.coverPhotoUrl) {
                DimenUtils.glideWith(context).load(data.coverPhotoUrl).centerCrop().set(GifOptions.DISABLE_ANIMATION, true).placeholder(R.drawable.img_load_error).error(R.drawable.img_load_error).into(binding.coverImage)
                DimenUtils.glideWith(context).asDrawable().load(data.brand?.logoUrl ?: "").centerCrop().placeholder(R.drawable.error_logo_ii).error(R.drawable.error_logo_ii).into(binding.brandLogo)
            }
            binding.coverUrlText.text = data.coverPhotoUrl
            binding.name.text = data.name
            // priceType 1 shows the start label, 2 and 3 show the maximum label, 4 shows the price
            // label, and any other value gives an empty label.
            val discountText = when (data.priceType) {
                1 -> context.getString(R.string.discount_start)
                2, 3 -> context.getString(R.string.discount_max)
                4 -> context.getString(R.string.price)
                else -> ""
            }
            binding.priceText.text = discountText
            binding.price.text = data.priceText
            // A null or empty priceText hides both the label and the value.
            if (data.priceText.isNullOrEmpty()) {
                ViewUtils.hide(binding.priceText)
                ViewUtils.hide(binding.price)
            } else {
                ViewUtils.show(binding.priceText)
                ViewUtils.show(binding.price)
            }
            binding.brandName.text = data.brand?.name ?: ""
            // adapterPosition is read when the click happens, so it follows rows that have moved
            // since the bind.
            binding.card.setOnClickListener {
                onItemClick?.invoke(data, adapterPosition)
            }
            binding.time.updateCountDown(data.promotionStartTime, data.promotionEndTime, true)
            // Passes the button's checked state at click time, then sets the filled or outline
            // glyph text to match.
            binding.likeButton.setOnClickListener {
                onLikeClick?.invoke(data, binding.likeButton.isChecked, adapterPosition, "")
                if (binding.likeButton.isChecked) {
                    binding.likeButton.text = binding.likeButton.context.getString(R.string.untitled_favorite_fill)
                } else {
                    binding.likeButton.text = binding.likeButton.context.getString(R.string.untitled_favorite_outline)
                }
            }
            // Setting isChecked here does not run the click listener above, so binding never
            // reports a like.
            binding.likeButton.isChecked = data.like ?: false
            if (binding.likeButton.isChecked) {
                binding.likeButton.text = context.getString(R.string.untitled_favorite_fill)
            } else {
                binding.likeButton.text = context.getString(R.string.untitled_favorite_outline)
            }
            // countLoved is turned into a string before formatting.
            binding.countLoved.text = ShareUtils.formatCount(data.countLoved.toString())
            binding.shareWidget.setOnClickListener {
                onShareClick?.invoke(data, adapterPosition, "", binding.shareWidget)
            }
            // Only postType 5 shows the event image.
            if (data.postType == 5) {
                ViewUtils.show(binding.eventImg)
            } else {
                ViewUtils.hide(binding.eventImg)
            }
            if (data.isBlog == true) {
                binding.layoutContentArticle.run {
                    // articleTitle holds the last cover URL it was given and serves as the reload
                    // guard for the author avatar, just as coverUrlText does for the cover.
                    if (articleTitle.text != data.coverPhotoUrl) {
                        val request = DimenUtils.glideWith(context).asDrawable().load(data.authors?.firstOrNull()?.authorCoverPhotoUrl ?: "").centerCrop()
                        val appContext = AppContext
                        // Stops the previous placeholder spinner before making a new one, so only
                        // the latest request's spinner stays animated.
                        this@PromotionViewHolder.progressDrawable?.stop()
                        val progressDrawable = CircularProgressDrawable(appContext.context)
                        this@PromotionViewHolder.progressDrawable = progressDrawable
                        // Stroke and radius are in pixels, which is the unit
                        // CircularProgressDrawable uses.
                        progressDrawable.strokeWidth = 5f
                        progressDrawable.centerRadius = 30f
                        progressDrawable.setColorSchemeColors(ContextCompat.getColor(appContext.context, R.color.velvenex_red_main))
                        progressDrawable.start()
                        request.placeholder(progressDrawable).error(R.drawable.error_logo_ii)
                            .into(this.articleAvatar)
                    }
                    articleTitle.text = data.coverPhotoUrl
                    articleName.text = data.name
                    // A missing first author or an empty display name falls back to the default
                    // author string.
                    if (data.authors?.firstOrNull()?.displayName.isNullOrEmpty()) {
                        authorName.text = context.getString(R.string.article_author_default_name)
                    } else {
                        authorName.text = data.authors?.firstOrNull()?.displayName
                    }
                    articleLike.setOnClickListener {
                        onLikeClick?.invoke(data, articleLike.isChecked, adapterPosition, "")
                        if (articleLike.isChecked) {
                            articleLike.text = articleLike.context.getString(R.string.untitled_favorite_fill)
                        } else {
                            articleLike.text = articleLike.context.getString(R.string.untitled_favorite_outline)
                        }
                    }
                    articleLike.isChecked = data.like ?: false
                    if (articleLike.isChecked) {
                        articleLike.text = context.getString(R.string.untitled_favorite_fill)
                    } else {
                        articleLike.text = context.getString(R.string.untitled_favorite_outline)
                    }
                    // Same pattern as the like button. The glyph text is loaded through
                    // articleLike's context.
                    articleBookmark.setOnClickListener {
                        onBookmarkClick?.invoke(data, articleBookmark.isChecked, adapterPosition)
                        if (articleBookmark.isChecked) {
                            articleBookmark.text = articleLike.context.getString(R.string.untitled_bookmark_fill)
                        } else {
                            articleBookmark.text = articleLike.context.getString(R.string.untitled_bookmark_outline)
                        }
                    }
                    articleBookmark.isChecked = data.bookmark ?: false
                    if (articleBookmark.isChecked) {
                        articleBookmark.text = context.getString(R.string.untitled_bookmark_fill)
                    } else {
                        articleBookmark.text = context.getString(R.string.untitled_bookmark_outline)
                    }
                    articleCountLoved.text = ShareUtils.formatCount(data.countLoved.toString())
                    articleShare.setOnClickListener {
                        onShareClick?.invoke(data, adapterPosition, "", articleShare)
                    }
                    // postDate is formatted as day, short month and two-digit year.
                    articleDate.text = DimenUtils.formatDate(data.postDate, outputFormat = "dd MMM yy")
                }
                // A blog item shows the article layout and hides the standard one. Any other item
                // does the reverse.
                ViewUtils.show(binding.layoutContentArticle.layoutContent)
                ViewUtils.hide(binding.layoutContent)
            } else {
                ViewUtils.hide(binding.layoutContentArticle.layoutContent)
                ViewUtils.show(binding.layoutContent)
            }
        }
    }

    // While true, the matching section is not bound yet
    var showHighlight = true
    var showRecommend = true
    var showArticle = true
    /**
     * True after construction and after each setFlashSaleAds. The flash sale bind clears it once
     * the countdown has started.
     */
    var showFlashSaleTimer = true

    /**
     * Same value as HEADER_COUNT, exposed under a lower-case name.
     */
    val headerCount = HEADER_COUNT
    /**
     * Adapter positions whose first appearance is tracked by the home scroll listener: the affiliate
     * row and the flash sale row.
     */
    val affiliatePosition = TYPE_PRO_AFF
    /**
     * affiliatePosition is 3 and markedPosition is 2, the positions of the affiliate and flash
     * sale rows.
     */
    val markedPosition = TYPE_FLASH_SALE
    /**
     * Neither flag is read or written by the adapter's own methods. Both start false.
     */
    var isAffiliateAppearSent = false
    var isMarkedPositionReached = false

    /**
     * A new flash sale round: its ads and the seconds left, which restart the countdown.
     */
    fun setFlashSaleAds(items: List<AdsListResponse>?, countdown: Long) {
        // A null round becomes an empty list, which hides the row on rebind.
        flashSaleList = (items ?: emptyList()).toMutableList()
        lastRefreshTime = countdown
        showFlashSaleTimer = true
        flashSaleLoaded = true
        // Rebinds position 2, which rebuilds or refreshes the strip and restarts the countdown
        // because showFlashSaleTimer is now true.
        notifyItemChanged(TYPE_FLASH_SALE)
    }

    /**
     * Sets no flags. The affiliate row binds every time, so a rebind of position 3 is enough.
     */
    fun updateAds(items: List<AdsListResponse>) {
        adsList = items.toMutableList()
        notifyItemChanged(TYPE_PRO_AFF)
    }

    /**
     * Clearing showHighlight lets the next bind of position 0 build the pager.
     */
    fun updateHighlight(items: List<HighlightPromotion>) {
        highlightList = items.toMutableList()
        showHighlight = false
        highlightLoaded = true
        notifyItemChanged(0)
    }

    /**
     * Position 6 rebinds with a new RecommendAdapter built from this list.
     */
    fun updateRecommendList(items: List<Data>) {
        recommendList = items.toMutableList()
        showRecommend = false
        recommendLoaded = true
        notifyItemChanged(TYPE_RECOMMEND)
    }

    /**
     * Clearing showArticle lets position 7 build its list on rebind.
     */
    fun updateHighlightArticle(items: List<Data>) {
        articleList = items.toMutableList()
        showArticle = false
        articleLoaded = true
        notifyItemChanged(TYPE_ARTICLE)
    }

    /**
     * First page: replaces every promotion row.
     */
    fun updatePromotions(items: List<Data>) {
        // notifyDataSetChanged rebinds the section rows too, not only the promotions.
        promotions = items.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Later pages: appends the promotions whose id is not shown yet; a null page adds nothing.
     */
    fun insertPromotions(items: List<Data>?) {
        if (items == null) return
        // Starts from the ids already listed, ads rows included. Set.add returns false for an id
        // already seen, so the filter also drops duplicates within the page.
        val ids = promotions.map { it.id }.toMutableSet()
        // For example, with listed ids {1, 2} and a page of ids [2, 3, 3], only one item with id 3
        // is kept.
        val newItems = items.filter { ids.add(it.id) }
        val start = promotions.size
        promotions.addAll(newItems)
        // Continuing the example: start is 2, so one row is announced at position 10. An empty
        // result announces a range of zero.
        notifyItemRangeInserted(start + HEADER_COUNT, newItems.size)
    }

    /**
     * Inserts an ads row at a promotion index, before the promotion there, or appends it when the
     * index is the list size.
     */
    fun setAds(item: Data, position: Int) {
        // position must be between 0 and the list size, otherwise MutableList.add throws. Index 0
        // becomes adapter position 8.
        promotions.add(position, item)
        notifyItemInserted(position + HEADER_COUNT)
    }

    /**
     * Copies like, bookmark and loved count from the promotion store onto the matching promotion
     * and recommended items.
     */
    fun updateItem(model: PromotionReduxModel) {
        // Ids are compared as strings. Every matching promotion row is updated and rebound on its
        // own.
        promotions.forEachIndexed { index, item ->
            if (item.id.toString() == model.id) {
                item.like = model.like
                item.bookmark = model.bookmark
                item.countLoved = model.countLike
                notifyItemChanged(index + HEADER_COUNT)
            }
        }
        // Matching recommended items are changed in place, and the whole row at position 6 is
        // rebound once if any match.
        val recommended = recommendList.filter { it.id.toString() == model.id }
        recommended.forEach {
            it.like = model.like
            it.bookmark = model.bookmark
            it.countLoved = model.countLike
        }
        if (recommended.isNotEmpty()) {
            notifyItemChanged(TYPE_RECOMMEND)
        }
    }

    fun updateAd(ad: AdsListResponse) {
        adsAdapter?.updateAd(ad)
        // adsAdapter and proAffAdapter can be the same object. The identity check stops the same
        // adapter from being updated twice.
        if (proAffAdapter !== adsAdapter) proAffAdapter?.updateAd(ad)
        flashSaleAdapter?.updateAd(ad)
    }
}
