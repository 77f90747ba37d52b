/*
 * Carries an address, and the reducer removes the first entry equal to it.
 */
package address

import com.velvenex.android.model.address.AddressModel

data class RemoveAddressAction(val addressModel: AddressModel, val unit: Unit = Unit) {
    override fun toString(): String = "removeAddress(addressModel=$addressModel, unit=$unit)"
}
