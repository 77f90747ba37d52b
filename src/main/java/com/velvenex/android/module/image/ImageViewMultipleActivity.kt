/*
 * Shows a swipeable pager of images from a list of URLs, opened at a chosen index. start stores
 * the URLs as a String array plus the start position. onCreate rebuilds the list, sets the page
 * counter, attaches an ImagePagerAdapter and page listener, then jumps to the position.
 */
package com.velvenex.android.module.image

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.base.BaseActivity
import app.base.ClickDispatcher
import databinding.ImageViewMultipleBinding
import app.image.ImagePagerAdapter
import app.image.MultiImagePageListener
import app.image.ZoomStateInvoker

class ImageViewMultipleActivity : BaseActivity() {

    var imageUrls: List<String> = ArrayList()
    var position = 0

    val binding: ImageViewMultipleBinding by lazy {
        ImageViewMultipleBinding.inflate(layoutInflater)
    }

    companion object {
        const val INITIAL_VALUE = 0
        fun start(context: Context,  imageUrls : List<String>, position: Int, bundle: Bundle?) {
            val intent = Intent(context, ImageViewMultipleActivity::class.java)
            // Intent extras accept an Array<String> rather than a List, so the list is converted
            // here and back in onCreate.
            intent.putExtra("url", imageUrls.toTypedArray())
            intent.putExtra("position", position)
            context.startActivity(intent, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearLightStatusBar()
        setContentView(binding.root)
        binding.backBtn.setOnClickListener(ClickDispatcher(this))
        // A missing extra becomes an empty list, so the counter then reads "1/0".
        imageUrls = (intent.getStringArrayExtra("url") ?: arrayOf()).toList()
        position = intent.getIntExtra("position", 0)
        binding.page.text = "${position + 1}/${imageUrls.size}"
        val adapter = ImagePagerAdapter(this, imageUrls, false)
        binding.pager.adapter = adapter
        binding.pager.setOnIndicatorProgress(ZoomStateInvoker)
        binding.pager.addOnPageChangeListener(MultiImagePageListener(this))
        adapter.items = imageUrls
        adapter.notifyDataSetChanged()
        // This jumps without smooth scrolling, after the adapter holds its items so the target
        // page exists.
        binding.pager.setCurrentItem(position, false)
    }


}
