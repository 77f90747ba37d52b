package com.velvenex.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MenuItem
import android.view.View
import app.prefs.SecurePrefs
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.BackendStandIn
import java.io.File
import java.nio.file.Paths

/**
 * The device's part for README's start command: serves the data folder given as
 * -Dvelvenex.data through the backend stand-in, starts the manifest's launcher activity, follows
 * each screen it opens, prints the screen's class and texts and saves it to target/screens/.
 * -Dvelvenex.token gives the device a saved member login; a screen with a bottom bar is shown
 * once per tab, each tab button pressed in turn.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h914dp")
class AppHost : AppTest() {

    @Test
    fun start() {
        // Without -Dvelvenex.data, the stubs/example-data folder is served.
        val backend = BackendStandIn.start(Paths.get(System.getProperty("velvenex.data", "stubs/example-data")), 0)
        System.setProperty("velvenex.backend.url", backend.url())
        System.setProperty("velvenex.chat.url", backend.url())
        // Without the property no login is stored here, and the launcher screen runs as it would
        // for a signed-out device.
        System.getProperty("velvenex.token")?.let {
            SecurePrefs.putString("token", it)
            SecurePrefs.putString("user_type", "type_member")
        }
        val app = RuntimeEnvironment.getApplication()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        val screens = File("target/screens").apply { mkdirs() }
        var count = 0
        // At most ten activities are followed, and the loop also ends when an activity starts
        // nothing next.
        while (intent != null && count < 10) {
            // The intent's component names the activity class, which is loaded by name and built
            // with that same intent so that its extras reach the activity.
            val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
            settle()
            count++
            val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)?.menu
            // The null entry stands for the screen as first shown, and the items from index 1
            // follow, because the first item is the one a BottomNavigationView selects at start.
            // With four tabs this gives null plus items 1, 2 and 3, so four pictures; a screen
            // without the bar gives only null.
            for (tab in listOf<MenuItem?>(null) + (1 until (tabs?.size() ?: 0)).map { tabs!!.getItem(it) }) {
                // The bar gives each item button the menu item's id, so clicking the view with
                // that id presses the tab, and settle lets the new tab load.
                tab?.let { activity.findViewById<View>(it.itemId).performClick(); settle() }
                // The name is the activity's simple name, plus a dash and the tab's resource entry
                // name when a tab was pressed.
                val name = activity.javaClass.simpleName + (tab?.let { "-" + activity.resources.getResourceEntryName(it.itemId) } ?: "")
                println("== screen $count: $name")
                texts(activity.window.decorView).forEach { println("   $it") }
                // %02d keeps the files sorted by screen number, so screen 3 becomes 03-…; all tabs
                // of one screen share its number.
                save(activity.window.decorView, File(screens, "%02d-%s.png".format(count, name)))
            }
            // nextStartedActivity takes the intent this screen asked to start, or null, which ends
            // the loop.
            intent = shadowOf(activity).nextStartedActivity
        }
        backend.stop()
    }

    private fun save(view: View, file: File) {
        // A view that has not been laid out has width or height 0, which createBitmap rejects;
        // coerceAtLeast(1) gives a one-pixel image instead.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // PNG ignores the quality argument, and use closes the stream even if compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
