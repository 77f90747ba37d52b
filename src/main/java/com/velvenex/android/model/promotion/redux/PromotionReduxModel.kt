/*
 * Keeps like, bookmark and like-count state for an id; update overwrites all four fields in place
 * from another model, nulls included.
 */
package com.velvenex.android.model.promotion.redux

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionReduxModel(
        var id: String? = "",
        var like: Boolean? = false,
        var bookmark: Boolean? = false,
        var countLike: Long? = 0
){
    fun update(model: PromotionReduxModel){
        id = model.id
        like = model.like
        bookmark = model.bookmark
        countLike = model.countLike
    }
}
