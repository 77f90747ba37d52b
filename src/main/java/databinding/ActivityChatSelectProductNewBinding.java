// Generated-style view binding for layout/activity_chat_select_product_new.xml.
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
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Typed references for activity_chat_select_product_new: the toolbar, a CustomImageView with the
 * img ID, a CustomTextView with the name ID and a RecyclerView with the recycle_view_product ID.
 * It has no loading view, and only inflate is public.
 */
public final class ActivityChatSelectProductNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final CustomImageView img;

  @NonNull
  public final CustomTextView name;

  @NonNull
  public final RecyclerView recycleViewProduct;

  private ActivityChatSelectProductNewBinding(@NonNull ConstraintLayout rootView, @NonNull CustomToolBar toolbar, @NonNull CustomImageView img, @NonNull CustomTextView name, @NonNull RecyclerView recycleViewProduct) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.img = img;
    this.name = name;
    this.recycleViewProduct = recycleViewProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatSelectProductNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root stays unattached until the caller adds it somewhere.
    View root = inflater.inflate(R.layout.activity_chat_select_product_new, null, false);
    return bind(root);
  }

  /**
   * Private, so it is reached only from inflate, with a freshly inflated root.
   */
  @NonNull
  private static ActivityChatSelectProductNewBinding bind(@NonNull View rootView) {
    int resId;
    // Lookups run toolbar, img, name, recycle_view_product, and a break leaves resId on the failed
    // one. With img missing, only the toolbar check passes and the exception names img.
    missingId: {
      resId = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, resId);
      if (toolbar == null) {
        break missingId;
      }

      resId = R.id.img;
      CustomImageView img = ViewBindings.findChildViewById(rootView, resId);
      if (img == null) {
        break missingId;
      }

      resId = R.id.name;
      CustomTextView name = ViewBindings.findChildViewById(rootView, resId);
      if (name == null) {
        break missingId;
      }

      resId = R.id.recycle_view_product;
      RecyclerView recycleViewProduct = ViewBindings.findChildViewById(rootView, resId);
      if (recycleViewProduct == null) {
        break missingId;
      }

      // Every reference is checked for null before the constructor runs, so the instance's fields
      // are never null.
      return new ActivityChatSelectProductNewBinding((ConstraintLayout) rootView, toolbar, img, name, recycleViewProduct);
    }
    // getResourceName converts the failed resId into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(resId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
