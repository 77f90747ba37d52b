// Generated-style view binding for layout/adapter_order_product.xml.
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Holds final references to the order product row's eight child views. Instances are created
 * through inflate, the only public entry point, since bind is private.
 */
public final class AdapterOrderProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomImageView img;

  @NonNull
  public final CustomTextView name;

  @NonNull
  public final CustomTextView des;

  @NonNull
  public final CustomTextView price;

  /**
   * Typed as plain View, so any kind of view carrying the line id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final CustomTextView fullPrice;

  @NonNull
  public final CustomTextView quantity;

  @NonNull
  public final CustomTextView totalPrice;

  private AdapterOrderProductBinding(@NonNull LinearLayout rootView, @NonNull CustomImageView img, @NonNull CustomTextView name, @NonNull CustomTextView des, @NonNull CustomTextView price, @NonNull View line, @NonNull CustomTextView fullPrice, @NonNull CustomTextView quantity, @NonNull CustomTextView totalPrice) {
    this.rootView = rootView;
    this.img = img;
    this.name = name;
    this.des = des;
    this.price = price;
    this.line = line;
    this.fullPrice = fullPrice;
    this.quantity = quantity;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates adapter_order_product without attaching, optionally adds it to parent, then binds it;
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static AdapterOrderProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_order_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Private, so an existing view cannot be rebound from outside; only rows created by inflate
   * reach it.
   */
  @NonNull
  private static AdapterOrderProductBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so a break below leaves it naming the first
    // missing child.
    int id;
    missingId: {
      id = R.id.img;
      CustomImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      CustomTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.des;
      CustomTextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.price;
      CustomTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.full_price;
      CustomTextView fullPrice = ViewBindings.findChildViewById(rootView, id);
      if (fullPrice == null) {
        break missingId;
      }

      id = R.id.quantity;
      CustomTextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      // total_price is checked last; if, say, full_price were missing, quantity and total_price
      // would never be searched.
      id = R.id.total_price;
      CustomTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Casts the root to LinearLayout without a check; a layout with a different root type throws
      // ClassCastException here.
      return new AdapterOrderProductBinding((LinearLayout) rootView, img, name, des, price, line, fullPrice, quantity, totalPrice);
    }
    // Builds the message from the resource name of the failed id, for instance the name of
    // R.id.des when des is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
