/*
 * Wraps the model in a BaseResult, passing it as data.
 */
package com.velvenex.android.model.user.settingnoti

import com.velvenex.android.model.base.BaseResult

fun SettingNotificationModel.toBaseResult() : BaseResult<SettingNotificationModel> {
    return BaseResult(data = this)
}
