/*
 * Tab listener that colours the title and subtitle in each tab's custom view by selection state
 * and position. Positions 0 and 1 use red_main when selected and red_light when unselected. Every
 * other position is gray_main in both states. Reselection does nothing. The first select or
 * unselect event for a tab without a custom view detaches the listener from tabLayout, so after
 * that no tab is recoloured by it.
 */
package app.ui.widget

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.velvenex.android.R

class TabTextColorListener(private val tabLayout: TabLayout) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Tabs without a custom view cannot be styled; stop listening
        if (tab?.customView == null) {
            // A null tab also lands here, so past this check tab is known to be non-null.
            tabLayout.removeOnTabSelectedListener(this)
            return
        }
        val tabView = tab.customView!!
        val tabTitle = tabView.findViewById<TextView>(R.id.widget_tab_item_title)
        val tabSubTitle = tabView.findViewById<TextView>(R.id.widget_tab_item_sub_title)
        // For example, unselecting position 1 paints both texts red_light, while unselecting
        // position 2 leaves both gray_main.
        when (tab.position) {
            0, 1 -> {
                tabTitle.setTextColor(
                    ContextCompat.getColor(
                        tabLayout.context,
                        R.color.velvenex_red_light
                    )
                )
                tabSubTitle.setTextColor(
                    ContextCompat.getColor(
                        tabLayout.context,
                        R.color.velvenex_red_light
                    )
                )
            }
            else -> {
                tabTitle.setTextColor(
                    ContextCompat.getColor(
                        tabLayout.context,
                        R.color.velvenex_gray_main
                    )
                )
                tabSubTitle.setTextColor(
                    ContextCompat.getColor(
                        tabLayout.context,
                        R.color.velvenex_gray_main
                    )
                )
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // This is the same guard as in onTabUnselected, so either event can detach the listener.
        if (tab?.customView == null) {
            tabLayout.removeOnTabSelectedListener(this)
            return
        }
        val tabView = tab.customView!!
        val tabTitle = tabView.findViewById<TextView>(R.id.widget_tab_item_title)
        val tabSubTitle = tabView.findViewById<TextView>(R.id.widget_tab_item_sub_title)
        // Position is the tab's index at event time, so reordering tabs changes which ones get the
        // red scheme. For example, selecting position 0 paints both texts red_main.
        when (tab.position) {
            0, 1 -> {
                tabTitle.setTextColor(
                    ContextCompat.getColor(
                        tabLayout.context,
                        R.color.velvenex_red_main
                    )
                )
                tabSubTitle.setTextColor(
                    ContextCompat.getColor(
                        tabLayout.context,
                        R.color.velvenex_red_main
                    )
                )
            }
            else -> {
                tabTitle.setTextColor(
                    ContextCompat.getColor(
                        tabLayout.context,
                        R.color.velvenex_gray_main
                    )
                )
                tabSubTitle.setTextColor(
                    ContextCompat.getColor(
                        tabLayout.context,
                        R.color.velvenex_gray_main
                    )
                )
            }
        }
    }
}
