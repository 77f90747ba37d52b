/*
 * Binds the delete-account screen: a toolbar, a description text, a checkbox, accept and cancel
 * buttons and a loading view. Callers either inflate activity_delete_account through one of the
 * inflate methods or pass an existing root to bind. bind checks the six views in order, throws on
 * the first one absent, and builds the holder in one step only when all are found.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;
import com.velvenex.android.utility.customview.view.CustomTextView;

public final class DeleteAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final CustomTextView description;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final CustomLoading loading;

  private DeleteAccountBinding(@NonNull ConstraintLayout rootView, @NonNull CustomToolBar toolbar, @NonNull CustomTextView description, @NonNull CheckBox checkbox, @NonNull Button btnAccept, @NonNull Button btnCancel, @NonNull CustomLoading loading) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.description = description;
    this.checkbox = checkbox;
    this.btnAccept = btnAccept;
    this.btnCancel = btnCancel;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and no attaching, so the root gets no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed with attachToParent false, so it only supplies LayoutParams. Attaching is
    // done separately below, and attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if a view is absent, the throw happens while the root is
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static DeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.description;
      CustomTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.loading;
      CustomLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout here is the only check of its type; another root type
      // throws ClassCastException.
      return new DeleteAccountBinding((ConstraintLayout) rootView, toolbar, description, checkbox, btnAccept, btnCancel, loading);
    }
    // id holds the lookup that broke out. A layout without btn_cancel gives a message ending in
    // id/btn_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
