package app.viewmodel

import app.repository.SendStatsEventDetailLambda
import com.velvenex.android.model.stats.StatsModel

class EventStatsDetailCoroutine(
    private val eventStatsDetailViewModel: EventViewModel,
    private val eventId: String
) {
    /**
     * Builds a stats record for this event detail and hands it to the event repository.
     */
    suspend fun sendStatsEventDetail() {
        // Only the event detail id is set; the other fields keep their defaults
        val statsModel = StatsModel(
            post = eventId
        )

        sendStatsEventDetailModel(statsModel)
    }

    private suspend fun sendStatsEventDetailModel(statsModel: StatsModel) {
        SendStatsEventDetailLambda(statsModel)()
    }
}
