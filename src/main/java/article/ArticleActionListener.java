/*
 * Handles clicks on an ArticleDetailActivity, with the integer action choosing what a click does.
 * Action 0 reports a like and toggles it from the like button's checked state. Action 1 toggles a
 * bookmark. Action 2 opens the write-comment dialog for a logged-in user and the login dialog
 * otherwise. Actions 3, 4 and any other value open the same share dialog. Every value is read from
 * the activity at click time, so the listener keeps only the action and the activity.
 */
package article;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.base.GuardedDialogFragment;
import app.dialog.ShareDialogFragment;
import app.dialog.WriteCommentDialogFragment;
import app.prefs.SecurePrefs;

import com.velvenex.android.model.promotion.Brand;
import com.velvenex.android.model.promotion.PromotionDetail;
import com.velvenex.android.module.main.article.ArticleDetailActivity;

import java.util.Objects;

/**
 * One instance is bound per button, and its action fixes the branch taken in onClick for its whole
 * life.
 */
public final class ArticleActionListener implements View.OnClickListener {
    /**
     * 0 is like, 1 is bookmark, 2 is comment; any other value falls to a share branch.
     */
    public final int action;
    public final ArticleDetailActivity activity;

    public ArticleActionListener(ArticleDetailActivity articleDetailActivity, int i) {
        this.action = i;
        this.activity = articleDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each branch returns right after its work, so no case falls through into the next.
        switch (this.action) {
            case 0: {
                ArticleDetailActivity detailActivity = this.activity;
                int i = ArticleDetailActivity.COMPANION_MARKER;
                // The checked state is read when the click is handled, so it is the state the
                // button has just toggled to.
                boolean isChecked = detailActivity.getBinding().likeButton.isChecked();
                PromotionDetail promotionDetail = detailActivity.promotionDetail;
                // Throws NullPointerException if the promotion detail has not been set, so a like
                // click before it is loaded ends here.
                Objects.requireNonNull(promotionDetail);
                String postUrlKey = promotionDetail.getPostUrlKey();
                // A null key becomes empty, which yields the path "/p/" instead of "/p/null".
                if (postUrlKey == null) {
                    postUrlKey = "";
                }
                // For a post key "abc" the tracked path is "/p/abc".
                detailActivity.trackLove(isChecked, "/p/" + postUrlKey);
                // The checked state is read from the binding again and is sent with the activity's
                // article id.
                detailActivity.toggleLike(detailActivity.getBinding().likeButton.isChecked(), detailActivity.articleId);
                return;
            }
            case 1: {
                ArticleDetailActivity detailActivity = this.activity;
                int i = ArticleDetailActivity.COMPANION_MARKER;
                detailActivity.toggleBookmark(detailActivity.getBinding().bookmarkButton.isChecked(), detailActivity.articleId);
                return;
            }
            case 2: {
                ArticleDetailActivity detailActivity = this.activity;
                int i = ArticleDetailActivity.COMPANION_MARKER;
                SecurePrefs securePrefs = SecurePrefs.INSTANCE;
                String string = securePrefs.getString("token");
                // Logged in means a non-null, non-empty token and a user type other than
                // "type_anonymous". Objects.equals also accepts a missing user type, which then
                // counts as logged in.
                boolean loggedIn = string != null && string.length() != 0
                        && !Objects.equals(securePrefs.getString("user_type"), "type_anonymous");
                if (!loggedIn) {
                    detailActivity.showLoginDialog();
                    return;
                }
                // The activity holds the same write dialog instance across clicks, and the
                // callback on it is replaced here.
                WriteCommentDialogFragment writeDialog = detailActivity.writeDialog;
                SearchQueryAction sendAction = new SearchQueryAction(detailActivity);
                // The callback is reassigned before each show so the dialog reports to a fresh
                // SearchQueryAction.
                writeDialog.onSendCommentCallback = sendAction;
                try {
                    GuardedDialogFragment dialog = detailActivity.writeDialog;
                    FragmentManager supportFragmentManager = detailActivity.getSupportFragmentManager();
                    // Showing under the tag "write_dialog" lets the fragment manager find the
                    // dialog by that tag.
                    dialog.show(supportFragmentManager, "write_dialog");
                } catch (IllegalStateException e) {
                    // the dialog cannot be shown in the current state; the click is ignored
                    e.getMessage();
                }
                return;
            }
            case 3: {
                ArticleDetailActivity detailActivity = this.activity;
                int i = ArticleDetailActivity.COMPANION_MARKER;
                ShareDialogFragment.Factory companion = ShareDialogFragment.Factory;
                String brandName = null;
                String shareUrl = "https://www.deals.example/p/" + detailActivity.slug;
                // The title falls back to an empty string when the article id is null.
                String title = detailActivity.articleId == null ? "" : detailActivity.articleId;
                String imageUrl = detailActivity.articleName;
                // firstPath and secondPath hold the same text, so their order in the factory call
                // below makes no difference.
                String firstPath = "/p/" + detailActivity.slug;
                String secondPath = "/p/" + detailActivity.slug;
                PromotionDetail promotionDetail = detailActivity.promotionDetail;
                // brandName stays null unless both the promotion detail and its brand are present.
                if (promotionDetail != null) {
                    Brand brand = promotionDetail.getBrand();
                    if (brand != null) {
                        brandName = brand.getName();
                    }
                }
                // The third argument is always false in this branch, and the dialog is shown under
                // the tag "dialog_other".
                GuardedDialogFragment newInstance$default = companion.newInstance(shareUrl, title, false, imageUrl, secondPath, firstPath, brandName);
                FragmentManager supportFragmentManager = detailActivity.getSupportFragmentManager();
                newInstance$default.show(supportFragmentManager, "dialog_other");
                return;
            }
            case 4: {
                // Builds and shows the same share dialog as case 3 from the same activity fields.
                ArticleDetailActivity detailActivity = this.activity;
                int i = ArticleDetailActivity.COMPANION_MARKER;
                ShareDialogFragment.Factory companion = ShareDialogFragment.Factory;
                String brandName = null;
                String shareUrl = "https://www.deals.example/p/" + detailActivity.slug;
                String title = detailActivity.articleId == null ? "" : detailActivity.articleId;
                String imageUrl = detailActivity.articleName;
                String firstPath = "/p/" + detailActivity.slug;
                String secondPath = "/p/" + detailActivity.slug;
                PromotionDetail promotionDetail = detailActivity.promotionDetail;
                if (promotionDetail != null) {
                    Brand brand = promotionDetail.getBrand();
                    if (brand != null) {
                        brandName = brand.getName();
                    }
                }
                GuardedDialogFragment newInstance$default2 = companion.newInstance(shareUrl, title, false, imageUrl, secondPath, firstPath, brandName);
                FragmentManager supportFragmentManager2 = detailActivity.getSupportFragmentManager();
                newInstance$default2.show(supportFragmentManager2, "dialog_other");
                return;
            }
            default: {
                // Any action other than 0 to 4 opens the share dialog in the same way as cases 3
                // and 4.
                ArticleDetailActivity detailActivity = this.activity;
                int i = ArticleDetailActivity.COMPANION_MARKER;
                ShareDialogFragment.Factory companion = ShareDialogFragment.Factory;
                String brandName = null;
                String shareUrl = "https://www.deals.example/p/" + detailActivity.slug;
                String title = detailActivity.articleId == null ? "" : detailActivity.articleId;
                String imageUrl = detailActivity.articleName;
                String firstPath = "/p/" + detailActivity.slug;
                String secondPath = "/p/" + detailActivity.slug;
                PromotionDetail promotionDetail = detailActivity.promotionDetail;
                if (promotionDetail != null) {
                    Brand brand = promotionDetail.getBrand();
                    if (brand != null) {
                        brandName = brand.getName();
                    }
                }
                GuardedDialogFragment newInstance$default3 = companion.newInstance(shareUrl, title, false, imageUrl, secondPath, firstPath, brandName);
                FragmentManager supportFragmentManager3 = detailActivity.getSupportFragmentManager();
                newInstance$default3.show(supportFragmentManager3, "dialog_other");
                return;
            }
        }
    }
}
