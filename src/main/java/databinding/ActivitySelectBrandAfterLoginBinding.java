/*
 * Binds the views of the activity_select_brand_after_login layout. inflate builds the view tree,
 * and bind looks up seven required children and wraps them together with the ConstraintLayout
 * root. Both inflate overloads end in bind, which is also public for callers that already hold an
 * inflated view. A missing child ends the lookup with a NullPointerException naming the first
 * absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.view.CustomImageView;

/**
 * In this layout clear_text is an image view and the root is a ConstraintLayout. Code shared with
 * the search binding, whose clear_text is a text view, must use these types.
 */
public final class ActivitySelectBrandAfterLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText searchEdit;

  @NonNull
  public final CustomImageView clearText;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ConstraintLayout empty;

  /**
   * Both loading fields are CustomLoading views. loading_bottom and loading are separate views,
   * and bind requires both to be present.
   */
  @NonNull
  public final CustomLoading loadingBottom;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final CustomLoading loading;

  private ActivitySelectBrandAfterLoginBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatEditText searchEdit, @NonNull CustomImageView clearText, @NonNull RecyclerView recycleView, @NonNull ConstraintLayout empty, @NonNull CustomLoading loadingBottom, @NonNull Button buttonSubmit, @NonNull CustomLoading loading) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.clearText = clearText;
    this.recycleView = recycleView;
    this.empty = empty;
    this.loadingBottom = loadingBottom;
    this.buttonSubmit = buttonSubmit;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBrandAfterLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout_
    // attributes get no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBrandAfterLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so the parent only provides layout params. The addView below
    // does the attaching, and it throws NullPointerException if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(R.layout.activity_select_brand_after_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBrandAfterLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_edit;
      AppCompatEditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.clear_text;
      CustomImageView clearText = ViewBindings.findChildViewById(rootView, id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.empty;
      // Here empty must be a ConstraintLayout. findChildViewById casts to the variable's type, so
      // a different view class under this id throws ClassCastException at this line.
      ConstraintLayout empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.loading_bottom;
      CustomLoading loadingBottom = ViewBindings.findChildViewById(rootView, id);
      if (loadingBottom == null) {
        break missingId;
      }

      id = R.id.button_submit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.loading;
      CustomLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root cast can still fail if the layout
      // root is not a ConstraintLayout.
      return new ActivitySelectBrandAfterLoginBinding((ConstraintLayout) rootView, searchEdit, clearText, recycleView, empty, loadingBottom, buttonSubmit, loading);
    }
    // Converts the failing id into its resource name, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
