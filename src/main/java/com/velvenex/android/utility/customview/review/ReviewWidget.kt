/*
 * Shows one shopper review as a compound view. The constructor inflates the review layout, gathers
 * its children into a HeaderItemBinding and reads the styled editable flag. bind then fills that
 * binding from a ReviewShopperModel: name, rating, comment and date, an optional reply, up to
 * three thumbnails through loadImage with a "+N" counter for the rest, and the avatar. Click
 * callbacks are kept in fields and read only when a click happens, so their setters work before or
 * after bind.
 */
package com.velvenex.android.utility.customview.review

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import androidx.viewbinding.ViewBindings
import app.glide.DimenUtils
import app.glide.formatDate
import app.ui.widget.hide
import app.ui.widget.show
import appstate.AppContext
import ui.binding.HeaderItemBinding
import com.velvenex.android.R
import com.velvenex.android.model.shopper.ReviewShopperModel

/**
 * ZERO is passed as the default style attribute, so no theme style is applied beyond attrs.
 */
class ReviewWidget constructor(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, ZERO) {

    companion object {
        const val ZERO = 0
    }

    private lateinit var binding: HeaderItemBinding
    private var imageClickListener: ((ReviewShopperModel, Int) -> Unit)? = null
    /**
     * bind sets this before it calls setComment, because setComment passes it to the reply view.
     */
    private var shopperProfileUrl: String = ""

    var editable: Boolean = false

    /**
     * JvmField exposes this as a plain public field to Java callers, and setOnEditClickListener
     * writes the same field.
     */
    @JvmField
    var editClickListener: (() -> Unit)? = null

    init {
        val inflater = LayoutInflater.from(getContext())
        // With attachToRoot false, inflate returns the layout's own root, which can be cast to
        // ConstraintLayout for the binding; addView then attaches it by hand.
        inflater.inflate(R.layout.widget_review, this, false).apply {
            addView(this)
            // Each lookup throws if its id is absent from widget_review, so a layout that drops
            // one of these views fails at construction rather than at first use.
            binding = HeaderItemBinding(
                this as ConstraintLayout,
                this.requireInsideViewById(R.id.comment),
                this.requireInsideViewById(R.id.date),
                this.requireInsideViewById(R.id.edit),
                this.requireInsideViewById(R.id.img_1),
                this.requireInsideViewById(R.id.img_2),
                this.requireInsideViewById(R.id.img_3),
                this.requireInsideViewById(R.id.img_more),
                this.requireInsideViewById(R.id.imgPeople),
                this.requireInsideViewById(R.id.layout_img),
                this.requireInsideViewById(R.id.layout_img_mock),
                this.requireInsideViewById(R.id.name),
                this.requireInsideViewById(R.id.reply),
                this.requireInsideViewById(R.id.start_rating)
            )
        }

        // When attrs is null, the edit button keeps its layout visibility and gets no click
        // handler, so editClickListener is never called.
        attrs?.let {
            context.obtainStyledAttributes(attrs, R.styleable.ReviewWidget).apply {
                editable = getBoolean(0, false)
                if (editable)
                    binding.edit.show() else binding.edit.hide()
                // The TypedArray is recycled only after the flag is read and must not be used
                // afterwards.
                this.recycle()
            }
            // The lambda reads editClickListener at click time, so a listener set after
            // construction still takes effect.
            binding.edit.setOnClickListener { editClickListener?.invoke() }
        }
    }

    // Finds a child of the inflated layout; a missing one fails with its resource name.
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> View.requireInsideViewById(id: Int): T =
        ViewBindings.findChildViewById<View>(this, id) as T?
            ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

    private fun setComment(model: ReviewShopperModel) {
        // The reply is shown only for non-empty text, but load is called in both cases.
        if (model.reply?.text.isNullOrEmpty()) hideReply() else binding.reply.show()

        binding.reply.load(
            model.reply?.text,
            shopperProfileUrl
        )
    }

    fun hideReply() {
        binding.reply.hide()
    }

    fun loadImage(
        url: String,
        view: ImageView,
        model: ReviewShopperModel
    ) {
        val request = DimenUtils.glideWith(binding.root.context)
            .asDrawable()
            .load(url)
            .centerCrop()
        // Spinning placeholder shown until the image is loaded
        val appContext = AppContext
        val progressDrawable = CircularProgressDrawable(appContext.context)
        progressDrawable.strokeWidth = 5.0f
        progressDrawable.centerRadius = 30.0f
        progressDrawable.setColorSchemeColors(ContextCompat.getColor(appContext.context, R.color.velvenex_red_main))
        progressDrawable.start()
        request.placeholder(progressDrawable)
            .error(R.drawable.img_load_error)
            .skipMemoryCache(false)
            .into(view)
        // The view is shown as soon as the request starts, so the spinner is visible while the
        // image loads.
        view.show()
        // Only the three thumbnail views get a click index (0 to 2). Any other view is loaded
        // without a listener.
        when (view) {
            binding.img1 -> {
                view.setOnClickListener {
                    imageClickListener?.invoke(model, 0)
                }
            }
            binding.img2 -> {
                view.setOnClickListener {
                    imageClickListener?.invoke(model, 1)
                }
            }
            binding.img3 -> {
                view.setOnClickListener {
                    imageClickListener?.invoke(model, 2)
                }
            }
        }
    }

    fun bind(
        model: ReviewShopperModel,
        shopperProfileUrl: String,
        showReply: Boolean
    ) {

        this.shopperProfileUrl = shopperProfileUrl
        DimenUtils.glideWith(getContext())
            .asDrawable()
            .load("")
            .placeholder(R.drawable.ic_avatar_11)
            .error(R.drawable.ic_avatar_11)
            .into(binding.imgPeople)

        binding.name.text = model.name
        binding.startRating.setEmptyDrawableRes(R.color.nature_main)
        binding.startRating.setFilledDrawableRes(R.drawable.star_filled)
        // A null score shows as zero stars.
        binding.startRating.rating = model.score ?: 0.0f
        binding.comment.text = model.comment
        binding.date.text =
            model.date.formatDate(outputFormat = "dd-MM-yyyy HH:mm")
        if (showReply) setComment(model) else hideReply()
        if (model.comment.isNullOrEmpty()) binding.layoutImg.hide() else binding.layoutImg.show()
        binding.layoutImg.show()
        // INVISIBLE keeps each slot's layout space, and thumbnails left from an earlier bind stay
        // hidden unless loadImage shows them again.
        binding.img1.visibility = View.INVISIBLE
        binding.img2.visibility = View.INVISIBLE
        binding.img3.visibility = View.INVISIBLE

        // Example: two images fill img1 and img2 and leave img3 invisible, while five images fall
        // to else and fill all three slots.
        when (model.images.orEmpty().size) {
            2 -> {
                loadImage(model.images!![0], binding.img1, model)
                loadImage(model.images!![1], binding.img2, model)
            }
            1 -> {
                loadImage(model.images!![0], binding.img1, model)
            }
            0 -> {
                binding.layoutImg.hide()
            }
            else -> {
                loadImage(model.images!![0], binding.img1, model)
                loadImage(model.images!![1], binding.img2, model)
                loadImage(model.images!![2], binding.img3, model)
            }
        }
        if (model.images.orEmpty().size > 3) {
            // Example: five images give "+2", the count beyond the three thumbnails.
            binding.imgMore.text = "+${model.images!!.size.minus(3)}"
            binding.imgMore.show()
            // The overflow counter opens the viewer at the first image.
            binding.imgMore.setOnClickListener { imageClickListener?.invoke(model, 0) }
        } else
            binding.imgMore.visibility = View.INVISIBLE

        // A null is_cloak counts as false, so only an explicit true swaps the real avatar for the
        // fixed drawable.
        if (model.is_cloak == true) DimenUtils.glideWith(binding.root.context)
            .loadResourceId(R.drawable.ic_avatar_11)
            .centerCrop()
            .skipMemoryCache(false)
            .into(binding.imgPeople)
        else DimenUtils.glideWith(binding.root.context)
            .loadString(model.avatar_url)
            .centerCrop()
            .placeholder(R.drawable.ic_avatar_11)
            .error(R.drawable.ic_avatar_11)
            .skipMemoryCache(false)
            .into(binding.imgPeople)
    }

    fun setOnEditClickListener(listener: () -> Unit) {
        editClickListener = listener
    }

    /**
     * Until this is called, thumbnail and counter clicks do nothing because the stored listener is
     * null.
     */
    fun setOnImageClickListener(listener: (ReviewShopperModel, Int) -> Unit) {
        imageClickListener = listener

    }
}
