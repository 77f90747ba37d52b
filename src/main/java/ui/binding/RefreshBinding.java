/*
 * Holds references to the views of a refreshable list screen whose root is a ConstraintLayout and
 * which also has a section layout. The caller finds the views and passes them in, and the
 * constructor keeps all of them but the text view.
 */
package ui.binding;

import android.annotation.SuppressLint;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;
import com.velvenex.android.utility.customview.view.CustomTextView;

@SuppressLint("NonConstantResourceId")
public final class RefreshBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LinearLayoutCompat sectionLayout;

    @NonNull
    public final CustomLoading loadingView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final CustomToolBar toolbar;

    /**
     * The CustomTextView argument is accepted but not stored; every other argument goes to the
     * field of the same name.
     */
    public RefreshBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayoutCompat sectionLayout,
            @NonNull CustomTextView textView,
            @NonNull CustomLoading loadingView,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull CustomToolBar toolbar) {
        this.root = rootView;
        this.sectionLayout = sectionLayout;
        this.loadingView = loadingView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
}
