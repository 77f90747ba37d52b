/*
 * Drives the article detail screen. One class serves four observers, chosen by the kind given to
 * the constructor, and onChanged casts its value to the type that kind expects. Kind 0 takes a
 * PromotionDetail and logs a screen view. It starts a stats coroutine, fills the header, author,
 * counters, web body, related list and like and bookmark buttons, then asks the view model for the
 * first page of comments. Kind 1 shows the resulting PromotionCommentList. Kind 2 closes the write
 * dialog after a comment is posted and reloads the comments. Any other kind shows an ErrorModel.
 * The branches share state through fields on ArticleDetailActivity, above all articleId, which
 * kind 0 sets and kind 2 reads.
 */
package article;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.velvenex.android.R;
import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.model.promotion.Author;
import com.velvenex.android.model.promotion.Brand;
import com.velvenex.android.model.promotion.Data;
import com.velvenex.android.model.promotion.PromotionDetail;
import com.velvenex.android.model.promotion.Relate;
import com.velvenex.android.model.promotion.comment.PromotionCommentList;
import com.velvenex.android.module.main.article.ArticleDetailActivity;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;
import com.velvenex.android.utility.customview.view.CustomTextView;

import ads.ActionClickListener;
import app.analytics.AnalyticsTracker;
import appstate.AppContext;
import kotlin.collections.CollectionsKt;
import app.comment.CommentAdapter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.glide.DimenUtils;
import com.bumptech.glide.request.RequestOptions;
import app.glide.GlideRequests;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import app.promotion.PromotionAdapter;
import utils.ShareUtils;
import app.viewmodel.PromotionViewModel;
import app.viewmodel.SendStatsPromotionDetailKt;
import app.ui.widget.ViewUtils;
import com.velvenex.android.model.base.NextPageModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The value passed to onChanged is cast without a check, so an instance registered on a stream of
 * another type throws ClassCastException.
 */
public final class ArticleDetailObserver implements Observer<Object> {
    /**
     * Selects the branch in onChanged: 0 for detail, 1 for the comment list, 2 for a posted
     * comment, and any other value for an error.
     */
    public final int kind;
    public final ArticleDetailActivity activity;

    public ArticleDetailObserver(ArticleDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                {
                    ArticleDetailActivity activity = this.activity;
                    // Kind 0 branch: every screen element below is rebuilt from this one detail
                    // object each time it is delivered.
                    PromotionDetail detail = (PromotionDetail) o;
                    Brand brand = detail.getBrand();
                    String brandName = brand == null ? null : brand.getName();
                    String postUrlKey = detail.getPostUrlKey();
                    // The screen name is "/p/" plus the URL key, so key "abc" gives "/p/abc", and
                    // a null key gives just "/p/".
                    String screenName = "/p/" + (postUrlKey == null ? "" : postUrlKey);
                    String name = detail.getName();
                    // The FirebaseAnalytics instance is cached in the shared static field so later
                    // events reuse it; the next lines fall back to a fresh instance if the field
                    // is still null.
                    if (AnalyticsTracker.firebaseAnalytics == null) {
                        AnalyticsTracker.firebaseAnalytics = FirebaseAnalytics.getInstance(AppContext.context);
                    }
                    FirebaseAnalytics tracked = AnalyticsTracker.firebaseAnalytics;
                    FirebaseAnalytics analytics = tracked == null
                            ? FirebaseAnalytics.getInstance(AppContext.context) : tracked;
                    Bundle bundle = new Bundle();
                    // Each value passes through ShareUtils.sanitize before logging; brandName is
                    // null when the detail has no brand.
                    bundle.putString("custom_screen_name", ShareUtils.sanitize(screenName));
                    bundle.putString("custom_item_title", ShareUtils.sanitize(name));
                    bundle.putString("custom_brand_name", ShareUtils.sanitize(brandName));
                    analytics.logEvent("custom_screen_view", bundle);
                    detail.getPostUrlKey();
                    CustomLoading loading = activity.getBinding().loading;
                    // The loading indicator is hidden as soon as the detail arrives, before any
                    // view is filled.
                    ViewUtils.hide(loading);
                    PromotionViewModel viewModel = activity.getViewModel();
                    // A null key or id becomes an empty string, and the result is held in a local
                    // the lambda below can capture.
                    String statsUrlKey = detail.getPostUrlKey() == null ? "" : detail.getPostUrlKey();
                    String id = detail.getId() == null ? "" : detail.getId();
                    // The stats request runs as a coroutine in the view model's scope, so it does
                    // not block this callback, and its lifetime follows that scope.
                    BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            (scope, continuation) -> SendStatsPromotionDetailKt.sendStatsPromotionDetail(viewModel, statsUrlKey, id, continuation));
                    // The detail and its name are stored on the activity so that code there can
                    // read them after this callback returns.
                    activity.promotionDetail = detail;
                    activity.articleName = detail.getName();
                    CustomToolBar toolbar = activity.getBinding().toolbar;
                    String articleName = activity.articleName;
                    toolbar.setToolbarTitle(articleName == null ? "" : articleName);
                    // The cover image is center-cropped with no animation, and a failed load shows
                    // img_load_error.
                    DimenUtils.glideWith(activity.getBinding().root.getContext()).load(detail.getCoverPhotoUrl())
                            .centerCrop().apply(RequestOptions.noAnimation())
                            .error(R.drawable.img_load_error).into(activity.getBinding().coverImage);
                    GlideRequests requestManager = DimenUtils.glideWith(activity.getBinding().root.getContext());
                    List<Author> authors = detail.getAuthors();
                    Author author;
                    String authorCoverPhotoUrl;
                    // Only the first author is used; a null or empty author list passes a null URL
                    // to Glide, with error_logo_ii set as the error drawable.
                    if (authors != null && (author = CollectionsKt.firstOrNull(authors)) != null) {
                        authorCoverPhotoUrl = author.getAuthorCoverPhotoUrl();
                    } else {
                        authorCoverPhotoUrl = null;
                    }
                    requestManager.load(authorCoverPhotoUrl).circleCrop().apply(RequestOptions.noAnimation())
                            .error(R.drawable.error_logo_ii).into(activity.getBinding().authorImage);
                    activity.getBinding().titleText.setText(detail.getName());
                    List<Author> authorsForName = detail.getAuthors();
                    Author firstAuthor;
                    String displayName;
                    if (authorsForName != null && (firstAuthor = CollectionsKt.firstOrNull(authorsForName)) != null) {
                        displayName = firstAuthor.getDisplayName();
                    } else {
                        displayName = null;
                    }
                    // A missing or empty name on the first author falls back to the default author
                    // string resource.
                    if (displayName == null || displayName.length() == 0) {
                        activity.getBinding().authorNameText.setText(activity.getString(R.string.article_author_default_name));
                    } else {
                        TextView authorNameText = activity.getBinding().authorNameText;
                        // The first author is looked up again here; it gives the same name that
                        // was checked above.
                        List<Author> authorsForText = detail.getAuthors();
                        Author shownAuthor;
                        String shownName;
                        if (authorsForText != null && (shownAuthor = CollectionsKt.firstOrNull(authorsForText)) != null) {
                            shownName = shownAuthor.getDisplayName();
                        } else {
                            shownName = null;
                        }
                        authorNameText.setText(shownName);
                    }
                    // The creation date is shown in the dd MMM yyyy pattern through
                    // DimenUtils.formatDate.
                    activity.getBinding().dateText.setText(DimenUtils.formatDate(detail.getCreatedAt(), null, "dd MMM yyyy"));
                    TextView viewCountText = activity.getBinding().viewCountText;
                    Long countView = detail.getCountView();
                    // A null view count is passed on as null rather than zero; otherwise the long
                    // is widened to a Double for formatNumber.
                    viewCountText.setText(ShareUtils.formatNumber(countView == null ? null : Double.valueOf(countView.longValue())));
                    String content = detail.getContent();
                    if (content == null) {
                        content = "";
                    }
                    // The raw header and style-sheet resources are wrapped around the body when
                    // the page is loaded: header first, style sheet last, joined by spaces.
                    String header = activity.readRawResource(R.raw.header);
                    String styleSheet = activity.readRawResource(R.raw.velvenex_style_sheet_detail_screen_style);
                    WebView webView = activity.getBinding().webView;
                    // Any parsing exception is printed and swallowed, and content keeps the
                    // unmodified HTML.
                    try {
                        Document document = Jsoup.parse(content);
                        // Selects the gallery item divs; when none match, content stays the
                        // original string and not Jsoup's re-serialised document.
                        ArrayList elements = document.select(".gallery-images .pictures li div");
                        if (!elements.isEmpty()) {
                            // Show each gallery image's caption below it
                            for (Element element : (ArrayList<Element>) elements) {
                                // This appends a caption paragraph built from the img's
                                // data-caption after the div's existing content.
                                element.append("<p class='react-native-caption'><em>"
                                        + element.select("img").attr("data-caption") + "</em></p>");
                            }
                            // Only when captions were added is content replaced by the whole
                            // serialised document, including the html and body wrappers that Jsoup
                            // adds.
                            content = document.outerHtml();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // With a null base URL and a null history URL, the assembled page is loaded as
                    // UTF-8 HTML.
                    webView.loadDataWithBaseURL(null, header + " " + content + " " + styleSheet, "text/html", "UTF-8", null);
                    Relate relate = detail.getRelate();
                    List<Data> related;
                    // A missing relate block or data list becomes an empty list, so the code below
                    // never sees null.
                    if (relate == null) {
                        related = null;
                    } else {
                        related = relate.getData();
                    }
                    if (related == null) {
                        related = new ArrayList<>();
                    }
                    PromotionAdapter relatedAdapter = activity.relatedAdapter;
                    // The adapter gets at most the first five related items; for example, 8 items
                    // show 0 to 4. Whether the section is shown depends only on whether the whole
                    // list is empty.
                    relatedAdapter.updateItems(CollectionsKt.take(related, 5));
                    if (related.isEmpty()) {
                        LinearLayoutCompat layoutRelate = activity.getBinding().layoutRelate;
                        ViewUtils.hide(layoutRelate);
                    } else {
                        LinearLayoutCompat layoutRelate = activity.getBinding().layoutRelate;
                        ViewUtils.show(layoutRelate);
                    }
                    CheckedTextView likeButton = activity.getBinding().likeButton;
                    Boolean like = detail.getLike();
                    // A null like or bookmark flag counts as unchecked.
                    likeButton.setChecked(like == null ? false : like.booleanValue());
                    // The loved count is turned into a string with String.valueOf before
                    // formatCount formats it.
                    activity.getBinding().likeCount.setText(ShareUtils.formatCount(String.valueOf(detail.getCountLoved())));
                    CheckedTextView bookmarkButton = activity.getBinding().bookmarkButton;
                    Boolean bookmark = detail.getBookmark();
                    bookmarkButton.setChecked(bookmark == null ? false : bookmark.booleanValue());
                    // Boolean.TRUE.equals treats null as false, so the outline text shows unless
                    // the flag is true, which matches the checked state set above.
                    if (Boolean.TRUE.equals(detail.getLike())) {
                        activity.getBinding().likeButton.setText(activity.getString(R.string.untitled_favorite_fill));
                    } else {
                        activity.getBinding().likeButton.setText(activity.getString(R.string.untitled_favorite_outline));
                    }
                    if (Boolean.TRUE.equals(detail.getBookmark())) {
                        activity.getBinding().bookmarkButton.setText(activity.getString(R.string.untitled_bookmark_fill));
                    } else {
                        activity.getBinding().bookmarkButton.setText(activity.getString(R.string.untitled_bookmark_outline));
                    }
                    Long countComment = detail.getCountComment();
                    if (countComment != null) {
                        countComment.longValue();
                    }
                    // articleId is kept on the activity because the kind 2 branch reloads comments
                    // with it.
                    activity.articleId = detail.getId();
                    PromotionViewModel commentViewModel = activity.getViewModel();
                    // A null id is sent as an empty string in the comment request below.
                    String articleId = detail.getId();
                    // Comments are loaded from the first page.
                    commentViewModel.getPromotionComment(articleId != null ? articleId : "", new NextPageModel());
                    return;
                }
            case 1:
                {
                    ArticleDetailActivity activity = this.activity;
                    // Kind 1 branch: receives the comment page that the kind 0 and kind 2 branches
                    // request.
                    PromotionCommentList commentList = (PromotionCommentList) o;
                    Collection data = commentList.getData();
                    // A null or empty list shows the empty-comment text and hides the link to more
                    // comments.
                    if (data == null || data.isEmpty()) {
                        CustomTextView commentEmpy = activity.getBinding().commentEmpy;
                        ViewUtils.show(commentEmpy);
                        CustomTextView commentOther = activity.getBinding().commentOther;
                        ViewUtils.hide(commentOther);
                    } else {
                        // With more than five comments, only indexes 0 to 4 are shown; for
                        // example, 8 comments show five. The link to more comments then gets a
                        // listener built from the full list and the activity.
                        if (commentList.getData().size() > 5) {
                            CommentAdapter commentAdapter = activity.commentAdapter;
                            // subList returns a view backed by the full list, not a copy.
                            commentAdapter.updateItems(commentList.getData().subList(0, 5));
                            CustomTextView commentOther = activity.getBinding().commentOther;
                            ViewUtils.show(commentOther);
                            activity.getBinding().commentOther.setOnClickListener(new ActionClickListener(commentList, activity));
                        } else {
                            CommentAdapter commentAdapter = activity.commentAdapter;
                            // With one to five comments, all of them are shown and the link to
                            // more comments is hidden.
                            commentAdapter.updateItems(commentList.getData());
                            CustomTextView commentOther = activity.getBinding().commentOther;
                            ViewUtils.hide(commentOther);
                        }
                        // The empty text is hidden in both non-empty cases.
                        CustomTextView commentEmpy = activity.getBinding().commentEmpy;
                        ViewUtils.hide(commentEmpy);
                    }
                    return;
                }
            case 2:
                {
                    // Kind 2 branch: the delivered value is not read. It only closes the write
                    // dialog and reloads the first comment page.
                    ArticleDetailActivity activity = this.activity;
                    activity.writeDialog.dismiss();
                    PromotionViewModel viewModel = activity.getViewModel();
                    String articleId = activity.articleId;
                    // If no detail has arrived yet, articleId is still null, and comments are
                    // requested with an empty id.
                    viewModel.getPromotionComment(articleId != null ? articleId : "", new NextPageModel());
                    return;
                }
            default:
                {
                    ArticleDetailActivity activity = this.activity;
                    // Any kind other than 0, 1 or 2 treats the value as an ErrorModel. It hides
                    // loading and hands the model to the activity's showError.
                    ErrorModel model = (ErrorModel) o;
                    CustomLoading loading = activity.getBinding().loading;
                    ViewUtils.hide(loading);
                    activity.showError(model);
                    return;
                }
        }
    }
}
