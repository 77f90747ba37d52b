package app.payment;

import com.velvenex.android.module.payment.CheckBeforePaymentActivity;
import com.velvenex.android.utility.customview.view.CustomTextView;

import androidx.core.content.ContextCompat;

import ui.binding.PaymentStateView;

/**
 * Static helper for tinting payment views.
 */
public final class PaymentTintHelper {
    // Tints the view's background with the given color resource and returns the payment state binding
    public static PaymentStateView applyBackgroundTint(CheckBeforePaymentActivity checkBeforePaymentActivity, int i, CustomTextView customTextView) {
        customTextView.setBackgroundTintList(ContextCompat.getColorStateList(checkBeforePaymentActivity, i));
        return checkBeforePaymentActivity.getBinding();
    }
}
