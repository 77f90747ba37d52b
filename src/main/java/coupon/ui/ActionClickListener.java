/*
 * Click handler for the buttons of CouponBranchDialog, with its behaviour fixed by the mode given
 * at construction: mode 0 hides the dialog's action views, and every other value dismisses the
 * dialog.
 */
package coupon.ui;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final CouponBranchDialog owner;

    public ActionClickListener(CouponBranchDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                CouponBranchDialog owner = this.owner;
                owner.hideActionViews();
                return;
            default:
                CouponBranchDialog owner2 = this.owner;
                owner2.dismiss();
        }
    }
}
