package ui.binding;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;

/**
 * Exposes the root, list and toolbar of one layout, all set once.
 */
@SuppressLint("NonConstantResourceId")
public final class ToolbarListBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CustomToolBar toolbar;

    /**
     * Each field takes the argument of the same name, and rootView becomes root.
     */
    public ToolbarListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CustomLoading loadingView,
            @NonNull RecyclerView recyclerView,
            @NonNull CustomToolBar toolbar) {
        this.root = rootView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
