/*
 * Stores the given promotion detail in the repository's promotionDetail value, replacing the one
 * held before.
 */
package app.viewmodel

import com.velvenex.android.model.promotion.PromotionDetail

fun PromotionViewModel.savePromotionDetail(model:PromotionDetail)
{
    repository.promotionDetail.value = model
}
