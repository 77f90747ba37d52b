package app.viewmodel

import app.repository.SendStatsHotItemsLambda
import com.velvenex.android.model.stats.StatsModel

class EventStatsHotItemsCoroutine(
    private val eventStatsHotItemsViewModel: EventViewModel,
    private val itemId: String
) {
    /**
     * Builds a stats record for this event's hot items and hands it to the event repository.
     */
    suspend fun sendStatsEventHotItems() {
        // Only the hot items id is set; the other fields keep their defaults
        val statsModel = StatsModel(
            item_id = itemId
        )

        sendStatsHotItemsModel(statsModel)
    }

    private suspend fun sendStatsHotItemsModel(statsModel: StatsModel) {
        SendStatsHotItemsLambda(statsModel)()
    }
}
