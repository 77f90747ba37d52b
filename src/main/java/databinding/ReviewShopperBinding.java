// Generated-style view binding for layout/activity_review_shopper.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;
import com.velvenex.android.utility.customview.view.CustomEditText;
import com.velvenex.android.utility.customview.view.CustomTextView;
import com.willy.ratingbar.ScaleRatingBar;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the views of the review screen, among them a ScaleRatingBar, a CustomEditText, an
 * AppCompatCheckedTextView with its label text, a RecyclerView and a submit text view. Unlike the
 * other bindings it has no inflate or bind, so whoever creates it must find every view and pass it
 * to the public constructor.
 */
public final class ReviewShopperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final CustomTextView buyerName;

  /**
   * An AppCompatCheckedTextView, so it carries a checked state of its own, separate from the plain
   * checkNameText text view.
   */
  @NonNull
  public final AppCompatCheckedTextView checkNameNotDisplay;

  @NonNull
  public final CustomTextView checkNameText;

  @NonNull
  public final CustomTextView desStarRating;

  @NonNull
  public final CircleImageView imgPerson;

  /**
   * line and line2 are typed as plain View, so only generic View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final CustomLoading loading;

  @NonNull
  public final CustomTextView orderId;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final CustomEditText reviewEdit;

  @NonNull
  public final CustomTextView shopperName;

  /**
   * The rating value lives on this ScaleRatingBar; desStarRating is a separate text view.
   */
  @NonNull
  public final ScaleRatingBar startRating;

  @NonNull
  public final CustomTextView submit;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final CustomTextView uploadTitle;

  public ReviewShopperBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottom, @NonNull CustomTextView buyerName, @NonNull AppCompatCheckedTextView checkNameNotDisplay, @NonNull CustomTextView checkNameText, @NonNull CustomTextView desStarRating, @NonNull CircleImageView imgPerson, @NonNull View line, @NonNull View line2, @NonNull CustomLoading loading, @NonNull CustomTextView orderId, @NonNull RecyclerView recycleView, @NonNull CustomEditText reviewEdit, @NonNull CustomTextView shopperName, @NonNull ScaleRatingBar startRating, @NonNull CustomTextView submit, @NonNull CustomTextView title, @NonNull CustomToolBar toolbar, @NonNull CustomTextView uploadTitle) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.buyerName = buyerName;
    this.checkNameNotDisplay = checkNameNotDisplay;
    this.checkNameText = checkNameText;
    this.desStarRating = desStarRating;
    this.imgPerson = imgPerson;
    this.line = line;
    this.line2 = line2;
    this.loading = loading;
    this.orderId = orderId;
    this.recycleView = recycleView;
    this.reviewEdit = reviewEdit;
    this.shopperName = shopperName;
    this.startRating = startRating;
    this.submit = submit;
    this.title = title;
    this.toolbar = toolbar;
    this.uploadTitle = uploadTitle;
  }

  /**
   * Returns the ConstraintLayout passed to the constructor, unchanged.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
