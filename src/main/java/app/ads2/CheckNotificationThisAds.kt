/*
 * Action carrying an ad id whose notification flag the reducer sets true.
 */
package app.ads2

data class CheckNotificationThisAds(val adsId: String) {
    override fun toString(): String {
        return "CheckNotificationThisAds(id=$adsId)"
    }
}
