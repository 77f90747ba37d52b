/*
 * Lets any code show a short toast from a string without holding a context, using the application
 * context from AppContext.
 */
package app.ext

import android.widget.Toast
import appstate.AppContext

/**
 * Shows this text in a short toast on the application context.
 */
fun String.showToast() {
    Toast.makeText(AppContext.context, this, Toast.LENGTH_SHORT).show()
}
