/*
 * Wraps the request in a BaseResult, passing it as data.
 */
package com.velvenex.android.model.user.settingnoti

import com.velvenex.android.model.base.BaseResult

fun SettingNotificationModelRequest.toBaseResult() : BaseResult<SettingNotificationModelRequest> {
    return BaseResult(data = this)
}
