/*
 * Handles three kinds of taps on the promotion detail screen, with the action code given at
 * construction choosing the branch: 0 for the like toggle, 1 for writing a comment, and any other
 * value for sharing. Every branch works through the owning activity. It reads the activity's
 * binding, detail, slug and text fields, calls its methods, or opens dialogs on its fragment
 * manager. The like branch may play a heart zoom animation before it reports the like state. The
 * comment branch requires a signed-in user first, and the share branch throws if the slug has not
 * been set.
 */
package app.promotion;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import androidx.fragment.app.FragmentManager;

import com.velvenex.android.R;
import com.velvenex.android.model.promotion.Brand;
import com.velvenex.android.model.promotion.PromotionDetail;
import com.velvenex.android.module.main.promotion.PromotionDetailActivity;
import com.velvenex.android.utility.customview.animation.CustomAnimationView;
import com.velvenex.android.utility.customview.view.CustomImageView;

import app.animation.ZoomAnimatorListener;
import app.base.GuardedDialogFragment;
import app.dialog.ShareDialogFragment;
import app.dialog.WriteCommentDialogFragment;
import app.prefs.SecurePrefs;
import app.ui.widget.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.CouponItemBinding;

public final class PromotionDetailClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 is like, 1 is comment, and any other value is share.
     */
    public final int action;
    public final PromotionDetailActivity activity;

    @Override
    public final void onClick(View view) {
        String inviteText;
        int i = this.action;
        // Defaults to empty, so a promotion with no post key still yields the path "/p/".
        String postUrlKeyOrEmpty = "";
        // Stays null unless both the detail and its brand are present, and is passed to the share
        // dialog that way.
        String brandName = null;
        switch (i) {
            case 0:
                PromotionDetailActivity promotionDetailActivity = this.activity;
                // Throws if the listener was built with a null activity; each branch repeats this
                // check.
                Intrinsics.checkNotNullParameter(promotionDetailActivity, "this$0");
                // The heart animation runs only when the like box reads unchecked at click time.
                // The share and toggle calls after this block run in both cases.
                if (!promotionDetailActivity.getBinding().like.isChecked()) {
                    CustomAnimationView customAnimationView = promotionDetailActivity.getBinding().likeAnimation;
                    // container is a late-set binding, so reading it before it is set goes to the
                    // throw in the else branch.
                    CouponItemBinding binding = customAnimationView.container;
                    if (binding != null) {
                        binding.getActionIcon().setImageResource(R.drawable.ic_heart);
                        ViewUtils.show(customAnimationView);
                        // A fresh animator is inflated on every tap, targeted at the action icon,
                        // and given a ZoomAnimatorListener that holds the animation view, so each
                        // tap gets its own run.
                        Animator loadAnimator = AnimatorInflater.loadAnimator(customAnimationView.getContext(), R.animator.animetor_zoom);
                        CouponItemBinding binding2 = customAnimationView.container;
                        if (binding2 != null) {
                            loadAnimator.setTarget(binding2.getActionIcon());
                            loadAnimator.setInterpolator(new AccelerateInterpolator());
                            loadAnimator.addListener(new ZoomAnimatorListener(customAnimationView));
                            loadAnimator.start();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Example: a post key "summer" gives the path "/p/summer", and a null key gives
                // "/p/".
                boolean isChecked = promotionDetailActivity.getBinding().like.isChecked();
                PromotionDetail promotionDetail = promotionDetailActivity.detail;
                // The detail must be loaded before the like box is tapped, because checkNotNull
                // throws otherwise.
                Intrinsics.checkNotNull(promotionDetail);
                String postUrlKey = promotionDetail.getPostUrlKey();
                if (postUrlKey != null) {
                    postUrlKeyOrEmpty = postUrlKey;
                }
                promotionDetailActivity.share(isChecked, "/p/" + postUrlKeyOrEmpty);
                // toggleLike reads the checked state from the binding again instead of reusing
                // isChecked.
                promotionDetailActivity.toggleLike(promotionDetailActivity.getBinding().like.isChecked(), promotionDetailActivity.unusedText);
                return;
            case 1:
                PromotionDetailActivity promotionDetailActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(promotionDetailActivity2, "this$0");
                SecurePrefs securePrefs = SecurePrefs.INSTANCE;
                String prefsString = securePrefs.getString("token");
                // Signed in only with a token and a non-anonymous user type
                boolean loggedIn = prefsString != null && prefsString.length() != 0
                        && !Intrinsics.areEqual(securePrefs.getString("user_type"), "type_anonymous");
                // A user without a token, or with the anonymous user type, only gets the login
                // dialog.
                if (!loggedIn) {
                    promotionDetailActivity2.showLoginDialog();
                    return;
                } else {
                    // The send callback is attached before the dialog is shown, so it is already
                    // in place when the dialog sends.
                    promotionDetailActivity2.writeCommentDialog.onSendCommentCallback = new SearchQueryListener(promotionDetailActivity2);
                    try {
                        GuardedDialogFragment writeCommentDialogFragment = promotionDetailActivity2.writeCommentDialog;
                        FragmentManager supportFragmentManager = promotionDetailActivity2.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        writeCommentDialogFragment.show(supportFragmentManager, "write_dialog");
                        return;
                    } catch (IllegalStateException e) {
                        e.getMessage();
                        return;
                    }
                }
            default:
                PromotionDetailActivity promotionDetailActivity3 = this.activity;
                Intrinsics.checkNotNullParameter(promotionDetailActivity3, "this$0");
                ShareDialogFragment.Factory companion = ShareDialogFragment.Factory;
                String slug = promotionDetailActivity3.slug;
                // The slug is required: if it is null, the branch throws before any dialog is
                // built.
                if (slug != null) {
                    // The public URL joins a fixed base with the slug. path and slugPath are each
                    // "/p/" plus the slug, so slug "abc" gives "/p/abc" for both.
                    String url = "https://www.deals.example/p/" + slug;
                    String text = promotionDetailActivity3.unusedText;
                    if (text != null) {
                        inviteText = text;
                    } else {
                        // A null text field becomes an empty invite text.
                        inviteText = "";
                    }
                    String value = promotionDetailActivity3.unusedValue;
                    // The slug is read again for each value, and every read repeats the null check
                    // and the throw.
                    String slug2 = promotionDetailActivity3.slug;
                    if (slug2 != null) {
                        String slugPath = "/p/" + slug2;
                        String slug3 = promotionDetailActivity3.slug;
                        if (slug3 != null) {
                            String path = "/p/" + slug3;
                            PromotionDetail promotionDetail4 = promotionDetailActivity3.detail;
                            if (promotionDetail4 != null) {
                                Brand brand = promotionDetail4.getBrand();
                                if (brand != null) {
                                    brandName = brand.getName();
                                }
                            }
                            GuardedDialogFragment dialog = companion.newInstance(url, inviteText, false, value, path, slugPath, brandName);
                            FragmentManager supportFragmentManager2 = promotionDetailActivity3.getSupportFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "supportFragmentManager");
                            dialog.show(supportFragmentManager2, "dialog_other");
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("slug");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("slug");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("slug");
                throw null;
        }
    }

    public PromotionDetailClickListener(PromotionDetailActivity promotionDetailActivity, int i) {
        this.action = i;
        this.activity = promotionDetailActivity;
    }
}
