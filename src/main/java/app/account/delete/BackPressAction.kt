/*
 * A zero-argument function object that forwards each call to the given activity's onBackPressed.
 */
package app.account.delete

import com.velvenex.android.module.main.account.delete.DeleteAccountActivity
import kotlin.jvm.internal.Lambda

class BackPressAction(val activity: DeleteAccountActivity) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        activity.onBackPressed()
    }
}
