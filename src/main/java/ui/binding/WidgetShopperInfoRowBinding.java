// Generated-style view binding for layout/widget_shopper_info_row.xml.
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
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Binds the title and value text views of a shopper info row; both are final and non-null in any
 * binding that bind returns.
 */
public final class WidgetShopperInfoRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final CustomTextView value;

  private WidgetShopperInfoRowBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView title, @NonNull CustomTextView value) {
    this.rootView = rootView;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetShopperInfoRowBinding bind(@NonNull View rootView) {
    // resId is set before each lookup, so after a break it identifies the missing view: title if
    // neither view exists, value if only the title was found.
    int resId;
    missingId: {
      resId = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, resId);
      if (title == null) {
        break missingId;
      }

      resId = R.id.value;
      CustomTextView value = ViewBindings.findChildViewById(rootView, resId);
      if (value == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed; a root of another
      // type fails here with ClassCastException.
      return new WidgetShopperInfoRowBinding((ConstraintLayout) rootView, title, value);
    }
    // This line is reached only through a break and reports the remembered id by its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(resId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
