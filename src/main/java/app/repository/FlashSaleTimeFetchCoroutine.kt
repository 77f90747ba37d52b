/*
 * Fetches flash-sale items for one menu entry, sending the page cursor (either part may be null)
 * together with that entry's date and round, then applying toBaseResult.
 */
package app.repository

import com.velvenex.android.model.ads.flashSale.MenuFlashSaleModel
import com.velvenex.android.model.ads.toBaseResult
import com.velvenex.android.model.base.NextPageModel
import com.velvenex.android.network.RetrofitManager

class FlashSaleTimeFetchCoroutine(private val model: NextPageModel, private val flashSaleMenu: MenuFlashSaleModel) {
    suspend operator fun invoke() = RetrofitManager.backendApi.getFlashSaleList(model.since, model.after, flashSaleMenu.date, flashSaleMenu.round).toBaseResult()
}
