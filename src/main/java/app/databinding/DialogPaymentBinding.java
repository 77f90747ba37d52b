/*
 * Ties the payment dialog layout to typed fields. bind looks up three views under a
 * ConstraintLayout root: the close text, the included how-to-pay layout and the loading view. It
 * builds the nested binding for the included layout before the outer one exists. An instance only
 * holds the views it found, and callers reach them through the public fields and getRoot.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.view.CustomTextView;

public final class DialogPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView close;

  /**
   * Binding for the included how-to-pay layout; its recycler view is reached through this field
   * rather than directly.
   */
  @NonNull
  public final DialogPaymentHowToPayBinding layoutPaymentStepTwo;

  @NonNull
  public final CustomLoading loading;

  private DialogPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView close, @NonNull DialogPaymentHowToPayBinding layoutPaymentStepTwo, @NonNull CustomLoading loading) {
    this.rootView = rootView;
    this.close = close;
    this.layoutPaymentStepTwo = layoutPaymentStepTwo;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break out of the block can name the view that was
    // missing. The checks run in field order, so only the first missing view is reported.
    int id;
    missingId: {
      id = R.id.close;
      CustomTextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.layout_payment_step_two;
      View layoutPaymentStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentStepTwo == null) {
        break missingId;
      }
      // Binding the included layout throws in turn if its own recycler view is missing, so that
      // failure names the inner id instead of one of these.
      DialogPaymentHowToPayBinding binding_layoutPaymentStepTwo = DialogPaymentHowToPayBinding.bind(layoutPaymentStepTwo);

      id = R.id.loading;
      CustomLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout; any other root type fails this cast
      // with a ClassCastException.
      return new DialogPaymentBinding((ConstraintLayout) rootView, close, binding_layoutPaymentStepTwo, loading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
