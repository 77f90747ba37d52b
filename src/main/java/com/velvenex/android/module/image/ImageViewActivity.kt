/*
 * Shows one image full screen with a date and title. start packs url, date and title into the
 * intent, and sets an animation flag only when no options bundle is passed. onCreate reads those
 * extras back and binds the text. It loads the image itself only when that flag is set; otherwise
 * it relies on the listener attached to the shared-element enter transition.
 */
package com.velvenex.android.module.image

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.view.ViewCompat
import app.base.BaseActivity
import app.base.ClickDispatcher
import databinding.ImageViewBinding
import app.image.TransitionEndListener
import app.glide.DimenUtils
import util.ImageLoadOptions

class ImageViewActivity : BaseActivity() {


    val binding: ImageViewBinding by lazy {
        ImageViewBinding.inflate(layoutInflater)
    }

    companion object {
        const val INITIAL_VALUE = 0
        @JvmStatic
        fun start(context: Context, url: String?, date: String?, title: String?, bundle: Bundle?) {
            val intent = Intent(context, ImageViewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("date", date)
            intent.putExtra("title", title)
            // A null bundle means there are no shared-element options. For example, start(ctx, u,
            // d, t, null) sets animation to true, so onCreate loads the image directly.
            if (bundle == null) {
                intent.putExtra("animation", true)
            }
            context.startActivity(intent, bundle)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearLightStatusBar()
        setContentView(binding.root)
        // A caller's shared element must carry this same name for the enter transition to map onto
        // photoView.
        ViewCompat.setTransitionName(binding.photoView, "detail:header:image")
        if (intent.getBooleanExtra("animation", false)) {
            // A non-empty "uri" extra takes precedence over "url" and is parsed into a Uri before
            // loading.
            if (intent.getStringExtra("uri").isNullOrEmpty()) {
                DimenUtils.glideWith(this).load(intent.getStringExtra("url")).dontAnimate()
                    .apply(ImageLoadOptions.createOptions())
                    .dontTransform()
                    .into(
                        binding.photoView
                    )
            } else {
                DimenUtils.glideWith(this).load(Uri.parse(intent.getStringExtra("uri"))).dontAnimate()
                    .apply(ImageLoadOptions.createOptions())
                    .dontTransform()
                    .into(
                        binding.photoView
                    )
            }
        }
        window.sharedElementEnterTransition?.addListener(TransitionEndListener(this))
        binding.date.text = intent.getStringExtra("date")
        binding.title.text = intent.getStringExtra("title")
        binding.close.setOnClickListener(ClickDispatcher(this))
    }
}
