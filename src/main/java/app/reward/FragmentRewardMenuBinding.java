// Generated-style view binding for layout/fragment_reward_menu.xml.
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Holds the inflated reward menu layout and its three text views, each looked up once when bound.
 */
public final class FragmentRewardMenuBinding implements ViewBinding {
  /**
   * The layout's root; bind casts the inflated view to this type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final CustomTextView des;

  @NonNull
  public final CustomTextView coupon;

  private FragmentRewardMenuBinding(@NonNull NestedScrollView rootView, @NonNull CustomTextView title, @NonNull CustomTextView des, @NonNull CustomTextView coupon) {
    this.rootView = rootView;
    this.title = title;
    this.des = des;
    this.coupon = coupon;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added by hand below, so bind always receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_reward_menu, parent, false);
    if (attachToParent) {
      // parent has to be non-null whenever attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  private static FragmentRewardMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any missing view jump straight to the error below, with id holding
    // the failing id; a layout without R.id.des would report that name.
    missingId: {
      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.des;
      CustomTextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.coupon;
      CustomTextView coupon = ViewBindings.findChildViewById(rootView, id);
      if (coupon == null) {
        break missingId;
      }

      // A layout whose root is not a NestedScrollView would throw ClassCastException here.
      return new FragmentRewardMenuBinding((NestedScrollView) rootView, title, des, coupon);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
