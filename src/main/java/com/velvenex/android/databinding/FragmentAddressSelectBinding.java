// Generated-style view binding for layout/fragment_address_select.xml.
package com.velvenex.android.databinding;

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
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Holds the address-picker screen's title, address list and loading view, all required children of
 * a FrameLayout root; the root is kept private and returned only by getRoot.
 */
public final class FragmentAddressSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final RecyclerView recycleViewAddress;

  @NonNull
  public final CustomLoading loadingContent;

  private FragmentAddressSelectBinding(@NonNull FrameLayout rootView, @NonNull CustomTextView title, @NonNull RecyclerView recycleViewAddress, @NonNull CustomLoading loadingContent) {
    this.rootView = rootView;
    this.title = title;
    this.recycleViewAddress = recycleViewAddress;
    this.loadingContent = loadingContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is the only public way to get this binding, since bind is private and there is no
    // single-argument inflate.
    View root = inflater.inflate(R.layout.fragment_address_select, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks title, then recycle_view_address, then loading_content, stopping at the first one
   * absent; id keeps the one that failed.
   */
  @NonNull
  private static FragmentAddressSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.recycle_view_address;
      RecyclerView recycleViewAddress = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewAddress == null) {
        break missingId;
      }

      id = R.id.loading_content;
      CustomLoading loadingContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentAddressSelectBinding((FrameLayout) rootView, title, recycleViewAddress, loadingContent);
    }
    // For example, if only loading_content is absent, the first two lookups succeed and the
    // message names loading_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
