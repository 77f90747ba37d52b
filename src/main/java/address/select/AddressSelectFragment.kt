/*
 * One step of a multi-step address picker. The page argument picks province, district,
 * sub-district or post code, and that choice sets the title and launches the matching loader,
 * whose results reach this fragment through observers. Taps go to ItemSelectListener, which writes
 * into a view model shared across the activity. Destroying the view removes the last entry of that
 * shared path and republishes it.
 */
package address.select

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.MessageFragment
import app.ui.widget.ViewUtils
import app.viewmodel.AddressDistrictCoroutine
import app.viewmodel.AddressViewModel
import app.viewmodel.GetPostCodeCoroutine
import app.viewmodel.GetProvinceCoroutine
import app.viewmodel.GetSubDistrictCoroutine
import com.velvenex.android.R
import com.velvenex.android.databinding.FragmentAddressSelectBinding
import kotlinx.coroutines.launch

const val PAGE_PROVINCE = "page_province"
const val PAGE_DISTRICT = "page_district"
const val PAGE_SUB_DISTRICT = "page_sub_district"
const val PAGE_POST_CODE = "page_post_code"

class AddressSelectFragment : MessageFragment() {

    companion object{
        const val DEFAULT_INDEX = 0
    }

    /**
     * Scoped to the activity, so every picker fragment in it reads and writes the same path and
     * selections.
     */
    val stateViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AddressSelectViewModel::class.java)
    }

    /**
     * Keyed by page within this fragment's store. The lazy init reads the lateinit page, so it
     * must not run before onViewCreated assigns it.
     */
    private val addressViewModel: AddressViewModel by lazy {
        ViewModelProvider(this, AddressViewModel.AddressViewModelFactory(requireActivity().application)).get(page, AddressViewModel::class.java)
    }


    private lateinit var binding: FragmentAddressSelectBinding

    /**
     * Survives view recreation: it is built only while null, then attached again to each new
     * RecyclerView.
     */
    var adapter: AddressListAdapter? = null

    lateinit var page : String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddressSelectBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        val state = stateViewModel

        // The guard stops an empty path from reaching removeAt(-1), which would throw.
        if(state.selectedPath.isNotEmpty()){
            state.selectedPath.removeAt(state.selectedPath.lastIndex)
        }
        // Observers of provinces get the shortened path, for example [A, B] becomes [A].
        state.provinces.value = state.selectedPath
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or a missing key both fall back to the province page.
        page = arguments?.getString("page_id", PAGE_PROVINCE) ?: PAGE_PROVINCE
        if (adapter == null) {
            adapter = AddressListAdapter(ArrayList())
            adapter?.onItemClickListener = ItemSelectListener(this)
        }
        binding.recycleViewAddress.adapter = adapter


        // The second argument selects which result the observer handles
        addressViewModel.repository.provinces.observe(viewLifecycleOwner, ResultObserver(this, 0))
        addressViewModel.repository.postCodes.observe(viewLifecycleOwner, ResultObserver(this, 1))
        addressViewModel.repository.cities.observe(viewLifecycleOwner, ResultObserver(this, 2))
        addressViewModel.repository.subDistricts.observe(viewLifecycleOwner, ResultObserver(this, 3))
        addressViewModel.repository.errorEvents.observe(viewLifecycleOwner, ResultObserver(this, 4))




        // The loading view is shown before any request starts and is hidden only through
        // hideLoading.
        ViewUtils.show(binding.loadingContent)

        // A page value matching no branch sets no title and starts no load, so the loading view
        // stays shown.
        when (page) {
            PAGE_PROVINCE -> {
                binding.title.text = String.format(getString(R.string.select), getString(R.string.address_add_shipping_province_title))
                addressViewModel.scope.launch { GetProvinceCoroutine(addressViewModel)() }
            }

            PAGE_DISTRICT -> {
                binding.title.text = String.format(getString(R.string.select), getString(R.string.address_add_shipping_district_title))
                addressViewModel.scope.launch { AddressDistrictCoroutine(addressViewModel,arguments?.getString("value") ?: "") }
            }

            PAGE_SUB_DISTRICT -> {
                binding.title.text = String.format(getString(R.string.select), getString(R.string.address_add_shipping_sub_district_title))
                addressViewModel.scope.launch { GetSubDistrictCoroutine(addressViewModel,arguments?.getString("value") ?: "")() }
            }

            PAGE_POST_CODE -> {
                binding.title.text = String.format(getString(R.string.select), getString(R.string.address_add_shipping_post_code))
                addressViewModel.scope.launch { GetPostCodeCoroutine(addressViewModel,arguments?.getString("value") ?: "")() }
            }
        }
    }

    /**
     * Uses binding, so it is only valid after onCreateView has run.
     */
    fun hideLoading() {
        ViewUtils.hide(binding.loadingContent)
    }
}
