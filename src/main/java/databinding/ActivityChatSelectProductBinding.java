// Generated-style view binding for layout/activity_chat_select_product.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;
import com.velvenex.android.utility.customview.view.CustomButtonVelvenex;

/**
 * Typed references for activity_chat_select_product: the toolbar, a RecyclerView with the
 * recycle_view_product ID, a CustomButtonVelvenex with the send ID, and a loading view. bind and
 * the constructor are private, so inflate is the only way to get an instance.
 */
public final class ActivityChatSelectProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final RecyclerView recycleViewProduct;

  @NonNull
  public final CustomButtonVelvenex send;

  @NonNull
  public final CustomLoading loading;

  private ActivityChatSelectProductBinding(@NonNull ConstraintLayout rootView, @NonNull CustomToolBar toolbar, @NonNull RecyclerView recycleViewProduct, @NonNull CustomButtonVelvenex send, @NonNull CustomLoading loading) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recycleViewProduct = recycleViewProduct;
    this.send = send;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSelectProductBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached, with no LayoutParams built from its root-level
    // layout attributes.
    View root = inflater.inflate(R.layout.activity_chat_select_product, null, false);
    return bind(root);
  }

  @NonNull
  private static ActivityChatSelectProductBinding bind(@NonNull View rootView) {
    int resId;
    // The four lookups each search under rootView in turn, and the first null breaks with resId on
    // that ID. If send were missing, toolbar and recycle_view_product pass, the message names
    // send, and loading is never looked up.
    missingId: {
      resId = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, resId);
      if (toolbar == null) {
        break missingId;
      }

      resId = R.id.recycle_view_product;
      RecyclerView recycleViewProduct = ViewBindings.findChildViewById(rootView, resId);
      if (recycleViewProduct == null) {
        break missingId;
      }

      resId = R.id.send;
      CustomButtonVelvenex send = ViewBindings.findChildViewById(rootView, resId);
      if (send == null) {
        break missingId;
      }

      resId = R.id.loading;
      CustomLoading loading = ViewBindings.findChildViewById(rootView, resId);
      if (loading == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all four views are found, so a wrong root
      // type throws ClassCastException rather than the missing-view exception.
      return new ActivityChatSelectProductBinding((ConstraintLayout) rootView, toolbar, recycleViewProduct, send, loading);
    }
    // getResourceName expands resId into package:type/name form for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(resId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
