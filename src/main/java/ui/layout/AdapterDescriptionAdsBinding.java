/*
 * Inflates and binds the description block of an ad listing. inflate builds the layout without
 * attaching it, adds it to the parent if asked, and passes it to bind. bind looks up the
 * description, price, full price, flash-sale group, countdown and notification views in that
 * order. Every view is required: the first missing one stops the lookups and its resource name is
 * thrown in a NullPointerException. A returned binding therefore always holds all six children and
 * its LinearLayout root.
 */
package ui.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.time.TimeAffCountDown;
import com.velvenex.android.utility.customview.view.CustomTextView;

public final class AdapterDescriptionAdsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextView description;

  @NonNull
  public final CustomTextView price;

  @NonNull
  public final CustomTextView fullPrice;

  @NonNull
  public final LinearLayout partOfFlashSale;

  @NonNull
  public final TimeAffCountDown countdown;

  @NonNull
  public final AppCompatCheckedTextView notification;

  private AdapterDescriptionAdsBinding(@NonNull LinearLayout rootView, @NonNull CustomTextView description, @NonNull CustomTextView price, @NonNull CustomTextView fullPrice, @NonNull LinearLayout partOfFlashSale, @NonNull TimeAffCountDown countdown, @NonNull AppCompatCheckedTextView notification) {
    this.rootView = rootView;
    this.description = description;
    this.price = price;
    this.fullPrice = fullPrice;
    this.partOfFlashSale = partOfFlashSale;
    this.countdown = countdown;
    this.notification = notification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDescriptionAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the inflated root rather than
    // the parent, and bind needs that because it casts this root to LinearLayout; the parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.adapter_description_ads, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDescriptionAdsBinding bind(@NonNull View rootView) {
    // id follows the lookups: if description, price and full_price are found but
    // part_of_flash_sale is missing, the break leaves id on part_of_flash_sale and the message
    // names it.
    int id;
    missingId: {
      id = R.id.description;
      CustomTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.price;
      CustomTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.full_price;
      CustomTextView fullPrice = ViewBindings.findChildViewById(rootView, id);
      if (fullPrice == null) {
        break missingId;
      }

      id = R.id.part_of_flash_sale;
      LinearLayout partOfFlashSale = ViewBindings.findChildViewById(rootView, id);
      if (partOfFlashSale == null) {
        break missingId;
      }

      id = R.id.countdown;
      TimeAffCountDown countdown = ViewBindings.findChildViewById(rootView, id);
      if (countdown == null) {
        break missingId;
      }

      id = R.id.notification;
      AppCompatCheckedTextView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new AdapterDescriptionAdsBinding((LinearLayout) rootView, description, price, fullPrice, partOfFlashSale, countdown, notification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
