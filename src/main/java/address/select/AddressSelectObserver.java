package address.select;

import android.content.Intent;

import androidx.lifecycle.v_2;

import com.velvenex.android.module.address.detail.select.AddressSelectActivity;

import java.util.List;

import pi.f_2;

public final class AddressSelectObserver implements v_2 {
    // 0: tag list, 1: toolbar title, otherwise: the page whose selection was finished
    public final int type;
    public final AddressSelectActivity activity;

    @Override
    public final void k(final Object obj) {
        // Behaviour is picked by type, fixed at construction, so one class serves three observed
        // values; each instance must be registered on the matching value type, since obj is cast
        // without a check.
        switch (type) {
            case 0: {
                final AddressSelectActivity activity = this.activity;
                List list = (List) obj;
                final int defaultCode = AddressSelectActivity.DEFAULT_CODE;
                f_2.r(activity, "this$0");
                activity.getBinding().tagsView.setTags(list);
                return;
            }
            case 1: {
                final AddressSelectActivity activity = this.activity;
                String title = (String) obj;
                final int defaultCode = AddressSelectActivity.DEFAULT_CODE;
                f_2.r(activity, "this$0");
                activity.getBinding().toolbar.setToolbarTitle(title);
                return;
            }
            default: {
                final AddressSelectActivity activity = this.activity;
                String string = (String) obj;
                final int defaultCode = AddressSelectActivity.DEFAULT_CODE;
                f_2.r(activity, "this$0");
                // A null page key does nothing, leaving the current page open.
                if (string != null) {
                    // Pages run province, district, sub-district, post code; each finished page
                    // opens the next one, seeded with the value just chosen.
                    switch (string) {
                        case "page_district":
                            activity.openPage("page_sub_district", activity.getViewModel().district);
                            break;
                        case "page_sub_district":
                            activity.openPage("page_post_code", activity.getViewModel().subDistrict);
                            break;
                        // The post code page is the last step: all four choices go back to the
                        // caller and the activity closes.
                        case "page_post_code": {
                            final Intent intent = new Intent();
                            intent.putExtra("province", activity.getViewModel().province);
                            intent.putExtra("district", activity.getViewModel().district);
                            intent.putExtra("subDistrict", activity.getViewModel().subDistrict);
                            intent.putExtra("postCode", activity.getViewModel().postCode);
                            // -1 is Activity.RESULT_OK, so the caller sees a successful pick.
                            activity.setResult(-1, intent);
                            activity.finish();
                            break;
                        }
                        case "page_province":
                            activity.openPage("page_district", activity.getViewModel().province);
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
