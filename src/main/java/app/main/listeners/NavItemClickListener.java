/*
 * Click handler that opens one bottom-navigation tab on MainActivity, chosen by the index given at
 * construction.
 */
package app.main.listeners;

import android.view.View;

import com.velvenex.android.R;
import com.velvenex.android.module.main.MainActivity;

public final class NavItemClickListener implements View.OnClickListener {

    /**
     * Indexes 0 to 3 map to home, event, pro_aff and article; any other value, such as 4 or -1,
     * opens the account tab.
     */
    public final int index;
    public final MainActivity activity;

    public NavItemClickListener(MainActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        // selectTab receives a menu item id, not the index itself.
        switch (index) {
            case 0: {
                this.activity.selectTab(R.id.action_home);
                return;
            }
            case 1: {
                this.activity.selectTab(R.id.action_event);
                return;
            }
            case 2: {
                this.activity.selectTab(R.id.action_pro_aff);
                return;
            }
            case 3: {
                this.activity.selectTab(R.id.action_article);
                return;
            }
            default: {
                this.activity.selectTab(R.id.action_account);
                return;
            }
        }
    }
}
