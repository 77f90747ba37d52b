/*
 * Supplies the two tabs of a shopper page to ViewPager2: position 0 is the event list and any
 * other position the product grid, each given shopper_id.
 */
package app.shopper

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ShopperPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle, private val shopperId: Long) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> ShopperEventFragment().apply {
                arguments = Bundle().apply {
                    // The label is needed: inside the fragment's apply, a bare shopperId would
                    // resolve to the new fragment's own field, still 0.
                    putLong("shopper_id", this@ShopperPagerAdapter.shopperId)
                }
            }
            else -> ShopperProductFragment().apply {
                arguments = Bundle().apply {
                    putLong("shopper_id", this@ShopperPagerAdapter.shopperId)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return 2
    }
}
