/*
 * Runs the share dialog's actions, chosen by an integer code: 5 shares to LINE, 4 to Twitter, 3 to
 * Facebook, 2 toggles a bookmark, 1 toggles a like, and any other value copies the link. The four
 * share paths first report the channel through the fragment's shareSocial and, for non-event
 * content, send a numeric stats call. They then hand the fragment's name and link to another app
 * or the clipboard. The two toggle paths flip their checkbox and require a logged-in,
 * non-anonymous user from SecurePrefs. They then dispatch events to the Redux store before calling
 * the view model.
 */
package app.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;

import androidx.appcompat.widget.AppCompatCheckedTextView;

import app.prefs.SecurePrefs;
import app.analytics.AnalyticsTracker;

import com.velvenex.android.model.taguser.ShareSocial;

import descriptors.SerializerRegistry;

import kotlin.jvm.functions.Function1;

import app.events.FavoriteEvent;
import app.events.LikeEvent;
import app.events.LovedUpdateEvent;
import app.events.UnfavoriteEvent;
import app.events.UnlikeEvent;
import app.events.UnlovedUpdateEvent;

import kotlin.jvm.internal.Intrinsics;

import ui.binding.CouponShareBinding;

import utils.ShareUtils;

import org.reduxkotlin.Store;

public final class ShareClickListener implements View.OnClickListener {
    public final int action;
    public final ShareDialogFragment host;

    @Override
    public final void onClick(View view) {
        int value = action;
        switch (value) {
            case 5: {
                ShareDialogFragment fragment = this.host;
                ShareDialogFragment.Factory companion = ShareDialogFragment.Factory;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ShareSocial social = ShareSocial.LINE;
                fragment.shareSocial(social);
                // Stats go out only for non-event content, and contentId must parse as an int; a
                // null or non-numeric id throws NumberFormatException here, after shareSocial has
                // already run.
                if (!fragment.typeEvent) {
                    fragment.getViewModel().sendStatsShare(Integer.parseInt(fragment.contentId), social.getValue());
                }
                Context context = fragment.requireContext();
                // Name and link joined by a space form the shared text, and it is URL-encoded so
                // spaces and symbols survive as a query parameter. Example: name "Sale" and link
                // "x" give "Sale x" before encoding.
                String text = fragment.name + " " + fragment.link;
                Intrinsics.checkNotNullParameter(text, "url");
                Uri uri = Uri.parse("https://line.me/R/share?text=" + ShareUtils.encodeUrl(text));
                // A chooser lets the user pick the browser or LINE app that handles the share URL.
                context.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", uri), "Open With..."));
                return;
            }
            case 4: {
                ShareDialogFragment fragment = this.host;
                ShareDialogFragment.Factory companion = ShareDialogFragment.Factory;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ShareSocial social = ShareSocial.TWITTER;
                fragment.shareSocial(social);
                if (!fragment.typeEvent) {
                    fragment.getViewModel().sendStatsShare(Integer.parseInt(fragment.contentId), social.getValue());
                }
                Context context = fragment.requireContext();
                String text = fragment.name + " " + fragment.link;
                Intrinsics.checkNotNullParameter(text, "url");
                // The hashtag and via parameters are fixed, and only the text part is encoded.
                String tweetUrl = "https://twitter.com/intent/tweet?hashtags=sampleshop&via=sampleshop&text=" + ShareUtils.encodeUrl(text);
                Intrinsics.checkNotNullParameter(tweetUrl, "urlString");
                boolean empty = true;
                if (tweetUrl.length() != 0) {
                    empty = false;
                }
                if (empty) return;
                // guessUrl normalises the URL before it is opened as a plain VIEW intent, with no
                // chooser, so the default handler is used.
                Uri uri = Uri.parse(URLUtil.guessUrl(tweetUrl));
                context.startActivity(new Intent("android.intent.action.VIEW", uri));
                return;
            }
            case 3: {
                ShareDialogFragment fragment = this.host;
                ShareDialogFragment.Factory companion = ShareDialogFragment.Factory;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ShareSocial social = ShareSocial.FACEBOOK;
                fragment.shareSocial(social);
                if (!fragment.typeEvent) {
                    fragment.getViewModel().sendStatsShare(Integer.parseInt(fragment.contentId), social.getValue());
                }
                Context context = fragment.requireContext();
                String link = fragment.link;
                Intrinsics.checkNotNullParameter(link, "url");
                // First targets the Facebook app directly with a plain-text SEND carrying only the
                // link, without the name.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.setPackage("com.facebook.katana");
                intent.putExtra("android.intent.extra.TEXT", link);
                PackageManager packageManager = context.getPackageManager();
                Intrinsics.checkNotNull(packageManager);
                // When that package is not installed, resolveActivity returns null, and the share
                // falls back to the web sharer page through a chooser.
                if (intent.resolveActivity(packageManager) == null) {
                    Uri uri = Uri.parse("https://facebook.com/sharer/sharer.php?u=" + ShareUtils.encodeUrl(link));
                    context.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", uri), "Open With..."));
                    return;
                }
                context.startActivity(intent);
                return;
            }
            case 2: {
                ShareDialogFragment fragment = this.host;
                ShareDialogFragment.Factory companion = ShareDialogFragment.Factory;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CouponShareBinding binding = fragment.binding;
                // binding is unset until the fragment's view exists; reading it earlier throws
                // UninitializedPropertyAccessException.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The checkbox state is read after the click has toggled it, so true means the
                // user just turned notification on.
                // A checked text view doesn't toggle itself when its row is clicked.
                ((AppCompatCheckedTextView) binding.checkBookmark).toggle();
                boolean checked = ((AppCompatCheckedTextView) binding.checkBookmark).isChecked();
                String contentId = fragment.contentId;
                SecurePrefs prefs = SecurePrefs.INSTANCE;
                String token = prefs.getString("token");
                boolean tokenEmpty;
                // Logged in means a non-empty token and a user type other than "type_anonymous"; a
                // null token counts as empty.
                if (token == null || token.length() == 0) {
                    tokenEmpty = true;
                } else {
                    tokenEmpty = false;
                }
                boolean loggedIn = !tokenEmpty && !Intrinsics.areEqual(prefs.getString("user_type"), "type_anonymous");
                if (!loggedIn) {
                    // The checkbox was already toggled above, so it stays flipped while the login
                    // dialog shows; no store event or view model call is made.
                    fragment.showLoginDialog();
                    return;
                }
                if (checked) {
                    // The store event is dispatched first so subscribers see the bookmark at once,
                    // then the view model records it; checkNotNull throws if contentId is null.
                    Function1 callback = SerializerRegistry.INSTANCE.getStoreThree().getDispatch();
                    Intrinsics.checkNotNull(contentId);
                    callback.invoke(new FavoriteEvent(contentId));
                    fragment.getViewModel().bookmarkPromotion(contentId);
                    return;
                }
                // Unchecked runs the reverse pair: UnfavoriteEvent to the store, then
                // unBookmarkPromotion.
                Function1 callback = SerializerRegistry.INSTANCE.getStoreThree().getDispatch();
                Intrinsics.checkNotNull(contentId);
                callback.invoke(new UnfavoriteEvent(contentId));
                fragment.getViewModel().unBookmarkPromotion(contentId);
                return;
            }
            case 1: {
                ShareDialogFragment fragment = this.host;
                ShareDialogFragment.Factory companion = ShareDialogFragment.Factory;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CouponShareBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A checked text view doesn't toggle itself when its row is clicked.
                ((AppCompatCheckedTextView) binding.checkLike).toggle();
                boolean checked = ((AppCompatCheckedTextView) binding.checkLike).isChecked();
                String contentId = fragment.contentId;
                SecurePrefs prefs = SecurePrefs.INSTANCE;
                String token = prefs.getString("token");
                boolean tokenEmpty;
                if (token == null || token.length() == 0) {
                    tokenEmpty = true;
                } else {
                    tokenEmpty = false;
                }
                boolean loggedIn = !tokenEmpty && !Intrinsics.areEqual(prefs.getString("user_type"), "type_anonymous");
                if (!loggedIn) {
                    fragment.showLoginDialog();
                    return;
                }
                // Love analytics go out only when the fragment has a non-empty page name, and they
                // pass the new checked state, so true means liked.
                if (fragment.page.length() > 0) {
                    AnalyticsTracker.INSTANCE.trackLoveAction(fragment.analyticsItem, checked, fragment.page, fragment.name, fragment.brandName);
                }
                if (checked) {
                    // Liking dispatches two events to the same store, LikeEvent then
                    // LovedUpdateEvent, before likePromotion; unliking mirrors this with the
                    // Unlike and Unloved pair.
                    Store holder = SerializerRegistry.INSTANCE.getStoreThree();
                    Function1 callback = holder.getDispatch();
                    Intrinsics.checkNotNull(contentId);
                    callback.invoke(new LikeEvent(contentId));
                    holder.getDispatch().invoke(new LovedUpdateEvent(contentId));
                    fragment.getViewModel().likePromotion(contentId);
                    return;
                }
                Store holder = SerializerRegistry.INSTANCE.getStoreThree();
                Function1 callback = holder.getDispatch();
                Intrinsics.checkNotNull(contentId);
                callback.invoke(new UnlikeEvent(contentId));
                holder.getDispatch().invoke(new UnlovedUpdateEvent(contentId));
                fragment.getViewModel().unLikePromotion(contentId);
                return;
            }
            default: {
                ShareDialogFragment fragment = this.host;
                ShareDialogFragment.Factory companion = ShareDialogFragment.Factory;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ShareSocial social = ShareSocial.COPY;
                // Copy keeps the same report-then-stats order as the other channels but needs no
                // external app.
                fragment.shareSocial(social);
                if (!fragment.typeEvent) {
                    fragment.getViewModel().sendStatsShare(Integer.parseInt(fragment.contentId), social.getValue());
                }
                // Only the link is copied, without the name.
                ShareUtils.copyToClipboard(fragment.link, fragment.requireContext());
            }
        }
    }

    public ShareClickListener(ShareDialogFragment host, int action) {
        this.action = action;
        this.host = host;
    }

}
