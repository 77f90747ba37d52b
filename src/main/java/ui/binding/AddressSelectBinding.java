package ui.binding;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import co.lujun.androidtagview.TagContainerLayout;

import com.velvenex.android.utility.customview.toolbar.CustomToolBar;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * Exposes the root, tag container and toolbar; all are final and set once.
 */
@SuppressLint("NonConstantResourceId")
public final class AddressSelectBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TagContainerLayout tagContainer;

    @NonNull
    public final CustomToolBar toolbar;

    /**
     * Arguments are positional and typed by view class, and the two ConstraintLayout arguments
     * must come in root-first order.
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
}
