/*
 * Wraps a ChatListModel as a BaseResult's data, leaving every other BaseResult argument at its
 * default.
 */
@file:JvmName("ChatListModelKt")

package com.velvenex.android.model.chat

import com.velvenex.android.model.base.BaseResult

fun ChatListModel.toBaseResult(): BaseResult<ChatListModel> {
  return BaseResult<ChatListModel>(data = this)
}
