/*
 * Inflates the activity_history layout and binds its tab strip, toolbar and ViewPager2 pager for a
 * tabbed screen. The views are looked up in the order tabs, toolbar, pager, and the first one that
 * is absent causes a NullPointerException naming its resource. getRoot then gives the
 * ConstraintLayout to set as the screen's content.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;

public final class TabPagerBinding implements ViewBinding {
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is neither attached nor sized by a parent's layout params, so
    // the caller must place getRoot into the view tree itself.
    View root = inflater.inflate(R.layout.activity_history, null, false);
    int id;
    // A break skips the return, and the throw below reports whichever id was being looked up at
    // that moment.
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(root, id);
      if (tabs == null) {
        break missingId;
      }
      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(root, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(root, id);
      if (pager == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so the layout's top element must be one or this
      // throws ClassCastException.
      return new TabPagerBinding((ConstraintLayout) root, tabs, toolbar, pager);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
