/*
 * Action carrying an ad id that the reducer marks as liked when found.
 */
package app.ads2

data class LikeThisAds(val adsId: String) {
    override fun toString(): String {
        return "LikeThisAds(id=$adsId)"
    }
}
