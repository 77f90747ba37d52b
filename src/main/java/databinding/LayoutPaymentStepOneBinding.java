// Generated-style view binding for layout/layout_payment_step_one.xml.
package databinding;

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
 * Binds an image and the confirm_mobile text view of an already inflated layout; with no inflate
 * method, callers must supply a root inflated or included elsewhere.
 */
public final class LayoutPaymentStepOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomImageView img;

  @NonNull
  public final CustomTextView confirmMobile;

  private LayoutPaymentStepOneBinding(@NonNull LinearLayout rootView, @NonNull CustomImageView img, @NonNull CustomTextView confirmMobile) {
    this.rootView = rootView;
    this.img = img;
    this.confirmMobile = confirmMobile;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Finds img, then confirm_mobile; if img is missing the exception names img and confirm_mobile
   * is not searched.
   */
  @NonNull
  public static LayoutPaymentStepOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img;
      CustomImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.confirm_mobile;
      CustomTextView confirmMobile = ViewBindings.findChildViewById(rootView, id);
      if (confirmMobile == null) {
        break missingId;
      }

      // The root passed in must itself be a LinearLayout, since it is cast and kept as the root.
      return new LayoutPaymentStepOneBinding((LinearLayout) rootView, img, confirmMobile);
    }
    // id still holds the id whose lookup returned null, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
