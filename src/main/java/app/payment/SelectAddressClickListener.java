package app.payment;

import android.content.Intent;
import android.view.View;

import com.velvenex.android.model.address.AddressModel;
import com.velvenex.android.module.address.detail.AddressDetailActivity;
import com.velvenex.android.module.address.list.AddressListActivity;
import com.velvenex.android.module.payment.SelectAddressActivity;

import runtime.Checks;

/**
 * Type 0 opens the editor to add an address; any other value opens the address list.
 */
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
            case 0: {
                // Open the address editor with an empty address
                SelectAddressActivity selectAddressActivity = this.activity;
                int code = SelectAddressActivity.DEFAULT_CODE;
                Checks.checkNotNullParameter(selectAddressActivity, "this$0");
                // Every field is left at its default; the mask 4095 covers twelve bits, one per
                // argument.
                AddressModel addressModel = new AddressModel(null, null, null, null, null, null, null, null, null, null, null, null, 4095, null);
                Intent intent = new Intent(selectAddressActivity, AddressDetailActivity.class);
                intent.putExtra("page_id", "page_add");
                intent.putExtra("item", addressModel);
                // Request code 301 must match the one the activity checks in its result handling.
                selectAddressActivity.startActivityForResult(intent, 301);
                return;
            }
            default: {
                SelectAddressActivity selectAddressActivity = this.activity;
                int code = SelectAddressActivity.DEFAULT_CODE;
                Checks.checkNotNullParameter(selectAddressActivity, "this$0");
                selectAddressActivity.startActivity(new Intent(selectAddressActivity, AddressListActivity.class));
                return;
            }
        }
    }
}
