/*
 * Fills ShopperActivity's profile screen from a ShopperCreditModel when `type` is 0, and shows an
 * error for any other value. The same object also labels the two tabs of a TabLayoutMediator.
 * Filling the profile hides the loader and loads the avatar with Glide, falling back to a default
 * drawable. It toggles the recommend badge, loads up to three shop images, and sets the name, id,
 * description and statistics, with numbers passed through ShareUtils.formatNumber.
 */
package app.shopper;

import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.Observer;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.velvenex.android.R;
import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.model.shopper.ShopperCreditModel;
import com.velvenex.android.model.user.badge.BadgeModel;
import com.velvenex.android.module.shopper.ShopperActivity;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;

import app.glide.DimenUtils;

import java.util.Arrays;

import app.ui.widget.ViewUtils;

import utils.ShareUtils;

public final class ShopperObserver implements Observer, TabLayoutMediator.TabConfigurationStrategy {

    /**
     * 0 selects the profile branch; every other value selects the error branch.
     */
    public final int type;
    public final ShopperActivity shopperActivity;

    public ShopperObserver(ShopperActivity shopperActivity, int i2) {
        this.type = i2;
        this.shopperActivity = shopperActivity;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i2) {
        ShopperActivity shopperActivity = this.shopperActivity;
        // Position 0 gets the event label; every other position gets the product label.
        tab.setText(i2 == 0 ? shopperActivity.getString(R.string.credit_shopper_event) : shopperActivity.getString(R.string.credit_shopper_product));
    }

    @Override
    public void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                ShopperActivity shopperActivity = this.shopperActivity;
                ShopperCreditModel shopperCreditModel = (ShopperCreditModel) obj;
                CustomLoading customLoading = shopperActivity.getBinding().loading;
                ViewUtils.hide(customLoading);
                // The same avatar drawable serves as both placeholder and error image, so a
                // missing or failing URL still shows a default avatar.
                DimenUtils.glideWith(shopperActivity).load(shopperCreditModel.getProfile_image_url()).placeholder(R.drawable.ic_avatar_11).error(R.drawable.ic_avatar_11).into(shopperActivity.getBinding().imgProfile);
                BadgeModel badge = shopperCreditModel.getBadge();
                boolean booleanValue;
                Boolean recommend;
                // The badge is shown only when a badge exists and its recommend flag is TRUE; a
                // null badge or a null flag hides it.
                if (badge != null && (recommend = badge.getRecommend()) != null) {
                    booleanValue = recommend;
                } else {
                    booleanValue = false;
                }
                if (booleanValue) {
                    CustomImageView customImageView = shopperActivity.getBinding().imgBadgeProfile;
                    ViewUtils.show(customImageView);
                } else {
                    CustomImageView customImageView2 = shopperActivity.getBinding().imgBadgeProfile;
                    ViewUtils.hide(customImageView2);
                }
                // With no shop images the whole row is hidden. Otherwise its visibility is left as
                // it already was.
                if (shopperCreditModel.getShop_images().isEmpty()) {
                    LinearLayoutCompat linearLayoutCompat = shopperActivity.getBinding().layoutImg;
                    ViewUtils.hide(linearLayoutCompat);
                }
                // Each slot is filled only if enough images exist: two images fill img1 and img2
                // and leave img3 untouched. A null URL is passed on as "".
                if (shopperCreditModel.getShop_images().size() >= 1) {
                    String url = shopperCreditModel.getShop_images().get(0).getUrl();
                    if (url == null) {
                        url = "";
                    }
                    CustomImageView customImageView3 = shopperActivity.getBinding().img1;
                    shopperActivity.loadImage(url, customImageView3);
                }
                if (shopperCreditModel.getShop_images().size() >= 2) {
                    String url2 = shopperCreditModel.getShop_images().get(1).getUrl();
                    if (url2 == null) {
                        url2 = "";
                    }
                    CustomImageView customImageView4 = shopperActivity.getBinding().img2;
                    shopperActivity.loadImage(url2, customImageView4);
                }
                if (shopperCreditModel.getShop_images().size() >= 3) {
                    String url3 = shopperCreditModel.getShop_images().get(2).getUrl();
                    if (url3 == null) {
                        url3 = "";
                    }
                    CustomImageView customImageView5 = shopperActivity.getBinding().img3;
                    shopperActivity.loadImage(url3, customImageView5);
                }
                shopperActivity.getBinding().tvName.setText(shopperCreditModel.getDisplay_name());
                TextView textView = shopperActivity.getBinding().tvId;
                String string = shopperActivity.getString(R.string.credit_dialog_id);
                // The shopper id is inserted into the string resource's format placeholder; the
                // copied one-element array is just the single argument.
                String format = String.format(string, Arrays.copyOf(new Object[]{shopperCreditModel.getId()}, 1));
                textView.setText(format);
                shopperActivity.getBinding().tvDescription.setText(shopperCreditModel.getShop_description());
                ((CustomTextView) shopperActivity.getBinding().layoutCompletedOrders.value).setText(ShareUtils.formatNumber(String.valueOf(shopperCreditModel.getCompleted_orders())));
                // The average response value is formatted first, then inserted into the chat
                // string resource.
                TextView textView2 = (CustomTextView) shopperActivity.getBinding().layoutResponseChat.value;
                String string2 = shopperActivity.getString(R.string.event_form_item_item_chat);
                String format2 = String.format(string2, Arrays.copyOf(new Object[]{ShareUtils.formatNumber(shopperCreditModel.getAverage_response_chat())}, 1));
                textView2.setText(format2);
                // The null check runs first, so the unboxing comparison with 0 never sees null. A
                // null or zero score shows "-", while a score of 4.5 shows formatNumber("4.5").
                if (shopperCreditModel.getScore() == null || shopperCreditModel.getScore() == 0.0f) {
                    ((CustomTextView) shopperActivity.getBinding().layoutScore.value).setText("-");
                    return;
                } else {
                    ((CustomTextView) shopperActivity.getBinding().layoutScore.value).setText(ShareUtils.formatNumber(shopperCreditModel.getScore().toString()));
                    return;
                }
            default:
                // Error branch: the loader is hidden before the error is shown.
                ShopperActivity shopperActivity2 = this.shopperActivity;
                ErrorModel errorModel = (ErrorModel) obj;
                CustomLoading customLoading2 = shopperActivity2.getBinding().loading;
                ViewUtils.hide(customLoading2);
                shopperActivity2.showError(errorModel);
                return;
        }
    }
}
