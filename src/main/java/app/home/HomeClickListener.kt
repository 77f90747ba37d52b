/*
 * Every type takes the same branch, since the when holds only else, so any header view built with
 * this listener opens the search screen.
 */
package app.home

import android.content.Intent
import android.view.View
import com.velvenex.android.module.main.home.SearchActivity

/**
 * Click listener for the home screen's header views; type 0 is the search bar, which opens the
 * search screen.
 */
class HomeClickListener(private val fragment: HomeFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            else -> {
                // requireContext throws if the fragment is no longer attached.
                val context = fragment.requireContext()
                context.startActivity(Intent(context, SearchActivity::class.java))
            }
        }
    }
}
