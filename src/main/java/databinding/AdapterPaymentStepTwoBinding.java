// Generated-style view binding for layout/adapter_payment_step_two.xml.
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
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;
import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Holds final, non-null references to the six required children of one payment step row, so once
 * built every field can be used without checks.
 */
public final class AdapterPaymentStepTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableLayout expandableAnswer;

  @NonNull
  public final CustomTextView icArrow;

  @NonNull
  public final CustomImageView img;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CustomTextView name;

  @NonNull
  public final RecyclerView recycleViewImage;

  /**
   * Stores the views it is given without any lookups; bind passes them in only after all six have
   * been found.
   */
  public AdapterPaymentStepTwoBinding(@NonNull ConstraintLayout rootView, @NonNull ExpandableLayout expandableAnswer, @NonNull CustomTextView icArrow, @NonNull CustomImageView img, @NonNull ConstraintLayout layout, @NonNull CustomTextView name, @NonNull RecyclerView recycleViewImage) {
    this.rootView = rootView;
    this.expandableAnswer = expandableAnswer;
    this.icArrow = icArrow;
    this.img = img;
    this.layout = layout;
    this.name = name;
    this.recycleViewImage = recycleViewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Private and the only factory shown, it resolves each child in a fixed order and constructs the
   * holder only when all six exist.
   */
  @NonNull
  private static AdapterPaymentStepTwoBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the failure path below knows which lookup broke out.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing the message names the
      // first one, expandable_answer ahead of ic_arrow and so on.
      id = R.id.expandable_answer;
      ExpandableLayout expandableAnswer = ViewBindings.findChildViewById(rootView, id);
      if (expandableAnswer == null) {
        break missingId;
      }

      id = R.id.ic_arrow;
      CustomTextView icArrow = ViewBindings.findChildViewById(rootView, id);
      if (icArrow == null) {
        break missingId;
      }

      id = R.id.img;
      CustomImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.name;
      CustomTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recycle_view_image;
      RecyclerView recycleViewImage = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewImage == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new AdapterPaymentStepTwoBinding((ConstraintLayout) rootView, expandableAnswer, icArrow, img, layout, name, recycleViewImage);
    }
    // Reached only by a break; the message carries the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
