package app.resetpassword

import android.util.Patterns
import kotlin.jvm.internal.Lambda

/**
 * Single-argument validator of the reset e-mail field: the trimmed text must be an e-mail address.
 */
object TextCleaner : Lambda < kotlin.Boolean >(1), Function1 < kotlin.String , kotlin.Boolean >  {
    override fun  invoke( text: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches()
    }
}
