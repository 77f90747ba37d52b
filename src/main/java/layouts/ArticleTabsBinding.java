// Generated-style view binding for layout/fragment_article_list.xml.
package layouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;
import com.velvenex.android.utility.customview.view.SearchBarWidget;

/**
 * Gives typed access to the screen's app bar, search bar, tab strip, toolbar and pager, with a
 * ConstraintLayout at the root.
 */
public final class ArticleTabsBinding implements ViewBinding {
  /**
   * Kept private; outside code reaches it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SearchBarWidget searchBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * Every view must already be found and non-null; the constructor only stores them and checks
   * nothing.
   */
  public ArticleTabsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar, @NonNull SearchBarWidget searchBar, @NonNull TabLayout tabLayout, @NonNull CustomToolBar toolbar, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.searchBar = searchBar;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout type itself, narrowing the View that ViewBinding declares, so
    // callers need no cast.
    return rootView;
  }

}
