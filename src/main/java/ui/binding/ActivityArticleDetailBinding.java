/*
 * Holds references to the views of the article detail layout so a screen can reach them without
 * repeated id lookups. inflate builds the tree from R.layout.activity_article_detail with no
 * parent and passes it to bind. bind looks up each required child id in turn, stops at the first
 * one that is absent and throws a NullPointerException that names that id. Once every lookup
 * succeeds, the constructor stores the found views, many of them under two field names that refer
 * to the same object, so a listener or text set through either name affects one view. Nothing is
 * shared between instances, and a binding belongs to the one view tree it was built from.
 */
package ui.binding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.velvenex.android.R;

import com.velvenex.android.utility.customview.animation.CustomAnimationView;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;
import com.velvenex.android.utility.customview.view.ShareViewWidget;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The class does not implement ViewBinding and has no getRoot, so callers take the top
 * ConstraintLayout from the root field, for example when setting it as the screen's content.
 */
@SuppressLint("NonConstantResourceId")
public final class ActivityArticleDetailBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * checkedTab is the view found at R.id.like_button, the same object as likeButton.
     */
    @NonNull
    public final AppCompatCheckedTextView checkedTab;

    /**
     * titleView is the view at R.id.title_text, also stored as titleText.
     */
    @NonNull
    public final CustomTextView titleView;

    /**
     * divider is the view at R.id.divider and has no second name; bind accepts any View class for
     * it.
     */
    @NonNull
    public final View divider;

    /**
     * subtitleView is the view at R.id.author_name_text, the same object as authorNameText.
     */
    @NonNull
    public final CustomTextView subtitleView;

    /**
     * image, avatarView and avatarSmallView are the views at R.id.cover_image, R.id.author_image
     * and R.id.img_me, also stored as coverImage, authorImage and imgMe.
     */
    @NonNull
    public final CustomImageView image;

    @NonNull
    public final CircleImageView avatarView;

    @NonNull
    public final CircleImageView avatarSmallView;

    /**
     * sectionLayout is the view at R.id.layout_relate, the same object as layoutRelate.
     */
    @NonNull
    public final LinearLayoutCompat sectionLayout;

    /**
     * checkedTab2 is the view at R.id.bookmark_button, also stored as bookmarkButton; labelView
     * below is R.id.like_count, the same object as likeCount.
     */
    @NonNull
    public final AppCompatCheckedTextView checkedTab2;

    @NonNull
    public final CustomTextView labelView;

    /**
     * loadingView is the view at R.id.loading, the same object as loading.
     */
    @NonNull
    public final CustomLoading loadingView;

    /**
     * priceView and oldPriceView are the views at R.id.comment_title and R.id.relate_title, the
     * same objects as commentTitle and relateTitle.
     */
    @NonNull
    public final CustomTextView priceView;

    @NonNull
    public final CustomTextView oldPriceView;

    /**
     * listView is the list at R.id.recycle_view_comment and gridView the list at
     * R.id.recycle_view_relate; each is also stored under its id name, so an adapter or layout
     * manager set through one name is seen through the other.
     */
    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RecyclerView gridView;

    /**
     * shareWidgetOne and shareWidgetTwo are R.id.share_btn and R.id.share_btn2, also stored as
     * shareBtn and shareBtn2.
     */
    @NonNull
    public final ShareViewWidget shareWidgetOne;

    @NonNull
    public final ShareViewWidget shareWidgetTwo;

    /**
     * footerView is R.id.write_comment_text, the same object as writeCommentText.
     */
    @NonNull
    public final CustomTextView footerView;

    /**
     * toolbar and webView come from R.id.toolbar and R.id.web_view and have no second name.
     */
    @NonNull
    public final CustomToolBar toolbar;

    @NonNull
    public final WebView webView;

    /**
     * bottomViewOne and bottomViewTwo are R.id.comment_empy and R.id.comment_other, the same
     * objects as commentEmpy and commentOther.
     */
    @NonNull
    public final CustomTextView bottomViewOne;

    @NonNull
    public final CustomTextView bottomViewTwo;

    // The same views under the names of their layout ids, as the screen and its listeners use them.
    @NonNull
    public final CustomAnimationView likeAnimation;

    @NonNull
    public final AppCompatCheckedTextView likeButton;

    /**
     * likeAnimation, cardImgLogo, layoutHeader, dateText, likeBtn, layoutAuthor, viewCountText,
     * bookmarkBtn, layoutAction, layoutComment and other have no name in the first group; the
     * constructor stores those arguments only here.
     */
    @NonNull
    public final ConstraintLayout cardImgLogo;

    @NonNull
    public final LinearLayout layoutHeader;

    @NonNull
    public final CustomTextView titleText;

    @NonNull
    public final CustomTextView authorNameText;

    @NonNull
    public final CustomTextView dateText;

    @NonNull
    public final LinearLayoutCompat likeBtn;

    @NonNull
    public final ConstraintLayout layoutAuthor;

    @NonNull
    public final CustomTextView viewCountText;

    @NonNull
    public final CustomImageView coverImage;

    @NonNull
    public final CircleImageView authorImage;

    @NonNull
    public final CircleImageView imgMe;

    @NonNull
    public final LinearLayoutCompat bookmarkBtn;

    @NonNull
    public final LinearLayoutCompat layoutAction;

    @NonNull
    public final LinearLayoutCompat layoutComment;

    @NonNull
    public final LinearLayoutCompat layoutRelate;

    @NonNull
    public final LinearLayoutCompat other;

    @NonNull
    public final AppCompatCheckedTextView bookmarkButton;

    @NonNull
    public final CustomTextView likeCount;

    @NonNull
    public final CustomLoading loading;

    @NonNull
    public final CustomTextView commentTitle;

    @NonNull
    public final CustomTextView relateTitle;

    @NonNull
    public final RecyclerView recycleViewComment;

    @NonNull
    public final RecyclerView recycleViewRelate;

    @NonNull
    public final ShareViewWidget shareBtn;

    @NonNull
    public final ShareViewWidget shareBtn2;

    @NonNull
    public final CustomTextView writeCommentText;

    @NonNull
    public final CustomTextView commentEmpy;

    @NonNull
    public final CustomTextView commentOther;

    /**
     * The constructor does no null or type checks and only copies references; bind is the path
     * that finds every view first. A caller building an instance directly must keep the parameter
     * order bind uses, because several parameters share a type and a swapped pair still compiles.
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
        // This block fills the generic names; animationView, priceLayout, recommendListLayout,
        // addLabelView, reviewLayout, tag, tagView and the review layouts are skipped here and
        // stored only in the block below.
        this.root = rootView;
        this.checkedTab = checkedTab;
        this.titleView = titleView;
        this.divider = divider;
        this.subtitleView = subtitleView;
        this.image = image;
        this.avatarView = avatarView;
        this.avatarSmallView = avatarSmallView;
        this.sectionLayout = sectionLayout;
        this.checkedTab2 = checkedTab2;
        this.labelView = labelView;
        this.loadingView = loadingView;
        this.priceView = priceView;
        this.oldPriceView = oldPriceView;
        this.listView = recyclerViewOne;
        this.gridView = recyclerViewTwo;
        this.shareWidgetOne = shareWidgetOne;
        this.shareWidgetTwo = shareWidgetTwo;
        this.footerView = footerView;
        this.toolbar = toolbar;
        this.webView = webView;
        this.bottomViewOne = bottomViewOne;
        this.bottomViewTwo = bottomViewTwo;
        // Each assignment points a second field at a view argument, and most of those objects are
        // already held above; no view is copied.
        this.likeAnimation = animationView;
        this.likeButton = checkedTab;
        this.cardImgLogo = priceLayout;
        this.layoutHeader = recommendListLayout;
        this.titleText = titleView;
        this.authorNameText = subtitleView;
        this.dateText = addLabelView;
        this.likeBtn = reviewLayout;
        this.layoutAuthor = tag;
        this.viewCountText = tagView;
        this.coverImage = image;
        this.authorImage = avatarView;
        this.imgMe = avatarSmallView;
        this.bookmarkBtn = reviewOneLayout;
        this.layoutAction = reviewTwoLayout;
        this.layoutComment = reviewThreeLayout;
        this.layoutRelate = sectionLayout;
        this.other = reviewFourLayout;
        this.bookmarkButton = checkedTab2;
        this.likeCount = labelView;
        this.loading = loadingView;
        this.commentTitle = priceView;
        this.relateTitle = oldPriceView;
        this.recycleViewComment = recyclerViewOne;
        this.recycleViewRelate = recyclerViewTwo;
        this.shareBtn = shareWidgetOne;
        this.shareBtn2 = shareWidgetTwo;
        this.writeCommentText = footerView;
        this.commentEmpy = bottomViewOne;
        this.commentOther = bottomViewTwo;
    }

    @NonNull
    public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and no attach leaves the root detached, so the caller must
        // add it, for example with setContentView; layout attributes on the root element are not
        // resolved against any parent.
        View root = inflater.inflate(R.layout.activity_article_detail, null, false);
        return bind(root);
    }

    @NonNull
    public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
        // id always holds the id being tried, so after a break it names the view that was missing.
        int id;
        // The labeled block lets any failed lookup jump straight to the error after it; the return
        // inside is reached only when every lookup succeeds.
        missingId: {
            id = R.id.like_animation;
            // findChildViewById returns null for an absent id; a view that exists but has another
            // class fails the implicit cast on assignment with ClassCastException instead.
            CustomAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }
            id = R.id.like_button;
            AppCompatCheckedTextView checkedTab = ViewBindings.findChildViewById(rootView, id);
            if (checkedTab == null) {
                break missingId;
            }
            id = R.id.card_img_logo;
            ConstraintLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }
            id = R.id.layout_header;
            LinearLayout recommendListLayout = ViewBindings.findChildViewById(rootView, id);
            if (recommendListLayout == null) {
                break missingId;
            }
            id = R.id.title_text;
            CustomTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.author_name_text;
            CustomTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }
            id = R.id.date_text;
            CustomTextView addLabelView = ViewBindings.findChildViewById(rootView, id);
            if (addLabelView == null) {
                break missingId;
            }
            id = R.id.like_btn;
            LinearLayoutCompat reviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (reviewLayout == null) {
                break missingId;
            }
            id = R.id.layout_author;
            ConstraintLayout tag = ViewBindings.findChildViewById(rootView, id);
            if (tag == null) {
                break missingId;
            }
            id = R.id.view_count_text;
            CustomTextView tagView = ViewBindings.findChildViewById(rootView, id);
            if (tagView == null) {
                break missingId;
            }
            id = R.id.cover_image;
            CustomImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.author_image;
            CircleImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }
            id = R.id.img_me;
            CircleImageView avatarSmallView = ViewBindings.findChildViewById(rootView, id);
            if (avatarSmallView == null) {
                break missingId;
            }
            id = R.id.bookmark_btn;
            LinearLayoutCompat reviewOneLayout = ViewBindings.findChildViewById(rootView, id);
            if (reviewOneLayout == null) {
                break missingId;
            }
            id = R.id.layout_action;
            LinearLayoutCompat reviewTwoLayout = ViewBindings.findChildViewById(rootView, id);
            if (reviewTwoLayout == null) {
                break missingId;
            }
            id = R.id.layout_comment;
            LinearLayoutCompat reviewThreeLayout = ViewBindings.findChildViewById(rootView, id);
            if (reviewThreeLayout == null) {
                break missingId;
            }
            id = R.id.layout_relate;
            LinearLayoutCompat sectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (sectionLayout == null) {
                break missingId;
            }
            id = R.id.other;
            LinearLayoutCompat reviewFourLayout = ViewBindings.findChildViewById(rootView, id);
            if (reviewFourLayout == null) {
                break missingId;
            }
            id = R.id.bookmark_button;
            AppCompatCheckedTextView checkedTab2 = ViewBindings.findChildViewById(rootView, id);
            if (checkedTab2 == null) {
                break missingId;
            }
            id = R.id.like_count;
            CustomTextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }
            id = R.id.loading;
            CustomLoading loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = R.id.comment_title;
            CustomTextView priceView = ViewBindings.findChildViewById(rootView, id);
            if (priceView == null) {
                break missingId;
            }
            id = R.id.relate_title;
            CustomTextView oldPriceView = ViewBindings.findChildViewById(rootView, id);
            if (oldPriceView == null) {
                break missingId;
            }
            id = R.id.recycle_view_comment;
            RecyclerView recyclerViewOne = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewOne == null) {
                break missingId;
            }
            id = R.id.recycle_view_relate;
            RecyclerView recyclerViewTwo = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTwo == null) {
                break missingId;
            }
            id = R.id.share_btn;
            ShareViewWidget shareWidgetOne = ViewBindings.findChildViewById(rootView, id);
            if (shareWidgetOne == null) {
                break missingId;
            }
            id = R.id.share_btn2;
            ShareViewWidget shareWidgetTwo = ViewBindings.findChildViewById(rootView, id);
            if (shareWidgetTwo == null) {
                break missingId;
            }
            id = R.id.write_comment_text;
            CustomTextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            id = R.id.comment_empy;
            CustomTextView bottomViewOne = ViewBindings.findChildViewById(rootView, id);
            if (bottomViewOne == null) {
                break missingId;
            }
            id = R.id.comment_other;
            CustomTextView bottomViewTwo = ViewBindings.findChildViewById(rootView, id);
            if (bottomViewTwo == null) {
                break missingId;
            }
            // The root itself is cast to ConstraintLayout, so a layout whose top element is
            // another type throws ClassCastException here even after all children are found.
            return new ActivityArticleDetailBinding((ConstraintLayout) rootView, animationView, checkedTab, priceLayout, recommendListLayout, titleView, divider, subtitleView, addLabelView, reviewLayout, tag, tagView, image, avatarView, avatarSmallView, reviewOneLayout, reviewTwoLayout, reviewThreeLayout, sectionLayout, reviewFourLayout, checkedTab2, labelView, loadingView, priceView, oldPriceView, recyclerViewOne, recyclerViewTwo, shareWidgetOne, shareWidgetTwo, footerView, toolbar, webView, bottomViewOne, bottomViewTwo);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows a
        // readable name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
