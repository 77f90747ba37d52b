// Generated-style view binding for layout/activity_image_view.xml.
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
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Gives typed access to the photo view, title, date and close views of activity_image_view;
 * inflate is the single public entry and always builds a detached root.
 */
public final class ImageViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomImageView photoView;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final CustomTextView date;

  @NonNull
  public final CustomTextView close;

  private ImageViewBinding(@NonNull FrameLayout rootView, @NonNull CustomImageView photoView, @NonNull CustomTextView title, @NonNull CustomTextView date, @NonNull CustomTextView close) {
    this.rootView = rootView;
    this.photoView = photoView;
    this.title = title;
    this.date = date;
    this.close = close;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes null as parent and false for attach, so the root carries no layout params from a
   * container and the caller must attach it.
   */
  @NonNull
  public static ImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_image_view, null, false);
    return bind(root);
  }

  /**
   * Checks photo_view, title, date and close in that order; the first null lookup ends the block
   * with id naming that view, and no later view is searched.
   */
  @NonNull
  private static ImageViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.photo_view;
      CustomImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.date;
      CustomTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.close;
      CustomTextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must also be a FrameLayout or this cast
      // throws.
      return new ImageViewBinding((FrameLayout) rootView, photoView, title, date, close);
    }
    // Converts the failing id into its resource name so the exception text names the view instead
    // of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
