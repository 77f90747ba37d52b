// Generated-style view binding for layout/adapter_chat_list.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.view.CustomTextView;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds one chat list row. Only the three-argument inflate exists, so a caller always states the
 * parent and whether to attach.
 */
public final class AdapterChatListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind sets this to the root view itself, so layout and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final CustomTextView name;

  @NonNull
  public final CustomTextView message;

  @NonNull
  public final CustomTextView date;

  @NonNull
  public final CustomTextView badge;

  private AdapterChatListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout, @NonNull CircleImageView img, @NonNull CustomTextView name, @NonNull CustomTextView message, @NonNull CustomTextView date, @NonNull CustomTextView badge) {
    this.rootView = rootView;
    this.layout = layout;
    this.img = img;
    this.name = name;
    this.message = message;
    this.date = date;
    this.badge = badge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with the parent used only for layout params, then attaches by hand when asked.
   * Passing attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static AdapterChatListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up five children in this order: img, name, message, date, badge. The layout field is not
   * looked up but taken from the root.
   */
  @NonNull
  private static AdapterChatListBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error path can name it.
    int resId;
    missingId: {
      resId = R.id.img;
      CircleImageView img = ViewBindings.findChildViewById(rootView, resId);
      if (img == null) {
        break missingId;
      }

      resId = R.id.name;
      CustomTextView name = ViewBindings.findChildViewById(rootView, resId);
      if (name == null) {
        break missingId;
      }

      resId = R.id.message;
      CustomTextView message = ViewBindings.findChildViewById(rootView, resId);
      if (message == null) {
        break missingId;
      }

      resId = R.id.date;
      CustomTextView date = ViewBindings.findChildViewById(rootView, resId);
      if (date == null) {
        break missingId;
      }

      resId = R.id.badge;
      CustomTextView badge = ViewBindings.findChildViewById(rootView, resId);
      if (badge == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root itself is obtained by this
      // cast. Both constructor arguments end up pointing at the same view.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      return new AdapterChatListBinding((ConstraintLayout) rootView, layout, img, name, message, date, badge);
    }
    // Resource name of the first id that was not found, used as the exception message.
    String missingId = rootView.getResources().getResourceName(resId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
