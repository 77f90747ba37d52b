// Generated-style view binding for layout/adapter_event_detail_head.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;
import com.velvenex.android.utility.customview.view.ShareViewWidget;

/**
 * Binds the head of the event detail layout: an image, four text views, a share container and a
 * share widget, all required.
 */
public final class AdapterEventDetailHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomImageView img;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final CustomTextView date;

  @NonNull
  public final CustomTextView description;

  /**
   * Named view but typed CustomTextView. The view under R.id.view must be a CustomTextView, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final CustomTextView view;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final ShareViewWidget icShare;

  private AdapterEventDetailHeadBinding(@NonNull ConstraintLayout rootView, @NonNull CustomImageView img, @NonNull CustomTextView title, @NonNull CustomTextView date, @NonNull CustomTextView description, @NonNull CustomTextView view, @NonNull LinearLayout layoutShare, @NonNull ShareViewWidget icShare) {
    this.rootView = rootView;
    this.img = img;
    this.title = title;
    this.date = date;
    this.description = description;
    this.view = view;
    this.layoutShare = layoutShare;
    this.icShare = icShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The only entry point, since bind is private. The view is inflated with the parent for layout
   * params only and is attached by addView only when attachToParent is true, which needs a
   * non-null parent.
   */
  @NonNull
  public static AdapterEventDetailHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_event_detail_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up seven children under the root in field order. The first one missing stops the walk
   * and is named in the thrown exception.
   */
  @NonNull
  private static AdapterEventDetailHeadBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a break it holds exactly the id that returned null.
    int resId;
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

      resId = R.id.description;
      CustomTextView description = ViewBindings.findChildViewById(rootView, resId);
      if (description == null) {
        break missingId;
      }

      resId = R.id.view;
      CustomTextView view = ViewBindings.findChildViewById(rootView, resId);
      if (view == null) {
        break missingId;
      }

      resId = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, resId);
      if (layoutShare == null) {
        break missingId;
      }

      resId = R.id.ic_share;
      ShareViewWidget icShare = ViewBindings.findChildViewById(rootView, resId);
      if (icShare == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The root must be a ConstraintLayout or this cast
      // throws.
      return new AdapterEventDetailHeadBinding((ConstraintLayout) rootView, img, title, date, description, view, layoutShare, icShare);
    }
    // getResourceName turns the id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(resId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
