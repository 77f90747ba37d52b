/*
 * Keeps the address picker's title in step with navigation. Registered as a back-stack listener,
 * it runs after each push or pop of the fragment stack. It reads the page of the topmost
 * AddressSelectFragment and looks up that page's localized title string. It then passes the string
 * to the view model's postMessage instead of touching the toolbar itself.
 */
package address.select;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.velvenex.android.R;
import com.velvenex.android.module.address.detail.select.AddressSelectActivity;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

// Sets the toolbar title to match the page that is now on top of the fragment stack.
public final class AddressTitleUpdater implements FragmentManager.OnBackStackChangedListener {
    /**
     * Supplies the fragment manager, the string resources and the view model; it is checked
     * non-null on every callback.
     */
    public final AddressSelectActivity activity;

    public AddressTitleUpdater(AddressSelectActivity addressSelectActivity) {
        this.activity = addressSelectActivity;
    }

    @Override
    public final void onBackStackChanged() {
        final AddressSelectActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The last entry of this list is treated as the page now on screen.
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        Intrinsics.checkNotNullExpressionValue(fragments, "supportFragmentManager.fragments");
        // lastOrNull gives null for an empty list, and null fails the instanceof test, so an empty
        // stack or a fragment of another kind leaves the title unchanged.
        Fragment fragment = CollectionsKt.lastOrNull(fragments);
        if (fragment instanceof AddressSelectFragment) {
            switch (((AddressSelectFragment) fragment).getPage()) {
                // The post code page takes a string resource without the _title suffix that the
                // other three pages use.
                case "page_post_code":
                    AddressSelectViewModel viewModel = activity.getViewModel();
                    String string = activity.getString(R.string.address_add_shipping_post_code);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.address_add_shipping_post_code)");
                    viewModel.postMessage(string);
                    return;
                case "page_district":
                    AddressSelectViewModel viewModel2 = activity.getViewModel();
                    String string2 = activity.getString(R.string.address_add_shipping_district_title);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.addre…_shipping_district_title)");
                    viewModel2.postMessage(string2);
                    return;
                case "page_province":
                    AddressSelectViewModel viewModel3 = activity.getViewModel();
                    String string3 = activity.getString(R.string.address_add_shipping_province_title);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.addre…_shipping_province_title)");
                    viewModel3.postMessage(string3);
                    return;
                case "page_sub_district":
                    AddressSelectViewModel viewModel4 = activity.getViewModel();
                    String string4 = activity.getString(R.string.address_add_shipping_sub_district_title);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.addre…pping_sub_district_title)");
                    viewModel4.postMessage(string4);
                    return;
                // A page name other than these four posts nothing.
                default:
                    return;
            }
        }
    }
}
