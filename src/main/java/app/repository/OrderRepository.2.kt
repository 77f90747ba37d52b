package app.repository

import com.velvenex.android.manager.database.entity.ReferCodeEntity
import com.velvenex.android.model.ads.ReferCodeModel
import com.velvenex.android.model.base.NextPageModel
import com.velvenex.android.model.history.toBaseResult
import com.velvenex.android.model.order.toBaseResult
import com.velvenex.android.model.order.howtopay.toBaseResultList
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.flow.flow

class OrderRepository {
    /**
     * Each call returns a cold flow: no request is sent until it is collected, and each new
     * collection sends the request again. The suspend modifier is not needed to build it.
     */
    suspend fun getHistoryQuotation(nextPage: NextPageModel) = flow {
        // A null cursor is sent as an empty string, so a first page passes "" for both since and
        // after.
        val response = RetrofitManager.backendApi.getQuotationOrders(nextPage.since ?: "", nextPage.after ?: "")
        val body = response.toBaseResult()
        emit(body)
    }

    suspend fun getHistoryPrepare(nextPage: NextPageModel) = flow {
        val response = RetrofitManager.backendApi.getPreparingOrders(nextPage.since ?: "", nextPage.after ?: "")
        val body = response.toBaseResult()
        emit(body)
    }

    suspend fun getHistoryShipped(nextPage: NextPageModel) = flow {
        val response = RetrofitManager.backendApi.getShippedOrders(nextPage.since ?: "", nextPage.after ?: "")
        val body = response.toBaseResult()
        emit(body)
    }

    suspend fun shippedSuccess(id: Long) = flow {
        val response = RetrofitManager.backendApi.confirmOrderReceived(id)
        val body = response.toBaseResult()
        emit(body)
    }

    suspend fun getQRCodePayment(id: Long, listBanks: ReferCodeEntity) =
        flow {
            // The bank account is sent both as qrcode and account_bank; a null bank_id becomes "".
            val referCode = ReferCodeModel(
                bank_id = listBanks.bank_id ?: "",
                qrcode = listBanks.bank_account,
                account_bank = listBanks.bank_account
            )

            val response = RetrofitManager.backendApi.generatePaymentQrcode(id, referCode)
            val body = response.toBaseResult()
            emit(body)

        }

    suspend fun getHowToPaymentBank() =
        flow {
            val response = RetrofitManager.backendApi.getHowToPayItems()
            // This endpoint returns a list, so it maps with toBaseResultList instead of
            // toBaseResult.
            val body = response.toBaseResultList()
            emit(body)
        }

    suspend fun sendAddressWithOrder(id: Long, address: String) =
        flow {
            val response = RetrofitManager.backendApi.updateQuotationAddress(id, address)
            val body = response.toBaseResult()
            emit(body)
        }

}
