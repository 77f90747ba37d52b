package ui.binding;

import android.annotation.SuppressLint;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import bindings.AdapterMyHistoryOrderBinding;

import com.velvenex.android.utility.customview.RoundedView;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;
import com.velvenex.android.utility.customview.view.CustomButtonVelvenex;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;

/**
 * References into one screen layout; each field is final, non-null and assigned exactly once in
 * the constructor.
 */
@SuppressLint("NonConstantResourceId")
public final class ActivityShopperUploadBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayoutCompat infoLayout;

    @NonNull
    public final AdapterMyHistoryOrderBinding imageHolder;

    @NonNull
    public final CustomImageView image;

    @NonNull
    public final RoundedView roundedView;

    @NonNull
    public final LinearLayoutCompat buttonLayout;

    @NonNull
    public final CustomLoading loadingView;

    @NonNull
    public final CustomTextView titleView;

    @NonNull
    public final CustomTextView descriptionView;

    @NonNull
    public final CustomButtonVelvenex actionButton;

    /**
     * Thirteen positional arguments, several sharing a type: the two LinearLayoutCompat and three
     * CustomTextView arguments differ only by position, so callers must follow this order exactly.
     */
    public ActivityShopperUploadBinding(
            @NonNull ConstraintLayout root,
            @NonNull LinearLayoutCompat infoLayout,
            @NonNull FrameLayout actionLayout,
            @NonNull AdapterMyHistoryOrderBinding imageHolder,
            @NonNull CustomImageView imageView,
            @NonNull RoundedView roundedView,
            @NonNull LinearLayoutCompat buttonLayout,
            @NonNull CustomLoading loadingView,
            @NonNull CustomTextView titleView,
            @NonNull CustomTextView descriptionView,
            @NonNull CustomButtonVelvenex actionButton,
            @NonNull CustomTextView stepTwoTextView,
            @NonNull CustomToolBar toolbar
    ) {
        this.root = root;
        this.infoLayout = infoLayout;
        this.imageHolder = imageHolder;
        // Field and argument names differ here: image takes imageView.
        this.image = imageView;
        this.roundedView = roundedView;
        this.buttonLayout = buttonLayout;
        this.loadingView = loadingView;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.actionButton = actionButton;
    }
}
