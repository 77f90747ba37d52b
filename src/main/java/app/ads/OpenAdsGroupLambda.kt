/*
 * Opens the grouped-ads screen with the fragment's context and passes the action string under the
 * "action-ads" extra.
 */
package app.ads

import android.content.Intent
import com.velvenex.android.module.ads.AdsListByGroupActivity

class OpenAdsGroupLambda(private val fragment: AdsListFragment) : Function1<String, Unit> {

    override operator fun invoke(action: String) {
        // requireContext throws if the fragment is not attached, so this must be invoked while it
        // is.
        val context = fragment.requireContext()
        val intent = Intent(context, AdsListByGroupActivity::class.java)
        intent.putExtra("action-ads", action)
        context.startActivity(intent)
    }
}
