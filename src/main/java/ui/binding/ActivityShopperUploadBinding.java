// Generated-style view binding for layout/activity_shopper_upload.xml.
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.RoundedView;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;
import com.velvenex.android.utility.customview.view.CustomButtonVelvenex;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;
import ui.binding.LayoutChatInputBinding;

/**
 * Implements ViewBinding, so getRoot returns the top ConstraintLayout; the root field is private
 * and is reachable only through that method.
 */
public final class ActivityShopperUploadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final LinearLayoutCompat layoutUpload;

  @NonNull
  public final CustomTextView openGallery;

  @NonNull
  public final RoundedView layoutImg;

  @NonNull
  public final CustomImageView img;

  @NonNull
  public final CustomTextView removeImg;

  @NonNull
  public final CustomTextView changeImage;

  /**
   * layoutChat is a nested binding for the view found at R.id.layout_chat rather than a view
   * itself.
   */
  @NonNull
  public final LayoutChatInputBinding layoutChat;

  @NonNull
  public final CustomButtonVelvenex submit;

  @NonNull
  public final CustomLoading loading;

  /**
   * The constructor is private, so instances come only from inflate through bind.
   */
  private ActivityShopperUploadBinding(@NonNull ConstraintLayout rootView, @NonNull CustomToolBar toolbar, @NonNull LinearLayoutCompat layoutUpload, @NonNull CustomTextView openGallery, @NonNull RoundedView layoutImg, @NonNull CustomImageView img, @NonNull CustomTextView removeImg, @NonNull CustomTextView changeImage, @NonNull LayoutChatInputBinding layoutChat, @NonNull CustomButtonVelvenex submit, @NonNull CustomLoading loading) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.layoutUpload = layoutUpload;
    this.openGallery = openGallery;
    this.layoutImg = layoutImg;
    this.img = img;
    this.removeImg = removeImg;
    this.changeImage = changeImage;
    this.layoutChat = layoutChat;
    this.submit = submit;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopperUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and no attach leaves the root detached; the caller attaches it,
    // for example as the activity content.
    View root = inflater.inflate(R.layout.activity_shopper_upload, null, false);
    return bind(root);
  }

  /**
   * bind is private, so this class cannot wrap a view tree inflated elsewhere; only inflate
   * reaches it.
   */
  @NonNull
  private static ActivityShopperUploadBinding bind(@NonNull View rootView) {
    int resId;
    // Each failed lookup breaks out of the block with resId still set to the missing id, which the
    // error below then names.
    missingId: {
      resId = R.id.toolbar;
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, resId);
      if (toolbar == null) {
        break missingId;
      }

      resId = R.id.layout_upload;
      LinearLayoutCompat layoutUpload = ViewBindings.findChildViewById(rootView, resId);
      if (layoutUpload == null) {
        break missingId;
      }

      resId = R.id.open_gallery;
      CustomTextView openGallery = ViewBindings.findChildViewById(rootView, resId);
      if (openGallery == null) {
        break missingId;
      }

      resId = R.id.layout_img;
      RoundedView layoutImg = ViewBindings.findChildViewById(rootView, resId);
      if (layoutImg == null) {
        break missingId;
      }

      resId = R.id.img;
      CustomImageView img = ViewBindings.findChildViewById(rootView, resId);
      if (img == null) {
        break missingId;
      }

      resId = R.id.remove_img;
      CustomTextView removeImg = ViewBindings.findChildViewById(rootView, resId);
      if (removeImg == null) {
        break missingId;
      }

      resId = R.id.change_image;
      CustomTextView changeImage = ViewBindings.findChildViewById(rootView, resId);
      if (changeImage == null) {
        break missingId;
      }

      resId = R.id.layout_chat;
      // The id is looked up as a plain View because the view is handed to
      // LayoutChatInputBinding.bind and stored as that binding.
      View layoutChat_ = ViewBindings.findChildViewById(rootView, resId);
      if (layoutChat_ == null) {
        break missingId;
      }
      // This call runs before submit and loading are looked up, so it does its work even when one
      // of those later ids turns out to be absent.
      LayoutChatInputBinding layoutChat = LayoutChatInputBinding.bind(layoutChat_);

      resId = R.id.submit;
      CustomButtonVelvenex submit = ViewBindings.findChildViewById(rootView, resId);
      if (submit == null) {
        break missingId;
      }

      resId = R.id.loading;
      CustomLoading loading = ViewBindings.findChildViewById(rootView, resId);
      if (loading == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; another type throws
      // ClassCastException.
      return new ActivityShopperUploadBinding((ConstraintLayout) rootView, toolbar, layoutUpload, openGallery, layoutImg, img, removeImg, changeImage, layoutChat, submit, loading);
    }
    // Reached only through a break; getResourceName turns resId into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(resId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
