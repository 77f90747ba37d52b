/*
 * Binds the custom toolbar's four views from a root that is already inflated. bind creates the
 * binding up front and looks up the left text, the title, the image and the right text in that
 * order, storing each one before it tries the next. The first missing view ends the search, and
 * its resource name is thrown in a NullPointerException. The partly filled binding is then
 * dropped, so callers only get bindings with all four fields set, although the fields stay public
 * and can be reassigned afterwards.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Views of the custom toolbar (widget_custom_toolbar).
 */
public final class WidgetCustomToolbarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public CustomTextView textLeft;
    public CustomTextView title;
    public CustomImageView img;
    public CustomTextView textRight;

    private WidgetCustomToolbarBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The cast assumes the toolbar layout's root is a ConstraintLayout; bind does not check
        // the root's type.
        return (ConstraintLayout) rootView;
    }

    @NonNull
    public static WidgetCustomToolbarBinding bind(@NonNull View rootView) {
        // id follows the lookups: if text_left and title are found but img is not, id still equals
        // R.id.img when the block is left, and the message names img.
        int id;
        missingId: {
            WidgetCustomToolbarBinding binding = new WidgetCustomToolbarBinding(rootView);
            id = R.id.text_left;
            CustomTextView textLeft = ViewBindings.findChildViewById(rootView, id);
            if (textLeft == null) {
                break missingId;
            }
            binding.textLeft = textLeft;
            id = R.id.title;
            CustomTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            binding.title = title;
            id = R.id.img;
            CustomImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }
            binding.img = img;
            id = R.id.text_right;
            CustomTextView textRight = ViewBindings.findChildViewById(rootView, id);
            if (textRight == null) {
                break missingId;
            }
            binding.textRight = textRight;
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
