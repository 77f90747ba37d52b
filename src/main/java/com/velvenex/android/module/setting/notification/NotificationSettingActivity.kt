/*
 * Shows a notification setting. onCreate inflates the layout, wires the toolbar and the switch,
 * and registers observers. It then shows a loading view and launches a coroutine that fetches the
 * current setting through the view model. Results come back on three LiveData streams of the view
 * model's settingRepository, each watched by a NotificationObserver that is told apart by eventId.
 * hideLoading hides the loading view again. The observers and the fetch share one view model, so
 * the observers must be registered in the same onCreate for the fetch's results to reach this
 * screen.
 */
package com.velvenex.android.module.setting.notification

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.velvenex.android.R
import app.base.BaseActivity
import app.base.ClickDispatcher
import app.viewmodel.SettingNotificationCoroutine
import app.viewmodel.SettingViewModel
import app.ui.widget.ViewUtils
import com.velvenex.android.model.user.settingnoti.SettingNotificationModelRequest
import ui.binding.NotificationSettingBinding
import kotlinx.coroutines.launch

class NotificationSettingActivity : BaseActivity() {
	val bindingLazy = lazy {
		val view = layoutInflater.inflate(R.layout.activity_notification_setting, null, false)
		// Throws with the resource name of the first required child missing from the layout
		fun <T : View> findRequired(id: Int): T = view.findViewById<T>(id)
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
		NotificationSettingBinding(
			view as ConstraintLayout,
			findRequired(R.id.loading),
			findRequired(R.id.setting_notification),
			findRequired(R.id.switch_button),
			findRequired(R.id.switch_button_mock),
			findRequired(R.id.toolbar)
		)
	}
	val binding by bindingLazy
	/**
	 * Request model created once per activity instance and exposed as a plain Java field; nothing
	 * in this class fills it.
	 */
	@JvmField
	val modelRequest = SettingNotificationModelRequest()
	/**
	 * Fetched from this activity's own ViewModelStore under the class's simple name, so repeated
	 * reads in that store return the one SettingViewModel built by its factory with the
	 * application.
	 */
	val viewModelLazy =
		lazy {
			ViewModelProvider(
				store = this.viewModelStore,
				factory = SettingViewModel.SettingViewModelFactory(application)
			)[this::class.java.simpleName, SettingViewModel::class.java]
		}
	val viewModel by viewModelLazy

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		clearLightStatusBar()
		setContentView(binding.root)

		binding.toolbar.setOnBackButtonClickListener(NotificationBackListener(binding = this))
		binding.switchButtonMock.setOnClickListener(ClickDispatcher(this))
		onLiveDataChange()
		ViewUtils.show(binding.loading)
		// Starts the settings load.
		viewModel.mainScope.launch { SettingNotificationCoroutine(viewModel).getNotificationSetting() }
	}

	private fun onLiveDataChange() {
		// All three streams share one observer type; eventId 0, 1 and 2 tell the loaded setting,
		// the save result and failure apart.
		viewModel.settingRepository.notificationSetting.observe(
			this@NotificationSettingActivity, NotificationObserver(
				context = this@NotificationSettingActivity,
				eventId = 0
			)
		)
		viewModel.settingRepository.notificationSaved.observe(
			this@NotificationSettingActivity, NotificationObserver(
				context = this@NotificationSettingActivity,
				eventId = 1
			)
		)
		viewModel.settingRepository.error.observe(
			this@NotificationSettingActivity, NotificationObserver(
				context = this@NotificationSettingActivity,
				eventId = 2
			)
		)
	}

	override fun hideLoading() {
		ViewUtils.hide(binding.loading)
	}

	companion object {
		const val INITIAL_VALUE = 0

	}
}
