/*
 * When a popup is dismissed, calls dismiss on the PopupWindow captured at construction, which may
 * be another window.
 */
package app.view;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
   public final PopupWindow popupWindow;

   public PopupDismissListener(PopupWindow popupWindow) {
      this.popupWindow = popupWindow;
   }

   @Override
   public final void onDismiss() {
      PopupWindow window = this.popupWindow;
      window.dismiss();
   }
}
