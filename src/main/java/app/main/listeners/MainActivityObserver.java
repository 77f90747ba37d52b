/*
 * Routes values from several observed sources of MainActivity, and bottom-navigation selections,
 * to the matching screen update. The kind given at construction picks one branch of onChanged for
 * the instance's whole life. That branch casts the value to the type it expects, so an instance
 * observing a source of another type fails with ClassCastException. Kinds 0 and 4 defer to static
 * MainActivity helpers. The other listed kinds toggle views, open the brand-tag dialog and update
 * preferences, or push chats into the shared chat store, while unlisted kinds report an
 * ErrorModel.
 */
package app.main.listeners;

import android.content.SharedPreferences;
import android.os.Bundle;

import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velvenex.android.R;
import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.model.chat.ChatListModel;
import com.velvenex.android.model.chat.ChatModel;
import com.velvenex.android.model.taguser.CheckTagUserModel;
import com.velvenex.android.model.taguser.TagBrandModel;
import com.velvenex.android.model.user.MemberModel;
import com.velvenex.android.model.view.CheckBoxModel;
import com.velvenex.android.module.main.MainActivity;
import com.velvenex.android.utility.customview.loading.CustomLoading;

import app.prefs.DefaultPrefs;
import app.ui.widget.ViewUtils;
import brand.picker.BrandTagDialogFragment;
import chat.state.ChatState;
import chat.state.refreshMessage;
import descriptors.SerializerRegistry;
import kotlin.Unit;
import org.reduxkotlin.Store;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class MainActivityObserver implements Observer<Object>, BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Fixed per instance: values 0 to 6 select their own branch, and every other value, such as 7,
     * reaches the error branch.
     */
    public final int kind;
    public final MainActivity activity;

    public MainActivityObserver(MainActivity activity, int kind) {
        this.kind = kind;
        // The switch holds only a default, so the activity is stored whatever kind is given.
        switch (kind) {
            default:
                this.activity = activity;
        }
    }

    @Override
    public void onChanged(Object result) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                MainActivity.onFcmTokenChanged(this.activity, (String) result);
                return;
            }
            case 1: {
                MainActivity activity = this.activity;
                MemberModel result2 = (MemberModel) result;

                CustomLoading loading = activity.getBinding().loading;
                // The loading overlay is hidden before setupViews builds the screen once member
                // data has arrived.
                ViewUtils.hide(loading);
                activity.setupViews();
                return;
            }
            case 2: {
                /**
                 * Show/hide the badge on the event tab
                 */
                MainActivity activity = this.activity;
                Boolean result3 = (Boolean) result;

                // Unboxing a null value here would throw NullPointerException.
                if (result3.booleanValue()) {
                    ViewUtils.setVisible(activity.getBinding().eventIndicator, true);

                    BottomNavigationView navigation = activity.getBinding().bottomNavigation;
                    BadgeDrawable eventTabBadge = navigation.getOrCreateBadge(R.id.action_event);
                    // Clearing the number leaves the event badge without a count, and its
                    // background is then set to the app's red colour.
                    eventTabBadge.clearNumber();
                    eventTabBadge.invalidateSelf();
                    navigation.getOrCreateBadge(R.id.action_event).setBackgroundColor(ContextCompat.getColor(activity, R.color.velvenex_red_main));
                    return;
                }

                // Hiding the indicator and removing the badge together clear it for the event tab.
                ViewUtils.setVisible(activity.getBinding().eventIndicator, false);

                activity.getBinding().bottomNavigation.removeBadge(R.id.action_event);
                return;
            }
            case 3: {
                MainActivity activity = this.activity;
                Integer result4 = (Integer) result;

                // The integer is passed on as a tab's menu item id, the same kind of id
                // NavItemClickListener selects.
                activity.selectTab(result4.intValue());
                return;
            }
            case 4: {
                MainActivity.handleTagUserCheck(this.activity, (CheckTagUserModel) result);
                return;
            }
            case 5: {
                /**
                 * Event tag popup
                 */
                MainActivity activity = this.activity;
                List<TagBrandModel> result7 = (List<TagBrandModel>) result;

                ArrayList<CheckBoxModel> models = new ArrayList<CheckBoxModel>();

                for (TagBrandModel data : (Iterable<TagBrandModel>) result7) {
                    Integer id = data.getId();
                    // Missing fields fall back to 0 for the id and to an empty string for the name
                    // and logo url, so a brand with no data still gets a row.
                    int id2 = id == null ? 0 : id.intValue();
                    String name = data.getName();
                    String simpleName = name == null ? "" : name;
                    String logo_url = data.getLogo_url();
                    String url = logo_url == null ? "" : logo_url;
                    CheckBoxModel model = new CheckBoxModel(id2, simpleName, url, false);
                    models.add(model);
                }
                String string = activity.getString(R.string.tag_user_brand);
                BrandTagDialogFragment dialogFragment = new BrandTagDialogFragment();
                Bundle bundleOf = new Bundle();
                // The list and title go into the fragment arguments, which Android restores when
                // the dialog fragment is recreated.
                bundleOf.putParcelableArrayList("key_list", new ArrayList<CheckBoxModel>(models));
                bundleOf.putString("key_title", string);
                dialogFragment.setArguments(bundleOf);
                dialogFragment.setOnConfirm(new BrandSelectListener(dialogFragment, activity));
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                dialogFragment.show(fragmentManager, "tag_brand");
                long j = new Date().getTime();
                DefaultPrefs defaultPrefs = DefaultPrefs.INSTANCE;
                Long now = j;
                // Records when the dialog was shown, in epoch milliseconds, under key_tag_date.
                long tagDate = now == null ? 0L : now.longValue();
                SharedPreferences preferences = DefaultPrefs.prefs;
                // apply writes the edit in the background without blocking this callback.
                preferences.edit().putLong("key_tag_date", tagDate).apply();
                Integer i = defaultPrefs.getInt("key_brand_count");
                // key_brand_count counts the dialog showings: a missing value counts as 0, so the
                // first showing stores 1 and a stored 4 becomes 5.
                int count = i == null ? 0 : i.intValue();
                Integer limit = count + 1;
                int limit2 = limit != null ? limit.intValue() : 0;
                defaultPrefs.putInt("key_brand_count", limit2);
                return;
            }
            case 6: {
                MainActivity activity = this.activity;
                ChatListModel data = (ChatListModel) result;

                SerializerRegistry registry = SerializerRegistry.INSTANCE;
                Store<ChatState> storeOne = registry.getStoreOne();
                List<ChatModel> chats = data.getChats();
                // A null chat list becomes an empty list, so the store still receives a
                // refreshMessage, with no chats.
                if (chats == null) {
                    chats = new ArrayList<ChatModel>();
                }
                storeOne.getDispatch().invoke(new refreshMessage(chats, Unit.INSTANCE));
                String subscribeId = data.getSubscribe_id();
                // The list room is subscribed only when the response carries a subscribe id.
                if (subscribeId != null) {
                    activity.getChatViewModel().subscribeListRoom(subscribeId);
                }
                return;
            }
            default: {
                MainActivity mMainActivity = this.activity;
                ErrorModel mErrorModel = (ErrorModel) result;

                // Reached for kind 7 and any other unlisted kind; the loading overlay is hidden
                // before the error is shown.
                CustomLoading mCustomLoading = mMainActivity.getBinding().loading;
                ViewUtils.hide(mCustomLoading);
                mMainActivity.showError(mErrorModel);
                return;
            }
        }
    }

    /**
     * Kind 8: bottom navigation. A tab that is already selected is reported to the tabs through the
     * events value (they scroll to their top); another tab is switched to through pageChange once
     * this selection has been applied.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Comparing with the selected id tells a reselection apart from a tab change. setValue
        // notifies the events observers at once, while postValue delivers the page change on a
        // later main-thread pass.
        if (itemId == this.activity.getBinding().bottomNavigation.getSelectedItemId()) {
            this.activity.getInboxViewModel().getEvents().setValue(itemId);
        } else {
            this.activity.getInboxViewModel().getPageChange().postValue(itemId);
        }
        // Returning true tells BottomNavigationView to show the item as selected.
        return true;
    }
}
