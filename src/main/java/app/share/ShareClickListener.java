/*
 * Handles taps in a share dialog, with one instance per button that picks its action through
 * caseIndex. Each sharing branch first reports the chosen channel through the fragment's share
 * method. It then builds the outgoing text from the fragment's link, plus its itemName for Twitter
 * and LINE. Facebook tries its app through an explicit package and falls back to a web sharer,
 * Twitter and LINE always go through web URLs, and the default branch copies the link to the
 * clipboard. Closing simply dismisses the fragment.
 */
package app.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.webkit.URLUtil;

import androidx.fragment.app.DialogFragment;

import com.velvenex.android.model.taguser.ShareSocial;

import java.util.Objects;

import utils.ShareUtils;

public final class ShareClickListener implements View.OnClickListener {
    
    // 0: close, 1: Facebook, 2: Twitter, 3: LINE, otherwise: copy link
    public final int caseIndex;
    /**
     * Kept for the listener's lifetime; requireContext on it throws IllegalStateException if a tap
     * arrives after the fragment has been detached.
     */
    public final ShareDialogFragment shareFragment;
    
    @Override
    public final void onClick(final View view) {
        switch (this.caseIndex) {
            case 0: {
                final DialogFragment fragment = this.shareFragment;
                final ShareDialogFragment.Companion companion = ShareDialogFragment.Companion;
                fragment.dismiss();
                return;
            }
            // Although written first, default only runs when no case label matches, so any index
            // outside 0 to 3 copies the link.
            default: {
                final ShareDialogFragment fragment = this.shareFragment;
                final ShareDialogFragment.Companion companion = ShareDialogFragment.Companion;
                fragment.share(ShareSocial.COPY);
                ShareUtils.copyToClipboard(fragment.link, fragment.requireContext());
                return;
            }
            case 1: {
                final ShareDialogFragment fragment = this.shareFragment;
                final ShareDialogFragment.Companion companion = ShareDialogFragment.Companion;
                fragment.share(ShareSocial.FACEBOOK);
                final Context context = fragment.requireContext();
                final String link = fragment.link;
                final Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // Pinning the package makes the intent target only that app, so resolveActivity
                // below returns null when the app is absent instead of matching other share
                // targets.
                intent.setPackage("com.facebook.katana");
                intent.putExtra("android.intent.extra.TEXT", link);
                final PackageManager packageManager = context.getPackageManager();
                Objects.requireNonNull(packageManager);
                // fall back to the web sharer when the Facebook app is not installed
                if (intent.resolveActivity(packageManager) == null) {
                    // The link goes raw into EXTRA_TEXT for the app but through
                    // ShareUtils.encodeUrl here, because it becomes the u query parameter of the
                    // web sharer.
                    context.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse("https://facebook.com/sharer/sharer.php?u=" + ShareUtils.encodeUrl(link))), (CharSequence)"Open With..."));
                }
                else {
                    context.startActivity(intent);
                }
                return;
            }
            case 2: {
                final ShareDialogFragment fragment = this.shareFragment;
                final ShareDialogFragment.Companion companion = ShareDialogFragment.Companion;
                fragment.share(ShareSocial.TWITTER);
                final Context context2 = fragment.requireContext();
                // For item "Mug" and link L the text is "Mug L", which is encoded and appended
                // after the fixed hashtags and via parameters.
                final String str = fragment.itemName + " " + fragment.link;
                final String str2 = "https://twitter.com/intent/tweet?hashtags=ExampleDeals&via=exampleshop&text=" + ShareUtils.encodeUrl(str);
                boolean b;
                if (str2.length() == 0) {
                    b = true;
                }
                else {
                    b = false;
                }
                if (!b) {
                    // guessUrl normalises the built string before it is parsed into a VIEW intent
                    // that any activity handling the URL can take.
                    context2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(URLUtil.guessUrl(str2))));
                }
                return;
            }
            case 3: {
                final ShareDialogFragment fragment = this.shareFragment;
                final ShareDialogFragment.Companion companion = ShareDialogFragment.Companion;
                fragment.share(ShareSocial.LINE);
                final Context context3 = fragment.requireContext();
                // Same item-name-plus-link text as the Twitter case, sent as the text query
                // parameter and opened through a chooser.
                final String url = fragment.itemName + " " + fragment.link;
                context3.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse("https://line.me/R/share?text=" + ShareUtils.encodeUrl(url))), (CharSequence)"Open With..."));
                return;
            }
        }
    }
    
    public ShareClickListener(final ShareDialogFragment shareFragment, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.shareFragment = shareFragment;
    }
}
