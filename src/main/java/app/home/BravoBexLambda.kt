/*
 * Starts BravoBexActivity from the fragment's context. requireContext throws if the fragment is
 * not attached.
 */
package app.home

import android.content.Intent
import com.velvenex.android.module.main.bravoBex.BravoBexActivity

class BravoBexLambda(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        val context = fragment.requireContext()
        context.startActivity(Intent(context, BravoBexActivity::class.java))
    }
}
