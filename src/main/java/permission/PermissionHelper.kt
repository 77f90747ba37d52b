/*
 * Checks and requests Android runtime permissions through a weak context reference, pairing each
 * permission name with its request code. Checks return false, and requests do nothing, once the
 * referenced context has been collected.
 */
package permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import java.lang.ref.WeakReference

object PermissionHelper {

    /**
     * In each pair the second value is the request code passed to requestPermissions; both
     * location entries share code 1004.
     */
    val FINE_LOCATION = Pair(Manifest.permission.ACCESS_FINE_LOCATION, 1001)
    val CAMERA = Pair(Manifest.permission.CAMERA, 1002)
    @JvmField
    val STORAGE = Pair(Manifest.permission.WRITE_EXTERNAL_STORAGE, 1003)
    val LOCATION_PERMISSIONS = arrayOf(
        Pair(Manifest.permission.ACCESS_FINE_LOCATION, 1004),
        Pair(Manifest.permission.ACCESS_COARSE_LOCATION, 1004)
    )

    /**
     * Returns false if the context has been collected; otherwise reports whether this single
     * permission is granted.
     */
    fun hasPermission(context: WeakReference<Context>, permission: Pair<String, Int>): Boolean {
        return context.get()?.let {
            ContextCompat.checkSelfPermission(it, permission.first) == PackageManager.PERMISSION_GRANTED
        } ?: false
    }

    // True as soon as one of the given permissions is granted.
    fun hasAllPermissions(context: WeakReference<Context>, permission: Array<Pair<String, Int>>): Boolean {
        return context.get()?.let { context ->
            permission.any { ContextCompat.checkSelfPermission(context, it.first) == PackageManager.PERMISSION_GRANTED }
        } ?: false
    }

    fun requestPermission(context: WeakReference<Context>, permission: Pair<String, Int>) {
        // The context must be an Activity, or the cast throws ClassCastException.
        context.get()?.let {
            ContextCompat.checkSelfPermission(it, permission.first)
            ActivityCompat.requestPermissions(
                it as Activity, arrayOf(permission.first), permission.second
            )
        }
    }
}
