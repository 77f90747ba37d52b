/*
 * Handles clicks from several ShopperUploadActivity buttons, chosen by `type`. Values 0 and above
 * 2 open the system image picker, 1 submits, and 2 clears the chosen image. Submit and clear both
 * depend on the activity's imageUri: submit does nothing while it is null, and clear sets it back
 * to null and disables submit.
 */
package app.shopper;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.velvenex.android.module.shopper.ShopperUploadActivity;
import com.velvenex.android.utility.customview.RoundedView;
import com.velvenex.android.utility.customview.loading.CustomLoading;

import app.glide.DimenUtils;

import app.ui.widget.ViewUtils;

public final class ShopperUploadClickListener implements View.OnClickListener {

    /**
     * Selects the action: 1 submits, 2 clears, and every other value opens the picker.
     */
    public final int type;
    public final ShopperUploadActivity shopperUploadActivity;

    public ShopperUploadClickListener(ShopperUploadActivity shopperUploadActivity, int i2) {
        this.type = i2;
        this.shopperUploadActivity = shopperUploadActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ShopperUploadActivity shopperActivity = this.shopperUploadActivity;
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setType("image/*");
                // The resolveActivity check avoids launching when no app can handle the image pick
                // intent. The result returns to the activity under request code 201.
                if (intent.resolveActivity(shopperActivity.getPackageManager()) != null) {
                    shopperActivity.startActivityForResult(intent, 201);
                }
                return;
            }
            case 1: {
                ShopperUploadActivity shopperActivity = this.shopperUploadActivity;
                // A tap without a chosen image is ignored. Otherwise the loader is shown before
                // the chat room request starts.
                if (shopperActivity.getImageUri() != null) {
                    CustomLoading customLoading = shopperActivity.getBinding().loading;
                    ViewUtils.show(customLoading);
                    shopperActivity.getChatViewModel().createChatRoom(String.valueOf(shopperActivity.getShopperId()));
                }
                return;
            }
            case 2: {
                ShopperUploadActivity shopperActivity = this.shopperUploadActivity;
                RoundedView roundedView = shopperActivity.getBinding().layoutImg;
                // Swaps the preview back to the upload prompt.
                ViewUtils.hide(roundedView);
                LinearLayoutCompat linearLayoutCompat = shopperActivity.getBinding().layoutUpload;
                ViewUtils.show(linearLayoutCompat);
                // Submit stays disabled until an image is chosen again.
                shopperActivity.getBinding().submit.setEnabled(false);
                // Loading an empty string with transparent placeholder and error drawables leaves
                // the image view blank instead of showing the previous picture.
                DimenUtils.glideWith(shopperActivity).asDrawable().load("").centerCrop().placeholder(new ColorDrawable(Color.TRANSPARENT)).error(new ColorDrawable(Color.TRANSPARENT)).into(shopperActivity.getBinding().img);
                shopperActivity.setImageUri(null);
                return;
            }
            default: {
                // Same picker launch as case 0, under the same request code.
                ShopperUploadActivity shopperActivity = this.shopperUploadActivity;
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setType("image/*");
                if (intent.resolveActivity(shopperActivity.getPackageManager()) != null) {
                    shopperActivity.startActivityForResult(intent, 201);
                }
                return;
            }
        }
    }
}
