// Generated-style view binding for layout/adapter_event_form_head.xml.
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Holds an event row: an image, a name and three price texts, full_price, between_price and price.
 * There is no inflate, so callers inflate the layout themselves and pass its root to bind.
 */
public final class EventItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomImageView img;

  @NonNull
  public final CustomTextView name;

  @NonNull
  public final CustomTextView fullPrice;

  @NonNull
  public final CustomTextView betweenPrice;

  @NonNull
  public final CustomTextView price;

  private EventItemBinding(@NonNull ConstraintLayout rootView, @NonNull CustomImageView img, @NonNull CustomTextView name, @NonNull CustomTextView fullPrice, @NonNull CustomTextView betweenPrice, @NonNull CustomTextView price) {
    this.rootView = rootView;
    this.img = img;
    this.name = name;
    this.fullPrice = fullPrice;
    this.betweenPrice = betweenPrice;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventItemBinding bind(@NonNull View rootView) {
    int resId;
    // Each lookup breaks to the throw on absence, in the order img, name, full_price,
    // between_price, price. For a row with only img and name present, the error names full_price.
    missingId: {
      resId = R.id.img;
      // findChildViewById skips the root and searches its descendants, taking the first match in
      // child order.
      CustomImageView img = ViewBindings.findChildViewById(rootView, resId);
      if (img == null) {
        break missingId;
      }

      resId = R.id.name;
      CustomTextView name = ViewBindings.findChildViewById(rootView, resId);
      if (name == null) {
        break missingId;
      }

      resId = R.id.full_price;
      CustomTextView fullPrice = ViewBindings.findChildViewById(rootView, resId);
      if (fullPrice == null) {
        break missingId;
      }

      resId = R.id.between_price;
      CustomTextView betweenPrice = ViewBindings.findChildViewById(rootView, resId);
      if (betweenPrice == null) {
        break missingId;
      }

      resId = R.id.price;
      CustomTextView price = ViewBindings.findChildViewById(rootView, resId);
      if (price == null) {
        break missingId;
      }

      // The holder is built only once all five views exist, so its final fields are never null.
      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new EventItemBinding((ConstraintLayout) rootView, img, name, fullPrice, betweenPrice, price);
    }
    // resId keeps the failed id, and getResourceName turns it into the package:type/entry name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(resId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
