/*
 * Reacts to one of three LiveData results, chosen by the int given at construction. With 0 it
 * takes a list of flash-sale menus, hides the loading view, builds a pager with one page per menu
 * and attaches tabs to it, then fills each tab's custom view and sets the first two tabs' colors.
 * With 1 it takes an ErrorModel, hides the loading view and lets the activity show the error. With
 * any other value it takes Unit, shows the loading view and asks the activity to load the menus
 * again after five seconds.
 */
package app.flashsale;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.velvenex.android.R;
import com.velvenex.android.model.ads.flashSale.MenuFlashSaleModel;
import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.module.ads.flashSale.FlashSaleActivity;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.view.CustomTextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import lambdas.SharedLambdas;

import kotlin.Unit;

import app.ui.widget.TabTextColorListener;
import app.ui.widget.ViewUtils;

/**
 * Several instances can observe different streams of one activity, and the constructor's type
 * picks which payload onChanged expects.
 */
public final class FlashSaleResultObserver implements Observer {
    /**
     * 0 means a menu list, 1 an error, and any other value a reload signal.
     */
    public final int type;
    public final FlashSaleActivity activity;

    public FlashSaleResultObserver(FlashSaleActivity flashSaleActivity, int type) {
        this.type = type;
        this.activity = flashSaleActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                FlashSaleActivity flashSaleActivity = this.activity;
                List list = (List) obj;
                FlashSaleActivity.Companion companion = FlashSaleActivity.Companion;
                CustomLoading customLoading = flashSaleActivity.getBinding().loading;
                ViewUtils.hide(customLoading);
                // The one size sets both the adapter's page count and the offscreen limit below.
                int size = list.size();
                ViewPager2 viewPager2 = flashSaleActivity.getBinding().viewpager;
                FragmentManager fragmentManager = flashSaleActivity.getSupportFragmentManager();
                Lifecycle lifecycle = flashSaleActivity.getLifecycle();
                viewPager2.setAdapter(new FlashSalePagerAdapter(fragmentManager, lifecycle, size, list));
                // The page stored on the activity is applied only after the new adapter is
                // installed, so the index refers to the new pages.
                flashSaleActivity.getBinding().viewpager.setCurrentItem(flashSaleActivity.page);
                // ViewPager2 accepts only a limit above zero or the default constant. So 4 menus
                // give a limit of 4 and keep every page alive, while an empty list falls back to
                // the default instead of 0.
                flashSaleActivity.getBinding().viewpager.setOffscreenPageLimit(size > 0 ? size : ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT);
                ViewPager2 shownPager = flashSaleActivity.getBinding().viewpager;
                ViewUtils.show(shownPager);
                TabLayout tabLayout = flashSaleActivity.getBinding().tabLayout;
                // The loop below reads list.get(index) for each tab index, so it assumes one tab
                // per list element.
                new TabLayoutMediator(tabLayout, flashSaleActivity.getBinding().viewpager, SharedLambdas.TAB_CONFIGURATION).attach();
                int tabCount = flashSaleActivity.getBinding().tabLayout.getTabCount();
                // This is a do-while over indexes 0 to tabCount - 1, and it is skipped when there
                // are no tabs.
                if (tabCount > 0) {
                    int index = 0;
                    while (true) {
                        int next = index + 1;
                        TabLayout.Tab tab = flashSaleActivity.getBinding().tabLayout.getTabAt(index);
                        // Each tab gets a custom layout, whose title and subtitle views are looked
                        // up just below.
                        tab.setCustomView(R.layout.widget_tab_item_flash_sale);
                        View view = tab.getCustomView();
                        int position = tab.getPosition();
                        MenuFlashSaleModel menuFlashSaleModel = (MenuFlashSaleModel) list.get(index);
                        if (view != null) {
                            View findViewById = view.findViewById(R.id.widget_tab_item_title);
                            View findViewById2 = view.findViewById(R.id.widget_tab_item_sub_title);
                            CustomTextView customTextView = (CustomTextView) findViewById;
                            CustomTextView customTextView2 = (CustomTextView) findViewById2;
                            customTextView.setText(menuFlashSaleModel.getTime());
                            customTextView2.setText(menuFlashSaleModel.getDescription());
                            // Only positions 0 and 1 get the lightning icon at the end of the
                            // subtitle. With 4 tabs, tabs 0 and 1 show it and tabs 2 and 3 do not.
                            if (position == 0 || position == 1) {
                                customTextView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_lightning, 0);
                            } else {
                                // Passing all zeros removes any compound drawable from the
                                // subtitle.
                                customTextView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            }
                        }
                        if (next >= tabCount) {
                            break;
                        }
                        index = next;
                    }
                }
                TabLayout tabLayout2 = flashSaleActivity.getBinding().tabLayout;
                int tabCount2 = tabLayout2.getTabCount();
                // The first two tabs are colored by their selection state
                if (tabCount2 > 0) {
                    int index = 0;
                    while (true) {
                        int next = index + 1;
                        TabLayout.Tab tab = tabLayout2.getTabAt(index);
                        View view2 = tab.getCustomView();
                        // getCustomView is not null-checked here, so this relies on the first loop
                        // having set a custom view on every tab.
                        TextView textView = (TextView) view2.findViewById(R.id.widget_tab_item_title);
                        View view3 = tab.getCustomView();
                        TextView textView2 = (TextView) view3.findViewById(R.id.widget_tab_item_sub_title);
                        if (index == 0 || index == 1) {
                            // The selected tab turns main red and the other one of the first two
                            // turns light red. Tabs from index 2 on keep the colors of their
                            // layout.
                            if (tab.isSelected()) {
                                textView.setTextColor(ContextCompat.getColor(tabLayout2.getContext(), R.color.velvenex_red_main));
                                textView2.setTextColor(ContextCompat.getColor(tabLayout2.getContext(), R.color.velvenex_red_main));
                            } else {
                                textView.setTextColor(ContextCompat.getColor(tabLayout2.getContext(), R.color.velvenex_red_light));
                                textView2.setTextColor(ContextCompat.getColor(tabLayout2.getContext(), R.color.velvenex_red_light));
                            }
                        }
                        if (next >= tabCount2) {
                            break;
                        }
                        index = next;
                    }
                }
                TabLayout tabLayout3 = flashSaleActivity.getBinding().tabLayout;
                // The loop above colors the tabs for the selection at setup time, and from here on
                // selection changes are passed to this listener.
                TabTextColorListener tabTextColorListener = new TabTextColorListener(tabLayout3);
                tabLayout3.addOnTabSelectedListener(tabTextColorListener);
                return;
            case 1:
                FlashSaleActivity flashSaleActivity2 = this.activity;
                // Branch 1: the error is shown instead of the pager, once the loading view is
                // hidden.
                ErrorModel errorModel = (ErrorModel) obj;
                FlashSaleActivity.Companion companion2 = FlashSaleActivity.Companion;
                CustomLoading customLoading2 = flashSaleActivity2.getBinding().loading;
                ViewUtils.hide(customLoading2);
                flashSaleActivity2.showError(errorModel);
                return;
            default:
                FlashSaleActivity flashSaleActivity3 = this.activity;
                // The Unit payload only signals a reload, and its value is never read.
                Unit unit = (Unit) obj;
                FlashSaleActivity.Companion companion3 = FlashSaleActivity.Companion;
                CustomLoading customLoading3 = flashSaleActivity3.getBinding().loading;
                ViewUtils.show(customLoading3);
                Looper mainLooper = Looper.getMainLooper();
                // The Handler on the main looper runs loadTabMenus on the UI thread after 5000 ms.
                // The loading view shown above stays until branch 0 or 1 hides it.
                new Handler(mainLooper).postDelayed(flashSaleActivity3::loadTabMenus, 5000L);
                return;
        }
    }
}
