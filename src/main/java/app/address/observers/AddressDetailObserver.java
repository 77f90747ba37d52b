/*
 * Reacts to LiveData emissions for an address detail screen. One class serves three roles, chosen
 * by the kind passed at construction: kind 0 handles a created-address response, kind 1 an
 * edited-address response, and any other kind an error. Both success paths hide the loading state,
 * push any returned address into a shared store through its dispatch function, and then hand the
 * data back to the activity's confirmSave.
 */
package app.address.observers;

import androidx.lifecycle.Observer;

import com.velvenex.android.model.address.AddressResponse;
import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.module.address.detail.AddressDetailActivity;

import address.EditAddressAction;
import address.NewAddressAction;
import descriptors.SerializerRegistry;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AddressDetailObserver implements Observer<Object> {
    /**
     * Selects the branch in onChanged and is fixed for the observer's life: 0 is a new address, 1
     * is an edited address, and anything else is an error.
     */
    public final int kind;
    public final AddressDetailActivity activity;

    public AddressDetailObserver(AddressDetailActivity addressDetailActivity, int n) {
        this.kind = n;
        this.activity = addressDetailActivity;
    }

    @Override
    public final void onChanged(Object object) {
        // Case 0 has no body, so it falls out of the switch into the trailing code, which makes
        // the new-address branch the code after the switch.
        switch (this.kind) {
            default: {
                AddressDetailActivity addressDetailActivity = this.activity;
                // The cast assumes that the LiveData observed with this kind emits an ErrorModel;
                // any other type throws ClassCastException.
                ErrorModel errorModel = (ErrorModel)object;
                AddressDetailActivity.Launcher launcher = AddressDetailActivity.Launcher;
                Intrinsics.checkNotNullParameter(addressDetailActivity, "this$0");
                addressDetailActivity.hideLoading();
                Intrinsics.checkNotNullExpressionValue(errorModel, "result");
                addressDetailActivity.showError(errorModel);
                return;
            }
            case 1: {
                AddressDetailActivity addressDetailActivity = this.activity;
                AddressResponse addressResponse = (AddressResponse)object;
                AddressDetailActivity.Launcher launcher = AddressDetailActivity.Launcher;
                Intrinsics.checkNotNullParameter(addressDetailActivity, "this$0");
                addressDetailActivity.hideLoading();
                // The store only receives an edit action when data is present, but confirmSave
                // below still runs, with null if there is no data.
                if (addressResponse.getData() != null) {
                    object = SerializerRegistry.INSTANCE;
                    SerializerRegistry.INSTANCE.getStoreTwo().getDispatch().invoke(new EditAddressAction(addressResponse.getData(), Unit.INSTANCE));
                }
                addressDetailActivity.confirmSave(addressResponse.getData());
                return;
            }
            case 0: 
        }
        AddressDetailActivity addressDetailActivity = this.activity;
        AddressResponse addressResponse = (AddressResponse)object;
        AddressDetailActivity.Launcher launcher = AddressDetailActivity.Launcher;
        Intrinsics.checkNotNullParameter(addressDetailActivity, "this$0");
        addressDetailActivity.hideLoading();
        if (addressResponse.getData() != null) {
            object = SerializerRegistry.INSTANCE;
            SerializerRegistry.INSTANCE.getStoreTwo().getDispatch().invoke(new NewAddressAction(addressResponse.getData(), Unit.INSTANCE));
        }
        addressDetailActivity.confirmSave(addressResponse.getData());
    }
}
