package app.payment;

import androidx.lifecycle.Observer;

import com.velvenex.android.model.address.AddressModel;
import com.velvenex.android.model.address.AddressResponseList;
import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.module.payment.SelectAddressActivity;
import com.velvenex.android.utility.customview.loading.CustomLoading;

import address.RefreshAddressAction;

import app.ui.widget.ViewUtils;

import collections.CollectionUtils;

import descriptors.SerializerRegistry;

import runtime.Checks;

import store.AddressStoreHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Type 0 handles a loaded address list and any other value handles an error; both hide the loading
 * view first.
 */
public final class SelectAddressResultObserver implements Observer {
    public final int type;
    public final SelectAddressActivity activity;

    public SelectAddressResultObserver(SelectAddressActivity selectAddressActivity, int i) {
        this.type = i;
        this.activity = selectAddressActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object t) {
        List<AddressModel> data;
        switch (this.type) {
            case 0: {
                SelectAddressActivity selectAddressActivity = this.activity;
                AddressResponseList addressResponseList = (AddressResponseList) t;
                int code = SelectAddressActivity.DEFAULT_CODE;
                Checks.checkNotNullParameter(selectAddressActivity, "this$0");
                CustomLoading customLoading = selectAddressActivity.getBinding().loading;
                Checks.checkNotNullExpressionValue(customLoading, "binding.loading");
                ViewUtils.hide(customLoading);
                SerializerRegistry registry = SerializerRegistry.INSTANCE;
                // Publish the loaded addresses to the address store
                ((AddressStoreHolder) SerializerRegistry.storeTwo).handler.invoke(new RefreshAddressAction(CollectionUtils.copyToList((data = addressResponseList.getData()) == null ? new ArrayList<>() : data), null, 2));
                return;
            }
            default: {
                SelectAddressActivity selectAddressActivity = this.activity;
                ErrorModel errorModel = (ErrorModel) t;
                int code = SelectAddressActivity.DEFAULT_CODE;
                Checks.checkNotNullParameter(selectAddressActivity, "this$0");
                CustomLoading customLoading = selectAddressActivity.getBinding().loading;
                Checks.checkNotNullExpressionValue(customLoading, "binding.loading");
                ViewUtils.hide(customLoading);
                Checks.checkNotNullExpressionValue(errorModel, "result");
                // The error is shown only after the loading view is hidden, so the dialog is not
                // drawn over a spinner.
                selectAddressActivity.showError(errorModel);
                return;
            }
        }
    }
}
