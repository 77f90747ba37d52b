// Generated-style view binding for layout/adapter_event.xml.
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;
import com.velvenex.android.utility.customview.view.SearchBarWidget;
import com.velvenex.android.utility.customview.view.ShareViewWidget;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds final references to the event row's sixteen child views. The constructor is private and
 * bind is the only factory, so callers inflate the layout themselves and hand its root over.
 */
public final class AdapterEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomTextView eventTitle;

  @NonNull
  public final SearchBarWidget searchBar;

  @NonNull
  public final CardView cardImg;

  @NonNull
  public final CustomImageView img;

  @NonNull
  public final CircleImageView imgLogo;

  @NonNull
  public final CustomTextView title;

  @NonNull
  public final CustomTextView date;

  @NonNull
  public final CustomTextView view;

  @NonNull
  public final CustomTextView promotion;

  @NonNull
  public final LinearLayoutCompat layoutImg;

  @NonNull
  public final CustomImageView img1;

  @NonNull
  public final CustomImageView img2;

  @NonNull
  public final CustomImageView img3;

  @NonNull
  public final CustomTextView imgMore;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final ShareViewWidget icShare;

  /**
   * Private, so every instance has passed the null checks in bind and each field is non-null.
   */
  private AdapterEventBinding(@NonNull ConstraintLayout rootView, @NonNull CustomTextView eventTitle, @NonNull SearchBarWidget searchBar, @NonNull CardView cardImg, @NonNull CustomImageView img, @NonNull CircleImageView imgLogo, @NonNull CustomTextView title, @NonNull CustomTextView date, @NonNull CustomTextView view, @NonNull CustomTextView promotion, @NonNull LinearLayoutCompat layoutImg, @NonNull CustomImageView img1, @NonNull CustomImageView img2, @NonNull CustomImageView img3, @NonNull CustomTextView imgMore, @NonNull LinearLayout layoutShare, @NonNull ShareViewWidget icShare) {
    this.rootView = rootView;
    this.eventTitle = eventTitle;
    this.searchBar = searchBar;
    this.cardImg = cardImg;
    this.img = img;
    this.imgLogo = imgLogo;
    this.title = title;
    this.date = date;
    this.view = view;
    this.promotion = promotion;
    this.layoutImg = layoutImg;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgMore = imgMore;
    this.layoutShare = layoutShare;
    this.icShare = icShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout passed to the constructor, typed narrower than the View
    // the ViewBinding interface declares.
    return rootView;
  }

  /**
   * Looks up each child by id in declaration order and builds the binding only after all sixteen
   * are found. For example, if the layout lacks img2, the lookups from event_title through img1
   * succeed and img2 returns null. The break leaves resId at R.id.img2, and the exception names
   * that id; img3 and the views after it are never searched.
   */
  @NonNull
  public static AdapterEventBinding bind(@NonNull View rootView) {
    // resId is updated before each lookup so that, on a break, it names the view that failed.
    int resId;
    missingId: {
      resId = R.id.event_title;
      CustomTextView eventTitle = ViewBindings.findChildViewById(rootView, resId);
      if (eventTitle == null) {
        break missingId;
      }

      resId = R.id.search_bar;
      SearchBarWidget searchBar = ViewBindings.findChildViewById(rootView, resId);
      if (searchBar == null) {
        break missingId;
      }

      resId = R.id.card_img;
      CardView cardImg = ViewBindings.findChildViewById(rootView, resId);
      if (cardImg == null) {
        break missingId;
      }

      resId = R.id.img;
      CustomImageView img = ViewBindings.findChildViewById(rootView, resId);
      if (img == null) {
        break missingId;
      }

      resId = R.id.img_logo;
      CircleImageView imgLogo = ViewBindings.findChildViewById(rootView, resId);
      if (imgLogo == null) {
        break missingId;
      }

      resId = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, resId);
      if (title == null) {
        break missingId;
      }

      resId = R.id.date;
      CustomTextView date = ViewBindings.findChildViewById(rootView, resId);
      if (date == null) {
        break missingId;
      }

      // Here view is the name of a text child, not the root; the root is held in rootView.
      resId = R.id.view;
      CustomTextView view = ViewBindings.findChildViewById(rootView, resId);
      if (view == null) {
        break missingId;
      }

      resId = R.id.promotion;
      CustomTextView promotion = ViewBindings.findChildViewById(rootView, resId);
      if (promotion == null) {
        break missingId;
      }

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

      resId = R.id.img_more;
      CustomTextView imgMore = ViewBindings.findChildViewById(rootView, resId);
      if (imgMore == null) {
        break missingId;
      }

      resId = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, resId);
      if (layoutShare == null) {
        break missingId;
      }

      // ic_share is the last required view; reaching the return below means every lookup above
      // succeeded.
      resId = R.id.ic_share;
      ShareViewWidget icShare = ViewBindings.findChildViewById(rootView, resId);
      if (icShare == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails here with
      // a ClassCastException, after all children were found.
      return new AdapterEventBinding((ConstraintLayout) rootView, eventTitle, searchBar, cardImg, img, imgLogo, title, date, view, promotion, layoutImg, img1, img2, img3, imgMore, layoutShare, icShare);
    }
    // getResourceName gives the full resource name of the id, which makes the message readable; it
    // throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(resId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
