/*
 * Holds a row's root layout and its title, subtitle and image views for callers that already have
 * these views. Both constructors fill the same four fields, so the order of the caller's arguments
 * decides which constructor is used.
 */
package ui.binding;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;

public final class InfoRowBinding {
  public final CustomImageView imageView;

  public final LinearLayoutCompat root;

  public final CustomTextView subtitleView;

  public final CustomTextView titleView;

  public InfoRowBinding(LinearLayoutCompat root, CustomTextView titleView,
      CustomTextView subtitleView, CustomImageView imageView) {
    this.root = root;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.imageView = imageView;
  }

  /**
   * This overload takes the image view before the subtitle and stores each view in the same field
   * as the first constructor.
   */
  public InfoRowBinding(LinearLayoutCompat root, CustomTextView titleView,
      CustomImageView imageView, CustomTextView subtitleView) {
    this.root = root;
    this.titleView = titleView;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
  }
}
