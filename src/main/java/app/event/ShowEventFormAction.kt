/*
 * Opens the event form for a chosen item, passing the event's shoppers in random order, with the
 * owner first when a shopper created the event.
 */
package app.event

import com.velvenex.android.model.event.EventItem
import com.velvenex.android.model.event.EventModel
import com.velvenex.android.model.event.EventShoppers
import com.velvenex.android.module.main.event.detail.EventDetailActivity
import com.velvenex.android.module.main.event.form.EventFormActivity

class ShowEventFormAction(val model:EventModel,val activity:EventDetailActivity): Function2<EventItem, Int, Unit> {

    override fun invoke(value: EventItem, position: Int) {
        val shopper: MutableList<EventShoppers>? = (model.shoppers)?.toMutableList()
        val foundShopper = shopper?.filter {
            it.id == model.shopper_owner_id
        }
        // The shuffle comes before the owner is moved, so only the owner's place is fixed.
        shopper?.shuffle()
        if (model.create_by == "shopper")
            if (!foundShopper.isNullOrEmpty()) {
                shopper?.remove(foundShopper.first())
                shopper?.add(0, foundShopper.first())
            }

        // A null id makes !! throw; a null shopper list is passed as an empty one.
        EventFormActivity.launch(
            activity, value,
            shopper ?: mutableListOf(),
            model.id!!, model.title ?: "",model.brand
        )
    }
}
