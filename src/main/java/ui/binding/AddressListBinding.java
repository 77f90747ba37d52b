/*
 * Finds and holds the views of the address list screen. inflate builds
 * R.layout.activity_address_list with no parent and looks up six required ids in order inline,
 * without a separate bind method, throwing a NullPointerException that names the first absent id.
 * The constructor keeps five views plus the root; the view found at R.id.layout_content must be
 * present but is not kept.
 */
package ui.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvenex.android.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenex.android.utility.customview.empty.EmptyView;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;
import com.velvenex.android.utility.customview.view.CustomButtonVelvenex;

@SuppressLint("NonConstantResourceId")
public final class AddressListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * button holds the view found at R.id.add_address.
     */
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

    /**
     * Argument order matters: the ConstraintLayout parameter named loadingView receives the
     * layout_content view and is dropped, while the loadingView field takes loadingView2, the
     * CustomLoading found at R.id.loading.
     */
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
        this.loadingView = loadingView2;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AddressListBinding inflate(@NonNull LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_address_list, null, false);
        int id;
        missingId: {
            // id tracks the id being tried, so a break leaves it naming the missing view for the
            // error at the end.
            id = R.id.add_address;
            CustomButtonVelvenex button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }
            id = R.id.layout_content;
            ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }
            id = R.id.empty_view;
            EmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.loading;
            CustomLoading loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout; another top element type throws
            // ClassCastException.
            return new AddressListBinding((ConstraintLayout) rootView, button, layoutContent, emptyView, loading, recyclerView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
