/*
 * Builds the flash-sale tab pages. Position 0 is a FlashSaleSpecialFragment with empty arguments,
 * and each later position is a FlashSaleFragment given menus[position] under "key_menu".
 */
package app.flashsale

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.velvenex.android.model.ads.flashSale.MenuFlashSaleModel

class FlashSalePagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val count: Int,
    val menus: List<MenuFlashSaleModel>
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return count
    }

    override fun createFragment(position: Int): Fragment {
        if (position == 0) {
            return FlashSaleSpecialFragment().apply {
                arguments = Bundle()
            }
        }
        // Menus are indexed by page position, so menus[0] belongs to the special page and is never
        // read here.
        val menu = menus[position]
        return FlashSaleFragment().apply {
            arguments = Bundle().apply {
                putParcelable("key_menu", menu)
            }
        }
    }
}
