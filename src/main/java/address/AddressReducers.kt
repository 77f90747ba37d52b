/*
 * Applies address actions to an AddressState by changing its addressList in place. Every branch
 * returns the same state instance it received, and actions it does not recognize leave the state
 * untouched.
 */
package address

import com.velvenex.android.model.address.AddressModel

object AddressReducers {

    object AddressReducer : Function2<AddressState, Any, AddressState> {
        override fun invoke(state: AddressState, action: Any): AddressState {
            return when (action) {
                is NewAddressAction -> {
                    state.addressList.add(action.addressModel)
                    state
                }
                is EditAddressAction -> {
                    // Edits match by id, and an id that is not in the list gets appended instead.
                    // For example, a three-item list that lacks id 7 grows to four items.
                    val index = state.addressList.indexOfFirst { it.id == action.addressModel.id }
                    if (index == -1) {
                        state.addressList.add(action.addressModel)
                    } else {
                        state.addressList[index] = action.addressModel
                    }
                    state
                }
                is RemoveAddressAction -> {
                    // This removes only the first element equal to the model, and if nothing
                    // matches the list stays unchanged.
                    state.addressList.remove(action.addressModel)
                    state
                }
                is RefreshAddressAction -> {
                    state.addressList.clear()
                    state.addressList.addAll(action.addressModelList)
                    state
                }
                else -> {
                    state
                }
            }
        }
    }

    val reducer = AddressReducer
}
