package app.address.ui;

import androidx.lifecycle.Observer;

import com.velvenex.android.model.address.AddressModel;
import com.velvenex.android.model.address.AddressResponseList;
import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.module.address.list.AddressListActivity;

import address.RefreshAddressAction;
import address.RemoveAddressAction;

import checks.Checks;

import descriptors.SerializerRegistry;

import di.AddressSelectCallback;

import store.AddressStoreHolder;

import th.m_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Observer shared by several address list LiveData streams; kind picks the branch: 0 refresh list,
 * 1 delete, 2 plain finish, anything else error.
 */
public final class AddressListObserver implements Observer {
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
            // Reading the static field triggers the activity's class initialization.
            int i2 = AddressListActivity.CLASS_INIT;
            Checks.checkNotNullParameter(this$0, "this$0");
            // Loading is hidden first in every branch, so the spinner stops even when no action
            // follows.
            this$0.hideLoading();
            SerializerRegistry registry = SerializerRegistry.instance;
            AddressSelectCallback addressSelectCallback = ((AddressStoreHolder) SerializerRegistry.holder).dispatch;
            List<AddressModel> data = it.getData();
            // A null data list is treated as an empty one, so the refresh still clears the store.
            if (data != null) {
                arrayList = data;
            } else {
                arrayList = new ArrayList<>();
            }
            addressSelectCallback.invoke(new RefreshAddressAction(m_2.J0(arrayList), null, 2));
        } else if (i != 1) {
            if (i != 2) {
                AddressListActivity this$02 = this.activity;
                ErrorModel it2 = (ErrorModel) obj;
                int i3 = AddressListActivity.CLASS_INIT;
                Checks.checkNotNullParameter(this$02, "this$0");
                this$02.hideLoading();
                Checks.checkNotNullExpression(it2, "result");
                this$02.showError(it2);
            } else {
                AddressListActivity this$03 = this.activity;
                int i4 = AddressListActivity.CLASS_INIT;
                Checks.checkNotNullParameter(this$03, "this$0");
                this$03.hideLoading();
            }
        } else {
            AddressListActivity this$04 = this.activity;
            int i5 = AddressListActivity.CLASS_INIT;
            Checks.checkNotNullParameter(this$04, "this$0");
            this$04.hideLoading();
            // The remove action runs only when an address is selected; with none, the delete
            // result only hides loading.
            if (this$04.getViewModel().selectedAddress != null) {
                SerializerRegistry registry2 = SerializerRegistry.instance;
                AddressSelectCallback addressSelectCallback2 = ((AddressStoreHolder) SerializerRegistry.holder).dispatch;
                AddressModel addressModel = this$04.getViewModel().selectedAddress;
                // Read again from the view model, so this check guards against it becoming null
                // between reads.
                Checks.checkNotNull(addressModel);
                addressSelectCallback2.invoke(new RemoveAddressAction(addressModel, null, 2));
            }
        }
    }
}
