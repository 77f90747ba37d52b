/*
 * Holds typed references to the views of the activity_setting layout: a toolbar and six text rows
 * for notifications, privacy, terms, delete, logout and version. inflate creates the layout and
 * passes its root to bind. bind looks up each view by id and builds the binding only if all seven
 * are present; otherwise it throws and names the first id it could not find.
 */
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
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;
import com.velvenex.android.utility.customview.view.CustomTextView;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final CustomTextView settingNotification;

  @NonNull
  public final CustomTextView settingPrivacy;

  @NonNull
  public final CustomTextView settingTerm;

  @NonNull
  public final CustomTextView settingDelete;

  @NonNull
  public final CustomTextView settingLogout;

  @NonNull
  public final CustomTextView settingVersion;

  /**
   * The constructor is private, so every instance comes from bind with all views already checked
   * for null.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull CustomToolBar toolbar, @NonNull CustomTextView settingNotification, @NonNull CustomTextView settingPrivacy, @NonNull CustomTextView settingTerm, @NonNull CustomTextView settingDelete, @NonNull CustomTextView settingLogout, @NonNull CustomTextView settingVersion) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.settingNotification = settingNotification;
    this.settingPrivacy = settingPrivacy;
    this.settingTerm = settingTerm;
    this.settingDelete = settingDelete;
    this.settingLogout = settingLogout;
    this.settingVersion = settingVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than the parent; when
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it still holds the id that failed.
    int id;
    // A null lookup jumps past the constructor to the error below; the lookups run top to bottom,
    // so the first absent view is the one named.
    missingId: {
      id = R.id.toolbar;
      // The search covers the views under rootView, not rootView itself, and yields null when the
      // id is absent.
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.setting_notification;
      CustomTextView settingNotification = ViewBindings.findChildViewById(rootView, id);
      if (settingNotification == null) {
        break missingId;
      }

      id = R.id.setting_privacy;
      CustomTextView settingPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (settingPrivacy == null) {
        break missingId;
      }

      id = R.id.setting_term;
      CustomTextView settingTerm = ViewBindings.findChildViewById(rootView, id);
      if (settingTerm == null) {
        break missingId;
      }

      id = R.id.setting_delete;
      CustomTextView settingDelete = ViewBindings.findChildViewById(rootView, id);
      if (settingDelete == null) {
        break missingId;
      }

      id = R.id.setting_logout;
      CustomTextView settingLogout = ViewBindings.findChildViewById(rootView, id);
      if (settingLogout == null) {
        break missingId;
      }

      id = R.id.setting_version;
      CustomTextView settingVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingVersion == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout.
      return new ActivitySettingBinding((ConstraintLayout) rootView, toolbar, settingNotification, settingPrivacy, settingTerm, settingDelete, settingLogout, settingVersion);
    }
    // The numeric id is turned into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
