/*
 * Tab listener that restyles a tab's custom view as its state changes. On selection the title
 * turns red_main and show is called on the background image. On unselection the title turns
 * black_main and hide is called. Reselecting changes nothing.
 */
package app.ui.widget

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.velvenex.android.R

class TabIconColorListener(private val tabLayout: TabLayout) : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // Every tab must have a custom view holding both ids, because the !! operators throw
        // otherwise.
        val tabView = tab!!.customView!!
        val tabTitle = tabView.findViewById<TextView>(R.id.widget_tab_item_text)
        val tabIcon = tabView.findViewById<ImageView>(R.id.widget_tab_item_img_bg)
        tabTitle.setTextColor(ContextCompat.getColor(tabLayout.context, R.color.velvenex_black_main))
        tabIcon.hide()
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val tabView = tab!!.customView!!
        val tabTitle = tabView.findViewById<TextView>(R.id.widget_tab_item_text)
        val tabIcon = tabView.findViewById<ImageView>(R.id.widget_tab_item_img_bg)
        tabTitle.setTextColor(ContextCompat.getColor(tabLayout.context, R.color.velvenex_red_main))
        tabIcon.show()
    }
}
