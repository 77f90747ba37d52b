package app.resetpassword

import kotlin.jvm.internal.Lambda
import w9.ShareUtils

/**
 * Single-argument function object that passes text to ShareUtils.cleanText.
 */
object TextCleaner : Lambda < kotlin.String? >(1), Function1 < kotlin.String , kotlin.String? >  {
    override fun  invoke( text: String): String? {
        return ShareUtils.cleanText(text)
    }
}
