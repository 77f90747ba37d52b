/*
 * Sends shopper page stats by running SendStatsEventDetailRequest on the IO dispatcher and returns
 * nothing, so callers see no outcome.
 */
package app.repository

import app.api.MessageErrorHandler
import com.velvenex.android.model.stats.StatsModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendStatsEventDetailLambda(val statsModel: StatsModel) {

	suspend operator fun invoke() {
		try {
			withContext(Dispatchers.IO) {
				SendStatsEventDetailRequest(statsModel).invoke()
			}
		} catch (e: Exception) {
			withContext(Dispatchers.IO) {
				// The exception stops here, and the wrapped result is discarded.
				e.messageErrorWrapper<Any?>()
			}
		}
	}

}
