/*
 * Handles clicks on the check-before-payment screen, with the constructor's integer picking one of
 * three behaviours for the same class. Type 0 opens the address picker through the activity's
 * result launcher. Type 1 shows the loader and asks the view model for the address list. Any other
 * type validates the order before submitting it: it checks the selected address first and the
 * confirmation flag second, and shows a dialog at the first one that fails. All state, including
 * the selected address, confirmation flag, discount code and item id, is read from the activity at
 * click time.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;

import app.dialog.InfoDialogFragment;
import app.order.OrderViewModelCallsKt;
import app.viewmodel.OrderViewModel;

import com.velvenex.android.R;
import com.velvenex.android.module.payment.CheckBeforePaymentActivity;
import com.velvenex.android.module.payment.SelectAddressActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class CheckBeforePaymentClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1, or anything else for the payment action.
     */
    public final int type;
    public final CheckBeforePaymentActivity activity;

    public CheckBeforePaymentClickListener(CheckBeforePaymentActivity checkBeforePaymentActivity, int i) {
        this.type = i;
        this.activity = checkBeforePaymentActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // Open the address picker with the currently selected address
                CheckBeforePaymentActivity checkBeforePaymentActivity = this.activity;
                Intrinsics.checkNotNullParameter(checkBeforePaymentActivity, "this$0");
                ActivityResultLauncher<Intent> launcher = checkBeforePaymentActivity.getResultLauncher();
                String currentAddressId = checkBeforePaymentActivity.getViewModel().getSelectedAddressId();
                String addressId;
                // A missing selection becomes an empty string, so the picker always receives a
                // non-null id extra.
                if (currentAddressId == null) {
                    addressId = "";
                } else {
                    addressId = currentAddressId;
                }
                Intent intent = new Intent(checkBeforePaymentActivity, SelectAddressActivity.class);
                intent.putExtra("id", addressId);
                // The picker's result goes to the callback the activity registered with this
                // launcher; no launch options are passed.
                launcher.launch(intent, null);
                return;
            }
            case 1: {
                CheckBeforePaymentActivity checkBeforePaymentActivity = this.activity;
                Intrinsics.checkNotNullParameter(checkBeforePaymentActivity, "this$0");
                // Shows the loader before requesting the address list so it is visible during the
                // wait.
                checkBeforePaymentActivity.showLoading();
                checkBeforePaymentActivity.getViewModel().getAddressList();
                return;
            }
            default: {
                CheckBeforePaymentActivity checkBeforePaymentActivity = this.activity;
                int code = CheckBeforePaymentActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(checkBeforePaymentActivity, "this$0");
                String addressId = checkBeforePaymentActivity.getViewModel().getSelectedAddressId();
                // A null or empty address id is checked before confirmation, so when neither is
                // set only this dialog appears.
                if (addressId == null || addressId.length() == 0) {
                    InfoDialogFragment.Factory factory = InfoDialogFragment.Factory;
                    String string = checkBeforePaymentActivity.getString(R.string.untitled_circle_fill_2);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.untitled_circle_fill_2)");
                    String string2 = checkBeforePaymentActivity.getString(R.string.order_payment_dialog_no_address_title);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.order…_dialog_no_address_title)");
                    String string3 = checkBeforePaymentActivity.getString(R.string.order_payment_dialog_no_address_des);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.order…nt_dialog_no_address_des)");
                    Integer valueOf = Integer.valueOf((int) R.color.error_main);
                    String string4 = checkBeforePaymentActivity.getString(R.string.cancel);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.cancel)");
                    String string5 = checkBeforePaymentActivity.getString(R.string.order_payment_dialog_no_address_btn);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.order…nt_dialog_no_address_btn)");
                    // Two-button dialog: the left button only dismisses it, and the right one is
                    // handled by NoAddressConfirmListener, which is given the activity.
                    InfoDialogFragment dialog = factory.createWithButtons(string, string2, string3, valueOf, string4, string5, -1L);
                    dialog.setLeftListener(new DismissDialogAction(dialog));
                    dialog.setRightListener(new NoAddressConfirmListener(dialog, checkBeforePaymentActivity));
                    FragmentManager supportFragmentManager = checkBeforePaymentActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    dialog.show(supportFragmentManager, "show_error");
                    return;
                } else if (checkBeforePaymentActivity.getConfirmed()) {
                    checkBeforePaymentActivity.showLoading();
                    // With an empty discount code, the order is sent with the item id and the
                    // selected address. Otherwise the discount code is applied for the item id,
                    // and this click does not send the address.
                    if (checkBeforePaymentActivity.getBinding().discountWidget.getDiscountCode().length() == 0) {
                        OrderViewModel checkViewModel = checkBeforePaymentActivity.getCheckViewModel();
                        long itemId = checkBeforePaymentActivity.getItemId();
                        String selectedAddressId = checkBeforePaymentActivity.getViewModel().getSelectedAddressId();
                        // The id was found non-empty at the start of this branch; checkNotNull
                        // throws NullPointerException if it has since become null.
                        Intrinsics.checkNotNull(selectedAddressId);
                        checkViewModel.sendAddressWithOrder(itemId, selectedAddressId);
                        return;
                    }
                    OrderViewModel checkViewModel = checkBeforePaymentActivity.getCheckViewModel();
                    String discountCode = checkBeforePaymentActivity.getBinding().discountWidget.getDiscountCode();
                    long itemId = checkBeforePaymentActivity.getItemId();
                    Objects.requireNonNull(checkViewModel);
                    Intrinsics.checkNotNullParameter(discountCode, "code");
                    OrderViewModelCallsKt.useDiscountCode(checkViewModel, discountCode, itemId);
                    return;
                } else {
                    InfoDialogFragment.Factory factory = InfoDialogFragment.Factory;
                    String string6 = checkBeforePaymentActivity.getString(R.string.untitled_wrong_fill);
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.untitled_wrong_fill)");
                    String string7 = checkBeforePaymentActivity.getString(R.string.order_payment_dialog_no_confirm_title);
                    Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.order…_dialog_no_confirm_title)");
                    String string8 = checkBeforePaymentActivity.getString(R.string.close);
                    Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.close)");
                    // Single-button dialog with an empty description; its centre button closes it
                    // through CloseDialogAction.
                    InfoDialogFragment dialog = factory.create(string6, string7, "", null, string8, -1L);
                    dialog.setCenterListener(new CloseDialogAction(dialog));
                    FragmentManager supportFragmentManager = checkBeforePaymentActivity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    // A tag distinct from the no-address dialog's lets the fragment manager tell
                    // the two apart.
                    dialog.show(supportFragmentManager, "show_error_confirm");
                    return;
                }
            }
        }
    }
}
