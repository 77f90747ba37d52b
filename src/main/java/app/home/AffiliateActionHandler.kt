package app.home

import com.velvenex.android.R

/**
 * Switches the main screen to the affiliate (online deals) tab.
 */
class AffiliateActionHandler(private val homeFragment: HomeFragment) : Function0<Unit> {
    override fun invoke() {
        homeFragment.userViewModel.pageChange.value = R.id.action_pro_aff
    }
}
