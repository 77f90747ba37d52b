// Generated-style view binding for layout/adapter_address.xml.
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Holds typed references to the views of one address row: a radio image, the address name, the
 * contact name, the address, the mobile number, and an action area with edit and delete. The root
 * is a LinearLayout. inflate creates the row, and bind resolves the views by id, failing with the
 * first missing one.
 */
public final class AdapterAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomImageView radio;

  @NonNull
  public final CustomTextView addressName;

  @NonNull
  public final CustomTextView name;

  @NonNull
  public final CustomTextView address;

  @NonNull
  public final CustomTextView mobile;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final CustomTextView edit;

  @NonNull
  public final CustomTextView delete;

  /**
   * The constructor is private, so instances come only from bind with every view already checked.
   */
  private AdapterAddressBinding(@NonNull LinearLayout rootView, @NonNull CustomImageView radio, @NonNull CustomTextView addressName, @NonNull CustomTextView name, @NonNull CustomTextView address, @NonNull CustomTextView mobile, @NonNull LinearLayout layoutAction, @NonNull CustomTextView edit, @NonNull CustomTextView delete) {
    this.rootView = rootView;
    this.radio = radio;
    this.addressName = addressName;
    this.name = name;
    this.address = address;
    this.mobile = mobile;
    this.layoutAction = layoutAction;
    this.edit = edit;
    this.delete = delete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated against parent but not attached, so it gets the parent's layout params
    // and the row's own root is returned.
    View root = inflater.inflate(R.layout.adapter_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  private static AdapterAddressBinding bind(@NonNull View rootView) {
    // id holds the id just looked up, so after a break it names the missing view.
    int id;
    // A null lookup breaks out of this block and goes to the error; checks run in field order, so
    // the first absent view is the one reported.
    missingId: {
      id = R.id.radio;
      CustomImageView radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.address_name;
      CustomTextView addressName = ViewBindings.findChildViewById(rootView, id);
      if (addressName == null) {
        break missingId;
      }

      id = R.id.name;
      CustomTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.address;
      CustomTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.mobile;
      CustomTextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.layout_action;
      // layoutAction is resolved on its own id, separately from edit and delete.
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.edit;
      CustomTextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.delete;
      CustomTextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // The cast expects the row's root to be a LinearLayout.
      return new AdapterAddressBinding((LinearLayout) rootView, radio, addressName, name, address, mobile, layoutAction, edit, delete);
    }
    // The numeric id becomes its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
