/*
 * Routes the clicks of thirty screens, adapters, view holders and widgets through one listener
 * class. Each constructor stores its argument in target and sets a matching actionId. onClick
 * switches on that id, casts target back to the type that constructor took, and runs that screen's
 * action, usually through the target's binding, view model or callback fields. Every id from 0 to
 * 29 is set by exactly one constructor, so each case's cast matches what was stored, and id 29
 * lands in the default branch. Any throwable raised by an action, checked or not, leaves onClick
 * unchanged.
 */
package app.base;

import app.coupon.CouponFragment;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.URLUtil;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.address.AddressViewModelCallsKt;
import app.address.observers.RequiredValidator;
import app.setting.ReasonDetailValidator;
import app.setting.ReasonRadioValidator;

import com.velvenex.android.R;
import com.velvenex.android.model.address.AddressModel;
import com.velvenex.android.model.ads.AdsListResponse;
import com.velvenex.android.model.coupon.CouponModel;
import com.velvenex.android.model.coupon.MyCouponModel;
import com.velvenex.android.model.user.settingnoti.SettingNotificationModelRequest;
import com.velvenex.android.module.address.detail.AddressDetailActivity;
import com.velvenex.android.module.address.list.AddressListActivity;
import com.velvenex.android.module.ads.DetailAdsActivity;
import com.velvenex.android.module.auth.login.LoginActivity;
import com.velvenex.android.module.force.ForceUpdateActivity;
import com.velvenex.android.module.image.ImageViewActivity;
import com.velvenex.android.module.image.ImageViewMultipleActivity;
import com.velvenex.android.module.main.account.delete.DeleteAccountActivity;
import com.velvenex.android.module.main.account.history.review.ReviewShopperActivity;
import com.velvenex.android.module.main.chat.list.ChatListActivity;
import com.velvenex.android.module.main.coupon.mycoupon.online.MyCouponDetailOnlineActivity;
import com.velvenex.android.module.main.coupon.payment.GalvaNiaQrActivity;
import com.velvenex.android.module.main.nearby.NearbyActivity;
import com.velvenex.android.module.payment.PaymentActivity;
import com.velvenex.android.module.setting.ReportActivity;
import com.velvenex.android.module.setting.notification.NotificationSettingActivity;
import com.velvenex.android.module.shopper.ShopperActivity;
import com.velvenex.android.module.shopper.ShopperUploadActivity;
import com.velvenex.android.module.webview.WebViewActivity;
import com.velvenex.android.utility.customview.empty.EmptyView;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.payment.AddressWidget;
import com.velvenex.android.utility.customview.payment.DiscountWidget;
import com.velvenex.android.utility.customview.review.ReviewWidget;
import com.velvenex.android.utility.customview.view.CustomEditText;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;

import app.viewmodel.AddressViewModel;
import app.viewmodel.AdsViewModel;
import app.viewmodel.ProfileSelectViewModel;
import app.viewmodel.SaveNotificationActionKt;
import app.viewmodel.SettingViewModel;
import app.viewmodel.ShopperViewModel;

import java.io.File;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.cachapa.expandablelayout.ExpandableLayout;

import databinding.AdapterMyHistoryOrderBinding;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import app.prefs.SecurePrefs;
import app.glide.DimenUtils;
import app.analytics.AnalyticsTracker;
import app.ui.widget.ViewUtils;
import permission.PermissionHelper;
import app.event2.EventFormAdapter;
import ads.AdsListAdapter;
import promotion.ui.HomeAdapter;
import app.payment.howtopay.HowToPayAdapter;
import app.review.ReviewImageAdapter;
import app.coupon.ui.CouponAdapter;
import app.coupon.ui.MyCouponAdapter;

/**
 * Shared click listener; the constructor used decides which screen's click action runs.
 */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the case onClick runs. Only the constructors assign it, each with a distinct value
     * from 0 to 29, so it always agrees with the runtime type of target.
     */
    public final int actionId;
    /**
     * Holds the object the action works on, typed Object so one field can carry any of the thirty
     * argument types. onClick casts it back according to actionId, and the listener keeps a strong
     * reference to it for as long as the listener itself is held.
     */
    public final Object target;

    /**
     * Each case ends in return, so one click runs exactly one action. No case reads the view
     * argument; everything comes from target.
     */
    @Override
    public final void onClick(View view) {
        // The whole switch is wrapped so that a checked exception, such as one from opening the
        // output stream in case 16, can leave onClick without a throws clause. Runtime exceptions
        // and errors go through the same path unchanged.
        try {
            int i = this.actionId;

            switch (i) {
                case 0: {
                    BaseActivity activity = (BaseActivity) this.target;
                    activity.getAppUpdateManager().completeUpdate();
                    return;
                }

                case 1: {
                    AddressDetailActivity activity = (AddressDetailActivity) this.target;
                    // The same RequiredValidator is attached to each field's text-change hook
                    // before the one-off checks below run. Fields that fail now can then be
                    // re-checked as the user edits them.
                    activity.getBinding().addressAddShippingName.setValidateOnTextChange(RequiredValidator.INSTANCE);
                    activity.getBinding().addressAddShippingMobile.setValidateOnTextChange(RequiredValidator.INSTANCE);
                    activity.getBinding().addressAddShippingProvince.setValidateOnTextChange(RequiredValidator.INSTANCE);
                    activity.getBinding().addressAddShippingDistrict.setValidateOnTextChange(RequiredValidator.INSTANCE);
                    activity.getBinding().addressAddShippingSubDistrict.setValidateOnTextChange(RequiredValidator.INSTANCE);
                    activity.getBinding().addressAddShippingPostCode.setValidateOnTextChange(RequiredValidator.INSTANCE);
                    activity.getBinding().addressAddShippingAddress.setValidateOnTextChange(RequiredValidator.INSTANCE);
                    // every field is validated so each one shows its own error
                    boolean nameValid = activity.getBinding().addressAddShippingName.validate(RequiredValidator.INSTANCE);
                    // A ternary is used instead of && so that each validate call always runs. For
                    // example, if the name fails and the mobile passes, the mobile field still
                    // gets validated and valid stays false.
                    boolean valid = activity.getBinding().addressAddShippingMobile.validate(RequiredValidator.INSTANCE) ? nameValid : false;
                    valid = activity.getBinding().addressAddShippingProvince.validate(RequiredValidator.INSTANCE) ? valid : false;
                    valid = activity.getBinding().addressAddShippingDistrict.validate(RequiredValidator.INSTANCE) ? valid : false;
                    valid = activity.getBinding().addressAddShippingSubDistrict.validate(RequiredValidator.INSTANCE) ? valid : false;
                    valid = activity.getBinding().addressAddShippingPostCode.validate(RequiredValidator.INSTANCE) ? valid : false;
                    valid = activity.getBinding().addressAddShippingAddress.validate(RequiredValidator.INSTANCE) ? valid : false;

                    // When any field fails, nothing else happens here: each field shows its own
                    // error, the loading view stays hidden and no view model call is made.
                    if (valid) {
                        CustomLoading loading = activity.getBinding().loading;
                        // The loading view is shown here but is not hidden anywhere in this
                        // method.
                        ViewUtils.show(loading);
                        String page = activity.page;
                        // page and editingAddressId behave as lateinit properties. If either was
                        // never assigned, the call throws UninitializedPropertyAccessException,
                        // and the throw null after it is never reached.
                        if (page == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("page");
                            throw null;
                        }

                        // "page_add" is the same value case 2 sends as the page_id extra when it
                        // opens this screen for a new address. Any other page value takes the edit
                        // path, which also needs editingAddressId.
                        if (Intrinsics.areEqual(page, "page_add")) {
                            AddressViewModel viewModel = activity.getViewModel();
                            // collectAddress is called only after every field has passed
                            // validation, so it builds the model from inputs that were all
                            // non-empty at the time of the check.
                            AddressModel model = activity.collectAddress();
                            AddressViewModelCallsKt.addAddress(viewModel, model);
                        } else {
                            AddressViewModel viewModel = activity.getViewModel();
                            String addressId = activity.editingAddressId;
                            if (addressId == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("id");
                                throw null;
                            }

                            AddressViewModelCallsKt.editAddress(viewModel, addressId, activity.collectAddress());
                        }
                    }
                    return;
                }

                case 2: {
                    AddressListActivity activity = (AddressListActivity) this.target;
                    AddressModel model = new AddressModel();
                    // Opens the detail screen in add mode with a fresh, empty AddressModel as its
                    // item. The result comes back to this list activity's onActivityResult under
                    // request code 301.
                    Intent intent = new Intent(activity, AddressDetailActivity.class);
                    intent.putExtra("page_id", "page_add");
                    intent.putExtra("item", model);
                    activity.startActivityForResult(intent, 301);
                    return;
                }

                case 3: {
                    DetailAdsActivity activity = (DetailAdsActivity) this.target;
                    // Nothing happens if the ad response has not been loaded yet.
                    AdsListResponse response = activity.adsResponse;
                    if (response != null) {
                        AdsViewModel viewModel = activity.getViewModel();
                        String adsId = response.getId();
                        // A null ad id is sent as an empty string both to the purchase log and,
                        // below, to analytics, so both calls still run when the id is missing.
                        if (adsId == null) {
                            adsId = "";
                        }

                        viewModel.sendAdsLogPurchase(adsId);
                        String itemId = response.getId();
                        if (itemId == null) {
                            itemId = "";
                        }

                        Integer price = response.getPrice();
                        // The price reaches the tracker as a Double, or as null rather than zero
                        // when it is missing. For example, a price of 150 is sent as 150.0.
                        AnalyticsTracker.INSTANCE.trackAffiliateItem("aff-item-purchase", itemId, response.getTitle(),
                                price != null ? Double.valueOf(price.intValue()) : null);
                        // The purchase log and the analytics event above run before this check, so
                        // they are recorded even when there is no link to open.
                        String linkUrl = String.valueOf(response.getLinkUrl());
                        if (linkUrl.length() != 0) {
                            // guessUrl normalizes the stored link, adding an http scheme when it
                            // has none, before ACTION_VIEW hands it to whatever app handles that
                            // URL.
                            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(URLUtil.guessUrl(linkUrl))));
                        }
                    }

                    return;
                }

                case 4: {
                    AdsListAdapter adapter = (AdsListAdapter) this.target;
                    Function0<Unit> listener = adapter.onRefreshListener;
                    // Unlike the other listener cases, a missing refresh listener is not skipped
                    // here. checkNotNull throws a NullPointerException instead.
                    Intrinsics.checkNotNull(listener);
                    listener.invoke();
                    return;
                }

                case 5: {
                    ForceUpdateActivity activity = (ForceUpdateActivity) this.target;
                    try {
                        // The market: scheme opens the store app. When no installed app handles
                        // it, startActivity throws ActivityNotFoundException and the same listing
                        // opens as a web page. If that also has no handler, the second exception
                        // propagates out of onClick.
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.velvenex.android")));
                    } catch (ActivityNotFoundException e) {
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.velvenex.android")));
                    }
                    return;
                }

                case 6: {
                    ImageViewActivity activity = (ImageViewActivity) this.target;
                    // Cases 6, 7 and 25 do the same as the system back button on their screens.
                    activity.onBackPressed();
                    return;
                }

                case 7: {
                    ImageViewMultipleActivity activity = (ImageViewMultipleActivity) this.target;
                    activity.onBackPressed();
                    return;
                }

                case 8: {
                    DeleteAccountActivity activity = (DeleteAccountActivity) this.target;
                    activity.deleteAccount();
                    return;
                }

                case 9: {
                    ReviewShopperActivity activity = (ReviewShopperActivity) this.target;
                    // The checkbox is toggled before updateBuyerNameDisplay runs, so that method
                    // reads the new checked state.
                    activity.getBinding().checkNameNotDisplay.toggle();
                    activity.updateBuyerNameDisplay();
                    return;
                }

                case 10: {
                    ReviewImageAdapter adapter = (ReviewImageAdapter) this.target;
                    Function1<Integer, Unit> listener = adapter.getOnPositionSelected();
                    // A missing listener makes the tap do nothing. With 3 images already held, the
                    // listener receives 5; with 8 images it receives 0.
                    if (listener != null) {
                        // number of images that can still be added, out of 8
                        listener.invoke(8 - adapter.getImages().size());
                    }

                    return;
                }

                case 11: {
                    ChatListActivity activity = (ChatListActivity) this.target;
                    ConstraintLayout warningLayout = activity.getBinding().warningLayout;
                    // The banner is hidden at once and the choice is stored in SecurePrefs in the
                    // same tap, so the saved flag and the screen agree afterwards.
                    ViewUtils.hide(warningLayout);
                    SecurePrefs.INSTANCE.putBoolean("show_warning", false);
                    return;
                }

                case 12: {
                    CouponAdapter adapter = (CouponAdapter) this.target;
                    Function0<Unit> listener = adapter.onRefreshListener;
                    // Cases 12 and 13 silently ignore the tap when no callback has been set.
                    if (listener != null) {
                        listener.invoke();
                    }

                    return;
                }

                case 13: {
                    MyCouponAdapter adapter = (MyCouponAdapter) this.target;
                    Function0<Unit> listener = adapter.onSeeAllClick;
                    if (listener != null) {
                        listener.invoke();
                    }

                    return;
                }

                case 14: {
                    CouponFragment fragment = (CouponFragment) this.target;
                    // Posts null as the selected event. setValue delivers synchronously to
                    // observers on the main thread, which is where click callbacks run.
                    fragment.getUserViewModel().getSelectEvent().setValue(null);
                    return;
                }

                case 15: {
                    MyCouponDetailOnlineActivity activity = (MyCouponDetailOnlineActivity) this.target;
                    MyCouponModel model = activity.model;
                    // model behaves as a lateinit property. Reading it before assignment throws
                    // UninitializedPropertyAccessException, both here and on the second read
                    // below.
                    if (model == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("model");
                        throw null;
                    }

                    CouponModel coupon = model.getCoupon();
                    String shopUrl;
                    if (coupon == null) {
                        shopUrl = null;
                    } else {
                        shopUrl = coupon.getShop_url();
                    }

                    // Nothing opens when the coupon, or its shop URL, is missing or empty. The URL
                    // is read again from the model below and opened only if that read is also
                    // non-empty.
                    if (shopUrl != null && shopUrl.length() != 0) {
                        MyCouponModel currentModel = activity.model;
                        if (currentModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("model");
                            throw null;
                        }

                        String url = "";
                        CouponModel currentCoupon = currentModel.getCoupon();
                        if (currentCoupon != null) {
                            String currentShopUrl = currentCoupon.getShop_url();
                            if (currentShopUrl != null) {
                                url = currentShopUrl;
                            }
                        }

                        if (url.length() != 0) {
                            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(URLUtil.guessUrl(url))));
                        }
                    }

                    return;
                }

                case 16: {
                    GalvaNiaQrActivity activity = (GalvaNiaQrActivity) this.target;
                    View qrImage = (CustomImageView) activity.getBinding().layoutQr.qrImage;
                    // Renders the QR view as it currently appears into a bitmap of its laid-out
                    // size. If the view has not been laid out yet, its width or height is 0 and
                    // createBitmap throws IllegalArgumentException.
                    Bitmap bitmap = Bitmap.createBitmap(qrImage.getWidth(), qrImage.getHeight(), Bitmap.Config.ARGB_8888);
                    qrImage.draw(new Canvas(bitmap));
                    String appName = activity.getString(R.string.app_name);
                    // The display name is the current local time to the second, so two saves
                    // within the same second get the same name. No file extension is added; the
                    // MIME type below carries the format.
                    String fileName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                    // From API 29 on, the image is written through MediaStore into a Pictures
                    // subfolder named after the app label, with no storage permission needed.
                    // Older versions take the permission path in the else branch.
                    if (Build.VERSION.SDK_INT >= 29) {
                        ContentValues values = new ContentValues();
                        values.put("_display_name", fileName);
                        values.put("mime_type", "image/jpeg");
                        values.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + appName + File.separator);
                        // Setting is_pending to 1 keeps the new entry hidden from other apps while
                        // its bytes are still being written.
                        values.put("is_pending", 1);
                        Uri uri = activity.getApplication().getContentResolver().insert(MediaStore.Images.Media.getContentUri("external_primary"), values);
                        // insert may return null. checkNotNull then throws a NullPointerException,
                        // and no stream is opened.
                        Intrinsics.checkNotNull(uri);
                        OutputStream stream = activity.getApplication().getContentResolver().openOutputStream(uri);
                        if (bitmap != null) {
                            try {
                                // Compresses as JPEG at quality 100. JPEG has no alpha channel, so
                                // any transparency in the ARGB bitmap is not kept.
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            } catch (Throwable e) {
                                try {
                                    throw e;
                                } finally {
                                    // On a compress failure the stream is closed with the failure
                                    // attached, then the failure is rethrown, so is_pending is
                                    // never cleared and showSaveSuccess is not called.
                                    CloseableKt.closeFinally(stream, e);
                                }
                            }
                        }

                        // On the success path the stream is closed here, before the pending flag
                        // is cleared, so the published file is complete.
                        CloseableKt.closeFinally(stream, null);
                        values.clear();
                        values.put("is_pending", 0);
                        // Clearing is_pending publishes the finished image. showSaveSuccess runs only
                        // after that.
                        activity.getApplication().getContentResolver().update(uri, values, null, null);
                        activity.showSaveSuccess();
                    } else {
                        Intrinsics.checkNotNull(bitmap);
                        PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
                        WeakReference reference = new WeakReference<>(activity);
                        // Below API 29 the image is saved only when storage permission is already
                        // held. Otherwise the permission is requested, and nothing in this method
                        // retries the save after it is granted.
                        if (permissionHelper.hasPermission(reference, PermissionHelper.STORAGE)) {
                            // insertImage uses fileName as the title and the fixed text "des" as
                            // the description, then the success message is shown.
                            MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, fileName, "des");
                            activity.showSaveSuccess();
                        } else {
                            permissionHelper.requestPermission(new WeakReference<>(activity), PermissionHelper.STORAGE);
                        }
                    }

                    return;
                }

                case 17: {
                    EventFormAdapter adapter = (EventFormAdapter) this.target;
                    Function4 listener = adapter.getSubmitListener();
                    if (listener != null) {
                        // The shopper index is selectedPosition minus 2, and the same value is
                        // passed as the second argument. For example, selectedPosition 5 passes 3
                        // together with shoppers.get(3). A selectedPosition under 2 gives a
                        // negative index.
                        listener.invoke(adapter.getItem(), adapter.getSelectedPosition() - 2, adapter.getShoppers().get(adapter.getSelectedPosition() - 2), adapter.getDescription());
                    }

                    return;
                }

                case 18: {
                    HomeAdapter.HighlightViewHolder holder = (HomeAdapter.HighlightViewHolder) this.target;
                    SecurePrefs prefs = SecurePrefs.INSTANCE;
                    String token = prefs.getString("token");
                    // A non-empty token alone is not enough to open the nearby screen. A user_type
                    // of "type_anonymous" also sends the user to login, as does a missing or empty
                    // token.
                    if (token != null && token.length() != 0 && !Intrinsics.areEqual(prefs.getString("user_type"), "type_anonymous")) {
                        Context context = holder.context;
                        context.startActivity(new Intent(context, NearbyActivity.class));
                    } else {
                        Context context = holder.context;
                        LoginActivity.launch(context);
                    }

                    return;
                }

                case 19: {
                    NearbyActivity activity = (NearbyActivity) this.target;
                    activity.reload();
                    return;
                }

                case 20: {
                    PaymentActivity activity = (PaymentActivity) this.target;
                    ProfileSelectViewModel viewModel = activity.getQrViewModel();
                    CustomImageView qrImage = (CustomImageView) activity.getBinding().layoutPaymentStepOne.img;
                    viewModel.captureViewToGallery(activity, qrImage, null, 0);
                    return;
                }

                case 21: {
                    HowToPayAdapter.HowToPayViewHolder holder = (HowToPayAdapter.HowToPayViewHolder) this.target;
                    ExpandableLayout expandableLayout = (ExpandableLayout) holder.binding.expandableAnswer;
                    // The layout is toggled with animation. Its state is then read back rather
                    // than assumed, and that state picks the elevation and the arrow.
                    if (expandableLayout.isExpanded()) {
                        expandableLayout.setExpanded(false, true);
                    } else {
                        expandableLayout.setExpanded(true, true);
                    }

                    // Expanded rows are raised by 4 dp and show the up arrow. Collapsed rows drop
                    // to 0 dp and show the down arrow.
                    if (((ExpandableLayout) holder.binding.expandableAnswer).isExpanded()) {
                        ((ConstraintLayout) holder.binding.layout).setElevation(DimenUtils.dpToPx(4.0F));
                        Context context = holder.binding.getRoot().getContext();
                        ((CustomTextView) holder.binding.icArrow).setText(context.getString(R.string.untitled_arrowup));
                    } else {
                        ((ConstraintLayout) holder.binding.layout).setElevation(DimenUtils.dpToPx(0.0F));
                        Context context = holder.binding.getRoot().getContext();
                        ((CustomTextView) holder.binding.icArrow).setText(context.getString(R.string.untitled_arrowdown));
                    }

                    return;
                }

                case 22: {
                    ReportActivity activity = (ReportActivity) this.target;
                    // As in case 1, the ternary makes both validators run, so both inputs show
                    // their errors. The report is sent only when both pass.
                    boolean mobileValid = activity.getBinding().mobileInput.validate(ReasonRadioValidator.INSTANCE);
                    boolean valid = activity.getBinding().reasonDetailInput.validate(ReasonDetailValidator.INSTANCE) ? mobileValid : false;
                    if (valid) {
                        CustomLoading loading = activity.getBinding().loading;
                        ViewUtils.show(loading);
                        ShopperViewModel viewModel = activity.getViewModel();
                        // A missing shopper_id extra is sent to reportShopper as an empty string.
                        String shopperId = activity.getIntent().getStringExtra("shopper_id");
                        if (shopperId == null) {
                            shopperId = "";
                        }

                        String reason = "";
                        // Maps the checked radio button to its label text. When none is checked,
                        // the group returns -1, no case matches and reason stays "".
                        switch (activity.getBinding().reasonGroup.getCheckedRadioButtonId()) {
                            case R.id.radio_1:
                                reason = activity.getBinding().radio1.getText().toString();
                                break;
                            case R.id.radio_2:
                                reason = activity.getBinding().radio2.getText().toString();
                                break;
                            case R.id.radio_3:
                                reason = activity.getBinding().radio3.getText().toString();
                                break;
                            case R.id.radio_4:
                                reason = activity.getBinding().radio4.getText().toString();
                                break;
                            default:
                                break;
                        }

                        String mobile = activity.getBinding().mobileInput.getText();
                        String reasonDetail = activity.getBinding().reasonDetailInput.getText();
                        viewModel.reportShopper(shopperId, reason, mobile, reasonDetail);
                    }

                    return;
                }

                case 23: {
                    NotificationSettingActivity activity = (NotificationSettingActivity) this.target;
                    // The saved flag is the opposite of the switch's current checked state,
                    // meaning the state after this tap. The switch is toggled afterwards.
                    activity.modelRequest.setNoti_promotion(!activity.getBinding().switchButton.isChecked());
                    // The request goes out with the new flag before the switch is toggled on
                    // screen. Both rely on the one modelRequest object held by the activity, which
                    // keeps the value it was just given.
                    SettingViewModel viewModel = activity.getViewModel();
                    SettingNotificationModelRequest request = activity.modelRequest;
                    SaveNotificationActionKt.setNotificationSetting(viewModel, request);
                    activity.getBinding().switchButton.toggle();
                    return;
                }

                case 24: {
                    ShopperActivity activity = (ShopperActivity) this.target;
                    long shopperId = activity.getShopperId();
                    Intent intent = new Intent(activity, ShopperUploadActivity.class);
                    // The shopper id is put as a long extra, so the receiving screen can only get
                    // it back through getLongExtra.
                    intent.putExtra("shopper_id", shopperId);
                    activity.startActivity(intent);
                    return;
                }

                case 25: {
                    WebViewActivity activity = (WebViewActivity) this.target;
                    activity.onBackPressed();
                    return;
                }

                case 26: {
                    EmptyView emptyView = (EmptyView) this.target;
                    // Cases 26, 27 and the default forward the tap to the widget's own callback,
                    // and ignore it when none is set.
                    Function0<Unit> listener = emptyView.buttonClickListener;
                    if (listener != null) {
                        listener.invoke();
                    }

                    return;
                }

                case 27: {
                    AddressWidget widget = (AddressWidget) this.target;
                    Function0<Unit> listener = widget.editClickListener;
                    if (listener != null) {
                        listener.invoke();
                    }

                    return;
                }

                case 28: {
                    DiscountWidget widget = (DiscountWidget) this.target;
                    // Passes the code currently typed into the edit field to the listener. The
                    // binding is checked for assignment only when a listener exists, so a widget
                    // with no listener never throws here.
                    Function1<? super String, Unit> listener = widget.useCodeListener;
                    if (listener != null) {
                        AdapterMyHistoryOrderBinding binding = widget.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        listener.invoke(((CustomEditText) binding.edit).getText());
                    }

                    return;
                }

                default: {
                    // Reached only by actionId 29, which is set only by the ReviewWidget
                    // constructor. Every other constructor sets a value from 0 to 28, each with
                    // its own case above.
                    ReviewWidget widget = (ReviewWidget) this.target;
                    Function0<Unit> listener = widget.editClickListener;
                    if (listener != null) {
                        listener.invoke();
                    }

                    return;
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow always throws by itself, so this throw never executes. It only tells the
            // compiler that the catch block ends the method.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Each constructor pairs one target type with one case id. The ids do not appear in numeric
     * order here, so matching a constructor to its case means reading the number it assigns.
     */
    public ClickDispatcher(CouponFragment fragment) {
        this.actionId = 14;
        this.target = fragment;
    }

    public ClickDispatcher(AddressDetailActivity activity) {
        this.actionId = 1;
        this.target = activity;
    }

    public ClickDispatcher(AddressListActivity activity) {
        this.actionId = 2;
        this.target = activity;
    }

    public ClickDispatcher(DetailAdsActivity activity) {
        this.actionId = 3;
        this.target = activity;
    }

    public ClickDispatcher(ForceUpdateActivity activity) {
        this.actionId = 5;
        this.target = activity;
    }

    public ClickDispatcher(ImageViewActivity activity) {
        this.actionId = 6;
        this.target = activity;
    }

    public ClickDispatcher(ImageViewMultipleActivity activity) {
        this.actionId = 7;
        this.target = activity;
    }

    public ClickDispatcher(DeleteAccountActivity activity) {
        this.actionId = 8;
        this.target = activity;
    }

    public ClickDispatcher(ReviewShopperActivity activity) {
        this.actionId = 9;
        this.target = activity;
    }

    public ClickDispatcher(ChatListActivity activity) {
        this.actionId = 11;
        this.target = activity;
    }

    public ClickDispatcher(MyCouponDetailOnlineActivity activity) {
        this.actionId = 15;
        this.target = activity;
    }

    public ClickDispatcher(GalvaNiaQrActivity activity) {
        this.actionId = 16;
        this.target = activity;
    }

    public ClickDispatcher(NearbyActivity activity) {
        this.actionId = 19;
        this.target = activity;
    }

    public ClickDispatcher(PaymentActivity activity) {
        this.actionId = 20;
        this.target = activity;
    }

    public ClickDispatcher(ReportActivity activity) {
        this.actionId = 22;
        this.target = activity;
    }

    public ClickDispatcher(NotificationSettingActivity activity) {
        this.actionId = 23;
        this.target = activity;
    }

    public ClickDispatcher(ShopperActivity activity) {
        this.actionId = 24;
        this.target = activity;
    }

    public ClickDispatcher(WebViewActivity activity) {
        this.actionId = 25;
        this.target = activity;
    }

    public ClickDispatcher(EmptyView emptyView) {
        this.actionId = 26;
        this.target = emptyView;
    }

    public ClickDispatcher(AddressWidget widget) {
        this.actionId = 27;
        this.target = widget;
    }

    public ClickDispatcher(DiscountWidget widget) {
        this.actionId = 28;
        this.target = widget;
    }

    public ClickDispatcher(ReviewWidget widget) {
        this.actionId = 29;
        this.target = widget;
    }

    public ClickDispatcher(EventFormAdapter adapter) {
        this.actionId = 17;
        this.target = adapter;
    }

    public ClickDispatcher(AdsListAdapter adapter) {
        this.actionId = 4;
        this.target = adapter;
    }

    public ClickDispatcher(HomeAdapter.HighlightViewHolder holder) {
        this.actionId = 18;
        this.target = holder;
    }

    public ClickDispatcher(HowToPayAdapter.HowToPayViewHolder holder) {
        this.actionId = 21;
        this.target = holder;
    }

    public ClickDispatcher(ReviewImageAdapter adapter) {
        this.actionId = 10;
        this.target = adapter;
    }

    /**
     * Case 0 completes the downloaded in-app update.
     */
    public ClickDispatcher(BaseActivity activity) {
        this.actionId = 0;
        this.target = activity;
    }

    public ClickDispatcher(CouponAdapter adapter) {
        this.actionId = 12;
        this.target = adapter;
    }

    public ClickDispatcher(MyCouponAdapter adapter) {
        this.actionId = 13;
        this.target = adapter;
    }

    // rethrows checked exceptions (e.g. from openOutputStream) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast is not checked at run time, and the original throwable is
        // thrown as it is, keeping its type and stack trace.
        throw (T) thrown;
    }
}
