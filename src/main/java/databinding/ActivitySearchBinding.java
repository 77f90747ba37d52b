// Generated-style view binding for layout/activity_search.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Holds the views of the search screen. Each one is looked up once in bind, so callers use typed
 * fields instead of repeated findViewById calls. The constructor is private, so every instance
 * comes from inflate or bind.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Must be an AppCompatEditText in the layout. findChildViewById casts to the type of the
   * variable it is assigned to, so a view of another class under this id fails with
   * ClassCastException inside bind.
   */
  @NonNull
  public final AppCompatEditText search;

  @NonNull
  public final CustomTextView clearText;

  @NonNull
  public final CustomTextView toolbarCancel;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final CustomTextView empty;

  @NonNull
  public final ProgressBar loadingBottom;

  @NonNull
  public final CustomLoading loading;

  private ActivitySearchBinding(@NonNull FrameLayout rootView, @NonNull AppCompatEditText search, @NonNull CustomTextView clearText, @NonNull CustomTextView toolbarCancel, @NonNull RecyclerView recycleView, @NonNull CustomTextView empty, @NonNull ProgressBar loadingBottom, @NonNull CustomLoading loading) {
    this.rootView = rootView;
    this.search = search;
    this.clearText = clearText;
    this.toolbarCancel = toolbarCancel;
    this.recycleView = recycleView;
    this.empty = empty;
    this.loadingBottom = loadingBottom;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has nothing to build layout params from. The root's layout_
   * attributes are not applied, and the view is not attached anywhere.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent only supplies layout
    // params, and the addView below does the attaching. With attachToParent true and a null
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seven required views under the root in a fixed order. It returns a binding only
   * if all of them are found, and the first missing one ends the search.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Every break jumps past the return to the error code after this block. Leaving the block by
    // any route other than the return always means some view was missing.
    missingId: {
      id = R.id.search;
      AppCompatEditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.clear_text;
      CustomTextView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.toolbar_cancel;
      CustomTextView toolbarCancel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCancel == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.empty;
      CustomTextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.loading_bottom;
      ProgressBar loadingBottom = ViewBindings.findChildViewById(rootView, id);
      if (loadingBottom == null) {
        break missingId;
      }

      id = R.id.loading;
      CustomLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed. A root that is not a FrameLayout
      // therefore fails with ClassCastException rather than with the missing-view error.
      return new ActivitySearchBinding((FrameLayout) rootView, search, clearText, toolbarCancel, recycleView, empty, loadingBottom, loading);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message names the
    // absent view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
