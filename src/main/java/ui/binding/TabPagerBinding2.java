/*
 * Holds the views of a tabbed pager screen, passed in by the caller; nothing here connects the
 * tabs to the pager.
 */
package ui.binding;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;

@SuppressLint("NonConstantResourceId")
public final class TabPagerBinding2 {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final CustomToolBar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The pager2 argument becomes the viewPager field; the other arguments keep their names.
     */
    public TabPagerBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull TabLayout tabLayout,
            @NonNull CustomToolBar toolbar,
            @NonNull ViewPager2 pager2
    ) {
        this.root = rootView;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = pager2;
    }
}
