/*
 * Edits the signed-in member's profile. onCreate fills the fields and the avatar from
 * SessionState.currentMember, sets up the gender spinner, seeds the view model's updateTime from
 * the birth date, and then wires clicks and observers. Saving and image selection both go through
 * ProfileSettingSaveListener, indexed 0 and 1. The outcome returns on settingRepository's
 * memberEditResult or error stream to ProfileSettingResultObserver, indexed the same way. A new
 * avatar arrives in onActivityResult and is kept in viewModel.avatarUri.
 */
package com.velvenex.android.module.setting.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.velvenex.android.R
import app.base.BaseActivity
import app.base.SessionState
import app.glide.DimenUtils
import app.glide.glideWith
import setup.SetupHelper
import app.viewmodel.SettingViewModel
import profile.setting.ProfileSettingResultObserver
import profile.setting.ProfileSettingSaveListener
import ui.binding.ProfileSettingBinding

class ProfileSettingActivity : BaseActivity() {
	val bindingLazy = lazy {
		val view = layoutInflater.inflate(R.layout.activity_profile_setting, null, false)
		// Throws with the resource name of the first required child missing from the layout
		fun <T : View> findRequired(id: Int): T = view.findViewById<T>(id)
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
		ProfileSettingBinding(
			view as ConstraintLayout,
			findRequired(R.id.account_profile_setting_birthday),
			findRequired(R.id.account_profile_setting_email),
			findRequired(R.id.account_profile_setting_mobile),
			findRequired(R.id.account_profile_setting_name),
			findRequired(R.id.account_profile_setting_sex),
			findRequired(R.id.img_person),
			findRequired(R.id.loading),
			findRequired(R.id.select_image),
			findRequired(R.id.sex),
			findRequired(R.id.submit),
			findRequired(R.id.toolbar)
		)
	}
	val binding by bindingLazy
	/**
	 * Same keyed lookup as the notification screen, but in this activity's own store, so the two
	 * screens do not share a SettingViewModel instance.
	 */
	val viewModelLazy =
		lazy {
			ViewModelProvider(
				store = this.viewModelStore,
				factory = SettingViewModel.SettingViewModelFactory(application)
			)[this::class.java.simpleName, SettingViewModel::class.java]
		}
	val viewModel by viewModelLazy
	/**
	 * Display labels indexed by the member's gender value, so a gender must be 0, 1 or 2 to be
	 * shown; the spinner uses the same order.
	 */
	val genderOptions = arrayListOf("ไม่ระบุเพศ", "ชาย", "หญิง")

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		clearLightStatusBar()
		setContentView(binding.root)
		binding.name.setText(SessionState.currentMember?.display_name ?: "")
		binding.mobile.setText(SessionState.currentMember?.phone ?: "")
		binding.email.setText(SessionState.currentMember?.email ?: "")
		// Stored dates are reformatted for display, so "1990-05-12 08:30:00" becomes "12-05-1990".
		binding.birthday.setText(
			DimenUtils.formatDate(
				SessionState.currentMember?.birth_date,
				"yyyy-MM-dd HH:mm:ss",
				"dd-MM-yyyy"
			)
		)
		glideWith().loadString(SessionState.currentMember?.avatar_url)
			.placeholder(R.drawable.ic_avatar_11)
			.error(R.drawable.ic_avatar_11)
			.into(binding.avatar)
		// Set data to genderSpinner
		val spinnerAdapter =
			ArrayAdapter(
				/* context = */ this,
				/* resource = */ R.layout.adapter_spinner,
				/* textViewResourceId = */ R.id.custom_spinner_text,
				/* objects = */ genderOptions
			)
		binding.genderSpinner.adapter = spinnerAdapter
		SessionState.currentMember?.gender?.let { gender ->
			binding.sex.setText(genderOptions[gender])
			binding.genderSpinner.setSelection(gender)
		}
		// updateTime holds the parsed birth date, or null when the member has none, so the view
		// model starts from the same date the field shows.
		val birthDateString = SessionState.currentMember?.birth_date
		viewModel.updateTime =
			if (birthDateString.isNullOrEmpty()) null
			else DimenUtils.parseDate(
				birthDateString,
				"yyyy-MM-dd HH:mm:ss"
			)

		onClicks()
		onLiveDataChange()
		SetupHelper(this, binding.root)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Request 104 returns the chosen image as a string under "img", as written by
		// ProfileSelectActivity.returnImage; it is stored in the view model and shown at once.
		if (requestCode == 104 && resultCode == Activity.RESULT_OK) {
			viewModel.avatarUri = Uri.parse(data?.getStringExtra("img"))
			glideWith().loadUri(viewModel.avatarUri)
				.placeholder(R.drawable.ic_avatar_11)
				.error(R.drawable.ic_avatar_11)
				.into(binding.avatar)
		}
	}

	private fun onClicks() {
		binding.toolbar.setOnBackButtonClickListener(ProfileSettingBackListener(binding = this))
		binding.sex.setOnItemClickListener(GalleryItemClickListener(context = this))
		// Re-apply the current selection without animation before the listener is attached
		val selectedItemPosition = binding.genderSpinner.selectedItemPosition
		binding.genderSpinner.setSelection(selectedItemPosition, false)
		binding.genderSpinner.onItemSelectedListener = SexSelectedListener(context = this)
		binding.birthday.setOnItemClickListener(BirthdayItemClickListener(context = this))
		// Submit and image selection share one listener class, and index 0 or 1 decides which
		// action runs.
		binding.submit.setOnClickListener(
			ProfileSettingSaveListener(
				this,
				0
			)
		)
		binding.selectImage.setOnClickListener(
			ProfileSettingSaveListener(
				this,
				1
			)
		)
	}

	private fun onLiveDataChange() {
		// Index 0 handles an edit result and index 1 an error, both tied to this activity's
		// lifecycle.
		viewModel.settingRepository.memberEditResult.observe(
			/* owner = */ this,
			ProfileSettingResultObserver(
				this,
				0
			)
		)
		viewModel.settingRepository.error.observe(
			/* owner = */ this,
			ProfileSettingResultObserver(
				this,
				1
			)
		)
	}

	companion object {
		const val INITIAL_VALUE = 0

	}
}
