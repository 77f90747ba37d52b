/*
 * Plain pair of an icon string and a setting label.
 */
package com.velvenex.android.model.view

data class SettingItemModel(
    var icon: String = "",
    var text: String = ""
)
