/*
 * Holds the root, two text views and a looping pager of one layout; the caller finds the views and
 * passes them in.
 */
package ui.binding;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.asksira.loopingviewpager.LoopingViewPager;
import com.velvenex.android.utility.customview.SystemUISpaceView;
import com.velvenex.android.utility.customview.view.CustomTextView;

@SuppressLint("NonConstantResourceId")
public final class ContentBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CustomTextView titleView;

    @NonNull
    public final CustomTextView subtitleView;

    @NonNull
    public final LoopingViewPager pager;

    /**
     * The SystemUISpaceView argument is accepted but not stored, and the LoopingViewPager passed
     * as customTabLayout becomes the pager field.
     */
    public ContentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CustomTextView titleView,
            @NonNull CustomTextView subtitleView,
            @NonNull LoopingViewPager customTabLayout,
            @NonNull SystemUISpaceView space
    ) {
        this.root = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.pager = customTabLayout;
    }
}
