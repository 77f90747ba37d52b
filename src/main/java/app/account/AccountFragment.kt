/*
 * Shows the account screen: profile name, avatar and reward points read from SessionState,
 * clickable menu entries, and an event menu list. onCreateView inflates the binding, onViewCreated
 * wires click listeners and LiveData observers to the view lifecycle and builds the event list,
 * and onResume refreshes the profile. One observer class serves the events LiveData, the order
 * badge LiveData and the reward result, each built with its own integer.
 */
package app.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.Glide
import com.velvenex.android.R
import com.velvenex.android.model.user.MyEventModel
import app.main.listeners.MyEventViewModel
import app.viewmodel.AuthViewModel
import app.viewmodel.AuthOrderStatusCoroutine
import app.base.MessageFragment
import app.base.SessionState
import app.glide.GlideRequests
import app.analytics.AnalyticsTracker
import ui.binding.FragmentAccountBinding
import kotlinx.coroutines.launch

class AccountFragment : MessageFragment() {

    lateinit var binding: FragmentAccountBinding
    /**
     * Scoped to this fragment's own store under the key "AccountFragment", so it is not shared
     * with the activity or other fragments.
     */
    private val accountViewModel: AuthViewModel by lazy {
        ViewModelProvider(viewModelStore, AuthViewModel.AuthViewModelFactory(requireActivity().application))
            .get("AccountFragment", AuthViewModel::class.java)
    }

    /**
     * Scoped to the activity, so other fragments asking the same activity's provider get this same
     * instance.
     */
    private val myEventViewModel: MyEventViewModel by lazy {
        ViewModelProvider(requireActivity())[MyEventViewModel::class.java]
    }

    /**
     * Registered in a field initializer because result launchers must be registered before the
     * fragment is started; RewardPageAction launches it.
     */
    @JvmField
    val rewardLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
        AccountEventObserver(this, 2))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself;
        // binding must be set here before any other method reads it.
        binding = FragmentAccountBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every resume, so changes to SessionState made on other screens show when the
        // user comes back.
        updateProfileView()
        // The order status badge is reset to zero each time the screen resumes.
        accountViewModel.viewModelScope.launch {
            AuthOrderStatusCoroutine(accountViewModel).postEmptyOrderBadge()
        }
        AnalyticsTracker.trackScreenView("/profile")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        updateProfileView()
        // Each menu entry passes the index of its screen in the shared listener's switch.
        binding.editProfile.setOnClickListener(AccountMenuClickListener(this, 3))
        binding.accountAddressShipping.setOnClickListener(AccountMenuClickListener(this, 2))
        binding.accountBookmark.setOnClickListener(AccountMenuClickListener(this, 4))
        binding.myEventSeeMore.setOnClickListener(AccountMenuClickListener(this, 6))
        binding.accountMyCoupon.setOnClickListener(AccountMenuClickListener(this, 5))
        binding.accountReview.setOnClickListener(AccountMenuClickListener(this, 7))
        binding.myEventTitle.setOnClickListener(AccountMenuClickListener(this, 0))
        binding.rewardCard.setOnMoreClickListener(RewardPageAction(this))
        binding.accountReward.setOnClickListener(AccountMenuClickListener(this, 1))

        myEventViewModel.events.observe(
            viewLifecycleOwner,
            AccountEventObserver(this, 0)
        )

        accountViewModel.repository.orderStatusBadgeLiveData.observe(
            viewLifecycleOwner,
            AccountEventObserver(this, 1)
        )

        // Entries come from three parallel resource arrays read at the same index; the text and
        // size arrays must be at least as long as the icon array, or indexing them throws.
        val eventMenuList: MutableList<MyEventModel> = mutableListOf()
        val menuSize = resources.getIntArray(R.array.my_event_menu_size_text)
        val menuText = resources.getStringArray(R.array.my_event_menu_text)
        val menuIconRes = resources.obtainTypedArray(R.array.history_event_menu_icon)
        val iconCount = menuIconRes.length()

        if (iconCount > 0) {
            for (i in 0 until iconCount) {
                eventMenuList.add(
                    MyEventModel(
                        i,
                        menuIconRes.getResourceId(i, 0),
                        menuText[i],
                        menuSize[i],
                    )
                )
            }
        }


        // The adapter field outlives the view, so when the view is recreated the old adapter and
        // its items are reused and the list just built is dropped.
        if (adapter == null) {
            adapter = EventMenuAdapter(eventMenuList)
            adapter?.listener = HistoryPageAction(this)
        }

        binding.recycleViewEvent.adapter = adapter

    }

    @JvmField
    var adapter: EventMenuAdapter? = null

    fun updateProfileView() {
        // With no current member the name text is set to null, which a TextView shows as empty.
        binding.name.text = SessionState.currentMember?.display_name
        (Glide.with(requireContext()) as GlideRequests)
            .loadString(SessionState.currentMember?.avatar_url)
            .placeholder(R.drawable.ic_avatar_11)
            .error(R.drawable.ic_avatar_11)
            .into(binding.img)

        val rewardPoints = SessionState.currentPoint
        // Points are applied only when present, so a null value leaves whatever the card showed
        // before.
        rewardPoints?.let {
            binding.rewardCard.setData(it)
        }
    }
}
