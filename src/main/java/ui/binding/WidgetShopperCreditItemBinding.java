// Generated-style view binding for layout/widget_shopper_credit_item.xml.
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
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Binds the two text views of a shopper-credit row; both fields are final and non-null once bind
 * returns.
 */
public final class WidgetShopperCreditItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView text;

  @NonNull
  public final CustomTextView subText;

  private WidgetShopperCreditItemBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView text, @NonNull CustomTextView subText) {
    this.rootView = rootView;
    this.text = text;
    this.subText = subText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetShopperCreditItemBinding bind(@NonNull View rootView) {
    // resId remembers the lookup that ran last, text before sub_text, so a break leaves it on the
    // view that was missing.
    int resId;
    missingId: {
      resId = R.id.text;
      CustomTextView text = ViewBindings.findChildViewById(rootView, resId);
      if (text == null) {
        break missingId;
      }

      resId = R.id.sub_text;
      CustomTextView subText = ViewBindings.findChildViewById(rootView, resId);
      if (subText == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both children are found; a root of another
      // type throws ClassCastException here.
      return new WidgetShopperCreditItemBinding((LinearLayout) rootView, text, subText);
    }
    // This line is reached only through a break; it turns the remembered id into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(resId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
