// Generated-style view binding for layout/adapter_credit_dialog_head.xml.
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
import com.velvenex.android.utility.customview.view.CustomButtonVelvenex;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;
import de.hdodenhof.circleimageview.CircleImageView;
import ui.binding.WidgetCreditItemBinding;

/**
 * Holds the head of the credit dialog: a profile image and badge, the name, id and des2 texts,
 * three nested credit items, an image row and a submit button. All fields are final and non-null,
 * because the holder is built in one step only after every lookup succeeds.
 */
public final class CreditDialogHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView img;

  @NonNull
  public final CustomImageView imgBadgeProfile;

  @NonNull
  public final CustomTextView name;

  /**
   * Because this view is called id, bind tracks resources in resId rather than id.
   */
  @NonNull
  public final CustomTextView id;

  @NonNull
  public final CustomTextView des2;

  /**
   * star, order and chat are the same included widget used three times, each wrapped in its own
   * WidgetCreditItemBinding.
   */
  @NonNull
  public final WidgetCreditItemBinding star;

  @NonNull
  public final WidgetCreditItemBinding order;

  @NonNull
  public final WidgetCreditItemBinding chat;

  @NonNull
  public final LinearLayoutCompat layoutImg;

  @NonNull
  public final CustomImageView img1;

  @NonNull
  public final CustomImageView img2;

  @NonNull
  public final CustomImageView img3;

  @NonNull
  public final CustomButtonVelvenex submit;

  private CreditDialogHeadBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView img, @NonNull CustomImageView imgBadgeProfile, @NonNull CustomTextView name, @NonNull CustomTextView id, @NonNull CustomTextView des2, @NonNull WidgetCreditItemBinding star, @NonNull WidgetCreditItemBinding order, @NonNull WidgetCreditItemBinding chat, @NonNull LinearLayoutCompat layoutImg, @NonNull CustomImageView img1, @NonNull CustomImageView img2, @NonNull CustomImageView img3, @NonNull CustomButtonVelvenex submit) {
    this.rootView = rootView;
    this.img = img;
    this.imgBadgeProfile = imgBadgeProfile;
    this.name = name;
    this.id = id;
    this.des2 = des2;
    this.star = star;
    this.order = order;
    this.chat = chat;
    this.layoutImg = layoutImg;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.submit = submit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditDialogHeadBinding bind(@NonNull View rootView) {
    int resId;
    // Lookups run in layout order and break to the throw at the first absent view. Nothing is
    // constructed until all thirteen are found, so a failure leaves no partial holder.
    missingId: {
      resId = R.id.img;
      // The generic return of findChildViewById is cast to the local's type. A widget other than a
      // CircleImageView under this id throws ClassCastException at this line.
      CircleImageView img = ViewBindings.findChildViewById(rootView, resId);
      if (img == null) {
        break missingId;
      }

      resId = R.id.img_badge_profile;
      CustomImageView imgBadgeProfile = ViewBindings.findChildViewById(rootView, resId);
      if (imgBadgeProfile == null) {
        break missingId;
      }

      resId = R.id.name;
      CustomTextView name = ViewBindings.findChildViewById(rootView, resId);
      if (name == null) {
        break missingId;
      }

      resId = R.id.id;
      CustomTextView id = ViewBindings.findChildViewById(rootView, resId);
      if (id == null) {
        break missingId;
      }

      resId = R.id.des2;
      CustomTextView des2 = ViewBindings.findChildViewById(rootView, resId);
      if (des2 == null) {
        break missingId;
      }

      resId = R.id.star;
      View star_ = ViewBindings.findChildViewById(rootView, resId);
      if (star_ == null) {
        break missingId;
      }
      // Nested binding happens in sequence with the rest, so star is bound before order and chat
      // are even looked up.
      WidgetCreditItemBinding star = WidgetCreditItemBinding.bind(star_);

      resId = R.id.order;
      View order_ = ViewBindings.findChildViewById(rootView, resId);
      if (order_ == null) {
        break missingId;
      }
      WidgetCreditItemBinding order = WidgetCreditItemBinding.bind(order_);

      resId = R.id.chat;
      View chat_ = ViewBindings.findChildViewById(rootView, resId);
      if (chat_ == null) {
        break missingId;
      }
      WidgetCreditItemBinding chat = WidgetCreditItemBinding.bind(chat_);

      // layoutImg and img1 to img3 are looked up separately. Because the search covers all
      // descendants, the images are found wherever they sit and are not checked as children of
      // layoutImg.
      resId = R.id.layout_img;
      LinearLayoutCompat layoutImg = ViewBindings.findChildViewById(rootView, resId);
      if (layoutImg == null) {
        break missingId;
      }

      resId = R.id.img1;
      CustomImageView img1 = ViewBindings.findChildViewById(rootView, resId);
      if (img1 == null) {
        break missingId;
      }

      resId = R.id.img2;
      CustomImageView img2 = ViewBindings.findChildViewById(rootView, resId);
      if (img2 == null) {
        break missingId;
      }

      resId = R.id.img3;
      CustomImageView img3 = ViewBindings.findChildViewById(rootView, resId);
      if (img3 == null) {
        break missingId;
      }

      resId = R.id.submit;
      CustomButtonVelvenex submit = ViewBindings.findChildViewById(rootView, resId);
      if (submit == null) {
        break missingId;
      }

      // The root is cast here, during bind, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any holder exists.
      return new CreditDialogHeadBinding((ConstraintLayout) rootView, img, imgBadgeProfile, name, id, des2, star, order, chat, layoutImg, img1, img2, img3, submit);
    }
    // resId still names the failed lookup. For a head lacking submit, the message ends with
    // id/submit.
    String missingId = rootView.getResources().getResourceName(resId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
