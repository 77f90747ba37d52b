/*
 * Holds the profile-setting screen's views as typed final fields, filled once through the
 * constructor and never changed afterwards.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;
import com.velvenex.android.utility.customview.view.CustomEditText;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of activity_profile_setting; ProfileSettingActivity inflates the layout and looks the views
 * up itself.
 */
public final class ProfileSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five text fields birthday, email, mobile, name and sex are all CustomEditText, so only the
   * constructor's parameter order decides which view lands in which field; swapping two of these
   * arguments still compiles but binds the wrong views.
   */
  @NonNull
  public final CustomEditText birthday;

  @NonNull
  public final CustomEditText email;

  @NonNull
  public final CustomEditText mobile;

  @NonNull
  public final CustomEditText name;

  @NonNull
  public final CustomEditText sex;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final CustomLoading loading;

  @NonNull
  public final View selectImage;

  /**
   * genderSpinner and the sex field are separate views, and this class does nothing to link them.
   */
  @NonNull
  public final Spinner genderSpinner;

  @NonNull
  public final Button submit;

  @NonNull
  public final CustomToolBar toolbar;

  public ProfileSettingBinding(@NonNull ConstraintLayout rootView, @NonNull CustomEditText birthday,
      @NonNull CustomEditText email, @NonNull CustomEditText mobile, @NonNull CustomEditText name,
      @NonNull CustomEditText sex, @NonNull CircleImageView avatar, @NonNull CustomLoading loading,
      @NonNull View selectImage, @NonNull Spinner genderSpinner, @NonNull Button submit,
      @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.birthday = birthday;
    this.email = email;
    this.mobile = mobile;
    this.name = name;
    this.sex = sex;
    this.avatar = avatar;
    this.loading = loading;
    this.selectImage = selectImage;
    this.genderSpinner = genderSpinner;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
