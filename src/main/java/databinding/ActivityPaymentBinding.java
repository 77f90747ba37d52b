// Generated-style view binding for layout/activity_payment.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;

public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  /**
   * Holds the binding for the included step-one layout rather than its bare view, so that layout's
   * own children are reached through this object.
   */
  @NonNull
  public final LayoutPaymentStepOneBinding layoutPaymentStepOne;

  @NonNull
  public final LayoutPaymentStepTwoBinding layoutPaymentStepTwo;

  @NonNull
  public final CustomLoading loading;

  private ActivityPaymentBinding(@NonNull FrameLayout rootView, @NonNull CustomToolBar toolbar, @NonNull LayoutPaymentStepOneBinding layoutPaymentStepOne, @NonNull LayoutPaymentStepTwoBinding layoutPaymentStepTwo, @NonNull CustomLoading loading) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.layoutPaymentStepOne = layoutPaymentStepOne;
    this.layoutPaymentStepTwo = layoutPaymentStepTwo;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * This is the only public entry point: there is no parent overload and bind is private. A
   * binding therefore always wraps a freshly inflated, unattached activity_payment tree, which the
   * caller must add to a window or parent itself.
   */
  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_payment, null, false);
    return bind(root);
  }

  @NonNull
  private static ActivityPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.layout_payment_step_one;
      // Looked up as a plain View because it only serves as the container passed to the nested
      // binding's bind below.
      View layoutPaymentStepOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentStepOne == null) {
        break missingId;
      }
      // The nested bind runs only after its container was found, so it never receives null. It
      // also runs before the step-two and loading lookups, so its work is already done even if a
      // later lookup fails.
      LayoutPaymentStepOneBinding binding_layoutPaymentStepOne = LayoutPaymentStepOneBinding.bind(layoutPaymentStepOne);

      id = R.id.layout_payment_step_two;
      View layoutPaymentStepTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentStepTwo == null) {
        break missingId;
      }
      LayoutPaymentStepTwoBinding binding_layoutPaymentStepTwo = LayoutPaymentStepTwoBinding.bind(layoutPaymentStepTwo);

      id = R.id.loading;
      CustomLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new ActivityPaymentBinding((FrameLayout) rootView, toolbar, binding_layoutPaymentStepOne, binding_layoutPaymentStepTwo, loading);
    }
    // Reached only by breaking out of the block. id then names the first view not found, so a null
    // lookup becomes an exception with a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
