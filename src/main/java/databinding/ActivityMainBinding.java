/*
 * Binds the activity_main layout: its pager, bottom navigation, five large menu images, an event
 * indicator and a loading view, all held as final public fields. Calls flow from either inflate
 * overload into bind, or straight into bind for a tree that is already inflated. bind looks up the
 * nine children in a fixed order and builds the binding only when every lookup succeeds. The first
 * absent child aborts with a NullPointerException carrying its resource name, and no partly filled
 * binding is ever returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.view.CustomImageView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final CustomImageView menuBigHome;

  @NonNull
  public final CustomImageView menuBigEvent;

  @NonNull
  public final CustomImageView menuBigProAff;

  @NonNull
  public final CustomImageView menuBigArticle;

  @NonNull
  public final CustomImageView menuBigAccount;

  /**
   * Typed as plain View, so the lookup for event_indicator accepts any view class. The other
   * lookups fail with a ClassCastException if the found view has a different type.
   */
  @NonNull
  public final View eventIndicator;

  @NonNull
  public final CustomLoading loading;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 viewpager, @NonNull BottomNavigationView bottomNavigation, @NonNull CustomImageView menuBigHome, @NonNull CustomImageView menuBigEvent, @NonNull CustomImageView menuBigProAff, @NonNull CustomImageView menuBigArticle, @NonNull CustomImageView menuBigAccount, @NonNull View eventIndicator, @NonNull CustomLoading loading) {
    this.rootView = rootView;
    this.viewpager = viewpager;
    this.bottomNavigation = bottomNavigation;
    this.menuBigHome = menuBigHome;
    this.menuBigEvent = menuBigEvent;
    this.menuBigProAff = menuBigProAff;
    this.menuBigArticle = menuBigArticle;
    this.menuBigAccount = menuBigAccount;
    this.eventIndicator = eventIndicator;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are ignored until a caller places it in a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing attachToRoot false and adding the view afterwards means the returned root is always
    // the inflated layout itself rather than the parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error path,
    // with id still holding the resource id that was being searched for. Lookups run in field
    // order, so when several views are missing only the first is reported, such as viewpager
    // before loading.
    missingId: {
      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.menu_big_home;
      CustomImageView menuBigHome = ViewBindings.findChildViewById(rootView, id);
      if (menuBigHome == null) {
        break missingId;
      }

      id = R.id.menu_big_event;
      CustomImageView menuBigEvent = ViewBindings.findChildViewById(rootView, id);
      if (menuBigEvent == null) {
        break missingId;
      }

      id = R.id.menu_big_pro_aff;
      CustomImageView menuBigProAff = ViewBindings.findChildViewById(rootView, id);
      if (menuBigProAff == null) {
        break missingId;
      }

      id = R.id.menu_big_article;
      CustomImageView menuBigArticle = ViewBindings.findChildViewById(rootView, id);
      if (menuBigArticle == null) {
        break missingId;
      }

      id = R.id.menu_big_account;
      CustomImageView menuBigAccount = ViewBindings.findChildViewById(rootView, id);
      if (menuBigAccount == null) {
        break missingId;
      }

      id = R.id.event_indicator;
      View eventIndicator = ViewBindings.findChildViewById(rootView, id);
      if (eventIndicator == null) {
        break missingId;
      }

      id = R.id.loading;
      CustomLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all nine children were found, so a root of
      // another type fails here with a ClassCastException instead of the missing-view error.
      return new ActivityMainBinding((ConstraintLayout) rootView, viewpager, bottomNavigation, menuBigHome, menuBigEvent, menuBigProAff, menuBigArticle, menuBigAccount, eventIndicator, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
