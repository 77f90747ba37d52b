/*
 * Opens one of the account screens when a menu entry is clicked, with the id given at construction
 * deciding which one. Most ids start an activity directly from the fragment's context. Ids 1 and 5
 * go through the fragment's rewardLauncher so the opened screen can hand back a result.
 * requireContext is called only inside onClick, so a click while the fragment is detached throws
 * IllegalStateException.
 */
package app.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.velvenex.android.module.address.list.AddressListActivity;
import com.velvenex.android.module.main.account.bookmark.BookmarkActivity;
import com.velvenex.android.module.main.account.history.HistoryActivity;
import com.velvenex.android.module.main.coupon.mycoupon.MyCouponActivity;
import com.velvenex.android.module.reward.RewardActivity;
import com.velvenex.android.module.setting.SettingActivity;
import com.velvenex.android.module.setting.profile.ProfileSettingActivity;

public final class AccountMenuClickListener implements View.OnClickListener {
    public final AccountFragment fragment;
    /**
     * Ids 0 to 6 each have their own case in onClick; any other value takes the default branch.
     */
    private final int FRAGMENT_ACCOUNT = 0;
    private final int FRAGMENT_CENTER_ACCOUNT = 1;
    private final int FRAGMENT_ADDRESS_MANAGEMENT = 2;
    private final int FRAGMENT_PROFILE_SETTING = 3;
    private final int FRAGMENT_ACCOUNT_FAVORITE = 4;
    private final int FRAGMENT_CART = 5;
    private final int FRAGMENT_LOGIN_MODULE = 6;
    public AccountMenuClickListener(AccountFragment fragment, int fragmentId) {
        this.fragmentId = fragmentId;
        this.fragment = fragment;
    }

    public final int fragmentId;

    @Override
    public void onClick(View v) {
        switch (fragmentId) {
            case FRAGMENT_ADDRESS_MANAGEMENT:
                Context context1 = fragment.requireContext();
                context1.startActivity(new Intent(context1, AddressListActivity.class));
                break;
            case FRAGMENT_PROFILE_SETTING:
                Context context2 = fragment.requireContext();
                context2.startActivity(new Intent(context2, ProfileSettingActivity.class));
                break;
            case FRAGMENT_ACCOUNT_FAVORITE:
                Context context3 = fragment.requireContext();
                context3.startActivity(new Intent(context3, BookmarkActivity.class));
                break;
            // The default label sits mid-switch but only catches ids with no case of their own,
            // and every branch ends in break, so nothing falls through.
            default:
                // Any other id opens the order history on page 4
                Context context4 = fragment.requireContext();
                Intent intent4 = new Intent(context4, HistoryActivity.class);
                // Id 6 below opens the same HistoryActivity without this extra, so the two differ
                // only in the page_id they pass.
                intent4.putExtra("page_id", 4);
                context4.startActivity(intent4);
                break;
            case FRAGMENT_ACCOUNT:
                Context context = fragment.requireContext();
                Intent intent = new Intent(context, SettingActivity.class);
                context.startActivity(intent);
                break;
            case FRAGMENT_CENTER_ACCOUNT:
                Context context5 = fragment.requireContext();
                Intent intent1 = new Intent(context5, RewardActivity.class);
                // Launched for a result through rewardLauncher with no launch options, carrying
                // from_intent = true.
                intent1.putExtra("from_intent", true);
                fragment.rewardLauncher.launch(intent1, null);
                break;
            case FRAGMENT_CART:
                // MyCouponActivity's launcher builds the Intent from the context, false and
                // "page_ready", and it goes through the same rewardLauncher as id 1.
                fragment.rewardLauncher.launch(MyCouponActivity.launcher.createIntent(fragment.requireContext(), false, "page_ready"), null);
                break;
            case FRAGMENT_LOGIN_MODULE:
                Context context6 = fragment.requireContext();
                Intent intent2 = new Intent(context6, HistoryActivity.class);
                context6.startActivity(intent2);
                break;
        }
    }
}
