/*
 * Wraps status and type in a StatsModel, then starts the repository's stats send on the view
 * model's scope without waiting for it.
 */
package app.viewmodel

import app.repository.sendStatsPromotionDetailCoroutine
import com.velvenex.android.model.stats.StatsModel
import kotlinx.coroutines.launch

suspend fun PromotionViewModel.sendStatsPromotionDetail(status:String,type:String)
{
    val modelw = StatsModel(status,type)
    scope.launch { repository.sendStatsPromotionDetailCoroutine(modelw) }
}
