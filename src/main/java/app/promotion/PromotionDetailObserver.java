/*
 * Reacts to four live-data streams of the promotion detail screen, with the kind code set at
 * construction choosing the reaction. Kind 0 handles the loaded detail, 1 the comment list, 2 a
 * sent comment, and any other value an error. Each reaction casts the emitted object to the type
 * its stream carries. It then drives the owning activity's binding, comment adapter, write dialog
 * or view model. A blog entry is sent to the article screen, while a normal promotion goes to a
 * delayed task.
 */
package app.promotion;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.model.promotion.PromotionDetail;
import com.velvenex.android.model.promotion.comment.PromotionCommentList;
import com.velvenex.android.module.main.article.ArticleDetailActivity;
import com.velvenex.android.module.main.promotion.PromotionDetailActivity;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.view.CustomTextView;

import ads.ActionClickListener;

import app.viewmodel.PromotionViewModel;

import app.ui.widget.ViewUtils;

import java.util.Collection;

import app.comment.CommentAdapter;

import kotlin.jvm.internal.Intrinsics;

import utils.ShareUtils;

import com.velvenex.android.model.base.NextPageModel;

import app.delayed.DebouncedTextRunnable;

public final class PromotionDetailObserver implements Observer {
    /**
     * Pairing a kind with the wrong stream makes the cast in onChanged throw ClassCastException.
     */
    public final int kind;
    public final PromotionDetailActivity activity;

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        if (i == 0) {
            PromotionDetailActivity promotionDetailActivity = this.activity;
            PromotionDetail promotionDetail = (PromotionDetail) obj;
            Intrinsics.checkNotNullParameter(promotionDetailActivity, "this$0");
            // areEqual against Boolean.TRUE treats a null isBlog as not a blog.
            if (Intrinsics.areEqual(promotionDetail.isBlog(), Boolean.TRUE)) {
                // A blog entry moves to ArticleDetailActivity with the whole detail and its post
                // key. This screen then finishes, so Back does not return to it.
                Intent intent = new Intent(promotionDetailActivity, ArticleDetailActivity.class);
                intent.putExtra("item", promotionDetail);
                intent.putExtra("item_id", promotionDetail.getPostUrlKey());
                promotionDetailActivity.startActivity(intent);
                promotionDetailActivity.finish();
                return;
            }
            // Non-blog details are handled after a one-second delay on the main thread. Until
            // then, the posted runnable holds both the activity and the detail.
            new Handler(Looper.getMainLooper()).postDelayed(new DebouncedTextRunnable(promotionDetailActivity, promotionDetail), 1000L);
        } else if (i == 1) {
            PromotionDetailActivity promotionDetailActivity2 = this.activity;
            PromotionCommentList promotionCommentList = (PromotionCommentList) obj;
            Intrinsics.checkNotNullParameter(promotionDetailActivity2, "this$0");
            Collection comments = promotionCommentList.getData();
            // A null or empty list shows the empty-comment label and hides the link to the
            // remaining comments.
            if (comments == null || comments.isEmpty()) {
                CustomTextView customTextView = promotionDetailActivity2.getBinding().commentEmpy;
                Intrinsics.checkNotNullExpressionValue(customTextView, "binding.commentEmpy");
                ViewUtils.show(customTextView);
                CustomTextView customTextView2 = promotionDetailActivity2.getBinding().commentOther;
                Intrinsics.checkNotNullExpressionValue(customTextView2, "binding.commentOther");
                ViewUtils.hide(customTextView2);
            } else {
                // With more than five comments, only the first five go to the adapter and the link
                // opens the full list. For example, 8 comments show items 0 to 4 and keep the link
                // visible, while exactly 5 show all of them and hide it.
                if (promotionCommentList.getData().size() > 5) {
                    CommentAdapter commentAdapter = promotionDetailActivity2.commentAdapter;
                    // commentAdapter must be set before comments arrive, because checkNotNull
                    // throws otherwise.
                    Intrinsics.checkNotNull(commentAdapter);
                    // subList returns a view backed by the full list.
                    commentAdapter.updateItems(promotionCommentList.getData().subList(0, 5));
                    CustomTextView customTextView3 = promotionDetailActivity2.getBinding().commentOther;
                    Intrinsics.checkNotNullExpressionValue(customTextView3, "binding.commentOther");
                    ViewUtils.show(customTextView3);
                    promotionDetailActivity2.getBinding().commentOther.setOnClickListener(new ActionClickListener(promotionCommentList, promotionDetailActivity2));
                } else {
                    CommentAdapter commentAdapter2 = promotionDetailActivity2.commentAdapter;
                    Intrinsics.checkNotNull(commentAdapter2);
                    commentAdapter2.updateItems(promotionCommentList.getData());
                    CustomTextView customTextView4 = promotionDetailActivity2.getBinding().commentOther;
                    Intrinsics.checkNotNullExpressionValue(customTextView4, "binding.commentOther");
                    ViewUtils.hide(customTextView4);
                }
                CustomTextView customTextView5 = promotionDetailActivity2.getBinding().commentEmpy;
                Intrinsics.checkNotNullExpressionValue(customTextView5, "binding.commentEmpy");
                // Any non-empty list hides the empty label, whichever count branch ran.
                ViewUtils.hide(customTextView5);
            }
        } else if (i == 2) {
            PromotionDetailActivity promotionDetailActivity3 = this.activity;
            Boolean bool = (Boolean) obj;
            Intrinsics.checkNotNullParameter(promotionDetailActivity3, "this$0");
            // The write dialog closes first. Comments then reload from the first page through a
            // fresh NextPageModel, using an empty string when the text field is null.
            promotionDetailActivity3.writeCommentDialog.dismiss();
            PromotionViewModel viewModel = promotionDetailActivity3.getViewModel();
            String text = promotionDetailActivity3.unusedText;
            viewModel.getPromotionComment(text == null ? "" : text, new NextPageModel());
            // startTime is the count shown in countText and rises by one for each sent comment.
            // For example, 4 becomes 5, which is then formatted by ShareUtils.formatCount.
            promotionDetailActivity3.startTime++;
            promotionDetailActivity3.getBinding().countText.setText(ShareUtils.formatCount(String.valueOf(promotionDetailActivity3.startTime)));
        } else {
            PromotionDetailActivity promotionDetailActivity4 = this.activity;
            ErrorModel errorModel = (ErrorModel) obj;
            Intrinsics.checkNotNullParameter(promotionDetailActivity4, "this$0");
            CustomLoading customLoading = promotionDetailActivity4.getBinding().loading;
            Intrinsics.checkNotNullExpressionValue(customLoading, "binding.loading");
            ViewUtils.hide(customLoading);
            // The loading view is already hidden when a null error makes this check throw.
            Intrinsics.checkNotNullExpressionValue(errorModel, "result");
            promotionDetailActivity4.showError(errorModel);
        }
    }

    public PromotionDetailObserver(PromotionDetailActivity promotionDetailActivity, int i) {
        this.kind = i;
        this.activity = promotionDetailActivity;
    }
}
