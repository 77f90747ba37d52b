/*
 * Action carrying an ad id that the reducer marks as not liked.
 */
package app.ads2

data class UnLikeThisAds(val adsId: String) {
    override fun toString(): String {
        return "UnLikeThisAds(id=$adsId)"
    }
}
