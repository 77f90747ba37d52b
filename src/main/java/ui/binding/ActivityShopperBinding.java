// Generated-style view binding for layout/activity_shopper.xml.
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;
import de.hdodenhof.circleimageview.CircleImageView;
import ui.binding.WidgetShopperCreditItemBinding;
import ui.binding.WidgetShopperInfoRowBinding;

/**
 * Holds typed references to the views of the activity_shopper layout. These include a toolbar, the
 * profile image and badge, three name and text fields, three credit items and three info rows from
 * included layouts, an image strip of three images, a credit text, a TabLayout with a ViewPager2
 * and a loading view. inflate creates the layout and bind resolves every id. A binding exists only
 * if every view was found.
 */
public final class ActivityShopperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final CustomImageView imgBadgeProfile;

  @NonNull
  public final CustomTextView tvName;

  @NonNull
  public final CustomTextView tvId;

  @NonNull
  public final CustomTextView tvDescription;

  /**
   * star, order and chat are three included copies of one layout, so they share
   * WidgetShopperCreditItemBinding, and each holds its own set of inner views.
   */
  @NonNull
  public final WidgetShopperCreditItemBinding star;

  @NonNull
  public final WidgetShopperCreditItemBinding order;

  @NonNull
  public final WidgetShopperCreditItemBinding chat;

  /**
   * The three info rows are likewise copies of one included layout and share
   * WidgetShopperInfoRowBinding.
   */
  @NonNull
  public final WidgetShopperInfoRowBinding layoutCompletedOrders;

  @NonNull
  public final WidgetShopperInfoRowBinding layoutResponseChat;

  @NonNull
  public final WidgetShopperInfoRowBinding layoutScore;

  @NonNull
  public final LinearLayoutCompat layoutImg;

  @NonNull
  public final CustomImageView img1;

  @NonNull
  public final CustomImageView img2;

  @NonNull
  public final CustomImageView img3;

  @NonNull
  public final CustomTextView creditVelvenex;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * viewpager and tabLayout are only referenced here; nothing in this class links the tabs to the
   * pages.
   */
  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final CustomLoading loading;

  /**
   * The constructor is private, so instances come only through bind with every view already found.
   */
  private ActivityShopperBinding(@NonNull ConstraintLayout rootView, @NonNull CustomToolBar toolbar, @NonNull CircleImageView imgProfile, @NonNull CustomImageView imgBadgeProfile, @NonNull CustomTextView tvName, @NonNull CustomTextView tvId, @NonNull CustomTextView tvDescription, @NonNull WidgetShopperCreditItemBinding star, @NonNull WidgetShopperCreditItemBinding order, @NonNull WidgetShopperCreditItemBinding chat, @NonNull WidgetShopperInfoRowBinding layoutCompletedOrders, @NonNull WidgetShopperInfoRowBinding layoutResponseChat, @NonNull WidgetShopperInfoRowBinding layoutScore, @NonNull LinearLayoutCompat layoutImg, @NonNull CustomImageView img1, @NonNull CustomImageView img2, @NonNull CustomImageView img3, @NonNull CustomTextView creditVelvenex, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewpager, @NonNull CustomLoading loading) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.imgProfile = imgProfile;
    this.imgBadgeProfile = imgBadgeProfile;
    this.tvName = tvName;
    this.tvId = tvId;
    this.tvDescription = tvDescription;
    this.star = star;
    this.order = order;
    this.chat = chat;
    this.layoutCompletedOrders = layoutCompletedOrders;
    this.layoutResponseChat = layoutResponseChat;
    this.layoutScore = layoutScore;
    this.layoutImg = layoutImg;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.creditVelvenex = creditVelvenex;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopperBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the only inflate overload, and it always inflates with no parent. The root therefore
    // gets no layout params from a container, and attaching it is left to the caller.
    View root = inflater.inflate(R.layout.activity_shopper, null, false);
    return bind(root);
  }

  @NonNull
  private static ActivityShopperBinding bind(@NonNull View rootView) {
    // resId holds the id just looked up, so after a break it is the id of the view that was
    // missing.
    int resId;
    // A missing view breaks out of this block, skipping the constructor and going to the error.
    // Lookups run in the order below, so only the first absent view is reported.
    missingId: {
      resId = R.id.toolbar;
      // findChildViewById searches under rootView, not rootView itself, and returns null when no
      // view carries the id.
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, resId);
      if (toolbar == null) {
        break missingId;
      }

      resId = R.id.img_profile;
      CircleImageView imgProfile = ViewBindings.findChildViewById(rootView, resId);
      if (imgProfile == null) {
        break missingId;
      }

      resId = R.id.img_badge_profile;
      CustomImageView imgBadgeProfile = ViewBindings.findChildViewById(rootView, resId);
      if (imgBadgeProfile == null) {
        break missingId;
      }

      resId = R.id.tv_name;
      CustomTextView tvName = ViewBindings.findChildViewById(rootView, resId);
      if (tvName == null) {
        break missingId;
      }

      resId = R.id.tv_id;
      CustomTextView tvId = ViewBindings.findChildViewById(rootView, resId);
      if (tvId == null) {
        break missingId;
      }

      resId = R.id.tv_description;
      CustomTextView tvDescription = ViewBindings.findChildViewById(rootView, resId);
      if (tvDescription == null) {
        break missingId;
      }

      resId = R.id.star;
      // An included layout is first found as a plain View and checked for null like the others.
      // Only then is it wrapped in its nested binding.
      View star_ = ViewBindings.findChildViewById(rootView, resId);
      if (star_ == null) {
        break missingId;
      }
      // The nested binding takes the found view as its own root and resolves that layout's inner
      // views from it.
      WidgetShopperCreditItemBinding star = WidgetShopperCreditItemBinding.bind(star_);

      resId = R.id.order;
      View order_ = ViewBindings.findChildViewById(rootView, resId);
      if (order_ == null) {
        break missingId;
      }
      WidgetShopperCreditItemBinding order = WidgetShopperCreditItemBinding.bind(order_);

      resId = R.id.chat;
      View chat_ = ViewBindings.findChildViewById(rootView, resId);
      if (chat_ == null) {
        break missingId;
      }
      WidgetShopperCreditItemBinding chat = WidgetShopperCreditItemBinding.bind(chat_);

      resId = R.id.layout_completed_orders;
      View layoutCompletedOrders_ = ViewBindings.findChildViewById(rootView, resId);
      if (layoutCompletedOrders_ == null) {
        break missingId;
      }
      // Each info row is found and wrapped in the same way, one nested binding per included copy.
      WidgetShopperInfoRowBinding layoutCompletedOrders = WidgetShopperInfoRowBinding.bind(layoutCompletedOrders_);

      resId = R.id.layout_response_chat;
      View layoutResponseChat_ = ViewBindings.findChildViewById(rootView, resId);
      if (layoutResponseChat_ == null) {
        break missingId;
      }
      WidgetShopperInfoRowBinding layoutResponseChat = WidgetShopperInfoRowBinding.bind(layoutResponseChat_);

      resId = R.id.layout_score;
      View layoutScore_ = ViewBindings.findChildViewById(rootView, resId);
      if (layoutScore_ == null) {
        break missingId;
      }
      WidgetShopperInfoRowBinding layoutScore = WidgetShopperInfoRowBinding.bind(layoutScore_);

      resId = R.id.layout_img;
      LinearLayoutCompat layoutImg = ViewBindings.findChildViewById(rootView, resId);
      if (layoutImg == null) {
        break missingId;
      }

      resId = R.id.img1;
      // img1, img2 and img3 are looked up from rootView like every other view, each on its own id.
      CustomImageView img1 = ViewBindings.findChildViewById(rootView, resId);
      if (img1 == null) {
        break missingId;
      }

      resId = R.id.img2;
      CustomImageView img2 = ViewBindings.findChildViewById(rootView, resId);
      if (img2 == null) {
        break missingId;
      }

      resId = R.id.img3;
      CustomImageView img3 = ViewBindings.findChildViewById(rootView, resId);
      if (img3 == null) {
        break missingId;
      }

      resId = R.id.credit_velvenex;
      CustomTextView creditVelvenex = ViewBindings.findChildViewById(rootView, resId);
      if (creditVelvenex == null) {
        break missingId;
      }

      resId = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, resId);
      if (tabLayout == null) {
        break missingId;
      }

      resId = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, resId);
      if (viewpager == null) {
        break missingId;
      }

      resId = R.id.loading;
      CustomLoading loading = ViewBindings.findChildViewById(rootView, resId);
      if (loading == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout.
      return new ActivityShopperBinding((ConstraintLayout) rootView, toolbar, imgProfile, imgBadgeProfile, tvName, tvId, tvDescription, star, order, chat, layoutCompletedOrders, layoutResponseChat, layoutScore, layoutImg, img1, img2, img3, creditVelvenex, tabLayout, viewpager, loading);
    }
    // getResourceName gives the readable name of the failed id, so the message tells which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(resId);
    // Throwing stops the inflate call before a binding with missing views can be returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
