/*
 * Gives typed access to the views of the fragment_account layout: the scroll container, profile
 * image and name, reward card, event list and the account menu rows. Both inflate overloads build
 * the view tree and hand its root to bind. bind looks up all thirteen children by ID in a fixed
 * order and constructs the holder only when every one is present. The first absent ID ends the
 * lookup and is reported by resource name, so a holder never exists with a missing reference. All
 * fields are final and do not change after construction.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.reward.RewardCardWidget;
import com.velvenex.android.utility.customview.view.CustomTextView;
import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, cast to ConstraintLayout by bind and handed out unchanged by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final CustomTextView name;

  @NonNull
  public final CustomTextView editProfile;

  @NonNull
  public final RewardCardWidget rewardCard;

  @NonNull
  public final CustomTextView myEventTitle;

  @NonNull
  public final CustomTextView myEventSeeMore;

  @NonNull
  public final RecyclerView recycleViewEvent;

  @NonNull
  public final CustomTextView accountMyCoupon;

  @NonNull
  public final CustomTextView accountReward;

  @NonNull
  public final CustomTextView accountBookmark;

  @NonNull
  public final CustomTextView accountAddressShipping;

  @NonNull
  public final CustomTextView accountReview;

  /**
   * Private, so bind is the only way to create a holder; it stores the references without checking
   * them because bind has already rejected every null.
   */
  private FragmentAccountBinding(@NonNull ConstraintLayout rootView, @NonNull NestedScrollView nestedScrollView, @NonNull CircleImageView img, @NonNull CustomTextView name, @NonNull CustomTextView editProfile, @NonNull RewardCardWidget rewardCard, @NonNull CustomTextView myEventTitle, @NonNull CustomTextView myEventSeeMore, @NonNull RecyclerView recycleViewEvent, @NonNull CustomTextView accountMyCoupon, @NonNull CustomTextView accountReward, @NonNull CustomTextView accountBookmark, @NonNull CustomTextView accountAddressShipping, @NonNull CustomTextView accountReview) {
    this.rootView = rootView;
    this.nestedScrollView = nestedScrollView;
    this.img = img;
    this.name = name;
    this.editProfile = editProfile;
    this.rewardCard = rewardCard;
    this.myEventTitle = myEventTitle;
    this.myEventSeeMore = myEventSeeMore;
    this.recycleViewEvent = recycleViewEvent;
    this.accountMyCoupon = accountMyCoupon;
    this.accountReward = accountReward;
    this.accountBookmark = accountBookmark;
    this.accountAddressShipping = accountAddressShipping;
    this.accountReview = accountReview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root rather than
    // parent, which bind needs; parent still supplies layout params, and attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the first view
    // that was not found.
    int id;
    missingId: {
      id = R.id.nested_scroll_view;
      // findChildViewById searches rootView's descendants and yields null when none has the ID,
      // which the check below turns into a break.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.img;
      CircleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      CustomTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.edit_profile;
      CustomTextView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.reward_card;
      RewardCardWidget rewardCard = ViewBindings.findChildViewById(rootView, id);
      if (rewardCard == null) {
        break missingId;
      }

      id = R.id.my_event_title;
      CustomTextView myEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (myEventTitle == null) {
        break missingId;
      }

      id = R.id.my_event_see_more;
      CustomTextView myEventSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (myEventSeeMore == null) {
        break missingId;
      }

      id = R.id.recycle_view_event;
      // Only checked for presence; this class sets no adapter or layout manager on the list, so
      // the caller must attach them.
      RecyclerView recycleViewEvent = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewEvent == null) {
        break missingId;
      }

      id = R.id.account_my_coupon;
      CustomTextView accountMyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (accountMyCoupon == null) {
        break missingId;
      }

      id = R.id.account_reward;
      CustomTextView accountReward = ViewBindings.findChildViewById(rootView, id);
      if (accountReward == null) {
        break missingId;
      }

      id = R.id.account_bookmark;
      CustomTextView accountBookmark = ViewBindings.findChildViewById(rootView, id);
      if (accountBookmark == null) {
        break missingId;
      }

      id = R.id.account_address_shipping;
      CustomTextView accountAddressShipping = ViewBindings.findChildViewById(rootView, id);
      if (accountAddressShipping == null) {
        break missingId;
      }

      id = R.id.account_review;
      CustomTextView accountReview = ViewBindings.findChildViewById(rootView, id);
      if (accountReview == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentAccountBinding((ConstraintLayout) rootView, nestedScrollView, img, name, editProfile, rewardCard, myEventTitle, myEventSeeMore, recycleViewEvent, accountMyCoupon, accountReward, accountBookmark, accountAddressShipping, accountReview);
    }
    // For example, if edit_profile were absent, the checks for nested_scroll_view, img and name
    // would pass, id would be R.id.edit_profile at the break, and the message would carry that
    // ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
