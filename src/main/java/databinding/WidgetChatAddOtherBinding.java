// Generated-style view binding for layout/widget_chat_add_other.xml.
package databinding;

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
 * Binds an icon and a label inside a LinearLayout root; bind is the only public entry and expects
 * a view inflated elsewhere.
 */
public final class WidgetChatAddOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points to the same LinearLayout object as the root, so container and getRoot() are two names
   * for one view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CustomTextView icon;

  @NonNull
  public final CustomTextView label;

  private WidgetChatAddOtherBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull CustomTextView icon, @NonNull CustomTextView label) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up icon, then label; resId is updated before each search so a missing one is named in
   * the exception.
   */
  @NonNull
  public static WidgetChatAddOtherBinding bind(@NonNull View rootView) {
    int resId;
    missingId: {
      resId = R.id.icon;
      CustomTextView icon = ViewBindings.findChildViewById(rootView, resId);
      if (icon == null) {
        break missingId;
      }

      resId = R.id.label;
      CustomTextView label = ViewBindings.findChildViewById(rootView, resId);
      if (label == null) {
        break missingId;
      }

      // The root is cast twice, once for container and once for rootView; both casts yield the
      // same object and throw ClassCastException if the root is not a LinearLayout.
      LinearLayout container = (LinearLayout) rootView;
      return new WidgetChatAddOtherBinding((LinearLayout) rootView, container, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(resId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
