/*
 * Starts the earn-points request in viewModelScope, so the request is cancelled if the ViewModel
 * is cleared first.
 */
package rewardfaq

import androidx.lifecycle.viewModelScope
import app.viewmodel.ImageScoreCoroutine
import app.viewmodel.MiscViewModel
import kotlinx.coroutines.launch

/** Loads the ways to earn points; they arrive in repository.scoreList, a failure in repository.errorData. */
fun MiscViewModel.getImageScoreInfo() {
    // this@getImageScoreInfo passes the ViewModel itself, because a plain this inside launch is
    // the coroutine scope.
    viewModelScope.launch { ImageScoreCoroutine(this@getImageScoreInfo).getImageScore() }
}
