/*
 * A custom LinearLayout that turns a MemberPoint into a styled reward card with a rank name,
 * points, a description line, a progress bar, a star icon and an optional "more" button. The
 * constructor inflates the card layout, binds it, wires the "more" click and reads one boolean XML
 * attribute. setData picks one per-rank styling method from fill_in_profile and member_level, and
 * then tints the "more" button. Each styling method rewrites the same bound views, so whatever the
 * last call did not touch stays as it was. setOnMoreClickListener stores the callback that the
 * bound "more" button's click handler invokes.
 */
package com.velvenex.android.utility.customview.reward

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.velvenex.android.R
import com.velvenex.android.model.user.point.MemberPoint
import databinding.AdapterChatSelectProductBinding
import app.glide.DimenUtils
import app.ui.widget.hide
import app.ui.widget.show
import helper.ViewColorHelper
import java.util.Date
import org.joda.time.DateTime
import app.rewards.formatProgress
import app.rewards.getPointsToNextRank
import app.rewards.getRankLabel
import app.rewards.getRankProgressPercent

/**
 * Only the two-argument constructor exists, so the widget can be inflated from XML, or built in
 * code by passing null for attrs.
 */
class RewardCardWidget : LinearLayout {
    companion object {
        /**
         * Passed as defStyleAttr. Zero means no theme attribute supplies default values for the
         * styleable.
         */
        const val DEFAULT_STYLE_ATTR = 0
    }

    /**
     * Set only while reading XML attributes. When attrs is null it stays false and the button
     * keeps whatever visibility the layout gives it.
     */
    private var showMoreButton = false

    /**
     * Null until setOnMoreClickListener runs. Clicks before then are ignored through the safe call
     * in onMoreClicked.
     */
    private var onMoreClickListener: (() -> Unit)? = null

    /**
     * Assigned in the constructor before any other member reads it, so every later method can use
     * it without a null check.
     */
    private lateinit var binding: AdapterChatSelectProductBinding

    constructor(
            context: Context,
            attrs: AttributeSet?
    ) : super(context, attrs, DEFAULT_STYLE_ATTR) {
        // Inflating with attachToRoot false and then calling addView makes the inflated root the
        // single child of this LinearLayout. The binding is then created from that child.
        val view = LayoutInflater.from(context).inflate(R.layout.widget_reward_card, this, false)
        addView(view)
        binding = AdapterChatSelectProductBinding.bind(view)

        // The method reference fits View.OnClickListener because onMoreClicked takes one View and
        // returns Unit.
        binding.widgetRewardCardMore.setOnClickListener(::onMoreClicked)

        // Without attrs no styled attributes are read, and the button visibility is left
        // unchanged.
        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(attrs, R.styleable.RewardCardWidget)
            // First attribute of the styleable: whether the "more" button is shown
            showMoreButton = attributes.getBoolean(0, false)
            if (showMoreButton) {
                binding.widgetRewardCardMore.show()
            } else {
                binding.widgetRewardCardMore.hide()
            }
            // Returns the TypedArray to the framework. It must not be read after this point, which
            // is why the value was copied into showMoreButton first.
            attributes.recycle()
        }
    }

    /**
     * The view parameter is unused. It exists only so the method reference matches the click
     * listener signature.
     */
    private fun onMoreClicked(view: View) {
        onMoreClickListener?.invoke()
    }

    /**
     * Bronze styling puts the name, points and description in reward_bronze_main. The next-rank
     * label uses the dimmer reward_bronze_disable, and the track and star background use
     * nature_main.
     */
    private fun setRankBronze(model: MemberPoint) {
        binding.layout.setBackgroundResource(R.drawable.bg_reware_card_bronze)
        binding.widgetRewardCardName.text = context.getString(R.string.reward_rank_bronze)
        binding.widgetRewardCardPoint.text = formatProgress(
            model.member_score,
            context.getString(R.string.reward_card_point),
            context.getString(R.string.reward_card_points)
        )
        // Expiry date shown as 90 days from today
        binding.widgetRewardCardDes.text = String.format(
            context.getString(R.string.reward_card_point_expire),
            DimenUtils.formatDate(Date(DateTime().plusDays(90).millis), "dd MMM yyyy")
        )
        // The second argument asks the indicator to animate to the new value instead of jumping to
        // it.
        binding.widgetRewardCardProgress.setProgressCompat(
            getRankProgressPercent(model.member_level, model.member_score),
            true
        )
        // The label comes from getRankLabel, called with the member's current level string.
        binding.widgetRewardCardNextRank.text = getRankLabel(
            context,
            model.member_level
        )

        ViewColorHelper.applyTextColor(
            this, R.color.reward_bronze_main, binding.widgetRewardCardName
        )
        ViewColorHelper.applyTextColor(
            this, R.color.reward_bronze_main, binding.widgetRewardCardPoint
        )
        ViewColorHelper.applyTextColor(
            this, R.color.reward_bronze_main, binding.widgetRewardCardDes
        )
        binding.widgetRewardCardProgress.setIndicatorColor(
            ContextCompat.getColor(context, R.color.reward_bronze_main)
        )
        binding.widgetRewardCardProgress.setTrackColor(
            ContextCompat.getColor(context, R.color.nature_main)
        )
        binding.widgetRewardCardStarBg.backgroundTintList = ContextCompat.getColorStateList(
            context, R.color.nature_main
        )
        binding.widgetRewardCardStar.imageTintList = ContextCompat.getColorStateList(
            context, R.color.reward_bronze_main
        )
        ViewColorHelper.applyTextColor(
            this, R.color.reward_bronze_disable, binding.widgetRewardCardNextRank
        )
    }

    /**
     * Silver styling sets all four texts in nature_main. Only the progress indicator gets the dark
     * silver tone, and the star icon gets reward_silver_main.
     */
    private fun setRankSilver(model: MemberPoint) {
        binding.layout.setBackgroundResource(R.drawable.bg_reware_card_silver)
        binding.widgetRewardCardName.text = context.getString(R.string.reward_rank_silver)
        binding.widgetRewardCardPoint.text = formatProgress(
            model.member_score,
            context.getString(R.string.reward_card_point),
            context.getString(R.string.reward_card_points)
        )
        // The expiry date is computed from the clock each time this runs, so redrawing the same
        // model on a later day shows a later date.
        binding.widgetRewardCardDes.text = String.format(
            context.getString(R.string.reward_card_point_expire),
            DimenUtils.formatDate(Date(DateTime().plusDays(90).millis), "dd MMM yyyy")
        )
        binding.widgetRewardCardProgress.setProgressCompat(
            getRankProgressPercent(model.member_level, model.member_score),
            true
        )
        ViewColorHelper.applyTextColor(
            this, R.color.nature_main, binding.widgetRewardCardNextRank
        )
        ViewColorHelper.applyTextColor(
            this, R.color.nature_main, binding.widgetRewardCardName
        )
        ViewColorHelper.applyTextColor(
            this, R.color.nature_main, binding.widgetRewardCardPoint
        )
        ViewColorHelper.applyTextColor(
            this, R.color.nature_main, binding.widgetRewardCardDes
        )
        binding.widgetRewardCardProgress.setIndicatorColor(
            ContextCompat.getColor(context, R.color.reward_silver_dark_progress)
        )
        binding.widgetRewardCardProgress.setTrackColor(
            ContextCompat.getColor(context, R.color.nature_main)
        )
        binding.widgetRewardCardStarBg.backgroundTintList = ContextCompat.getColorStateList(
            context, R.color.nature_main
        )
        binding.widgetRewardCardStar.imageTintList = ContextCompat.getColorStateList(
            context, R.color.reward_silver_main
        )
        binding.widgetRewardCardNextRank.text = getRankLabel(
            context,
            model.member_level
        )
    }

    /**
     * Gold styling uses reward_gold_main for every text, including the next-rank label, for the
     * progress indicator and for the star icon.
     */
    private fun setRankGold(model: MemberPoint) {
        binding.layout.setBackgroundResource(R.drawable.bg_reware_card_gold)
        binding.widgetRewardCardName.text = context.getString(R.string.reward_rank_gold)
        binding.widgetRewardCardPoint.text = formatProgress(
            model.member_score,
            context.getString(R.string.reward_card_point),
            context.getString(R.string.reward_card_points)
        )
        binding.widgetRewardCardDes.text = String.format(
            context.getString(R.string.reward_card_point_expire),
            DimenUtils.formatDate(Date(DateTime().plusDays(90).millis), "dd MMM yyyy")
        )
        binding.widgetRewardCardProgress.setProgressCompat(
            getRankProgressPercent(model.member_level, model.member_score),
            true
        )
        binding.widgetRewardCardNextRank.text = getRankLabel(
            context,
            model.member_level
        )
        ViewColorHelper.applyTextColor(
            this, R.color.reward_gold_main, binding.widgetRewardCardName
        )
        ViewColorHelper.applyTextColor(
            this, R.color.reward_gold_main, binding.widgetRewardCardPoint
        )
        ViewColorHelper.applyTextColor(
            this, R.color.reward_gold_main, binding.widgetRewardCardDes
        )
        binding.widgetRewardCardProgress.setIndicatorColor(
            ContextCompat.getColor(context, R.color.reward_gold_main)
        )
        binding.widgetRewardCardProgress.setTrackColor(
            ContextCompat.getColor(context, R.color.nature_main)
        )
        binding.widgetRewardCardStarBg.backgroundTintList = ContextCompat.getColorStateList(
            context, R.color.nature_main
        )
        binding.widgetRewardCardStar.imageTintList = ContextCompat.getColorStateList(
            context, R.color.reward_gold_main
        )
        ViewColorHelper.applyTextColor(
            this, R.color.reward_gold_main, binding.widgetRewardCardNextRank
        )
    }

    /**
     * Platinum styling never sets the next-rank label's color. That label keeps whatever color the
     * layout or an earlier setData call left on it.
     */
    private fun setRankPlatinum(model: MemberPoint) {
        binding.layout.setBackgroundResource(R.drawable.bg_reware_card_platinum)
        binding.widgetRewardCardName.text = context.getString(R.string.reward_rank_platinum)
        binding.widgetRewardCardPoint.text = formatProgress(
            model.member_score,
            context.getString(R.string.reward_card_point),
            context.getString(R.string.reward_card_points)
        )
        binding.widgetRewardCardDes.text = String.format(
            context.getString(R.string.reward_card_point_expire),
            DimenUtils.formatDate(Date(DateTime().plusDays(90).millis), "dd MMM yyyy")
        )
        binding.widgetRewardCardProgress.setProgressCompat(
            getRankProgressPercent(model.member_level, model.member_score),
            true
        )
        binding.widgetRewardCardNextRank.text = getRankLabel(
            context,
            model.member_level
        )
        ViewColorHelper.applyTextColor(
            this, R.color.nature_main, binding.widgetRewardCardName
        )
        ViewColorHelper.applyTextColor(
            this, R.color.nature_main, binding.widgetRewardCardPoint
        )
        ViewColorHelper.applyTextColor(
            this, R.color.nature_main, binding.widgetRewardCardDes
        )
        binding.widgetRewardCardProgress.setIndicatorColor(
            ContextCompat.getColor(context, R.color.reward_platinum_main)
        )
        binding.widgetRewardCardProgress.setTrackColor(
            ContextCompat.getColor(context, R.color.nature_main)
        )
        binding.widgetRewardCardStarBg.backgroundTintList = ContextCompat.getColorStateList(
            context, R.color.nature_main
        )
        binding.widgetRewardCardStar.imageTintList = ContextCompat.getColorStateList(
            context, R.color.reward_platinum_main
        )
    }

    /**
     * Beginner styling shows no expiry date. The description instead joins two parts with a space:
     * the reward_card_rank_up template filled with getRankLabel's result, then formatProgress of
     * the points still needed. For example, with 40 points to go, the second part is
     * formatProgress(40, point_en, points_en).
     */
    private fun setRankBeginner(model: MemberPoint) {
        binding.layout.setBackgroundResource(R.drawable.bg_reware_card_beginner)
        binding.widgetRewardCardName.text = context.getString(R.string.reward_rank_beginner)
        binding.widgetRewardCardPoint.text = formatProgress(
            model.member_score,
            context.getString(R.string.reward_card_point),
            context.getString(R.string.reward_card_points)
        )
        binding.widgetRewardCardDes.text = String.format(
            context.getString(R.string.reward_card_rank_up),
            getRankLabel(
                context,
                model.member_level
            )
        ) + " ${
            formatProgress(
                getPointsToNextRank(
                    model.member_level, model.member_score
                ), context.getString(R.string.point_en),
                context.getString(R.string.points_en)
            )
        }"
        // Progress uses the same level and score helper as every other rank, so its scale is
        // whatever getRankProgressPercent returns.
        binding.widgetRewardCardProgress.setProgressCompat(
            getRankProgressPercent(model.member_level, model.member_score),
            true
        )
        // Cleared because for beginners the next-rank information is already in the description.
        binding.widgetRewardCardNextRank.text = ""
        ViewColorHelper.applyTextColor(
            this, R.color.reward_beginner_dark, binding.widgetRewardCardName
        )
        ViewColorHelper.applyTextColor(
            this, R.color.velvenex_black_dark, binding.widgetRewardCardPoint
        )
        ViewColorHelper.applyTextColor(
            this, R.color.velvenex_black_dark, binding.widgetRewardCardDes
        )
        // The beginner card swaps the neutral palette for red and gray, which sets it apart from
        // the metal ranks.
        binding.widgetRewardCardProgress.setIndicatorColor(
            ContextCompat.getColor(context, R.color.velvenex_red_main)
        )
        binding.widgetRewardCardProgress.setTrackColor(
            ContextCompat.getColor(context, R.color.velvenex_gray_disable)
        )
        binding.widgetRewardCardStarBg.backgroundTintList = ContextCompat.getColorStateList(
            context, R.color.velvenex_gray_disable
        )
        binding.widgetRewardCardStar.imageTintList = ContextCompat.getColorStateList(
            context, R.color.velvenex_red_main
        )
    }

    /**
     * Applies the full beginner styling first, then overwrites the points, the description and the
     * progress. Reversing the order would let setRankBeginner's values win.
     */
    private fun setRankBeforeBeginner(model: MemberPoint) {
        setRankBeginner(model)
        binding.widgetRewardCardPoint.text = formatProgress(
            model.member_score,
            context.getString(R.string.reward_card_point),
            context.getString(R.string.reward_card_points)
        )
        // Identical to the beginner description except that it uses the
        // reward_card_rank_before_beginner template.
        binding.widgetRewardCardDes.text = String.format(
            context.getString(R.string.reward_card_rank_before_beginner),
            getRankLabel(
                context,
                model.member_level
            )
        ) + " ${
            formatProgress(
                getPointsToNextRank(
                    model.member_level, model.member_score
                ), context.getString(R.string.point_en),
                context.getString(R.string.points_en)
            )
        }"
        binding.widgetRewardCardProgress.setProgressCompat(
            getRankProgressPercent(model.member_level, model.member_score),
            true
        )
    }

    /**
     * A null or false fill_in_profile always leads to the before-beginner card, whatever
     * member_level says. With fill_in_profile true, member_level must match one of the five
     * strings exactly, case included. Any other value runs no styling, and the card keeps its
     * previous content.
     */
    fun setData(model: MemberPoint) {
        if (model.fill_in_profile == true) {
            when (model.member_level) {
                "Bronze" -> {
                    setRankBronze(model)
                }
                "Silver" -> {
                    setRankSilver(model)
                }
                "Gold" -> {
                    setRankGold(model)
                }
                "Platinum" -> {
                    setRankPlatinum(model)
                }
                "Beginner" -> {
                    setRankBeginner(model)
                }
            }
        } else {
            setRankBeforeBeginner(model)
        }
        // This check runs after, and apart from, the branch above. A "Platinum" member with
        // fill_in_profile false therefore gets beginner styling with a nature_main "more" button,
        // while every other level gets velvenex_red_main.
        if (model.member_level == "Platinum") {
            ViewColorHelper.applyTextColor(
                this, R.color.nature_main, binding.widgetRewardCardMore
            )
        } else {
            ViewColorHelper.applyTextColor(
                this, R.color.velvenex_red_main, binding.widgetRewardCardMore
            )
        }
    }

    /**
     * Replaces any earlier listener, since only one callback is kept.
     */
    fun setOnMoreClickListener(listener: () -> Unit) {
        onMoreClickListener = listener
    }

}
