/*
 * Holds three nullable config values read from snake_case JSON keys. Absent keys get 0 or empty
 * strings. toBaseResult wraps the model as a BaseResult's data.
 */
package com.velvenex.android.model.config

import com.velvenex.android.model.base.BaseResult
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigAppModel(
    @Json(name = "privacy_policy_latest_update")
    var privacy_policy_latest_update: Long? = 0L,
    @Json(name = "latest_version")
    var latest_version: String? = "",
    @Json(name = "acceptable_version")
    var acceptable_version: String? = ""
)


/*
 * Convert model -> Result
 */
fun ConfigAppModel.toBaseResult(): BaseResult<ConfigAppModel> = BaseResult(data = this)
