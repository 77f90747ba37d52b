// Generated-style view binding for layout/adapter_chat_select_product_new.xml.
package app.databinding;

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
 * Holds the six views of the adapter_chat_select_product_new layout. All six are required and
 * final, so a built holder never has a null field.
 */
public final class AdapterChatSelectProductNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomImageView img;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final CustomTextView fullPrice;

  @NonNull
  public final CustomTextView betweenPrice;

  @NonNull
  public final CustomTextView price;

  @NonNull
  public final CustomTextView buttonSubmit;

  private AdapterChatSelectProductNewBinding(@NonNull ConstraintLayout rootView, @NonNull CustomImageView img, @NonNull CustomTextView title, @NonNull CustomTextView fullPrice, @NonNull CustomTextView betweenPrice, @NonNull CustomTextView price, @NonNull CustomTextView buttonSubmit) {
    this.rootView = rootView;
    this.img = img;
    this.title = title;
    this.fullPrice = fullPrice;
    this.betweenPrice = betweenPrice;
    this.price = price;
    this.buttonSubmit = buttonSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatSelectProductNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root that bind expects, then
    // adds it to the parent by hand when asked.
    View root = inflater.inflate(R.layout.adapter_chat_select_product_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Private, so inflate is the only way to get a holder; the lookups run in the order the fields
   * are declared.
   */
  @NonNull
  private static AdapterChatSelectProductNewBinding bind(@NonNull View rootView) {
    int resId;
    // Reaching the end of this block means all six lookups succeeded. A break skips the return and
    // lands on the throw with resId naming the missing view; a row without between_price reports
    // that id even if button_submit is also missing.
    missingId: {
      resId = R.id.img;
      CustomImageView img = ViewBindings.findChildViewById(rootView, resId);
      if (img == null) {
        break missingId;
      }

      resId = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, resId);
      if (title == null) {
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

      resId = R.id.button_submit;
      CustomTextView buttonSubmit = ViewBindings.findChildViewById(rootView, resId);
      if (buttonSubmit == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, which getRoot's return type also
      // relies on.
      return new AdapterChatSelectProductNewBinding((ConstraintLayout) rootView, img, title, fullPrice, betweenPrice, price, buttonSubmit);
    }
    // getResourceName gives the id's full resource name, so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(resId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
