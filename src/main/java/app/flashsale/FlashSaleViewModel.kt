/*
 * Activity-scoped holder for one unit event stream that fragments share.
 */
package app.flashsale

import androidx.lifecycle.ViewModel
import app.event.LiveEvent

class FlashSaleViewModel : ViewModel() {
    val events = LiveEvent<Unit>()
}
