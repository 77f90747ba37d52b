/*
 * On a product's submit tap, a signed-in non-anonymous user opens the event form with the event's
 * shoppers in random order, the posting shopper first when a shopper created the event; others go
 * to login.
 */
package app.shopper

import app.prefs.SecurePrefs
import com.velvenex.android.model.event.EventItem
import com.velvenex.android.module.auth.login.LoginActivity
import com.velvenex.android.module.main.event.form.EventFormActivity

class ShopperProductClickListener(val fragment: ShopperProductFragment) : (EventItem, Int) -> Unit {

    override fun invoke(model: EventItem, position: Int) {
        val sharedPref = SecurePrefs
        val token = sharedPref.getString("token")
        if (!token.isNullOrEmpty() && sharedPref.getString("user_type") != "type_anonymous") {
            // Reads the event at the tapped position in the fragment's productList; toMutableList
            // makes a copy, so the shuffle leaves the event's own list untouched.
            val shopperList = fragment.productList[position].shoppers?.toMutableList()
            val shopperOwner = shopperList?.let {
                it.filter { it.id == fragment.productList[position].shopper_owner_id }
            }
            shopperList?.shuffle()
            if (fragment.productList[position].create_by == "shopper") {
                // put shopper that create post first
                shopperOwner?.run {
                    if (shopperOwner.isNotEmpty()) {
                        // A shuffled [C, B, A] with owner B becomes [B, C, A].
                        shopperList!!.remove(shopperOwner[0])
                        shopperList.add(0, shopperOwner[0])
                    }
                }
            }
            // Null shoppers, id or title become empty values.
            EventFormActivity.launch(fragment.requireContext(), model, shopperList ?: ArrayList(), fragment.productList[position].id ?: "",
                    fragment.productList[position].title ?: "", fragment.productList[position].brand)

        } else {
            LoginActivity.launch(fragment.requireContext())
        }

    }
}
