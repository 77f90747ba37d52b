// Generated-style view binding for layout/adapter_chat_select_event.xml.
package binding;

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
 * Holds the views of one adapter_chat_select_event item; the root ConstraintLayout doubles as the
 * layout field, so both refer to the same object.
 */
public final class AdapterChatSelectEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CustomImageView img;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final CustomTextView date;

  private AdapterChatSelectEventBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout, @NonNull CustomImageView img, @NonNull CustomTextView title, @NonNull CustomTextView date) {
    this.rootView = rootView;
    this.layout = layout;
    this.img = img;
    this.title = title;
    this.date = date;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating against parent gives the root that parent's layout params while leaving it
   * unattached; it is added only when attachToParent is true.
   */
  @NonNull
  public static AdapterChatSelectEventBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_chat_select_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Private, so other code obtains a binding only by inflating the layout here.
   */
  @NonNull
  private static AdapterChatSelectEventBinding bind(@NonNull View rootView) {
    int resId;
    // Lookups run img, title, date; the first null breaks out with resId naming it, and later
    // views are never searched.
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

      resId = R.id.date;
      CustomTextView date = ViewBindings.findChildViewById(rootView, resId);
      if (date == null) {
        break missingId;
      }

      // No lookup is needed for layout: it is the root itself, cast like rootView, so a root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      return new AdapterChatSelectEventBinding((ConstraintLayout) rootView, layout, img, title, date);
    }
    // The resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(resId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
