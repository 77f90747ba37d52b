/*
 * Finds and holds the views of a toolbar-and-list screen inflated from R.layout.activity_branch.
 * bind requires the loading view, the list and the toolbar in that order and throws a
 * NullPointerException naming the first absent id. The loading view must exist, but the
 * constructor does not keep it.
 */
package ui.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.velvenex.android.R;

import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;

@SuppressLint("NonConstantResourceId")
public final class ToolbarListBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CustomToolBar toolbar;

    /**
     * loadingView is accepted but not stored, so a caller that needs the loading indicator must
     * find it again by id.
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

    @NonNull
    public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent and no attach, so the caller attaches the returned root.
        View root = inflater.inflate(R.layout.activity_branch, null, false);
        return bind(root);
    }

    @NonNull
    public static ToolbarListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.loading;
            CustomLoading loading = ViewBindings.findChildViewById(rootView, id);
            if (loading == null) {
                break missingId;
            }
            // The list is looked up at R.id.recycle_view, not at the R.id.recycler_view that the
            // address list uses.
            id = R.id.recycle_view;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout; another type throws ClassCastException.
            return new ToolbarListBinding((ConstraintLayout) rootView, loading, recycleView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
