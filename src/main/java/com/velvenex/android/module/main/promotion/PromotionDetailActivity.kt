package com.velvenex.android.module.main.promotion

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.SimpleItemAnimator
import app.analytics.AnalyticsTracker
import app.base.BaseActivity
import base.CurrentUser
import com.velvenex.android.R
import com.velvenex.android.model.promotion.Data
import com.velvenex.android.model.promotion.PromotionDetail
import comment.CommentAdapter
import databinding.ActivityPromotionDetailBinding
import decoration.SpaceItemDecoration
import dialog.PromotionDialog
import eventbus.EventBus
import events.LikeEvent
import events.PromotionLikedEvent
import events.PromotionUnlikedEvent
import events.UnlikeEvent
import ext.enableDoubleTap
import ext.showLoading
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.ArrayList
import manager.ContexterManager
import app.promotion.NoOpCommentListener
import app.promotion.PromotionDetailClickListener
import app.promotion.PromotionDetailObserver
import promotion.PromotionEventHandler
import app.promotion.PromotionWebViewClient
import promotion.RelateBookmarkClickListener
import promotion.RelateItemClickListener
import promotion.RelateLikeClickListener
import promotion.RelateShareClickListener
import promotion.RelatedPromotionAdapter
import promotion.WebViewLongClickListener
import storage.Preferences
import stream.EventStreamImpl
import util.glideWith
import util.toPx
import viewmodel.PromotionDetailViewModel

class PromotionDetailActivity : BaseActivity() {
    var brandSlug: String? = null
    var detail: PromotionDetail? = null

    var commentAdapter: CommentAdapter? = null
    var relateAdapter: RelatedPromotionAdapter? = null
    var viewModelDisposer: (() -> Unit)? = null
    lateinit var slug: String
    var source: String? = null
    var lastClickTime: Long = 0L

    val binding by lazy {
        ActivityPromotionDetailBinding.inflate(layoutInflater)
    }

    val viewModel by lazy {
        ViewModelProvider(this, PromotionDetailViewModel.Factory(application))["PromotionDetailActivity", PromotionDetailViewModel::class.java]
    }

    val dialog = PromotionDialog().also { it.arguments = Bundle() }

    companion object {
        const val DEFAULT_FLAG = View.LAYER_TYPE_NONE

        @JvmStatic
        fun start(context: Context, slug: String) {
            Intent(context, PromotionDetailActivity::class.java).apply {
                putExtra("item_id", slug)
                context.startActivity(this)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow()
        setContentView(binding.root)
        // An absent "item_id" extra yields an empty slug; onResume then skips its tracking, but
        // the detail load still runs with the empty value.
        slug = intent.getStringExtra("item_id") ?: ""


        with(binding.webView)
        {
            setBackgroundColor(Color.TRANSPARENT)
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.allowFileAccessFromFileURLs = false
            settings.allowUniversalAccessFromFileURLs = false
            settings.allowFileAccess = true
            setOnLongClickListener(WebViewLongClickListener.INSTANCE)
            webViewClient = PromotionWebViewClient()
        }



            // The existing adapter is kept if one is already set, so the apply block configures
            // only a newly built one.
            commentAdapter = commentAdapter ?: CommentAdapter(ArrayList())
                .apply {
                    setOnCommentListener(NoOpCommentListener.INSTANCE)
                }
            binding.recycleViewComment.adapter = commentAdapter
            binding.recycleViewComment.addItemDecoration(SpaceItemDecoration(8.toPx()))

            // 0.67f is handed to the adapter as-is; its meaning lies inside
            // RelatedPromotionAdapter.
            relateAdapter = relateAdapter ?: RelatedPromotionAdapter(ArrayList<Data>(), 0.67f)
                .apply {
                    onItemClick = RelateItemClickListener(this@PromotionDetailActivity)
                    onLikeClick = RelateLikeClickListener(this@PromotionDetailActivity)
                    onBookmarkClick = RelateBookmarkClickListener(this@PromotionDetailActivity)
                    onShareClick = RelateShareClickListener(this@PromotionDetailActivity)
                }

            binding.recycleViewRelate.adapter = relateAdapter
            binding.recycleViewRelate.enableDoubleTap()
            binding.recycleViewRelate.addItemDecoration(SpaceItemDecoration(1.toPx()))
            // Change animations are turned off only when the animator is a SimpleItemAnimator; the
            // !! throws if the list has no animator at all.
            when (val animator = binding.recycleViewRelate.itemAnimator!!) {
                is SimpleItemAnimator -> animator.supportsChangeAnimations = false
            }

        glideWith(this).load(CurrentUser.member?.avatar_url).circleCrop().placeholder(R.drawable.ic_avatar_11).error(R.drawable.ic_avatar_11).into(binding.imgMe)

        binding.toolbar.setOnBackButtonClickListener {
            this.finish()
        }
        // the returned function releases the subscription in onDestroy
        viewModelDisposer = (EventBus.events as EventStreamImpl).subscribe(PromotionEventHandler(this)) as () -> Unit

        // The integer picks which action the shared listener runs for each view: 0 like, 1 logo, 2
        // other.
        binding.likeBtn.setOnClickListener(PromotionDetailClickListener(this, 0))
        binding.cardImgLogo.setOnClickListener(PromotionDetailClickListener(this, 1))
        binding.other.setOnClickListener(PromotionDetailClickListener(this, 2))

        // Observer indices match the results they handle: 0 follow, 1 unfollow, 2 detail, 3 like.
        viewModel.state.followResult.observe(this, PromotionDetailObserver(this, 0))
        viewModel.state.unfollowResult.observe(this, PromotionDetailObserver(this, 1))
        viewModel.state.promotionDetailResult.observe(this, PromotionDetailObserver(this, 2))
        viewModel.state.likeResult.observe(this, PromotionDetailObserver(this, 3))

        // The spinner is shown before the request so it covers the whole load.
        binding.loading.showLoading()
        viewModel.loadPromotionDetail(slug)
    }

    fun toggleLike(isLiked: Boolean, slug: String?) {
        // A missing or empty token, or an anonymous user type, sends the user to the login dialog
        // before the slug is even checked.
        if (Preferences.getString("token").isNullOrEmpty()
            || Preferences.getString("user_type") == "type_anonymous"
        ) {
            showLoginDialog()
            return
        } else if (slug.isNullOrEmpty()) {
            return
        } else {
            // isLiked is the state before the tap: a liked promotion is unliked. Both events are
            // emitted before the request, so listeners update at once rather than waiting on the
            // result.
            if (isLiked) {
                EventBus.events.emitter()(UnlikeEvent(slug))
                EventBus.events.emitter()(PromotionUnlikedEvent(slug))
                viewModel.unlikePromotion(slug)
            } else {
                EventBus.events.emitter()(LikeEvent(slug))
                EventBus.events.emitter()(PromotionLikedEvent(slug))
                viewModel.likePromotion(slug)
            }
        }
    }

    override fun onDestroy() {
        // Any exception thrown while releasing the subscription is ignored so that super.onDestroy
        // always runs.
        try {
            viewModelDisposer?.invoke()
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    fun share(fromWebView: Boolean, slug: String?) {
        // The detail must already be loaded, since the !! throws while it is null; a null
        // postUrlKey gives the path "/p/".
        val url = "/p/${detail!!.postUrlKey ?: ""}"
        AnalyticsTracker.trackShare(url, fromWebView, slug, detail?.name, detail?.brand?.name)
    }

    override fun onResume() {
        super.onResume()

        // Views are tracked on every resume, so returning to this screen counts again.
        if (slug.isNotEmpty()) {
            AnalyticsTracker.trackScreenView("/p/${slug}")
            AnalyticsTracker.trackCouponView(ContexterManager.getInstance().getString(R.string.adjust_event_promotion_view), slug)
        }
    }

    fun readRaw(id: Int): String {
        val inputStream = resources.openRawResource(id)
        val br = BufferedReader(InputStreamReader(inputStream))
        var line: String? = ""
        val builder = StringBuilder()
        // readLine drops line endings, so each line gets "\n" back; a last line with no ending
        // still gains one.
        while (br.readLine().also({ line = it }) != null) {
            builder.append(line)
                .append("\n")
        }
        return builder.toString()
    }
}
