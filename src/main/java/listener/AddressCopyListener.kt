/*
 * The copied text is built at tap time. It holds the receiver name, or an empty line when model is
 * null, then the address-and-phone resource line filled with addressFull and tel, in that order.
 */
package listener

import android.view.View
import com.velvenex.android.R
import com.velvenex.android.model.address.AddressModel
import com.velvenex.android.utility.customview.payment.AddressWidget
import utils.ShareUtils

/**
 * Copies the receiver's name, address and phone as the widget shows them.
 */
class AddressCopyListener(
    private val model: AddressModel?,
    private val tel: String?,
    private val addressFull: String,
    private val widget: AddressWidget
) : View.OnClickListener {

    override fun onClick(v: View) {
        val context = widget.context
        val text = "${model?.receiverName ?: ""}\n" +
            String.format(context.getString(R.string.order_address_customer), addressFull, tel)
        ShareUtils.copyToClipboard(text, context)
    }
}
