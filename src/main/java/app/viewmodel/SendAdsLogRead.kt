/*
 * Starts app.repository.SendAdsLogRead with the ad id on the view model's scope without waiting
 * for it.
 */
package app.viewmodel

import kotlinx.coroutines.launch

suspend fun AdsViewModel.sendAdsLogRead(id :String)
{
    scope.launch { app.repository.SendAdsLogRead(id) }
}
