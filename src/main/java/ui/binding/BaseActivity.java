/*
 * Holds references to the views of a refreshable list screen whose root is a LinearLayoutCompat.
 * Nothing here inflates or looks up views, so the caller supplies every reference.
 */
package ui.binding;

import android.annotation.SuppressLint;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;

@SuppressLint("NonConstantResourceId")
public final class BaseActivity {
    @NonNull
    public final LinearLayoutCompat root;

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

    public BaseActivity(
            @NonNull LinearLayoutCompat rootView,
            @NonNull CustomLoading loadingView,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull CustomToolBar toolbar
    ) {
        this.root = rootView;
        this.loadingView = loadingView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }
}
