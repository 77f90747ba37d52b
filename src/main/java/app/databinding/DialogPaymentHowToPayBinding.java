/*
 * Binds the how-to-pay layout, whose root is a LinearLayoutCompat holding one RecyclerView.
 * DialogPaymentBinding calls bind with the included view, so an instance is usually reached
 * through that binding's layoutPaymentStepTwo.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;

public final class DialogPaymentHowToPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogPaymentHowToPayBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentHowToPayBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error after the block can name the id that was not found.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view passed in must be a LinearLayoutCompat, or this cast fails.
      return new DialogPaymentHowToPayBinding((LinearLayoutCompat) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
