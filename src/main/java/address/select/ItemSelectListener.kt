/*
 * Handles a row tap. It appends the value to the shared path, stores it in the field for the
 * current page, then publishes the path and the page key.
 */
package address.select

class ItemSelectListener(private val fragment: AddressSelectFragment) : (String, Int) -> Unit {
    override fun invoke(value: String, position: Int) {
        val state = fragment.stateViewModel
        val pageKey = fragment.page
        state.selectedPath.add(value)
        when (pageKey) {
            PAGE_DISTRICT -> state.district = value
            PAGE_SUB_DISTRICT -> state.subDistrict = value
            PAGE_POST_CODE -> state.postCode = value
            PAGE_PROVINCE -> state.province = value
        }
        state.provinces.value = state.selectedPath
        state.currentPage.value = pageKey
    }
}
