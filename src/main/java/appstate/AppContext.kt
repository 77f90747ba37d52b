/*
 * Global holders for the application and a context; reading before assignment throws.
 */
package appstate

import android.app.Application
import android.content.Context

object AppContext {

    lateinit var application: Application
    lateinit var context: Context
}
