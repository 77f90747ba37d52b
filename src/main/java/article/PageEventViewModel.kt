/*
 * Holds one string EventLiveData that activity-scoped users share as page events.
 */
package article

import androidx.lifecycle.ViewModel
import livedata.EventLiveData

class PageEventViewModel : ViewModel() {
	val pageEvents = EventLiveData<String>()
}
