package ui.binding;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenex.android.utility.customview.empty.EmptyView;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;
import com.velvenex.android.utility.customview.view.CustomButtonVelvenex;

/**
 * Holds view references for one inflated layout; every field is set once in the constructor and
 * must not be null.
 */
@SuppressLint("NonConstantResourceId")
public final class AddressListBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CustomButtonVelvenex button;

    @NonNull
    public final EmptyView emptyView;

    @NonNull
    public final CustomLoading loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CustomToolBar toolbar;

    public AddressListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CustomButtonVelvenex button,
            @NonNull ConstraintLayout loadingView,
            @NonNull EmptyView emptyView,
            @NonNull CustomLoading loadingView2,
            @NonNull RecyclerView recyclerView,
            @NonNull CustomToolBar toolbar
    ) {
        this.root = rootView;
        this.button = button;
        this.emptyView = emptyView;
        // The loadingView field is set from loadingView2, the CustomLoading argument, not from the
        // ConstraintLayout parameter of the same name.
        this.loadingView = loadingView2;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
