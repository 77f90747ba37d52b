/*
 * Routes results from the payment screen's observed data to the activity, with the constructor's
 * integer deciding how each value is cast and handled. Type 0 takes a referral code entity and
 * asks the order view model for a QR payment for the activity's order. Type 1 receives the
 * generated QR code and loads its image, type 2 fills the how-to-pay list, and type 3 shows an
 * error. Any other type shows a success dialog about a saved image. Types 1 and 3 hide the
 * full-screen loader, and every case works through the activity.
 */
package app.payment;

import android.net.Uri;

import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import app.base.GuardedDialogFragment;
import app.dialog.InfoDialogFragment;
import app.glide.DimenUtils;
import app.glide.GlideRequest;
import app.order.OrderViewModelCallsKt;
import app.payment.howtopay.HowToPayAdapter;
import app.ui.widget.ViewUtils;
import app.viewmodel.OrderViewModel;

import appstate.AppContext;

import com.velvenex.android.R;
import com.velvenex.android.manager.database.entity.ReferCodeEntity;
import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.model.order.PaymentGenQrcode;
import com.velvenex.android.module.payment.PaymentActivity;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.view.CustomImageView;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentResultObserver implements Observer<Object> {
    /**
     * Chooses the branch in onChanged, and with it the type each value is cast to; a value of the
     * wrong type throws ClassCastException.
     */
    public final int type;
    public final PaymentActivity activity;

    public PaymentResultObserver(PaymentActivity paymentActivity, int i) {
        this.type = i;
        this.activity = paymentActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        switch (this.type) {
            case 0: {
                PaymentActivity paymentActivity = this.activity;
                ReferCodeEntity referCodeEntity = (ReferCodeEntity) t;
                Intrinsics.checkNotNullParameter(paymentActivity, "this$0");
                OrderViewModel viewModel = paymentActivity.getViewModel();
                long orderId = paymentActivity.getOrderId();
                // The entity is passed on as received, together with the order id taken from the
                // activity.
                OrderViewModelCallsKt.getQRCodePayment(viewModel, orderId, referCodeEntity);
                return;
            }
            case 1: {
                PaymentActivity paymentActivity = this.activity;
                PaymentGenQrcode paymentGenQrcode = (PaymentGenQrcode) t;
                int code = PaymentActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(paymentActivity, "this$0");
                CustomLoading customLoading = paymentActivity.getBinding().loading;
                Intrinsics.checkNotNullExpressionValue(customLoading, "binding.loading");
                ViewUtils.hide(customLoading);
                String qrcodeUrl = paymentGenQrcode.getQrcodeUrl();
                // A null URL is replaced by an empty string so the load call receives a non-null
                // value.
                if (qrcodeUrl == null) {
                    qrcodeUrl = "";
                }
                // Loads the image as a drawable, scaled to fit inside the target view without
                // cropping.
                GlideRequest from = ((GlideRequest) ((GlideRequest) DimenUtils.glideWith(paymentActivity).asDrawable()).load(qrcodeUrl)).centerInside();
                AppContext appContext = AppContext.INSTANCE;
                // Spinner shown while the QR code image loads
                CircularProgressDrawable animatedDrawable = new CircularProgressDrawable(appContext.getContext());
                // Stroke width and centre radius are in pixels and the colour comes from a
                // resource; start() is needed for the spinner to animate.
                animatedDrawable.setStrokeWidth(5.0f);
                animatedDrawable.setCenterRadius(30.0f);
                animatedDrawable.setColorSchemeColors(ContextCompat.getColor(appContext.getContext(), R.color.velvenex_red_main));
                animatedDrawable.start();
                // The spinner shows while the image loads, img_load_error replaces it if loading
                // fails, and the result goes into the step-one image view.
                from.placeholder(animatedDrawable).error(R.drawable.img_load_error).into((CustomImageView) paymentActivity.getBinding().layoutPaymentStepOne.img);
                return;
            }
            case 2: {
                PaymentActivity paymentActivity = this.activity;
                List list = (List) t;
                Intrinsics.checkNotNullParameter(paymentActivity, "this$0");
                HowToPayAdapter howToPayAdapter = paymentActivity.getAdapter();
                Intrinsics.checkNotNull(howToPayAdapter);
                Intrinsics.checkNotNullExpressionValue(list, "result");
                // Hands the adapter a copy of the list, and notifyDataSetChanged redraws every row
                // because no finer change is reported.
                howToPayAdapter.setItems(CollectionsKt.toList(list));
                howToPayAdapter.notifyDataSetChanged();
                return;
            }
            case 3: {
                PaymentActivity paymentActivity = this.activity;
                ErrorModel errorModel = (ErrorModel) t;
                Intrinsics.checkNotNullParameter(paymentActivity, "this$0");
                CustomLoading customLoading = paymentActivity.getBinding().loading;
                Intrinsics.checkNotNullExpressionValue(customLoading, "binding.loading");
                ViewUtils.hide(customLoading);
                // The loader is hidden before the error is shown so it does not stay visible
                // behind it.
                Intrinsics.checkNotNullExpressionValue(errorModel, "result");
                paymentActivity.showError(errorModel);
                return;
            }
            default: {
                PaymentActivity paymentActivity = this.activity;
                Uri uri = (Uri) t;
                Intrinsics.checkNotNullParameter(paymentActivity, "this$0");
                InfoDialogFragment.Factory factory = InfoDialogFragment.Factory;
                String string = paymentActivity.getString(R.string.untitled_correct_fill);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.untitled_correct_fill)");
                String string2 = paymentActivity.getString(R.string.save_image_success);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.save_image_success)");
                // Success dialog with its title and message from resources, no button text and a
                // success colour, shown under the tag save_image.
                GuardedDialogFragment create = factory.create(string, string2, "", R.color.success_main, "", 2000L);
                FragmentManager supportFragmentManager = paymentActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                create.show(supportFragmentManager, "save_image");
                return;
            }
        }
    }
}
