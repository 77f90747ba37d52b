// Generated-style view binding for layout/activity_select_address.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.empty.EmptyView;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Holds the views of the address selection screen. Here bind is private, so the one-argument
 * inflate is the only way to get an instance.
 */
public final class ActivitySelectAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final RecyclerView recycleViewAddress;

  @NonNull
  public final EmptyView empty;

  @NonNull
  public final CustomTextView addAddress;

  @NonNull
  public final CustomTextView openAddressSetting;

  @NonNull
  public final CustomLoading loading;

  private ActivitySelectAddressBinding(@NonNull FrameLayout rootView, @NonNull CustomToolBar toolbar, @NonNull RecyclerView recycleViewAddress, @NonNull EmptyView empty, @NonNull CustomTextView addAddress, @NonNull CustomTextView openAddressSetting, @NonNull CustomLoading loading) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recycleViewAddress = recycleViewAddress;
    this.empty = empty;
    this.addAddress = addAddress;
    this.openAddressSetting = openAddressSetting;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root's layout_ attributes produce no layout params and
    // the view is not attached. The caller adds getRoot() to a hierarchy itself.
    View root = inflater.inflate(R.layout.activity_select_address, null, false);
    return bind(root);
  }

  /**
   * Checks six ids in this order: toolbar, recycle_view_address, empty, add_address,
   * open_address_setting, loading. The first one not found stops the search, and its id is
   * reported.
   */
  @NonNull
  private static ActivitySelectAddressBinding bind(@NonNull View rootView) {
    // Assigned before each findChildViewById, so the error path knows exactly which lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recycle_view_address;
      RecyclerView recycleViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewAddress == null) {
        break missingId;
      }

      // The empty id also appears in other layouts of this program, but here it must be an
      // EmptyView. Another class under this id fails with ClassCastException at this assignment.
      id = R.id.empty;
      EmptyView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.add_address;
      CustomTextView addAddress = ViewBindings.findChildViewById(rootView, id);
      if (addAddress == null) {
        break missingId;
      }

      id = R.id.open_address_setting;
      CustomTextView openAddressSetting = ViewBindings.findChildViewById(rootView, id);
      if (openAddressSetting == null) {
        break missingId;
      }

      id = R.id.loading;
      CustomLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after every lookup has succeeded, so a wrong root type
      // surfaces as ClassCastException, not as a missing view.
      return new ActivitySelectAddressBinding((FrameLayout) rootView, toolbar, recycleViewAddress, empty, addAddress, openAddressSetting, loading);
    }
    // getResourceName gives the full package:type/entry name of the failing id, and that name
    // becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
