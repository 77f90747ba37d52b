/*
 * Reacts to results posted for the coupon detail screen, with the branch fixed by the kind given
 * at construction. Kind 0 takes a coupon-use response. On success it stores the returned code and
 * a use timestamp on the screen's item, then either moves to the online detail screen or refreshes
 * the code area, and finally dispatches the updated item to a shared store. On failure it shows an
 * error dialog. Any other kind takes an error model and shows it; both branches hide the loading
 * indicator first.
 */
package app.coupon;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.model.coupon.CouponModel;
import com.velvenex.android.model.coupon.MyCouponModel;
import com.velvenex.android.model.coupon.use.CouponUseResponse;
import com.velvenex.android.module.main.coupon.mycoupon.MyCouponDetailActivity;
import com.velvenex.android.module.main.coupon.mycoupon.online.MyCouponDetailOnlineActivity;
import com.velvenex.android.utility.customview.loading.CustomLoading;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.mycoupon.state.updateMyCoupon;
import app.ui.widget.ViewUtils;
import coupon.ui.CouponUsedFailedDialog;
import descriptors.SerializerRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CouponDetailObserver implements Observer {
    /**
     * 0 handles a use response; any other value treats the posted object as an error model, so the
     * observed data must match the kind.
     */
    public final int kind;
    public final MyCouponDetailActivity activity;

    @Override
    public final void onChanged(Object any) {
        switch (kind) {
            case 0: {
                MyCouponDetailActivity activity = this.activity;
                // The cast throws if the posted value has another type, so kind 0 must observe
                // only use responses.
                CouponUseResponse resuilt = (CouponUseResponse)any;
                MyCouponDetailActivity.Launcher launcher = MyCouponDetailActivity.launcher;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CustomLoading becomeGone = activity.getBinding().loading;
                Intrinsics.checkNotNullExpressionValue(becomeGone, "binding.loading");
                // The loader is hidden before either outcome, so it does not stay visible after a
                // response arrives.
                ViewUtils.hide(becomeGone);
                // Only an explicit TRUE counts as success; a null or false result goes to the
                // error dialog.
                if (Intrinsics.areEqual(resuilt.getResult(), Boolean.TRUE)) {
                    MyCouponModel item = activity.item;
                    if (item == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("model");
                        throw null;
                    }
                    item.setCode(resuilt.getCode());
                    final MyCouponModel item2 = activity.item;
                    if (item2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("model");
                        throw null;
                    }
                    final Date date = new Date();
                    // The timestamp uses a fixed year-month-day hour:minute:second pattern with a
                    // Thai locale, so the stored used_at follows that layout and not the device's
                    // format.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("th"));
                    // Always true here; it is passed to the online screen as its aut_save_img
                    // extra.
                    boolean status = true;
                    String format = dateFormat.format(date);
                    Intrinsics.checkNotNullExpressionValue(format, "dateString");
                    item2.setUsed_at(format);
                    MyCouponModel item3 = activity.item;
                    if (item3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("model");
                        throw null;
                    }
                    CouponModel coupon = item3.getCoupon();
                    // A null coupon throws here, so a successful response needs the item to carry
                    // its coupon.
                    Intrinsics.checkNotNull(coupon);
                    // Online promotions pass the updated item to a separate screen and close this
                    // one; other coupons stay here and only refresh the code display.
                    if (coupon.isOnlinePromotion()) {
                        final MyCouponModel item4 = activity.item;
                        if (item4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("model");
                            throw null;
                        }
                        final Intent intent = new Intent(activity, MyCouponDetailOnlineActivity.class);
                        intent.putExtra("item", item4);
                        intent.putExtra("aut_save_img", status);
                        activity.startActivity(intent);
                        activity.finish();
                    } else {
                        MyCouponModel item4 = activity.item;
                        if (item4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("model");
                            throw null;
                        }
                        activity.updateCodeVisibility(item4);
                    }
                    // Runs after both paths, including after finish(), so the shared store
                    // receives the updated item even while this screen is closing.
                    Function1<Object, Object> callback = SerializerRegistry.INSTANCE.getStoreSix().getDispatch();
                    MyCouponModel item5 = activity.item;
                    if (item5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("model");
                        throw null;
                    }
                    callback.invoke(new updateMyCoupon(item5, Unit.INSTANCE));
                } else {
                    // A null message becomes an empty string, so the dialog always receives an
                    // error argument.
                    String str = resuilt.getMessage();
                    if (str == null) {
                        str = "";
                    }
                    CouponUsedFailedDialog errorDialog = new CouponUsedFailedDialog();
                    Bundle bundle = new Bundle();
                    bundle.putString("error", str);
                    errorDialog.setArguments(bundle);
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    errorDialog.show(fragmentManager, "tag_error");
                }
                return;
            }
            default: {
                MyCouponDetailActivity activity = this.activity;
                // The cast throws for any other type, so non-zero kinds must observe only error
                // models.
                ErrorModel resuilt = (ErrorModel)any;
                MyCouponDetailActivity.Launcher launcher = MyCouponDetailActivity.launcher;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                final CustomLoading customLoading = activity.getBinding().loading;
                Intrinsics.checkNotNullExpressionValue(customLoading, "binding.loading");
                ViewUtils.hide(customLoading);
                Intrinsics.checkNotNullExpressionValue(resuilt, "resuilt");
                activity.showError(resuilt);
                return;
            }
        }
    }

    public CouponDetailObserver(MyCouponDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
