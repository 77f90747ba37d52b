/*
 * Shows one promotion identified by a slug. onCreate reads the slug from the launching intent and
 * sets up the web view, the comment list and the related-promotion list. It then wires click
 * listeners and four LiveData observers, shows a loading view and asks the view model for the
 * detail. Results come back through those observers, each of which is given this activity. Like
 * toggling checks the stored login state, dispatches events to a shared store and then calls the
 * view model. The store subscription made in onCreate is released in onDestroy.
 */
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
import app.base.SessionState
import com.velvenex.android.R
import com.velvenex.android.model.promotion.Data
import com.velvenex.android.model.promotion.PromotionDetail
import app.comment.CommentAdapter
import databinding.ActivityPromotionDetailBinding
import decoration.SpacingItemDecoration
import app.dialog.WriteCommentDialogFragment
import descriptors.SerializerRegistry
import app.events.LikeEvent
import app.events.LovedUpdateEvent
import app.events.UnlovedUpdateEvent
import app.events.UnlikeEvent
import app.ui.widget.setStartGravity
import app.ui.widget.show
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.ArrayList
import appstate.AppContext
import app.promotion.NoOpCommentListener
import app.promotion.PromotionDetailClickListener
import app.promotion.PromotionDetailObserver
import app.promotion.ReloadAction
import article.ExternalLinkWebClient
import app.promotion.LikeToggleHandler
import app.promotion.RelatedPostClickHandler
import app.promotion.PromotionFavoriteHandler
import promotion.RelateShareClickListener
import app.promotion.PromotionAdapter
import app.promotion.PromotionLongClickListener
import app.prefs.SecurePrefs
import app.glide.DimenUtils
import app.glide.dpToPx
import app.viewmodel.PromotionViewModel

class PromotionDetailActivity : BaseActivity() {
    @JvmField var unusedText: String? = null
    /**
     * share dereferences this with !!, so share may only run once it has been assigned.
     */
    @JvmField var detail: PromotionDetail? = null

    @JvmField var commentAdapter: CommentAdapter? = null
    var relateAdapter: PromotionAdapter? = null
    var viewModelDisposer: (() -> Unit)? = null
    /**
     * Assigned in onCreate, which runs before onResume reads it.
     */
    lateinit var slug: String
    @JvmField var unusedValue: String? = null
    @JvmField var startTime: Long = 0L

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    val binding by lazy {
        ActivityPromotionDetailBinding.inflate(layoutInflater)
    }

    /**
     * Looked up under a fixed key in this activity's ViewModelStore, so repeated lookups return
     * the same instance, including after recreation on a configuration change.
     */
    val viewModel by lazy {
        ViewModelProvider(this, PromotionViewModel.Factory(application))["PromotionDetailActivity", PromotionViewModel::class.java]
    }

    /**
     * Given an empty Bundle at construction, so its arguments are never null.
     */
    @JvmField val writeCommentDialog = WriteCommentDialogFragment().also { it.arguments = Bundle() }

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
        clearLightStatusBar()
        setContentView(binding.root)
        // A missing extra becomes "". That makes onResume skip its tracking, but the empty slug is
        // still passed to getPromotionDetail.
        slug = intent.getStringExtra("item_id") ?: ""


        // JavaScript and DOM storage are on. Pages loaded from file URLs cannot read other files
        // or other origins, although file access itself stays allowed.
        with(binding.webView)
        {
            setBackgroundColor(Color.TRANSPARENT)
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.allowFileAccessFromFileURLs = false
            settings.allowUniversalAccessFromFileURLs = false
            settings.allowFileAccess = true
            setOnLongClickListener(PromotionLongClickListener.promotionInstance)
            webViewClient = ExternalLinkWebClient()
        }



            // apply binds to the new CommentAdapter, not to the elvis result, so only a freshly
            // created adapter gets the listener. The field is null on a first onCreate, so one is
            // created here.
            commentAdapter = commentAdapter ?: CommentAdapter(ArrayList())
                .apply {
                    setOnIgnoreListener(NoOpCommentListener)
                }
            binding.recycleViewComment.adapter = commentAdapter
            binding.recycleViewComment.addItemDecoration(SpacingItemDecoration(8.dpToPx()))

            // 0.67f caps each related card at that fraction of the screen width.
            relateAdapter = relateAdapter ?: PromotionAdapter(ArrayList<Data>(), 0.67f)
                .apply {
                    onItemClick = RelatedPostClickHandler(this@PromotionDetailActivity)
                    onLikeClick = PromotionFavoriteHandler(this@PromotionDetailActivity)
                    onBookmarkClick = LikeToggleHandler(this@PromotionDetailActivity)
                    onShareClick = RelateShareClickListener(this@PromotionDetailActivity)
                }

            binding.recycleViewRelate.adapter = relateAdapter
            binding.recycleViewRelate.setStartGravity()
            binding.recycleViewRelate.addItemDecoration(SpacingItemDecoration(1.dpToPx()))
            // With change animations off, notifyItemChanged rebinds a card in place instead of
            // cross-fading old and new views.
            when (val animator = binding.recycleViewRelate.itemAnimator!!) {
                is SimpleItemAnimator -> animator.supportsChangeAnimations = false
            }

        // Placeholder and error use the same drawable. A missing member or avatar_url therefore
        // still shows ic_avatar_11.
        DimenUtils.glideWith(this).load(SessionState.currentMember?.avatar_url).circleCrop().placeholder(R.drawable.ic_avatar_11).error(R.drawable.ic_avatar_11).into(binding.imgMe)

        binding.toolbar.setOnBackButtonClickListener {
            this.finish()
        }
        // the returned function releases the subscription in onDestroy
        viewModelDisposer = SerializerRegistry.storeThree.subscribe(ReloadAction(this))

        // The integer picks which action the shared listener runs for each view: 0 like, 1 write a
        // comment, 2 share.
        binding.likeBtn.setOnClickListener(PromotionDetailClickListener(this, 0))
        binding.cardImgLogo.setOnClickListener(PromotionDetailClickListener(this, 1))
        binding.other.setOnClickListener(PromotionDetailClickListener(this, 2))

        // Observer indices match the results they handle: 0 detail, 1 comments, 2 comment sent, 3
        // errors.
        viewModel.repository.promotionDetail.observe(this, PromotionDetailObserver(this, 0))
        viewModel.repository.commentList.observe(this, PromotionDetailObserver(this, 1))
        viewModel.repository.commentWriteResult.observe(this, PromotionDetailObserver(this, 2))
        viewModel.repository.errorResult.observe(this, PromotionDetailObserver(this, 3))

        // The loading view is shown before the request starts.
        binding.loading.show()
        viewModel.getPromotionDetail(slug)
    }

    /**
     * isLiked is the current state. For example, isLiked=true with slug "abc" dispatches
     * UnlikeEvent("abc") and UnlovedUpdateEvent("abc"), then calls unLikePromotion("abc"). The
     * store events are dispatched before the view model call.
     */
    fun toggleLike(isLiked: Boolean, slug: String?) {
        // An empty or missing token, or an anonymous user type, shows the login dialog and changes
        // nothing. An empty slug returns silently.
        if (SecurePrefs.getString("token").isNullOrEmpty()
            || SecurePrefs.getString("user_type") == "type_anonymous"
        ) {
            showLoginDialog()
            return
        } else if (slug.isNullOrEmpty()) {
            return
        } else {
            if (isLiked) {
                SerializerRegistry.storeThree.dispatch(UnlikeEvent(slug))
                SerializerRegistry.storeThree.dispatch(UnlovedUpdateEvent(slug))
                viewModel.unLikePromotion(slug)
            } else {
                SerializerRegistry.storeThree.dispatch(LikeEvent(slug))
                SerializerRegistry.storeThree.dispatch(LovedUpdateEvent(slug))
                viewModel.likePromotion(slug)
            }
        }
    }

    /**
     * The disposer is null if onCreate never reached subscribe. Any exception from it is
     * swallowed, so super.onDestroy always runs.
     */
    override fun onDestroy() {
        try {
            viewModelDisposer?.invoke()
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    /**
     * Builds the path "/p/" plus postUrlKey, or just "/p/" when the key is null. A null slug is
     * sent as "".
     */
    fun share(fromWebView: Boolean, slug: String?) {
        val url = "/p/${detail!!.postUrlKey ?: ""}"
        AnalyticsTracker.trackLoveAction(url, fromWebView, slug ?: "", detail?.name, detail?.brand?.name)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this screen logs another screen view and coupon
        // view.
        if (slug.isNotEmpty()) {
            AnalyticsTracker.trackScreenView("/p/${slug}")
            AnalyticsTracker.trackCouponView(AppContext.context.getString(R.string.adjust_event_promotion_view), slug)
        }
    }

    /**
     * Reads the raw resource line by line and appends "\n" after every line, including the last.
     * For example, "a\r\nb" becomes "a\nb\n", and an empty resource yields "".
     */
    fun readRaw(id: Int): String {
        val inputStream = resources.openRawResource(id)
        val br = BufferedReader(InputStreamReader(inputStream))
        var line: String? = ""
        val builder = StringBuilder()
        while (br.readLine().also({ line = it }) != null) {
            builder.append(line)
                .append("\n")
        }
        return builder.toString()
    }
}
