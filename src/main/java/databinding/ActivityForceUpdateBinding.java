/*
 * Binds the activity_force_update layout to typed fields for two CustomTextViews, title and
 * description, and an update Button. Both inflate forms end in bind, which checks the three IDs in
 * order and throws a NullPointerException naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.view.CustomTextView;

public final class ActivityForceUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final CustomTextView description;

  @NonNull
  public final Button update;

  private ActivityForceUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView title, @NonNull CustomTextView description, @NonNull Button update) {
    this.rootView = rootView;
    this.title = title;
    this.description = description;
    this.update = update;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so that root-level layout attributes become LayoutParams of its type,
    // but false stops the inflater from adding the root itself.
    View root = inflater.inflate(R.layout.activity_force_update, parent, false);
    // Attaching is done by hand before binding, so a non-null parent is required whenever
    // attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Public, unlike the chat screens' bind, so an existing activity_force_update root can be
   * wrapped directly; the root must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static ActivityForceUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      CustomTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.update;
      Button update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      return new ActivityForceUpdateBinding((ConstraintLayout) rootView, title, description, update);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
