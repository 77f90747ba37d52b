/*
 * Holds the views of the notification setting screen behind the ViewBinding interface. Unlike the
 * other bindings, it has no inflate or bind and performs no lookup or null check. Whoever
 * constructs it must pass every view already found, and getRoot returns the root it was given.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;

/**
 * Views of activity_notification_setting; NotificationSettingActivity inflates the layout and looks
 * the views up itself.
 */
public final class NotificationSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomLoading loading;

  @NonNull
  public final ConstraintLayout settingNotification;

  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final View switchButtonMock;

  @NonNull
  public final CustomToolBar toolbar;

  public NotificationSettingBinding(@NonNull ConstraintLayout rootView, @NonNull CustomLoading loading,
      @NonNull ConstraintLayout settingNotification, @NonNull SwitchCompat switchButton,
      @NonNull View switchButtonMock, @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.loading = loading;
    this.settingNotification = settingNotification;
    this.switchButton = switchButton;
    this.switchButtonMock = switchButtonMock;
    this.toolbar = toolbar;
  }

  /**
   * Returns the ConstraintLayout handed to the constructor, which the caller uses as the screen's
   * content view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
