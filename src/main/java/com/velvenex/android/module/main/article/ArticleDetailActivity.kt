/*
 * Shows one promotion's detail screen: a web view for the body, a list of comments and a list of
 * related posts. Buttons and view model results are routed through small action and observer
 * classes that are handed this activity and call back into its public members. onCreate must run
 * before onResume, because it assigns slug. Like and bookmark toggles first post events to the
 * shared store, then call the view model, and the store subscription made in onCreate is released
 * in onDestroy.
 */
package com.velvenex.android.module.main.article

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.annotation.RawRes
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import app.analytics.AnalyticsTracker
import article.ArticleActionListener
import article.ArticleDetailObserver
import article.BackPressAction
import article.ExternalLinkWebClient
import article.LongClickConsumer
import article.RelatedPostClickAction
import article.RelatedPostLikeAction
import article.RelatedPostSaveAction
import article.SharePostDialogAction
import article.UiThreadAction
import app.base.BaseActivity
import app.base.SessionState
import ui.binding.ActivityArticleDetailBinding
import com.velvenex.android.R
import com.velvenex.android.model.promotion.PromotionDetail
import app.comment.CommentAdapter
import appstate.AppContext
import decoration.SpacingItemDecoration
import app.dialog.WriteCommentDialogFragment
import app.events.FavoriteEvent
import app.events.LikeEvent
import app.events.LovedUpdateEvent
import app.events.UnfavoriteEvent
import app.events.UnlikeEvent
import app.events.UnlovedUpdateEvent
import descriptors.SerializerRegistry
import app.glide.DimenUtils
import java.io.BufferedReader
import java.io.InputStreamReader
import app.prefs.SecurePrefs
import app.promotion.PromotionAdapter
import app.viewmodel.PromotionViewModel
import app.viewmodel.savePromotionDetail
import app.ui.widget.setStartGravity
import app.ui.widget.visible

class ArticleDetailActivity : BaseActivity() {

    // Unsubscribes this screen from the event bus
    private var disposer: (() -> Unit)? = null

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    val binding: ActivityArticleDetailBinding by lazy { ActivityArticleDetailBinding.inflate(layoutInflater) }
    /**
     * The fixed key makes every lookup in this activity's ViewModelStore return the same instance,
     * so the same view model is reused across configuration changes.
     */
    val viewModel by lazy { ViewModelProvider(this, PromotionViewModel.Factory(application)).get("ArticleDetailActivity", PromotionViewModel::class.java) }
    /**
     * Comes from the "item" extra, so it is null when the screen was opened through start(), which
     * puts only "item_id".
     */
    @JvmField var promotionDetail: PromotionDetail? = null
    @JvmField var commentAdapter: CommentAdapter? = null
    @JvmField var relatedAdapter: PromotionAdapter? = null
    @JvmField val writeDialog = WriteCommentDialogFragment()

    @JvmField var articleId: String? = null
    @JvmField var articleName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearLightStatusBar()
        setContentView(binding.root)
        // A missing extra becomes "", which onResume then skips when tracking.
        slug = intent.getStringExtra("item_id").orEmpty()
        promotionDetail = intent.getParcelableExtra("item")
        binding.webView.apply {
            setBackgroundColor(Color.TRANSPARENT)
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // File-URL pages may not read other files or other origins, while general file access
            // stays enabled.
            settings.allowFileAccessFromFileURLs = false
            settings.setAllowUniversalAccessFromFileURLs(false)
            settings.allowFileAccess = true
            setOnLongClickListener(LongClickConsumer.ARTICLE_DETAIL)
            webViewClient = ExternalLinkWebClient()
        }
        // An adapter already assigned to the public field is kept and only rebound to the list.
        if (commentAdapter == null) {
            commentAdapter = CommentAdapter(ArrayList(), true)
            commentAdapter?.setOnLikeCmtClick { _ ->

            }
        }
        binding.recycleViewComment.adapter = commentAdapter
        binding.recycleViewComment.addItemDecoration(SpacingItemDecoration(DimenUtils.dpToPx(8), false))
        if (relatedAdapter == null) {
            relatedAdapter = PromotionAdapter(ArrayList(), 0.67F)
            relatedAdapter?.onItemClick = RelatedPostClickAction(this)
            relatedAdapter?.onLikeClick = RelatedPostLikeAction(this)
            relatedAdapter?.onBookmarkClick = RelatedPostSaveAction(this)
            relatedAdapter?.onShareClick = SharePostDialogAction(this)
        }
        binding.recycleViewRelate.adapter = relatedAdapter
        binding.recycleViewRelate.setStartGravity()
        binding.recycleViewRelate.addItemDecoration(SpacingItemDecoration(DimenUtils.dpToPx(1), false))
        // The !! throws if the list has no animator. Turning off change animations stops a related
        // item from cross-fading when it is rebound after a like or bookmark update.
        val itemAnimator = binding.recycleViewRelate.itemAnimator!!
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }

        // A null avatar_url shows the error drawable, which is the same avatar placeholder.
        DimenUtils.glideWith(this)
            .load(SessionState.currentMember?.avatar_url)
            .dontAnimate()
            .placeholder(R.drawable.ic_avatar_11)
            .error(R.drawable.ic_avatar_11)
            .into(binding.imgMe)

        binding.toolbar.setOnBackButtonClickListener(BackPressAction(this))
        // subscribe returns the unsubscribe function that onDestroy invokes.
        disposer = SerializerRegistry.storeThree.subscribe(UiThreadAction(this))
        // The second argument selects the action: 0 like, 1 bookmark, 2 write a comment, 3 other, 4
        // and 5 the two share buttons.
        binding.likeBtn.setOnClickListener(ArticleActionListener(this,0))
        binding.bookmarkBtn.setOnClickListener(ArticleActionListener(this,1))
        binding.cardImgLogo.setOnClickListener(ArticleActionListener(this,2))
        binding.other.setOnClickListener(ArticleActionListener(this,3))
        binding.shareBtn.setOnClickListener(ArticleActionListener(this,4))
        binding.shareBtn2.setOnClickListener(ArticleActionListener(this,5))
        // Each observer is told by its index which view model result it handles: 0 detail, 1
        // comments, 2 comment sent, 3 errors.
        viewModel.repository.promotionDetail.observe(this, ArticleDetailObserver(this,0))
        viewModel.repository.commentList.observe(this, ArticleDetailObserver(this,1))
        viewModel.repository.commentWriteResult.observe(this, ArticleDetailObserver(this,2))
        viewModel.repository.errorResult.observe(this, ArticleDetailObserver(this,3))
        binding.loading.visible()
        // A local copy lets the compiler smart-cast the mutable field.
        val detail = promotionDetail
        if (detail == null) {
            // With no parcelable detail, the detail is fetched by slug. Otherwise the passed
            // detail is stored in the view model, so both paths reach the same observers.
            viewModel.getPromotionDetail(slug)
        } else {
            viewModel.savePromotionDetail(detail)
        }
    }

    /**
     * Reads the resource line by line and appends "\n" after each line. For example, content
     * "a\r\nb" returns "a\nb\n", so a non-empty result always ends with a newline.
     */
    fun readRawResource(@RawRes fileRes: Int): String {
        val inputStream = resources.openRawResource(fileRes)
        val reader = BufferedReader(InputStreamReader(inputStream))
        val stringBuilder = StringBuilder()
        var line = reader.readLine()
        while (line != null) {
            stringBuilder.append(line).append("\n")
            line = reader.readLine()
        }
        return stringBuilder.toString()
    }

    companion object {
        const val COMPANION_MARKER = 0

        /**
         * Only the slug is passed, so onCreate takes the fetch-by-slug path.
         */
        fun start(context: Context, slugValue: String?) {
            val intent = Intent(context, ArticleDetailActivity::class.java)
                .apply { putExtra("item_id", slugValue) }
            context.startActivity(intent)
        }
    }

    /**
     * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var slug: String

    override fun onDestroy() {
        // Any exception from unsubscribing is swallowed, so super.onDestroy still runs.
        try {
            disposer?.invoke()
        } catch (ex: Exception) {

        }
        super.onDestroy()
    }

    /**
     * isLike is the current state: true sends unlike, false sends like. A missing or empty token,
     * or an anonymous user type, shows the login dialog and changes nothing.
     */
    fun toggleLike(isLike: Boolean, slugValue: String?) {
        val token = SecurePrefs.getString("token")
        if (token.isNullOrEmpty() || SecurePrefs.getString("user_type") == "type_anonymous") {
            showLoginDialog()
            return
        }
        // A null or empty slug is ignored, but only after the login check has passed.
        slugValue ?: return
        if (slugValue.isEmpty()) return
        // Store listeners receive the like and loved events before the view model request is made,
        // so their views update without waiting for it.
        if (isLike) {
            SerializerRegistry.storeThree.dispatch(UnlikeEvent(slugValue))
            SerializerRegistry.storeThree.dispatch(UnlovedUpdateEvent(slugValue))
            viewModel.unLikePromotion(slugValue)
        } else {
            SerializerRegistry.storeThree.dispatch(LikeEvent(slugValue))
            SerializerRegistry.storeThree.dispatch(LovedUpdateEvent(slugValue))
            viewModel.likePromotion(slugValue)
        }
    }

    /**
     * Follows the same login gate and event-then-request order as toggleLike, with isBookmark as
     * the current saved state.
     */
    fun toggleBookmark(isBookmark: Boolean, slugValue: String?) {
        val token = SecurePrefs.getString("token")
        if (token.isNullOrEmpty() || SecurePrefs.getString("user_type") == "type_anonymous") {
            showLoginDialog()
            return
        }
        if (isBookmark) {
            SerializerRegistry.storeThree.dispatch(UnfavoriteEvent(slugValue!!))
            viewModel.unBookmarkPromotion(slugValue)
        } else {
            SerializerRegistry.storeThree.dispatch(FavoriteEvent(slugValue!!))
            viewModel.bookmarkPromotion(slugValue)
        }
    }

    /**
     * Runs on every resume, including returns from other screens, so a view is recorded each time
     * the screen comes back.
     */
    override fun onResume() {
        super.onResume()
        if (slug.isNotEmpty()) {
            AnalyticsTracker.trackScreenView("/p/$slug")
            val trackingEvent = AppContext.context.getString(R.string.adjust_event_promotion_view)
            AnalyticsTracker.trackCouponView(trackingEvent, slug)
        }
    }

    fun trackLove(value: Boolean, itemId: String) {
        // Requires promotionDetail to be set, or !! throws. The URL uses postUrlKey rather than
        // slug: key "abc" gives "/p/abc", and a null key gives "/p/".
        val postUrlKey = promotionDetail!!.postUrlKey.orEmpty()
        val url = "/p/$postUrlKey"
        val cpTitle = promotionDetail?.name
        val cpBrand = promotionDetail?.brand?.name
        AnalyticsTracker.trackLoveAction(url, value, itemId, cpTitle, cpBrand)
    }

}
