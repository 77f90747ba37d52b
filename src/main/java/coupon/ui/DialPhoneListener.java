/*
 * Opens the phone dialer with a branch's number filled in when a view is clicked, using the owning
 * dialog's context to start an ACTION_DIAL intent. Both mode branches run the same steps, so the
 * mode value does not change the result.
 */
package coupon.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class DialPhoneListener implements View.OnClickListener {
    public final CouponBranchDialog owner;
    public final String phone;
    public final int mode;

    public DialPhoneListener(CouponBranchDialog owner, String phone, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.phone = phone;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Fragment owner = this.owner;
                String phone = this.phone;
                // requireContext throws IllegalStateException if the dialog is no longer attached
                // when the click arrives.
                Context context = owner.requireContext();
                Intent intent = new Intent("android.intent.action.DIAL");
                // The number is appended to "tel:" unchanged, e.g. 021234567 becomes
                // tel:021234567; DIAL only fills in the dialer and places no call.
                intent.setData(Uri.parse("tel:" + phone));
                context.startActivity(intent);
                return;
            default:
                Fragment owner2 = this.owner;
                String phone2 = this.phone;
                Context context2 = owner2.requireContext();
                Intent intent2 = new Intent("android.intent.action.DIAL");
                intent2.setData(Uri.parse("tel:" + phone2));
                context2.startActivity(intent2);
        }
    }
}
