/*
 * Holds off loading the full image until the activity's transition finishes, then detaches itself
 * so the load happens once.
 */
package app.image

import android.net.Uri
import android.transition.Transition
import app.glide.GlideApp
import app.glide.GlideDefaults
import com.velvenex.android.module.image.ImageViewActivity

class TransitionEndListener(
    val activity: ImageViewActivity,
) : Transition.TransitionListener {
    override fun onTransitionCancel(transition: Transition) {
        // A cancelled transition only detaches the listener and loads no image.
        transition.removeListener(this)
    }

    override fun onTransitionPause(transition: Transition) {
        // no-op
    }

    override fun onTransitionResume(transition: Transition) {
        // no-op
    }

    override fun onTransitionStart(transition: Transition) {
        // no-op
    }

    override fun onTransitionEnd(transition: Transition) {
        val uri = activity.intent.getStringExtra("uri")
        // A non-empty "uri" extra wins and is parsed as a Uri; otherwise the "url" string is
        // loaded. Both paths use the same drawable as placeholder and error image.
        if (uri.isNullOrEmpty()) {
            GlideApp.with(activity)
                .load(activity.intent.getStringExtra("url"))
                .dontAnimate()
                .placeholder(GlideDefaults.placeholder())
                .error(GlideDefaults.placeholder())
                .into(activity.binding.photoView)
        } else {
            GlideApp.with(activity)
                .load(Uri.parse(activity.intent.getStringExtra("uri")))
                .dontAnimate()
                .placeholder(GlideDefaults.placeholder())
                .error(GlideDefaults.placeholder())
                .into(activity.binding.photoView)
        }
        transition.removeListener(this)
    }
}
