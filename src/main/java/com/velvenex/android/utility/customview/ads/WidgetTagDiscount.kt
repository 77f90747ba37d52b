/*
 * Shows a product cover image with a loading spinner, a discount percentage, a rank tag and a
 * festival tag, all set by one call to bindDiscount. The constructor inflates and binds the layout
 * once. bindDiscount then starts a Glide load and sets the visibility of each group of views. The
 * festival tag goes through setFestivalTagVisible.
 */
package com.velvenex.android.utility.customview.ads

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import databinding.AdapterChatSelectProductBinding
import app.glide.GlideApp
import app.ui.widget.gone
import app.ui.widget.hide
import app.ui.widget.show
import appstate.AppContext
import com.velvenex.android.R

class WidgetTagDiscount(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    companion object {
        /**
         * Compared with percent so that a zero discount hides the discount views the same way a
         * null one does.
         */
        private const val zero: Int = 0
    }

    private val binding: AdapterChatSelectProductBinding

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is false, so the inflated view is returned and added here explicitly before
        // the binding wraps it.
        val view = inflater.inflate(R.layout.widget_discount_tag, this, false)
        this.addView(view)
        binding = AdapterChatSelectProductBinding.bind(view)
    }

    fun bindDiscount(
        coverImage: String,
        percent: Int?,
        showTag: Boolean,
        ranking: Int,
        from: String?,
        isShowTagFestival: Boolean
    ) {
        val showRank: Boolean = showTag
        val productAvt: String = coverImage
        val request = GlideApp.with(binding.root.context)
            .asDrawable()
            .load(productAvt)
            .centerInside()
            .skipMemoryCache(false)
        // Spinning placeholder shown while the image loads
        val progressDrawable = CircularProgressDrawable(AppContext.context)
        progressDrawable.strokeWidth = 5f
        progressDrawable.centerRadius = 30f
        progressDrawable.setColorSchemeColors(
            ContextCompat.getColor(AppContext.context, R.color.velvenex_red_main)
        )
        // The drawable has to be started to animate; otherwise the placeholder shows a still arc.
        progressDrawable.start()
        request.placeholder(progressDrawable)
            .error(R.drawable.img_load_error)
            .into(binding.img)
        // Null and 0 both hide the three discount views; any other value shows them, for example
        // 15 is displayed as "15%".
        if (percent == null) {
            binding.customImageView.hide()
            binding.discountText.hide()
            binding.percentText.hide()
        } else if (percent == zero) {
            binding.customImageView.hide()
            binding.discountText.hide()
            binding.percentText.hide()
        } else {
            binding.customImageView.show()
            binding.discountText.show()
            binding.percentText.show()
            binding.percentText.text = "$percent%"
        }
        // With ranks off, the rank views are gone whatever from holds, but the festival tag still
        // follows isShowTagFestival.
        if (!showRank) {
            binding.tagRank.gone()
            binding.sale.gone()
            binding.textRank.gone()
            setFestivalTagVisible(isShowTagFestival)
        } else {
            // From the ads list, ranking counts from zero, so 0..4 is shown as 1..5; for example,
            // ranking 2 displays "3". Any other ranking hides the rank views.
            if (from == "from_adsList") {
                setFestivalTagVisible(isShowTagFestival)
                if (ranking in 0..4) {
                    binding.textRank.text = "${(ranking + 1)}"
                    binding.tagRank.show()
                    binding.sale.show()
                    binding.textRank.show()
                } else {
                    binding.tagRank.gone()
                    binding.sale.gone()
                    binding.textRank.gone()
                }
            } else if (from == "from_expand") {
                setFestivalTagVisible(isShowTagFestival)
                if (ranking in 1..5) {
                    binding.textRank.text = "$ranking"
                    binding.tagRank.show()
                    binding.sale.show()
                    binding.textRank.show()
                } else {
                    binding.tagRank.gone()
                    binding.sale.gone()
                    binding.textRank.gone()
                }
            }
        }
    }

    /**
     * Called from all three branches of bindDiscount that set the festival tag.
     */
    private fun setFestivalTagVisible(isShowFestivalTag: Boolean) {
        if(isShowFestivalTag) {
            binding.tagFestival.show()
        } else {
            binding.tagFestival.gone()
        }
    }
}
