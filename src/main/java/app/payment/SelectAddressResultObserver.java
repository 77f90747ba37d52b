/*
 * Receives the outcomes of the address-list request for the address selection screen, choosing the
 * handling from the constructor's integer. Type 0 hides the loader and publishes the returned
 * addresses to a shared store by dispatching a refresh action, so no views are filled directly
 * here. Any other type hides the loader and shows the error. In both cases the loader is hidden
 * first.
 */
package app.payment;

import androidx.lifecycle.Observer;

import com.velvenex.android.model.address.AddressModel;
import com.velvenex.android.model.address.AddressResponseList;
import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.module.payment.SelectAddressActivity;
import com.velvenex.android.utility.customview.loading.CustomLoading;

import address.RefreshAddressAction;

import app.ui.widget.ViewUtils;

import descriptors.SerializerRegistry;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SelectAddressResultObserver implements Observer<Object> {
    /**
     * 0 for a successful AddressResponseList and anything else for an ErrorModel; a value of the
     * other type fails its cast.
     */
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
                Intrinsics.checkNotNullParameter(selectAddressActivity, "this$0");
                CustomLoading customLoading = selectAddressActivity.getBinding().loading;
                Intrinsics.checkNotNullExpressionValue(customLoading, "binding.loading");
                ViewUtils.hide(customLoading);
                // Publish the loaded addresses to the address store
                SerializerRegistry.INSTANCE.getStoreTwo().getDispatch().invoke(new RefreshAddressAction(CollectionsKt.toList((data = addressResponseList.getData()) == null ? new ArrayList<>() : data), Unit.INSTANCE));
                return;
            }
            default: {
                SelectAddressActivity selectAddressActivity = this.activity;
                ErrorModel errorModel = (ErrorModel) t;
                Intrinsics.checkNotNullParameter(selectAddressActivity, "this$0");
                CustomLoading customLoading = selectAddressActivity.getBinding().loading;
                Intrinsics.checkNotNullExpressionValue(customLoading, "binding.loading");
                ViewUtils.hide(customLoading);
                // A null error fails here with NullPointerException before showError is reached.
                Intrinsics.checkNotNullExpressionValue(errorModel, "result");
                selectAddressActivity.showError(errorModel);
                return;
            }
        }
    }
}
