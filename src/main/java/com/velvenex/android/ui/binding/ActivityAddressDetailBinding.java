// Generated-style view binding for layout/activity_address_detail.xml.
package com.velvenex.android.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velvenex.android.R;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;
import com.velvenex.android.utility.customview.view.CustomButtonVelvenex;
import com.velvenex.android.utility.customview.view.CustomEditText;

/**
 * Holds the root FrameLayout and the eleven views of the address form. bind finds them all once,
 * and they are kept as final non-null fields.
 */
public final class ActivityAddressDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CustomToolBar toolbar;

  /**
   * The eight address edit texts map one to one to the layout ids: name, mobile, province,
   * district, sub-district, post code, address and address name.
   */
  @NonNull
  public final CustomEditText addressAddShippingName;

  @NonNull
  public final CustomEditText addressAddShippingMobile;

  @NonNull
  public final CustomEditText addressAddShippingProvince;

  @NonNull
  public final CustomEditText addressAddShippingDistrict;

  @NonNull
  public final CustomEditText addressAddShippingSubDistrict;

  @NonNull
  public final CustomEditText addressAddShippingPostCode;

  @NonNull
  public final CustomEditText addressAddShippingAddress;

  @NonNull
  public final CustomEditText addressAddShippingAddressName;

  /**
   * The form's submit button, a custom button view.
   */
  @NonNull
  public final CustomButtonVelvenex addAddressSubmit;

  /**
   * Loading indicator shown over the form.
   */
  @NonNull
  public final CustomLoading loading;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityAddressDetailBinding(@NonNull FrameLayout rootView, @NonNull CustomToolBar toolbar, @NonNull CustomEditText addressAddShippingName, @NonNull CustomEditText addressAddShippingMobile, @NonNull CustomEditText addressAddShippingProvince, @NonNull CustomEditText addressAddShippingDistrict, @NonNull CustomEditText addressAddShippingSubDistrict, @NonNull CustomEditText addressAddShippingPostCode, @NonNull CustomEditText addressAddShippingAddress, @NonNull CustomEditText addressAddShippingAddressName, @NonNull CustomButtonVelvenex addAddressSubmit, @NonNull CustomLoading loading) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.addressAddShippingName = addressAddShippingName;
    this.addressAddShippingMobile = addressAddShippingMobile;
    this.addressAddShippingProvince = addressAddShippingProvince;
    this.addressAddShippingDistrict = addressAddShippingDistrict;
    this.addressAddShippingSubDistrict = addressAddShippingSubDistrict;
    this.addressAddShippingPostCode = addressAddShippingPostCode;
    this.addressAddShippingAddress = addressAddShippingAddress;
    this.addressAddShippingAddressName = addressAddShippingAddressName;
    this.addAddressSubmit = addAddressSubmit;
    this.loading = loading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the root tag's layout params are not
    // applied until a caller attaches the view.
    View root = inflater.inflate(R.layout.activity_address_detail, null, false);
    return bind(root);
  }

  @NonNull
  private static ActivityAddressDetailBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the first
    // missing view.
    int id;
    // Labelled block: any lookup that returns null breaks out, skips the return and reaches the
    // exception below.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches the views below rootView, not rootView itself.
      CustomToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.address_add_shipping_name;
      CustomEditText addressAddShippingName = ViewBindings.findChildViewById(rootView, id);
      if (addressAddShippingName == null) {
        break missingId;
      }

      id = R.id.address_add_shipping_mobile;
      CustomEditText addressAddShippingMobile = ViewBindings.findChildViewById(rootView, id);
      if (addressAddShippingMobile == null) {
        break missingId;
      }

      id = R.id.address_add_shipping_province;
      CustomEditText addressAddShippingProvince = ViewBindings.findChildViewById(rootView, id);
      if (addressAddShippingProvince == null) {
        break missingId;
      }

      id = R.id.address_add_shipping_district;
      CustomEditText addressAddShippingDistrict = ViewBindings.findChildViewById(rootView, id);
      if (addressAddShippingDistrict == null) {
        break missingId;
      }

      id = R.id.address_add_shipping_sub_district;
      CustomEditText addressAddShippingSubDistrict = ViewBindings.findChildViewById(rootView, id);
      if (addressAddShippingSubDistrict == null) {
        break missingId;
      }

      id = R.id.address_add_shipping_post_code;
      CustomEditText addressAddShippingPostCode = ViewBindings.findChildViewById(rootView, id);
      if (addressAddShippingPostCode == null) {
        break missingId;
      }

      id = R.id.address_add_shipping_address;
      CustomEditText addressAddShippingAddress = ViewBindings.findChildViewById(rootView, id);
      if (addressAddShippingAddress == null) {
        break missingId;
      }

      id = R.id.address_add_shipping_address_name;
      CustomEditText addressAddShippingAddressName = ViewBindings.findChildViewById(rootView, id);
      if (addressAddShippingAddressName == null) {
        break missingId;
      }

      id = R.id.add_address_submit;
      CustomButtonVelvenex addAddressSubmit = ViewBindings.findChildViewById(rootView, id);
      if (addAddressSubmit == null) {
        break missingId;
      }

      id = R.id.loading;
      CustomLoading loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's root tag must be one, or a
      // ClassCastException is thrown.
      return new ActivityAddressDetailBinding((FrameLayout) rootView, toolbar, addressAddShippingName, addressAddShippingMobile, addressAddShippingProvince, addressAddShippingDistrict, addressAddShippingSubDistrict, addressAddShippingPostCode, addressAddShippingAddress, addressAddShippingAddressName, addAddressSubmit, loading);
    }
    // getResourceName gives the full name, e.g. a missing loading view reports
    // "package:id/loading".
    String missingId = rootView.getResources().getResourceName(id);
    // The throw replaces a null result, so a layout missing any of the eleven views fails at
    // inflate time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
