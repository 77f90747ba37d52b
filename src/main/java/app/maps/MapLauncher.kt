/*
 * Builds a geo URI and hands it to an app that handles ACTION_VIEW. Example: 13.7, 100.5 and "Old
 * Pier" give geo:13.7,100.5?q=13.7,100.5(Old%20Pier).
 */
package app.maps

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a map app at the given coordinates with the place name as its label.
 */
object MapLauncher {
    @JvmStatic
    fun launch(context: Context, latitude: String, longitude: String, name: String?) {
        val label = Uri.encode(name ?: "")
        val uri = Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude($label)")
        // Throws ActivityNotFoundException when no installed app handles the URI.
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
