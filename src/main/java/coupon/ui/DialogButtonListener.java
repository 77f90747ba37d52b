/*
 * Click handler for the buttons of ConfirmCouponDialog. The confirm path passes the dialog's
 * coupon id and the current text of its code field to the onConfirm callback.
 */
package coupon.ui;

import android.view.View;

import com.velvenex.android.utility.customview.view.CustomEditText;

import kotlin.jvm.functions.Function2;

// Mode 0 confirms with the typed text, any other mode closes the dialog.
public final class DialogButtonListener implements View.OnClickListener {
    public final ConfirmCouponDialog owner;
    public final int mode;

    public DialogButtonListener(ConfirmCouponDialog owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ConfirmCouponDialog owner = this.owner;
                Function2 function2 = owner.onConfirm;
                // onConfirm is optional; when it is null, confirm behaves like close and nothing
                // is reported.
                if (function2 != null) {
                    function2.invoke(owner.couponId, ((CustomEditText) owner.binding.code).getText());
                }
                // The dialog is closed after the callback returns, whether or not a callback was
                // set.
                owner.dismiss();
                return;
            default:
                ConfirmCouponDialog owner2 = this.owner;
                owner2.dismiss();
        }
    }
}
