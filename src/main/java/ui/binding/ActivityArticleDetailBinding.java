package ui.binding;

import android.annotation.SuppressLint;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenex.android.utility.customview.animation.CustomAnimationView;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;
import com.velvenex.android.utility.customview.view.ShareViewWidget;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * View references for the article detail layout. Each field is final, non-null and assigned once
 * in the constructor.
 */
@SuppressLint("NonConstantResourceId")
public final class ActivityArticleDetailBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatCheckedTextView checkedTab;

    @NonNull
    public final CustomTextView titleView;

    /**
     * Typed as plain View, so any view passed in this position compiles.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final CustomTextView subtitleView;

    @NonNull
    public final CustomImageView image;

    @NonNull
    public final CircleImageView avatarView;

    @NonNull
    public final CircleImageView avatarSmallView;

    @NonNull
    public final LinearLayoutCompat sectionLayout;

    @NonNull
    public final AppCompatCheckedTextView checkedTab2;

    @NonNull
    public final CustomTextView labelView;

    @NonNull
    public final CustomLoading loadingView;

    @NonNull
    public final CustomTextView priceView;

    @NonNull
    public final CustomTextView oldPriceView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RecyclerView gridView;

    @NonNull
    public final ShareViewWidget shareWidgetOne;

    @NonNull
    public final ShareViewWidget shareWidgetTwo;

    @NonNull
    public final CustomTextView footerView;

    @NonNull
    public final CustomToolBar toolbar;

    @NonNull
    public final WebView webView;

    @NonNull
    public final CustomTextView bottomViewOne;

    @NonNull
    public final CustomTextView bottomViewTwo;

    /**
     * Takes 34 positional arguments, many sharing a type: ten CustomTextView, six
     * LinearLayoutCompat, three ConstraintLayout, and two each of RecyclerView, CircleImageView,
     * ShareViewWidget and AppCompatCheckedTextView. A swap among same-typed arguments compiles, so
     * callers must follow this exact order.
     */
    public ActivityArticleDetailBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CustomAnimationView animationView,
            @NonNull AppCompatCheckedTextView checkedTab,
            @NonNull ConstraintLayout priceLayout,
            @NonNull LinearLayout recommendListLayout,
            @NonNull CustomTextView titleView,
            @NonNull View divider,
            @NonNull CustomTextView subtitleView,
            @NonNull CustomTextView addLabelView,
            @NonNull LinearLayoutCompat reviewLayout,
            @NonNull ConstraintLayout tag,
            @NonNull CustomTextView tagView,
            @NonNull CustomImageView image,
            @NonNull CircleImageView avatarView,
            @NonNull CircleImageView avatarSmallView,
            @NonNull LinearLayoutCompat reviewOneLayout,
            @NonNull LinearLayoutCompat reviewTwoLayout,
            @NonNull LinearLayoutCompat reviewThreeLayout,
            @NonNull LinearLayoutCompat sectionLayout,
            @NonNull LinearLayoutCompat reviewFourLayout,
            @NonNull AppCompatCheckedTextView checkedTab2,
            @NonNull CustomTextView labelView,
            @NonNull CustomLoading loadingView,
            @NonNull CustomTextView priceView,
            @NonNull CustomTextView oldPriceView,
            @NonNull RecyclerView recyclerViewOne,
            @NonNull RecyclerView recyclerViewTwo,
            @NonNull ShareViewWidget shareWidgetOne,
            @NonNull ShareViewWidget shareWidgetTwo,
            @NonNull CustomTextView footerView,
            @NonNull CustomToolBar toolbar,
            @NonNull WebView webView,
            @NonNull CustomTextView bottomViewOne,
            @NonNull CustomTextView bottomViewTwo
    ) {
        this.root = rootView;
        this.checkedTab = checkedTab;
        this.titleView = titleView;
        this.divider = divider;
        this.subtitleView = subtitleView;
        this.image = image;
        this.avatarView = avatarView;
        this.avatarSmallView = avatarSmallView;
        // sectionLayout is the fifth of six LinearLayoutCompat arguments, between
        // reviewThreeLayout and reviewFourLayout, so it must keep that position.
        this.sectionLayout = sectionLayout;
        this.checkedTab2 = checkedTab2;
        this.labelView = labelView;
        this.loadingView = loadingView;
        // priceView and oldPriceView are adjacent CustomTextView arguments, so swapping them still
        // compiles.
        this.priceView = priceView;
        this.oldPriceView = oldPriceView;
        // listView is set from recyclerViewOne and gridView from recyclerViewTwo, so those two
        // arguments must not be swapped.
        this.listView = recyclerViewOne;
        this.gridView = recyclerViewTwo;
        this.shareWidgetOne = shareWidgetOne;
        this.shareWidgetTwo = shareWidgetTwo;
        this.footerView = footerView;
        this.toolbar = toolbar;
        this.webView = webView;
        this.bottomViewOne = bottomViewOne;
        this.bottomViewTwo = bottomViewTwo;
    }
}
