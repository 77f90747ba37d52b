/*
 * Action carrying an ad id whose notification flag the reducer clears.
 */
package app.ads2

data class UnCheckNotificationThisAds(val adsId: String) {
    override fun toString(): String {
        return "UnCheckNotificationThisAds(id=$adsId)"
    }
}
