// Generated-style view binding for layout/widget_credit_item.xml.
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
 * All three fields are final and set once by the private constructor, and bind calls that
 * constructor only after every lookup succeeds, so a returned binding never has a null view.
 */
public final class WidgetCreditItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView icon;

  @NonNull
  public final CustomTextView value;

  @NonNull
  public final CustomTextView description;

  private WidgetCreditItemBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView icon, @NonNull CustomTextView value, @NonNull CustomTextView description) {
    this.rootView = rootView;
    this.icon = icon;
    this.value = value;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCreditItemBinding bind(@NonNull View rootView) {
    // resId is overwritten before each lookup, so when a lookup returns null the break leaves it
    // naming that view, and the code after the block turns it into the exception message.
    int resId;
    missingId: {
      resId = R.id.icon;
      CustomTextView icon = ViewBindings.findChildViewById(rootView, resId);
      if (icon == null) {
        break missingId;
      }

      resId = R.id.value;
      CustomTextView value = ViewBindings.findChildViewById(rootView, resId);
      if (value == null) {
        break missingId;
      }

      resId = R.id.description;
      CustomTextView description = ViewBindings.findChildViewById(rootView, resId);
      if (description == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children are found, so a root of
      // another type throws ClassCastException here, after the lookups.
      return new WidgetCreditItemBinding((LinearLayout) rootView, icon, value, description);
    }
    // getResourceName returns the full package:type/entry name; if only the value view is missing,
    // the message ends with id/value.
    String missingId = rootView.getResources().getResourceName(resId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
