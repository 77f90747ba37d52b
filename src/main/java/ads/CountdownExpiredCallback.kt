/*
 * When run, passes the stored event name to the owner's description-click handler, or does nothing
 * if none is set.
 */
package ads

class CountdownExpiredCallback(private val owner: DetailAdsAdapter, private val eventName: String)
    : () -> Unit {

    override fun invoke() {
        owner.onDescriptionClick?.invoke(eventName)
    }
}
