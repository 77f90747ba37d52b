package app.home

import app.main.listeners.MyEventViewModel
import com.velvenex.android.R

/**
 * Opens the affiliate screen; the cast fails if userViewModel holds anything other than
 * MyEventViewModel.
 */
class AffiliateActionHandler(private val homeFragment: HomeFragment) : Function0<Unit> {
    override fun invoke() {
        (homeFragment.userViewModel.value as MyEventViewModel).navController.navigate(R.id.action_pro_aff)
    }
}
