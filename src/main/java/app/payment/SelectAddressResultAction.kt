/*
 * Returns the tapped address to the caller by storing it under VALUE_KEY, setting RESULT_OK and
 * finishing. CheckBeforePaymentCallback.onActivityResult reads that same key.
 */
package app.payment

import android.app.Activity
import android.content.Intent
import com.velvenex.android.model.address.AddressModel
import com.velvenex.android.module.payment.SelectAddressActivity

class SelectAddressResultAction(
    private val activity: SelectAddressActivity
) : (AddressModel, Int) -> Unit {

    override fun invoke(value: AddressModel, position: Int) {
        val intent = Intent()
        intent.putExtra("VALUE_KEY", value)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
