package address.select;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.c0_2;

import com.velvenex.android.R;
import com.velvenex.android.module.address.detail.select.AddressSelectActivity;

import java.util.List;

import pi.f_2;
import th.m_2;

// Sets the toolbar title to match the page that is now on top of the fragment stack.
public final class AddressTitleUpdater implements c0_2.l_2 {
    public final AddressSelectActivity activity;

    public AddressTitleUpdater(AddressSelectActivity addressSelectActivity) {
        this.activity = addressSelectActivity;
    }

    /**
     * Runs whenever the back stack changes, so the title follows both forward navigation and back
     * presses.
     */
    @Override
    public final void a() {
        final AddressSelectActivity activity = this.activity;
        int defaultCode = AddressSelectActivity.DEFAULT_CODE;
        f_2.r(activity, "this$0");
        List<Fragment> fragments = activity.y().J();
        f_2.q(fragments, "supportFragmentManager.fragments");
        // Only the last fragment in the manager's list is checked; if it is not an
        // AddressSelectFragment, the title stays as it was.
        Fragment fragment = m_2.t0(fragments);
        if (fragment instanceof AddressSelectFragment) {
            // Page keys must match those handled in AddressSelectObserver; an unknown key leaves
            // the title unchanged.
            switch (((AddressSelectFragment) fragment).getPageKey()) {
                case "page_post_code":
                    AddressSelectViewModel viewModel = activity.getViewModel();
                    String string = activity.getString(R.string.address_add_shipping_post_code);
                    f_2.q(string, "getString(R.string.address_add_shipping_post_code)");
                    // The title goes through the view model rather than straight to the toolbar,
                    // so the type 1 AddressSelectObserver applies it.
                    viewModel.postMessage(string);
                    return;
                case "page_district":
                    AddressSelectViewModel viewModel2 = activity.getViewModel();
                    String string2 = activity.getString(R.string.address_add_shipping_district_title);
                    f_2.q(string2, "getString(R.string.addre…_shipping_district_title)");
                    viewModel2.postMessage(string2);
                    return;
                case "page_province":
                    AddressSelectViewModel viewModel3 = activity.getViewModel();
                    String string3 = activity.getString(R.string.address_add_shipping_province_title);
                    f_2.q(string3, "getString(R.string.addre…_shipping_province_title)");
                    viewModel3.postMessage(string3);
                    return;
                case "page_sub_district":
                    AddressSelectViewModel viewModel4 = activity.getViewModel();
                    String string4 = activity.getString(R.string.address_add_shipping_sub_district_title);
                    f_2.q(string4, "getString(R.string.addre…pping_sub_district_title)");
                    viewModel4.postMessage(string4);
                    return;
                default:
                    return;
            }
        }
    }
}
