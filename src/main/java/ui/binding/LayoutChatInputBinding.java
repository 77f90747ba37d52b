// Generated-style view binding for layout/layout_chat_input.xml.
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
import com.velvenex.android.utility.customview.view.CustomEditTextMain;

/**
 * Holds the root LinearLayout and its single input view. The constructor is private, so instances
 * come only from bind, and a binding never carries a null view.
 */
public final class LayoutChatInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomEditTextMain cetText;

  private LayoutChatInputBinding(@NonNull LinearLayout rootView, @NonNull CustomEditTextMain cetText) {
    this.rootView = rootView;
    this.cetText = cetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatInputBinding bind(@NonNull View rootView) {
    int resId;
    // The labeled block lets any failed lookup jump straight to the error path. resId keeps the ID
    // being looked up when the lookup failed, so the message names the missing view.
    missingId: {
      resId = R.id.cet_text;
      CustomEditTextMain cetText = ViewBindings.findChildViewById(rootView, resId);
      if (cetText == null) {
        break missingId;
      }

      return new LayoutChatInputBinding((LinearLayout) rootView, cetText);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception text.
    // Reaching this line always ends in an exception, never in a partly filled binding.
    String missingId = rootView.getResources().getResourceName(resId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
