/*
 * Builds the reward screen: a points card, a tab strip tied to a view pager, and either the rank
 * pages or a beginner fragment shown in place of the pager. The order of steps in onCreate
 * matters. The adapter is set, then the mediator creates the tabs, then each tab gets a custom
 * view, and only then are the first four tabs labelled. The session's point data picks the
 * starting page and decides whether the beginner fragment replaces the pager. After setup, users
 * without a token or with the anonymous type are sent to login, and a rank-up dialog opens when
 * the intent carries one.
 */
package com.velvenex.android.module.reward

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.velvenex.android.R
import com.velvenex.android.module.auth.login.LoginActivity
import com.velvenex.android.utility.customview.view.CustomImageView
import com.velvenex.android.utility.customview.view.CustomTextView
import app.base.BaseActivity
import app.base.SessionState
import app.prefs.SecurePrefs
import app.reward.RewardBackClickListener
import app.reward.RewardMenuFragment
import app.reward.RewardPagerAdapter
import app.reward.RewardRightClickListener
import app.reward.RewardTabSelectedListener
import app.reward.RewardViewModel
import app.ui.widget.disableOverScroll
import app.ui.widget.gone
import app.ui.widget.invisible
import app.ui.widget.visible
import app.reward2.RankUpDialog
import app.dispatch.LiveDataObserver
import databinding.ActivityRewardBinding

class RewardActivity : BaseActivity() {

    /**
     * The binding is inflated on first access, which setContentView in onCreate triggers.
     */
    val binding by lazy { ActivityRewardBinding.inflate(layoutInflater) }
    private val viewModel by lazy { ViewModelProvider(this).get(RewardViewModel::class.java) }
    /**
     * This undoes the beginner branch: it puts back the tab indicator that branch clears, shows
     * the pager and hides the fragment container.
     */
    fun showRankTabs() {
        binding.run {
            tabLayout.setSelectedTabIndicator(R.drawable.bg_tab_indicator_2)
            viewpager.visible()
            fragmentContent.gone()
        }
    }

    /**
     * A null view, from a missing tab or a tab with no custom view, is ignored. colorId is a color
     * resource resolved against this activity, not a color value.
     */
    fun setRankTab(view: View?, icon: Int, tabString: String, colorId: Int) {
        if (view == null) return
        view.apply {
            val img = this.findViewById<CustomImageView>(R.id.widget_tab_item_img)
            val text = this.findViewById<CustomTextView>(R.id.widget_tab_item_text)
            img.setImageResource(icon)
            text.setText(tabString)
            text.setTextColor(ContextCompat.getColor(this@RewardActivity, colorId))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        this.clearLightStatusBar()
        // The card is filled only when the session holds point data; otherwise it keeps its layout
        // state.
        val userPoint = SessionState.currentPoint
        userPoint?.let {
            binding.rewardCard.setData(userPoint)
        }
        binding.viewpager.adapter =
            RewardPagerAdapter(supportFragmentManager = supportFragmentManager, lifecycle = lifecycle)
        // Up to four pages on each side of the current one stay alive, so switching tabs does not
        // rebuild them.
        binding.viewpager.offscreenPageLimit = 4
        binding.viewpager.disableOverScroll()
        // The mediator creates one tab per adapter page and keeps tab and page selection in sync.
        // It must be attached before the loop below reads tabCount.
        TabLayoutMediator(binding.tabLayout, binding.viewpager) { _, _ -> }.attach()

        for (index in 0 until binding.tabLayout.tabCount) {
            // The index stays below tabCount, so getTabAt finds a tab here.
            binding.tabLayout.getTabAt(index)!!.setCustomView(R.layout.widget_tab_item_reward)
        }
        // If the adapter has fewer than four pages, the missing tabs give a null view and
        // setRankTab skips them.
        setRankTab(
            binding.tabLayout.getTabAt(0)?.customView,
            R.drawable.ic_reward_rank_bronze,
            getString(R.string.reward_rank_bronze),
            R.color.reward_bronze_disable
        )
        setRankTab(
            binding.tabLayout.getTabAt(1)?.customView,
            R.drawable.ic_reward_rank_silver,
            getString(R.string.reward_rank_silver),
            R.color.reward_silver_main
        )
        setRankTab(
            binding.tabLayout.getTabAt(2)?.customView,
            R.drawable.ic_reward_rank_gold,
            getString(R.string.reward_rank_gold),
            R.color.reward_gold_light
        )
        setRankTab(
            binding.tabLayout.getTabAt(3)?.customView,
            R.drawable.ic_reward_rank_platinum,
            getString(R.string.reward_rank_platinum),
            R.color.reward_platinum_main_2
        )
        // Matching is exact and case-sensitive. A null level or any other value, such as
        // "Beginner", leaves the pager where it is; passing false jumps to the page without
        // animating.
        when (SessionState.currentPoint?.member_level) {
            "Silver" -> {
                binding.viewpager.setCurrentItem(1, false)
            }
            "Gold" -> {
                binding.viewpager.setCurrentItem(2, false)

            }
            "Platinum" -> {
                binding.viewpager.setCurrentItem(3, false)

            }
            "Bronze" -> {
                binding.viewpager.setCurrentItem(0, false)
            }
        }

        // Beginners and members without a filled-in profile get the beginner page instead of the rank tabs
        val member = SessionState.currentPoint
        val s = "Beginner"
        // With no session data, both comparisons are false (null == "Beginner" and null == false),
        // so the rank tabs are shown.
        if (member?.member_level == s || member?.fill_in_profile == false) {
            binding.tabLayout.setSelectedTabIndicator(null)
            // Invisible rather than gone, so the pager keeps its space in the layout while the
            // container shows.
            binding.viewpager.invisible()
            binding.fragmentContent.visible()
            val menuFragment = RewardMenuFragment.newInstance("page_beginner")
            supportFragmentManager.beginTransaction().apply {
                this.setReorderingAllowed(true)
                this.add(R.id.fragment_content, menuFragment, "beginner")
                this.commit()
            }
        } else {
            showRankTabs()
        }

        binding.toolbar.setOnBackButtonClickListener(RewardBackClickListener(this))
        binding.toolbar.setOnToolbarRightClickListener(RewardRightClickListener(this))
        binding.tabLayout.addOnTabSelectedListener(RewardTabSelectedListener(this))

        // The observer is bound to this activity's lifecycle, so it receives data only while the
        // activity is started.
        viewModel.rewardData.observe(this, LiveDataObserver(this))
        // Signed-out or anonymous users are sent to the login screen
        SecurePrefs.apply {
            val token = getString("token")
            // This check runs after the UI setup, so the screen is still built. The flags clear
            // the task that login starts in before it launches.
            if (token.isNullOrEmpty() || getString("user_type") == "type_anonymous") {
                val loginIntent = Intent(
                    this@RewardActivity,
                    LoginActivity::class.java
                )
                loginIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(loginIntent)
            }
        }
        // The extra's value is passed to the dialog as "key_rank"; an absent or empty extra shows
        // nothing.
        val inDialogType = intent.getStringExtra("rank_up_dialog")
        if (!inDialogType.isNullOrEmpty()) {
            val rankUpDialog = RankUpDialog()
            val argument = Bundle()
            argument.putString("key_rank", inDialogType)
            rankUpDialog.arguments = argument
            rankUpDialog.show(supportFragmentManager, "rank_up")
        }
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
