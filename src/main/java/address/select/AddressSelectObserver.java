/*
 * Reacts to observed updates for the address picker screen, with one class serving three observers
 * chosen by the type field. Tag lists and titles go straight into the activity's binding. A
 * finished page name drives the sequence province, district, sub-district, post code: each step
 * opens the next page with the value just picked. The last step returns all four picked values to
 * the caller and closes the activity.
 */
package address.select;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.velvenex.android.module.address.detail.select.AddressSelectActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AddressSelectObserver implements Observer<Object> {
    // 0: tag list, 1: toolbar title, otherwise: the page whose selection was finished
    public final int type;
    /**
     * Checked non-null at the start of every branch, so a null activity throws before any view is
     * touched.
     */
    public final AddressSelectActivity activity;

    @Override
    public final void onChanged(final Object obj) {
        // Each branch casts obj to the type that its observer is expected to receive; a mismatched
        // value throws ClassCastException.
        switch (type) {
            case 0: {
                final AddressSelectActivity activity = this.activity;
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getBinding().tagContainer.setTags(list);
                return;
            }
            case 1: {
                final AddressSelectActivity activity = this.activity;
                String title = (String) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getBinding().toolbar.setToolbarTitle(title);
                return;
            }
            default: {
                final AddressSelectActivity activity = this.activity;
                String string = (String) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null page name is ignored, and so is any name outside the four known pages.
                if (string != null) {
                    switch (string) {
                        case "page_district":
                            // Example: finishing the district page opens the sub-district page and
                            // hands it the district held in the view model.
                            activity.showPage("page_sub_district", activity.getViewModel().getDistrict());
                            break;
                        case "page_sub_district":
                            activity.showPage("page_post_code", activity.getViewModel().getSubDistrict());
                            break;
                        case "page_post_code": {
                            final Intent intent = new Intent();
                            intent.putExtra("province", activity.getViewModel().getProvince());
                            intent.putExtra("district", activity.getViewModel().getDistrict());
                            intent.putExtra("subDistrict", activity.getViewModel().getSubDistrict());
                            intent.putExtra("postCode", activity.getViewModel().getPostCode());
                            // -1 is Activity.RESULT_OK, so the caller receives the four extras as
                            // a successful pick.
                            activity.setResult(-1, intent);
                            activity.finish();
                            break;
                        }
                        case "page_province":
                            activity.showPage("page_district", activity.getViewModel().getProvince());
                            break;
                        default:
                            break;
                    }
                }
                return;
            }
        }
    }

    public AddressSelectObserver(final AddressSelectActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }
}
