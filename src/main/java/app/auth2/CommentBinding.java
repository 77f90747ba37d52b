/*
 * Holds the root and four child views of a comment sheet: a loading indicator, a bottom progress
 * bar, the comment list and a toolbar. The public constructor takes them already found and does no
 * lookups or null checks, and getRoot hands the root back typed as ConstraintLayout.
 */
package app.auth2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.loading.CustomLoading;

/**
 * Views of the comment sheet (dialog_comment), built by the dialog from views it found.
 */
public final class CommentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    public CustomLoading loading;
    public ProgressBar loadingBottom;
    public RecyclerView recycleViewComment;
    public ConstraintLayout toolbar;

    /**
     * Leaves all four view fields null.
     */
    private CommentBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    public CommentBinding(ConstraintLayout rootView, CustomLoading loading, ProgressBar loadingBottom, RecyclerView recycleViewComment, ConstraintLayout toolbar) {
        this.rootView = rootView;
        this.loading = loading;
        this.loadingBottom = loadingBottom;
        this.recycleViewComment = recycleViewComment;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The cast holds for roots from the public constructor, whose root parameter is typed
        // ConstraintLayout.
        return (ConstraintLayout) rootView;
    }

}
