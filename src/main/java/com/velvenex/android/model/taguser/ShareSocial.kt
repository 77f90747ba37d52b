/*
 * Four sharing targets, each paired with a fixed integer value from 1 to 4.
 */
package com.velvenex.android.model.taguser

enum class ShareSocial(val value: Int) {
    FACEBOOK(1),
    TWITTER(2),
    LINE(3),
    COPY(4)
}
