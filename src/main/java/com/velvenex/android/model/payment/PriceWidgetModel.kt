/*
 * Groups four optional price amounts; each is a nullable Double that defaults to null.
 */
package com.velvenex.android.model.payment

data class PriceWidgetModel(
    var totalProductPrice: Double? = null,
    var totalCarryDeliveryPrice: Double? = null,
    var discount: Double? = null,
    var discount_code: Double? = null
)
