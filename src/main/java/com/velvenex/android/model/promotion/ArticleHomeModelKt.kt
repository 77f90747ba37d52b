package com.velvenex.android.model.promotion

import com.velvenex.android.model.base.BaseResultList

/**
 * Wraps the list as data without copying it.
 */
fun List<ArticleHomeModel>.toBaseResultList(): BaseResultList<ArticleHomeModel> {
    return BaseResultList(
        data = this
    )
}
