/*
 * Carries an address that replaces the entry with the same id, or is appended if there is none.
 */
package address

import com.velvenex.android.model.address.AddressModel

data class EditAddressAction(val addressModel: AddressModel, val unit: Unit = Unit) {
    override fun toString(): String = "editAddress(addressModel=$addressModel, unit=$unit)"
}
