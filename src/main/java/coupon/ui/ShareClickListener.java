/*
 * Handles the buttons of CouponShareDialog, with the action chosen by the mode given at
 * construction. The like toggle first checks for a stored login; if there is one, it dispatches
 * like or unlike actions to a shared store, logs analytics and calls the view model. Each share
 * mode records the share on the dialog and the view model, then builds an intent for the target
 * app or web page, or copies the link. All state is read from the owning dialog's fields and
 * binding.
 */
package coupon.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.fragment.app.FragmentManager;

import com.velvenex.android.R;
import com.velvenex.android.model.taguser.ShareSocial;

import java.util.Objects;

import app.prefs.SecurePrefs;

import descriptors.SerializerRegistry;

import app.coupon.store.likeCoupon;
import app.coupon.store.minusCountLikeCoupon;
import app.coupon.store.plusCountLikeCoupon;
import app.coupon.store.unLikeCoupon;

import ui.binding.CouponShareBinding;

import utils.ShareUtils;

import kotlin.jvm.functions.Function1;

import app.dialog.InfoDialogFragment;

import app.analytics.AnalyticsTracker;

// Mode 0 closes, 1 toggles the like, 2 Facebook, 3 Twitter, 4 LINE, any other copies the link.
public final class ShareClickListener implements View.OnClickListener {
    public final int mode;
    public final CouponShareDialog owner;

    public ShareClickListener(CouponShareDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                CouponShareDialog owner0 = this.owner;
                owner0.dismiss();
                return;
            case 1:
                CouponShareDialog owner = this.owner;
                CouponShareBinding binding = owner.binding;
                // The checked state decides the direction: checked means the coupon is currently
                // liked and this click unlikes it, unchecked means it likes it.
                boolean isChecked = ((AppCompatCheckedTextView) binding.like).isChecked();
                Long couponId = owner.couponId;
                SecurePrefs securePrefs = SecurePrefs.INSTANCE;
                String string = securePrefs.getString("token");
                // Users without a token or with an anonymous account are asked to log in first.
                if ((string == null || string.length() == 0)
                        || Objects.equals(securePrefs.getString("user_type"), "type_anonymous")) {
                    String string2 = owner.getString(R.string.untitled_circle_fill_2);
                    String string3 = owner.getString(R.string.login_dialog_title);
                    String string4 = owner.getString(R.string.login_dialog_des);
                    String string5 = owner.getString(R.string.cancel);
                    String string6 = owner.getString(R.string.ok);
                    InfoDialogFragment createWithButtons = InfoDialogFragment.Factory.createWithButtons(string2, string3, string4, R.color.error_main, string5, string6, -1L);
                    // Cancel only closes the prompt, while OK hands control to LoginRedirectAction
                    // with this dialog as owner.
                    createWithButtons.setLeftListener(new DialogDismissAction(createWithButtons));
                    createWithButtons.setRightListener(new LoginRedirectAction(owner));
                    FragmentManager fragmentManager = owner.getChildFragmentManager();
                    // The prompt is shown on the dialog's child fragment manager under
                    // "tag_login", so it is tied to this dialog's lifecycle.
                    createWithButtons.show(fragmentManager, "tag_login");
                } else {
                    // The page path joins "/coupon/" with the id cast to int, e.g. couponId 42
                    // gives "/coupon/42"; isChecked is passed as read before the toggle.
                    AnalyticsTracker.INSTANCE.trackLoveAction("/coupon/" + (int) (long) owner.couponId, isChecked, "/coupons", owner.couponName, owner.brandName);
                    // A null couponId becomes 0 in every dispatched action and view-model call
                    // below.
                    long defaultId = 0L;
                    if (isChecked) {
                        // Store actions are dispatched before the view-model call, flag first and
                        // count second: unLikeCoupon then minusCountLikeCoupon here, and
                        // likeCoupon then plusCountLikeCoupon in the other branch, so the store
                        // reflects the change before the view model is asked.
                        Function1<Object, Object> dispatch = SerializerRegistry.INSTANCE.getStoreSeven().getDispatch();
                        dispatch.invoke(new unLikeCoupon(couponId == null ? 0L : couponId.longValue()));
                        dispatch.invoke(new minusCountLikeCoupon(couponId == null ? 0L : couponId.longValue()));
                        owner.getViewModel().unLikeCoupon(String.valueOf(couponId != null ? couponId.longValue() : defaultId));
                    } else {
                        Function1<Object, Object> dispatch2 = SerializerRegistry.INSTANCE.getStoreSeven().getDispatch();
                        dispatch2.invoke(new likeCoupon(couponId == null ? 0L : couponId.longValue()));
                        dispatch2.invoke(new plusCountLikeCoupon(couponId == null ? 0L : couponId.longValue()));
                        owner.getViewModel().likeCoupon(String.valueOf(couponId != null ? couponId.longValue() : defaultId));
                    }
                }
                return;
            case 2:
                CouponShareDialog owner2 = this.owner;
                ShareSocial social2 = ShareSocial.FACEBOOK;
                // shareCoupon receives the ShareSocial value that matches the mode, and
                // sendStatsShare receives the coupon id cast to int together with that value's
                // getValue.
                owner2.shareCoupon(social2);
                // Every share mode records the share with shareCoupon and sendStatsShare before
                // launching the target. The share is therefore posted even if the user then
                // cancels.
                owner2.getViewModel().sendStatsShare((int) (long) owner2.couponId, social2.getValue());
                Context context2 = owner2.requireContext();
                // Facebook is sent only the link as text, while the Twitter and LINE paths send
                // the coupon name, a space, then the link.
                String url2 = owner2.couponLink;
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // setPackage limits the intent to the Facebook app, so resolveActivity returns
                // null when that app is not installed, which triggers the web fallback below.
                intent.setPackage("com.facebook.katana");
                intent.putExtra("android.intent.extra.TEXT", url2);
                PackageManager packageManager = context2.getPackageManager();
                // Without the Facebook app, fall back to the web sharer.
                if (intent.resolveActivity(packageManager) == null) {
                    // The link is passed through ShareUtils.encodeUrl before it is put in the
                    // sharer's u parameter, and the result is offered through a chooser titled
                    // "Open With...".
                    context2.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://facebook.com/sharer/sharer.php?u=" + ShareUtils.encodeUrl(url2))), "Open With..."));
                } else {
                    context2.startActivity(intent);
                }
                return;
            case 3:
                CouponShareDialog owner3 = this.owner;
                ShareSocial social3 = ShareSocial.TWITTER;
                owner3.shareCoupon(social3);
                owner3.getViewModel().sendStatsShare((int) (long) owner3.couponId, social3.getValue());
                Context context3 = owner3.requireContext();
                // For example, the name Pizza and the link L give the text "Pizza L", which is
                // encoded into the tweet's text parameter after the fixed hashtags and via values.
                String url3 = owner3.couponName + " " + owner3.couponLink;
                String urlString = "https://twitter.com/intent/tweet?hashtags=exampledeals&via=exampledealsapp&text="
                        + ShareUtils.encodeUrl(url3);
                if (urlString.length() != 0) {
                    // URLUtil.guessUrl normalises the string into a full URL before it is opened
                    // as a VIEW intent in whatever app handles it.
                    context3.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(URLUtil.guessUrl(urlString))));
                }
                return;
            case 4:
                CouponShareDialog owner4 = this.owner;
                ShareSocial social4 = ShareSocial.LINE;
                owner4.shareCoupon(social4);
                owner4.getViewModel().sendStatsShare((int) (long) owner4.couponId, social4.getValue());
                Context context4 = owner4.requireContext();
                String url4 = owner4.couponName + " " + owner4.couponLink;
                // LINE has no app-specific intent; the encoded name and link are always opened as
                // a web share URL through a chooser.
                context4.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://line.me/R/share?text=" + ShareUtils.encodeUrl(url4))), "Open With..."));
                return;
            default:
                CouponShareDialog owner5 = this.owner;
                ShareSocial social5 = ShareSocial.COPY;
                owner5.shareCoupon(social5);
                owner5.getViewModel().sendStatsShare((int) (long) owner5.couponId, social5.getValue());
                // The copy path puts the raw couponLink, not the name, on the clipboard through
                // ShareUtils, using the dialog's context.
                ShareUtils.copyToClipboard(owner5.couponLink, owner5.requireContext());
        }
    }
}
