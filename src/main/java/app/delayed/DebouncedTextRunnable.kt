/*
 * Runs once with a loaded PromotionDetail and writes it into a PromotionDetailActivity. It stores
 * the detail, its id and its name on the activity, then fills the views of activity.binding. The
 * HTML body goes into the web view between two raw resources, and the comment count is seeded.
 * After the screen is filled, it starts the first comment request and, in the view model's scope,
 * sends the page statistics.
 */
package app.delayed

import ads.ActionClickListener
import app.glide.DimenUtils
import app.promotion.dates.PromotionDateFormatter
import app.ui.widget.hide
import app.ui.widget.show
import app.viewmodel.sendStatsPromotionDetail
import com.velvenex.android.R
import com.velvenex.android.model.promotion.PromotionDetail
import com.velvenex.android.module.main.promotion.PromotionDetailActivity
import kotlinx.coroutines.launch
import utils.ShareUtils
import java.util.Date

/**
 * Fills the promotion detail screen from a loaded detail: header, web content, like and comment
 * counts, branches and related posts, then asks for the first comments and sends the page stats.
 */
class DebouncedTextRunnable(
    private val activity: PromotionDetailActivity,
    private val detail: PromotionDetail
) : Runnable {
    override fun run() {
        val binding = activity.binding
        binding.loading.hide()
        activity.detail = detail
        // The id is what like, comment and share requests use; the name goes to the share dialog.
        activity.unusedText = detail.id
        activity.unusedValue = detail.name
        binding.toolbar.setToolbarTitle(detail.brand?.name ?: "")
        DimenUtils.glideWith(activity).load(detail.coverPhotoUrl).centerCrop()
            .placeholder(R.drawable.img_load_error).error(R.drawable.img_load_error).into(binding.coverImage)
        binding.titleText.text = detail.name
        binding.brandName.text = detail.brand?.name ?: ""
        // Date() gives the current time as the reference for the range text, so the same detail
        // can read differently when it is bound again later.
        val dateText = PromotionDateFormatter.getPromotionRangeText(
            Date(), detail.promotionStartTime, detail.promotionEndTime, activity
        )
        binding.dateText.text = dateText
        // The page is the header, then the post body, then the style sheet, joined by single
        // spaces. A null content leaves only the two raw files.
        val header = activity.readRaw(R.raw.header)
        val styleSheet = activity.readRaw(R.raw.velvenex_style_sheet_detail_screen_style)
        binding.webView.loadDataWithBaseURL(null, header + " " + (detail.content ?: "") + " " + styleSheet, "text/html", "UTF-8", null)

        // A null like flag shows as not liked, and the label string is chosen from the checked
        // state just set.
        binding.like.isChecked = detail.like ?: false
        binding.like.text = activity.getString(
            if (binding.like.isChecked) R.string.untitled_favorite_fill else R.string.untitled_favorite_outline
        )
        binding.likeCount.text = ShareUtils.formatCount(detail.countLoved.toString())
        // startTime counts the comments shown; each comment sent adds one without a reload.
        activity.startTime = detail.countComment ?: 0L
        binding.countText.text = ShareUtils.formatCount(activity.startTime.toString())

        // With no branches the branch row is hidden. Otherwise its click listener gets the full
        // branch list.
        val branches = detail.brandBranches ?: emptyList()
        if (branches.isEmpty()) {
            binding.branch.hide()
        } else {
            binding.branch.show()
            binding.branch.setOnClickListener(ActionClickListener(activity, branches))
        }

        // The adapter gets at most the first five related posts, but the section shows whenever
        // there is at least one.
        val related = detail.relate?.data ?: emptyList()
        activity.relateAdapter?.updateItems(related.take(5))
        if (related.isEmpty()) {
            binding.layoutRelate.hide()
        } else {
            binding.layoutRelate.show()
        }

        val viewModel = activity.viewModel
        // A null id is sent as an empty string to both requests instead of skipping them.
        viewModel.getPromotionComment(detail.id ?: "")
        // launch returns at once, so the statistics call runs in the view model's coroutine scope
        // while this method finishes.
        viewModel.scope.launch {
            viewModel.sendStatsPromotionDetail(detail.postUrlKey ?: "", detail.id ?: "")
        }
    }
}
