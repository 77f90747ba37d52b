/*
 * Wraps a list of TagBrandModel as the data of a BaseResultList.
 */
@file:JvmName("TagBrandModelKt")

package com.velvenex.android.model.taguser

import com.velvenex.android.model.base.BaseResultList

fun List<TagBrandModel>.toBaseResultList() = BaseResultList(data = this)
