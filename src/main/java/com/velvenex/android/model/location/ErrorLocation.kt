/*
 * Status values carried by CustomLocationResult, with SUCCESS as its default.
 */
package com.velvenex.android.model.location

enum class ErrorLocation {
    GPS_NOT_ENABLE,
    PERMISSION_NOT_GRANT,
    SUCCESS,
    REFRESH_CHECK,
    OTHER
}
