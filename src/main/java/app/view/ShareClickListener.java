/*
 * Forwards a click to one of four share actions on the widget, chosen by the kind fixed at
 * construction: 0 Facebook, 1 Twitter, 2 Line, any other value copy.
 */
package app.view;

import android.view.View;

import com.velvenex.android.utility.customview.view.ShareViewWidget;

/** Click handler for the share buttons of {@link ShareViewWidget}; {@code kind} selects the target. */
public final class ShareClickListener implements View.OnClickListener {
   public final int kind;
   public final ShareViewWidget shareView;

   public ShareClickListener(ShareViewWidget shareView, int kind) {
      this.kind = kind;
      this.shareView = shareView;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         this.shareView.onFacebookClick();
         return;
      case 1:
         this.shareView.onTwitterClick();
         return;
      case 2:
         this.shareView.onLineClick();
         return;
      // Every unlisted kind, negative ones included, falls back to copy.
      default:
         this.shareView.onCopyClick();
      }
   }
}
