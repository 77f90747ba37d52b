// Generated-style view binding for layout/activity_image_view_multiple.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.asksira.loopingviewpager.LoopingViewPager;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Binds a LoopingViewPager and two text views, back_btn and page, from
 * activity_image_view_multiple.
 */
public final class ImageViewMultipleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoopingViewPager pager;

  @NonNull
  public final CustomTextView backBtn;

  @NonNull
  public final CustomTextView page;

  private ImageViewMultipleBinding(@NonNull FrameLayout rootView, @NonNull LoopingViewPager pager, @NonNull CustomTextView backBtn, @NonNull CustomTextView page) {
    this.rootView = rootView;
    this.pager = pager;
    this.backBtn = backBtn;
    this.page = page;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates detached with no parent; bind is private, so this is the only way to build an
   * instance.
   */
  @NonNull
  public static ImageViewMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_image_view_multiple, null, false);
    return bind(root);
  }

  /**
   * Looks up pager, back_btn and page in order; id is updated before each search so the exception
   * below names the first view that is missing.
   */
  @NonNull
  private static ImageViewMultipleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pager;
      LoopingViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.back_btn;
      CustomTextView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.page;
      CustomTextView page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      // The cast to FrameLayout runs only after all three lookups succeed.
      return new ImageViewMultipleBinding((FrameLayout) rootView, pager, backBtn, page);
    }
    // E.g. pager found but back_btn absent: id is R.id.back_btn, page is never searched, and the
    // message reports back_btn's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
