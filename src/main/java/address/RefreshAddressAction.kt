/*
 * Carries a list that replaces all stored addresses, so an empty list clears them.
 */
package address

import com.velvenex.android.model.address.AddressModel

data class RefreshAddressAction(val addressModelList: List<AddressModel>, val unit: Unit = Unit) {
    override fun toString(): String = "refreshAddress(addressModelList=$addressModelList, unit=$unit)"
}
