/*
 * Invoking it does nothing; the caller does the closing.
 */
package profile.setting

/**
 * Auto-dismiss action of the "saved" dialog: the dialog only closes and the profile screen stays.
 */
object DismissListener : () -> Unit {
    override fun invoke() {
    }
}
