/*
 * Handles LiveData results for a coupon purchase detail screen, with the branch fixed by the kind
 * given at construction. Kind 0 takes a purchase response and opens a web payment screen with its
 * URL. Kind 1 takes a QR purchase response and passes it to a QR screen as an extra. Any other
 * kind shows an error. Both success paths set the detail screen's result to OK and finish it, so
 * the caller is told the purchase started and the screen leaves the back stack.
 */
package galvania;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.model.coupon.buy.qr.CouponBuyQrResponse;
import com.velvenex.android.model.coupon.buy.response.CouponBuyResponse;
import com.velvenex.android.model.coupon.buy.response.PaymentUrl;
import com.velvenex.android.module.main.coupon.payment.GalvaNiaDetailActivity;
import com.velvenex.android.module.main.coupon.payment.GalvaNiaQrActivity;
import com.velvenex.android.module.main.coupon.payment.GalvaNiaRabbitActivity;

import kotlin.jvm.internal.Intrinsics;

public final class GalvaNiaObserver implements Observer {
    public final int kind;
    public final GalvaNiaDetailActivity activity;

    public GalvaNiaObserver(GalvaNiaDetailActivity galvaNiaDetailActivity, int n) {
        this.kind = n;
        this.activity = galvaNiaDetailActivity;
    }

    @Override
    public final void onChanged(Object object) {
        Object object2;
        // Case 0 is empty and drops through to the code after the switch, which is the web-payment
        // branch.
        switch (this.kind) {
            default: {
                GalvaNiaDetailActivity galvaNiaDetailActivity = this.activity;
                ErrorModel errorModel = (ErrorModel)object;
                Intrinsics.checkNotNullParameter(galvaNiaDetailActivity, "this$0");
                galvaNiaDetailActivity.hideLoading();
                Intrinsics.checkNotNullExpressionValue(errorModel, "result");
                galvaNiaDetailActivity.showError(errorModel);
                return;
            }
            case 1: {
                GalvaNiaDetailActivity galvaNiaDetailActivity = this.activity;
                CouponBuyQrResponse couponBuyQrResponse = (CouponBuyQrResponse)object;
                Intrinsics.checkNotNullParameter(galvaNiaDetailActivity, "this$0");
                galvaNiaDetailActivity.hideLoading();
                Intrinsics.checkNotNullExpressionValue(couponBuyQrResponse, "result");
                object = new Intent(galvaNiaDetailActivity, GalvaNiaQrActivity.class);
                ((Intent)object).putExtra("item", couponBuyQrResponse);
                galvaNiaDetailActivity.startActivity((Intent)object);
                // The result code -1 is Activity.RESULT_OK, and it has to be set before finish so
                // that the caller receives it.
                galvaNiaDetailActivity.setResult(-1, new Intent());
                galvaNiaDetailActivity.finish();
                return;
            }
            case 0: 
        }
        GalvaNiaDetailActivity galvaNiaDetailActivity = this.activity;
        CouponBuyResponse couponBuyResponse = (CouponBuyResponse)object;
        Intrinsics.checkNotNullParameter(galvaNiaDetailActivity, "this$0");
        galvaNiaDetailActivity.hideLoading();
        object = couponBuyResponse.getPaymentUrl();
        // A missing payment URL object and a missing web URL both become an empty string, so the
        // extra is never null; for example, a response without paymentUrl yields "".
        object = object == null ? "" : (object = ((PaymentUrl)object).getWeb());
        object2 = object;
        if (object == null) {
            object2 = "";
        }
        object = new Intent(galvaNiaDetailActivity, GalvaNiaRabbitActivity.class);
        ((Intent)object).putExtra("url", (String)object2);
        galvaNiaDetailActivity.startActivity((Intent)object);
        galvaNiaDetailActivity.setResult(-1, new Intent());
        galvaNiaDetailActivity.finish();
    }
}
