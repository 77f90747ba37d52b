/*
 * Constants are parcelled by name, so renaming one changes what reading expects.
 */
package com.velvenex.android.model.payment

enum class PaymentMethodType{
    RABBIT_LINE_PAY,
    QR_PROMPT_PAY
}
