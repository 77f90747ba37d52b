/*
 * Holds typed references to the views of the activity_report layout: a toolbar, a title, a reason
 * RadioGroup and four radio buttons, a mobile field, a detail field, a submit button and a loading
 * view. inflate creates the layout and hands its root to bind. bind looks up each view by id and
 * builds the binding only when every one is found. All fields are final and set once, so a binding
 * stays tied to the single tree it was built from.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;
import com.velvenex.android.utility.customview.view.CustomEditText;
import com.velvenex.android.utility.customview.view.CustomTextView;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final RadioGroup reasonGroup;

  @NonNull
  public final CustomEditText mobileInput;

  @NonNull
  public final CustomEditText reasonDetailInput;

  @NonNull
  public final Button submit;

  @NonNull
  public final CustomLoading loading;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found.
   */
  private ActivityReportBinding(@NonNull ConstraintLayout rootView, @NonNull CustomToolBar toolbar, @NonNull CustomTextView title, @NonNull RadioGroup reasonGroup, @NonNull CustomEditText mobileInput, @NonNull CustomEditText reasonDetailInput, @NonNull Button submit, @NonNull CustomLoading loading, @NonNull RadioButton radio1, @NonNull RadioButton radio2, @NonNull RadioButton radio3, @NonNull RadioButton radio4) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.title = title;
    this.reasonGroup = reasonGroup;
    this.mobileInput = mobileInput;
    this.reasonDetailInput = reasonDetailInput;
    this.submit = submit;
    this.loading = loading;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is the layout's own root
    // rather than the parent. Attaching is then done by hand, and that needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // id always holds the id just looked up, so after a break it names the view that was missing.
    int id;
    // Any missing view breaks out of this block and skips the constructor. Views are checked in
    // the order below, so only the first missing one is reported.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view has the id.
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.reason_group;
      RadioGroup reasonGroup = ViewBindings.findChildViewById(rootView, id);
      if (reasonGroup == null) {
        break missingId;
      }

      id = R.id.mobile_input;
      CustomEditText mobileInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.reason_detail_input;
      CustomEditText reasonDetailInput = ViewBindings.findChildViewById(rootView, id);
      if (reasonDetailInput == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.loading;
      CustomLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.radio_1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio_2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio_3;
      RadioButton radio3 = ViewBindings.findChildViewById(rootView, id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio_4;
      RadioButton radio4 = ViewBindings.findChildViewById(rootView, id);
      if (radio4 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ActivityReportBinding((ConstraintLayout) rootView, toolbar, title, reasonGroup, mobileInput, reasonDetailInput, submit, loading, radio1, radio2, radio3, radio4);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here fails the inflate or bind call at once instead of leaving a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
