/*
 * Holds references to the profile-select screen's views so callers reach them as typed fields
 * instead of through repeated lookups.
 */
package ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velvenex.android.utility.customview.toolbar.CustomToolBar;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of activity_profile_select; ProfileSelectActivity inflates the layout, binds the two option
 * rows and looks the other views up itself.
 */
public final class ProfileSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The camera and gallery rows are nested holders, so their icon and label are reached through
   * these objects rather than directly.
   */
  @NonNull
  public final ProfileOptionBinding camera;

  @NonNull
  public final ProfileOptionBinding gallery;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final View layoutAddImg;

  @NonNull
  public final View layoutImg;

  @NonNull
  public final CustomToolBar toolbar;

  public ProfileSelectBinding(@NonNull ConstraintLayout rootView, @NonNull ProfileOptionBinding camera,
      @NonNull ProfileOptionBinding gallery, @NonNull CircleImageView img, @NonNull View layoutAddImg,
      @NonNull View layoutImg, @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.camera = camera;
    this.gallery = gallery;
    this.img = img;
    this.layoutAddImg = layoutAddImg;
    this.layoutImg = layoutImg;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
