// Generated-style view binding for layout/dialog_credit.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Binds the credit dialog's close text view, list, loading view and bottom progress bar; instances
 * come only from inflate, since both bind and the constructor are private.
 */
public final class DialogCreditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView close;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final CustomLoading loading;

  @NonNull
  public final ProgressBar loadingBottom;

  private DialogCreditBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView close, @NonNull RecyclerView recycleView, @NonNull CustomLoading loading, @NonNull ProgressBar loadingBottom) {
    this.rootView = rootView;
    this.close = close;
    this.recycleView = recycleView;
    this.loading = loading;
    this.loadingBottom = loadingBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates dialog_credit using parent only for layout params, adds the root with addView when
   * attachToParent is true, then binds; this is the only way to get an instance.
   */
  @NonNull
  public static DialogCreditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run close, recycle_view, loading, loading_bottom in that order, and resId is left at
   * the first id whose lookup returns null.
   */
  @NonNull
  private static DialogCreditBinding bind(@NonNull View rootView) {
    int resId;
    missingId: {
      resId = R.id.close;
      CustomTextView close = ViewBindings.findChildViewById(rootView, resId);
      if (close == null) {
        break missingId;
      }

      resId = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, resId);
      if (recycleView == null) {
        break missingId;
      }

      resId = R.id.loading;
      CustomLoading loading = ViewBindings.findChildViewById(rootView, resId);
      if (loading == null) {
        break missingId;
      }

      resId = R.id.loading_bottom;
      ProgressBar loadingBottom = ViewBindings.findChildViewById(rootView, resId);
      if (loadingBottom == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast runs only after all four children were
      // found.
      return new DialogCreditBinding((ConstraintLayout) rootView, close, recycleView, loading, loadingBottom);
    }
    // E.g. if loading is missing, resId is R.id.loading, the message ends with that id's resource
    // name, and loading_bottom is never searched.
    String missingId = rootView.getResources().getResourceName(resId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
