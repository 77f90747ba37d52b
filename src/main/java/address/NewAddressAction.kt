/*
 * Carries an address that the reducer appends without checking for duplicates.
 */
package address

import com.velvenex.android.model.address.AddressModel

data class NewAddressAction(val addressModel: AddressModel, val unit: Unit = Unit) {
    override fun toString(): String = "newAddress(addressModel=$addressModel, unit=$unit)"
}
