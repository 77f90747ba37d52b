/*
 * Holds the share popup's views for a caller that has already found them: the public constructor
 * stores the root and each child exactly as passed and checks none of them, so a field is null if
 * null was passed. getRoot returns the stored root cast to LinearLayoutCompat. The fields are
 * public and not final, so any holder of the binding can reassign them later.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Views of the share popup (widget_popup_share), built by the widget from views it found.
 */
public final class ShareWidgetBinding implements ViewBinding {
    /**
     * Typed as View, but getRoot casts it to LinearLayoutCompat; the public constructor stores a
     * LinearLayoutCompat here, which that cast relies on.
     */
    @NonNull
    private final View rootView;

    public LinearLayoutCompat actionLayout;
    public CustomTextView fb;
    public CustomTextView line;
    public CustomTextView link;
    public CustomImageView popupShareRectangleDown;
    public CustomImageView popupShareRectangleUp;
    public CustomTextView twitter;

    private ShareWidgetBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    public ShareWidgetBinding(LinearLayoutCompat rootView, LinearLayoutCompat actionLayout, CustomTextView fb, CustomTextView line, CustomTextView link, CustomImageView popupShareRectangleDown, CustomImageView popupShareRectangleUp, CustomTextView twitter) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.fb = fb;
        this.line = line;
        this.link = link;
        this.popupShareRectangleDown = popupShareRectangleDown;
        this.popupShareRectangleUp = popupShareRectangleUp;
        this.twitter = twitter;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return (LinearLayoutCompat) rootView;
    }

}
