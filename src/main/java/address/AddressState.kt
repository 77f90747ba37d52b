/*
 * Holds the mutable address list that the address reducer changes in place.
 */
package address

import com.velvenex.android.model.address.AddressModel

data class AddressState(
    var addressList: MutableList<AddressModel> = mutableListOf()
)
