package com.velvenex.android.model.promotion

import com.velvenex.android.model.base.BaseResultList

/**
 * Wraps the list as result_list without copying it.
 */
fun List<ArticleHomeModel>.toBaseResultList(): BaseResultList<ArticleHomeModel> {
    return BaseResultList(
        result_list = this
    )
}
