package ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;

/**
 * Holds the root, tab strip, toolbar and ViewPager2 of a tabbed screen, each set once by the
 * constructor.
 */
public final class TabPagerBinding {
  public final ViewPager2 pager;

  public final ConstraintLayout rootView;

  public final TabLayout tabs;

  public final CustomToolBar toolbar;

  public TabPagerBinding(ConstraintLayout rootView, TabLayout tabs,
      CustomToolBar toolbar, ViewPager2 pager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.pager = pager;
  }
}
