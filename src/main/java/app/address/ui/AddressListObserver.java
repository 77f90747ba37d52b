/*
 * Reacts to observed values for the address list screen, and `kind` decides how each value is
 * read. Every branch first hides the activity's loading indicator. Kind 0 reads the value as a
 * fetched address list and dispatches a refresh action to the store from `SerializerRegistry`.
 * Kind 1 dispatches a removal of the view model's selected address, kind 2 only hides loading, and
 * any other kind shows the value as an error.
 */
package app.address.ui;

import androidx.lifecycle.Observer;

import com.velvenex.android.model.address.AddressModel;
import com.velvenex.android.model.address.AddressResponseList;
import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.module.address.list.AddressListActivity;

import address.RefreshAddressAction;
import address.RemoveAddressAction;

import descriptors.SerializerRegistry;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class AddressListObserver implements Observer<Object> {
    /**
     * 0 list loaded, 1 removal, 2 plain completion, other error; the value is cast to match, so a
     * mismatched kind throws ClassCastException.
     */
    public final int kind;
    public final AddressListActivity activity;

    public AddressListObserver(AddressListActivity addressListActivity, int i) {
        this.kind = i;
        this.activity = addressListActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        List<AddressModel> arrayList;
        if (i == 0) {
            AddressListActivity this$0 = this.activity;
            AddressResponseList it = (AddressResponseList) obj;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            this$0.hideLoading();
            Function1<Object, Object> dispatch = SerializerRegistry.INSTANCE.getStoreTwo().getDispatch();
            List<AddressModel> data = it.getData();
            // A null data list becomes an empty list, so the refresh action always carries a list.
            if (data != null) {
                arrayList = data;
            } else {
                arrayList = new ArrayList<>();
            }
            dispatch.invoke(new RefreshAddressAction(CollectionsKt.toList(arrayList), Unit.INSTANCE));
        } else if (i != 1) {
            if (i != 2) {
                AddressListActivity this$02 = this.activity;
                ErrorModel it2 = (ErrorModel) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.hideLoading();
                // This check throws on a null emission; otherwise the error goes to showError as
                // is.
                Intrinsics.checkNotNullExpressionValue(it2, "result");
                this$02.showError(it2);
            } else {
                AddressListActivity this$03 = this.activity;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                this$03.hideLoading();
            }
        } else {
            AddressListActivity this$04 = this.activity;
            Intrinsics.checkNotNullParameter(this$04, "this$0");
            this$04.hideLoading();
            // Nothing is dispatched when no address is selected; the getter is read again below,
            // and checkNotNull throws if that second read returns null.
            if (this$04.getAddressViewModel().getSelectedAddress() != null) {
                Function1<Object, Object> dispatch = SerializerRegistry.INSTANCE.getStoreTwo().getDispatch();
                AddressModel addressModel = this$04.getAddressViewModel().getSelectedAddress();
                Intrinsics.checkNotNull(addressModel);
                dispatch.invoke(new RemoveAddressAction(addressModel, Unit.INSTANCE));
            }
        }
    }
}
