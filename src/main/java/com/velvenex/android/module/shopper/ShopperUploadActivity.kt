/*
 * Lets the user pick an image, preview it and submit it for one shopper through a chat view model.
 * Four buttons share ShopperUploadClickListener and four repository streams share
 * ShopperUploadObserver, and an index picks the role of each. A picked image arrives in
 * onActivityResult, which shows the preview and enables submit.
 */
package com.velvenex.android.module.shopper

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import ui.binding.ActivityShopperUploadBinding
import app.ui.widget.hide
import app.ui.widget.show
import app.glide.DimenUtils
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import app.shopper.ShopperUploadClickListener
import app.shopper.ShopperUploadObserver
import app.viewmodel.ChatViewModel

class ShopperUploadActivity : BaseActivity() {
    val binding by lazy {
        ActivityShopperUploadBinding.inflate(layoutInflater)
    }
    /**
     * The explicit key gives this screen its own ChatViewModel instance. It stays apart from any
     * default-key ChatViewModel held by the same owner.
     */
    val chatViewModel by lazy {
        ViewModelProvider(this, ChatViewModel.ChatViewModelFactory(application)).get(
            "ShopperUploadActivity", ChatViewModel::class.java
        )
    }
    var imageUri: Uri? = null
    var shopperId: Long? = null
    var imagePath: String? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 201 is handled. Cancelled picks or other codes
        // leave the upload layout and the submit state as they were.
        if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
            binding.layoutImg.show()
            binding.layoutUpload.hide()
            DimenUtils.glideWith(this).loadUri(data?.data).centerCrop()
                .transition(DrawableTransitionOptions.withCrossFade()).placeholder(ColorDrawable(Color.TRANSPARENT))
                .into(binding.img)
            // The picked Uri is kept here for later use. Submit is enabled only from this point.
            imageUri = data?.data
            binding.submit.isEnabled = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clearLightStatusBar()
        setContentView(binding.root)
        // Becomes 0 rather than null when the extra is missing, because getLongExtra returns the
        // default.
        shopperId = intent.getLongExtra("shopper_id", DEFAULT_VALUE.toLong())
        // imageUri is still null on a fresh start, so submit begins disabled until an image is
        // picked.
        binding.submit.isEnabled = imageUri != null
        binding.openGallery.setOnClickListener(ShopperUploadClickListener(this, 0))
        binding.submit.setOnClickListener(ShopperUploadClickListener(this, 1))
        binding.removeImg.setOnClickListener(ShopperUploadClickListener(this, 2))
        binding.changeImage.setOnClickListener(ShopperUploadClickListener(this, 3))
        chatViewModel.repository.createdRoom.observe(this, ShopperUploadObserver(this, 0))
        chatViewModel.repository.uploadedImageUrl.observe(this, ShopperUploadObserver(this, 1))
        chatViewModel.repository.sendMessageChat.observe(this, ShopperUploadObserver(this, 2))
        chatViewModel.repository.errorMessage.observe(this, ShopperUploadObserver(this, 3))
    }
}
