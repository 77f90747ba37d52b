/*
 * One shared instance; installing it replaces a view's earlier click listener with one that
 * ignores taps.
 */
package app.account.delete

import android.view.View

/**
 * Click listener that does nothing; the view still consumes the click.
 */
object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View) {
    }
}
