/*
 * Handles the two buttons of the address selection screen, chosen by the constructor's integer.
 * Type 0 starts adding a new address, and any other type opens the address list.
 */
package app.payment;

import android.content.Intent;
import android.view.View;

import com.velvenex.android.model.address.AddressModel;
import com.velvenex.android.module.address.detail.AddressDetailActivity;
import com.velvenex.android.module.address.list.AddressListActivity;
import com.velvenex.android.module.payment.SelectAddressActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SelectAddressClickListener implements View.OnClickListener {
    public final int type;
    public final SelectAddressActivity activity;

    public SelectAddressClickListener(SelectAddressActivity selectAddressActivity, int i) {
        this.type = i;
        this.activity = selectAddressActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            // The page_id extra tells the editor to add rather than edit, and a blank model is
            // passed as the item. Request code 301 identifies the editor's result when it returns
            // to this activity.
            case 0: {
                // Open the address editor with an empty address
                SelectAddressActivity selectAddressActivity = this.activity;
                int code = SelectAddressActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(selectAddressActivity, "this$0");
                // Every field is left at its default.
                AddressModel addressModel = new AddressModel();
                Intent intent = new Intent(selectAddressActivity, AddressDetailActivity.class);
                intent.putExtra("page_id", "page_add");
                intent.putExtra("item", addressModel);
                selectAddressActivity.startActivityForResult(intent, 301);
                return;
            }
            default: {
                SelectAddressActivity selectAddressActivity = this.activity;
                Intrinsics.checkNotNullParameter(selectAddressActivity, "this$0");
                // Started without expecting a result, so nothing comes back to this screen from
                // the list.
                selectAddressActivity.startActivity(new Intent(selectAddressActivity, AddressListActivity.class));
                return;
            }
        }
    }
}
