/*
 * Reacts to observed values and to activity results for an AccountFragment, with the id given at
 * construction choosing what onChanged does. Id 0 schedules an ActionRunnable for the fragment's
 * nested scroll view. Any other id reads the value as an OrderStatusBadgeModel and copies its four
 * counts onto the first four items of the fragment's menu adapter. onActivityResult opens
 * NewCouponActivity for an OK result whose "VALUE_KEY" extra is "coupon", or for result code 901.
 */
package app.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import com.velvenex.android.model.user.badge.OrderStatusBadgeModel;
import com.velvenex.android.module.main.coupon.NewCouponActivity;

import app.shopper.event.ActionRunnable;

public final class AccountEventObserver implements Observer<Object>, ActivityResultCallback<ActivityResult> {

    public final AccountFragment fragment;
    /**
     * Id that selects the scroll branch in onChanged; every other id takes the badge branch.
     */
    private final int NESTED_SCROLL = 0;

    public final int fragmentId;

    public AccountEventObserver(AccountFragment fragment, int fragmentId) {
        this.fragmentId = fragmentId;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        switch (fragmentId){
            case NESTED_SCROLL:
                NestedScrollView nestedScrollView = (NestedScrollView) fragment.binding.nestedScrollView;

                // Posting to the calling thread's looper runs the ActionRunnable 50 ms later
                // instead of inline.
                new Handler(Looper.myLooper()).postDelayed(new ActionRunnable(nestedScrollView), 50L);

                break;
            default:
                // The cast throws ClassCastException if a non-badge value reaches an observer
                // built with a nonzero id.
                OrderStatusBadgeModel model = (OrderStatusBadgeModel) value;
                EventMenuAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    Number quotation = model.getQuotation();
                    Number paid = model.getPaid();
                    Number prepare = model.getPrepare();
                    Number shipped = model.getShipped();
                    // Counts map by position: quotation to item 0, paid to 1, prepare to 2 and
                    // shipped to 3, so items needs at least four entries. A null count leaves that
                    // badge and row untouched, so paid = 3 alone sets item 1's badge to 3 and
                    // redraws only row 1.
                    if (quotation != null) {
                        adapter.items.get(0).setBadge(quotation.intValue());
                        adapter.notifyItemChanged(0);
                    }
                    if (paid != null) {
                        adapter.items.get(1).setBadge(paid.intValue());
                        adapter.notifyItemChanged(1);
                    }
                    if (prepare != null) {
                        adapter.items.get(2).setBadge(prepare.intValue());
                        adapter.notifyItemChanged(2);
                    }
                    if (shipped != null) {
                        adapter.items.get(3).setBadge(shipped.intValue());
                        adapter.notifyItemChanged(3);
                    }
                }

                break;
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        Intent data = result.getData();
        if (resultCode == Activity.RESULT_OK) {
            String actionType = data == null ? null : data.getStringExtra("VALUE_KEY");
            if (actionType == null){
                return;
            }

            // Only "coupon" is acted on; other action types leave the switch and reach the 901
            // check, which an OK result code cannot match.
            switch (actionType) {
                case "coupon":

                    NewCouponActivity.start(fragment.requireContext());

            }
        }

        // Result code sent back when a coupon was requested
        if (resultCode == 901) {
            NewCouponActivity.start(fragment.requireContext());
        }
    }
}
