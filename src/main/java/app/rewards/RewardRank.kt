/*
 * Maps a reward rank name and a point total to display values: the next rank's label, the points
 * still needed, and the percent progress through the current band. The bands run Beginner 0–300,
 * Bronze 300–500, Silver 500–700 and Gold 700–1000, with Platinum on top. Null points count as
 * zero, and unknown ranks give empty or zero results.
 */
package app.rewards

import android.content.Context
import com.velvenex.android.R
import utils.ShareUtils

/**
 * Returns the label of the rank after the given one, so Beginner yields the bronze string.
 */
fun getRankLabel(context: Context, rank: String?): String {
    return when (rank) {
        "Beginner" -> context.getString(R.string.reward_rank_bronze)
        "Bronze" -> context.getString(R.string.reward_rank_silver)
        "Silver" -> context.getString(R.string.reward_rank_gold)
        "Gold" -> context.getString(R.string.reward_rank_platinum)
        "Platinum" -> ""
        else -> ""
    }
}

fun getPointsToNextRank(rank: String?, points: Double?): Double {
    val p = points ?: 0.0
    val result = when (rank) {
        "Beginner" -> 300.0 - p
        "Bronze" -> 500.0 - p
        "Silver" -> 700.0 - p
        "Gold" -> 1000.0 - p
        "Platinum" -> 0.0
        else -> 0.0
    }
    return if (result < 0) 0.0 else result
}

fun getRankProgressPercent(rank: String?, points: Double?): Int {
    val p = points ?: 0.0
    return when (rank) {
        "Beginner" -> percentBetween(0.0, 300.0, p)
        "Bronze" -> percentBetween(300.0, 500.0, p)
        "Silver" -> percentBetween(500.0, 700.0, p)
        "Gold" -> percentBetween(700.0, 1000.0, p)
        "Platinum" -> 100
        else -> 0
    }
}

fun percentBetween(start: Double, end: Double, current: Double): Int {
    val range = end - start
    val done = current - start
    val percent = 100.0 / range
    // For Bronze with 400 points: range 200, done 100, percent 0.5, result 50.
    val ratio = done * percent
    return ratio.toInt()
}

fun getPointsToNextTier(rank: String, points: Double?): Double {
    val p = points ?: 0.0
    val result = when (rank) {
        "Silver" -> 500.0 - p
        "Gold" -> 700.0 - p
        "Platinum" -> 1000.0 - p
        "Bronze" -> 300.0 - p
        else -> 0.0
    }
    return if (result < 0.0) 0.0 else result
}

fun formatProgress(points: Double?, single: String, plural: String): String {
    val value = points ?: 0.0
    // Values up to 1.0, including zero and negatives, pick the singular template.
    val template = if (value <= 1.0) single else plural
    return String.format(template, ShareUtils.formatNumber(value.toString()))
}
