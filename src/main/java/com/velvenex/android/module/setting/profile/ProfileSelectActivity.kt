/*
 * Lets the user pick a profile image and hands it back to the calling activity as a URI string.
 * onCreate labels the two option tiles, shows a default avatar chosen from the member id, and
 * wires the tiles and the image to ProfileSelectClickListener, which tells them apart by index 0,
 * 1 and 2. Results reach onActivityResult and onRequestPermissionsResult, which turn an image into
 * a URI string and finish through returnImage.
 */
package com.velvenex.android.module.setting.profile

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.velvenex.android.R
import app.base.BaseActivity
import app.base.SessionState
import app.glide.glideWith
import com.velvenex.android.app.proto.schema.decodeBitmap
import app.viewmodel.ProfileSelectViewModel
import profile.setting.ProfileSelectClickListener
import ui.binding.ProfileOptionBinding
import ui.binding.ProfileSelectBinding

class ProfileSelectActivity : BaseActivity() {
	val bindingLazy = lazy {
		val view = layoutInflater.inflate(R.layout.activity_profile_select, null, false)
		// Throws with the resource name of the first required child missing from the layout
		fun <T : View> findRequired(id: Int): T = view.findViewById<T>(id)
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
		ProfileSelectBinding(
			view as ConstraintLayout,
			ProfileOptionBinding.bind(findRequired(R.id.camera)),
			ProfileOptionBinding.bind(findRequired(R.id.gallery)),
			findRequired(R.id.img),
			findRequired(R.id.layout_add_img),
			findRequired(R.id.layout_img),
			findRequired(R.id.toolbar)
		)
	}
	val binding by bindingLazy
	val viewModelLazy =
		lazy { ViewModelProvider(this)[ProfileSelectViewModel::class.java] }
	val viewModel by viewModelLazy

	/**
	 * Drawable id last passed to showAvatar; it stays 0 only until onCreate picks a default.
	 */
	var selectedAvatar: Int = 0

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		clearLightStatusBar()
		setContentView(binding.root)

		binding.camera.titleText.text = getString(R.string.untitled_camera_outline)
		binding.camera.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
		binding.camera.labelText.text = getString(R.string.camera)

		binding.gallery.titleText.text = getString(R.string.untitled_gallery_outline)
		binding.gallery.titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
		binding.gallery.labelText.text = getString(R.string.gallery)
		// A missing member counts as id "0", and the id must parse as a Long. The remainder mod 4
		// picks one of four drawables: id "13" gives 1 and ic_avatar_8, while a negative id gives
		// a negative remainder and falls to the last branch.
		val memberId = SessionState.currentMember?.id ?: "0"
		val id = memberId.toLong() % 4
		if (id == 0L) {
			showAvatar(R.drawable.ic_avatar_5)
		} else if (id == 1L) {
			showAvatar(R.drawable.ic_avatar_8)
		} else if (id == 2L) {
			showAvatar(R.drawable.ic_avatar_9)
		} else {
			showAvatar(R.drawable.ic_avatar_11)
		}

		onClicks()
	}

	private fun onClicks() {

		binding.toolbar.setOnBackButtonClickListener(BackButtonListener(binding = this))
		binding.camera.container.setOnClickListener(
			ProfileSelectClickListener(
				this,
				0
			)
		)
		binding.gallery.container.setOnClickListener(
			ProfileSelectClickListener(
				this,
				1
			)
		)
		binding.img.setOnClickListener(
			ProfileSelectClickListener(
				this,
				2
			)
		)
	}

	/**
	 * Sets RESULT_OK with the URI string under the "img" extra, the same key that
	 * ProfileSettingActivity reads after its request 104, then closes this screen.
	 */
	fun returnImage(img: String) {
		val newIntent = Intent()
		newIntent.putExtra("img", img)
		setResult(Activity.RESULT_OK, newIntent)
		finish()
	}

	fun showAvatar(drawableRes: Int) {
		selectedAvatar = drawableRes
		glideWith().loadResourceId(drawableRes)
			.centerCrop()
			.placeholder(R.drawable.ic_avatar_11)
			.error(R.drawable.ic_avatar_11)
			.into(binding.img)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Request 200 carries no data of its own; the image location is the path held in the view
		// model, re-parsed and returned as a string.
		if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
			val img = Uri.parse(viewModel.currentPhotoPath)!!.toString()
			returnImage(img)
		}
		// Request 201 expects a content URI in the returned intent. The bitmap is decoded and
		// written to a file by the view model, and if decoding or saving yields null the screen
		// stays open without a result.
		if (requestCode == 201 && resultCode == Activity.RESULT_OK) {
			val inputUriImage = data!!.data!!
			val inputImage = decodeBitmap(inputUriImage, contentResolver)
			if (inputImage != null) {
				val outputFile = viewModel.saveBitmapToFile(inputImage, this) ?: return
				val img = Uri.fromFile(
					outputFile
				).toString()
				returnImage(img)
			}
		}
	}

	override fun onRequestPermissionsResult(
		requestCode: Int,
		permission: Array<String>,
		grantResult: IntArray
	) {
		super.onRequestPermissionsResult(requestCode, permission, grantResult)

		// Once permission request 1002 is granted, the camera tile's click is replayed so its
		// listener runs again without a second tap.
		if (requestCode == 1002 && grantResult.isNotEmpty() && grantResult[0] == PackageManager.PERMISSION_GRANTED) binding.camera.container.performClick()
	}

	companion object {
		const val INITIAL_VALUE = 0

	}
}
