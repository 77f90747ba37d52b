/*
 * Finds and holds the views of the address selection screen. inflate builds
 * R.layout.activity_address_select with no parent, requires five child ids in order, and throws a
 * NullPointerException naming the first absent one. Besides the root, only the tag container and
 * the toolbar are kept; the other three views must exist but the constructor drops them.
 */
package ui.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.lujun.androidtagview.TagContainerLayout;

import com.velvenex.android.R;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;
import com.velvenex.android.utility.customview.view.CustomTextView;

@SuppressLint("NonConstantResourceId")
public final class AddressSelectBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TagContainerLayout tagContainer;

    @NonNull
    public final CustomToolBar toolbar;

    /**
     * address, addressLayout and textView are accepted but not stored; the FrameLayout named
     * address is the view found at R.id.container.
     */
    public AddressSelectBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout address,
            @NonNull ConstraintLayout addressLayout,
            @NonNull TagContainerLayout tagContainer,
            @NonNull CustomTextView textView,
            @NonNull CustomToolBar toolbar
    ) {
        this.root = rootView;
        this.tagContainer = tagContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AddressSelectBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_address_select, null, false);
        int id;
        missingId: {
            // Lookup order decides which id the error names when several are absent; container is
            // checked first.
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.address_layout;
            ConstraintLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressLayout == null) {
                break missingId;
            }
            id = R.id.tag_container;
            TagContainerLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
            if (tagContainer == null) {
                break missingId;
            }
            id = R.id.text_view;
            CustomTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The root cast requires a ConstraintLayout top element; another type throws
            // ClassCastException.
            return new AddressSelectBinding((ConstraintLayout) rootView, container, addressLayout, tagContainer, textView, toolbar);
        }
        // Reached only through a break, with id naming the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
