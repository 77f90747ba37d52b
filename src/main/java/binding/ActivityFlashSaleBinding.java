/*
 * Holds the views of activity_flash_sale: inflate reads the layout and hands its root to bind,
 * which finds each required child by id and fails fast on the first one missing. The binding keeps
 * every view found, so callers reach them as fields rather than by repeated lookups.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.ads.SearchBarWidget;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;

public final class ActivityFlashSaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final SearchBarWidget searchBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final CustomLoading loading;

  private ActivityFlashSaleBinding(@NonNull LinearLayout rootView, @NonNull CustomToolBar toolbar, @NonNull SearchBarWidget searchBar, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewpager, @NonNull CustomLoading loading) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.searchBar = searchBar;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the layout's own root; with true it would return parent,
    // and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_flash_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashSaleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id;
    // lookups run in field order, so when several views are absent the earliest one is reported,
    // the toolbar if it is missing.
    missingId: {
      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBarWidget searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.loading;
      CustomLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Reached only when all five views were found; the root must be a LinearLayout or the cast
      // throws.
      return new ActivityFlashSaleBinding((LinearLayout) rootView, toolbar, searchBar, tabLayout, viewpager, loading);
    }
    // Turns the numeric id into its resource name so the exception names the absent view rather
    // than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
