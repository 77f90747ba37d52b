/*
 * Shows one rank page of the reward screen. The rank given in the key_page argument picks a title
 * and a description string, and the coupon view signals the host activity through the shared
 * RewardViewModel.
 */
package app.reward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.velvenex.android.R

/**
 * Benefits of one rank ("page_bronze" to "page_platinum"), or how to reach the first rank
 * ("page_beginner"). The coupon button asks the reward screen to open the coupons.
 */
class RewardMenuFragment : Fragment() {

    private lateinit var binding: FragmentRewardMenuBinding

    /**
     * Scoped to requireActivity(), so all rank pages and the activity share one instance; lazy
     * defers the lookup until the first coupon tap.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity())[RewardViewModel::class.java] }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRewardMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any value other than the four rank keys falls back to the beginner strings, including
        // "page_beginner" and a missing argument (null).
        val (rank, des) = when (arguments?.getString(KEY_PAGE)) {
            "page_silver" -> R.string.reward_rank_silver to R.string.reward_menu_silver_des
            "page_gold" -> R.string.reward_rank_gold to R.string.reward_menu_gold_des
            "page_platinum" -> R.string.reward_rank_platinum to R.string.reward_menu_platinum_des
            "page_bronze" -> R.string.reward_rank_bronze to R.string.reward_menu_bronze_des
            else -> R.string.reward_rank_beginner to R.string.reward_menu_beginner_des
        }
        // reward_menu_title has to hold one format placeholder, which receives the rank name.
        binding.title.text = String.format(getString(R.string.reward_menu_title), getString(rank))
        binding.des.setText(des)
        // Setting true again on each tap still notifies observers, so every tap is delivered even
        // though the value does not change.
        binding.coupon.setOnClickListener { viewModel.rewardData.value = true }
    }

    companion object {
        private const val KEY_PAGE = "key_page"

        /**
         * The page key travels in arguments, so it survives the fragment being recreated by the
         * system.
         */
        fun newInstance(page: String) = RewardMenuFragment().apply {
            arguments = Bundle().apply { putString(KEY_PAGE, page) }
        }
    }
}
