/*
 * Serves two LiveData streams of ShopperEventFragment, chosen by `type`: 0 handles an event list
 * page and any other value handles an error. For a page it hides loading and stores the model on
 * the fragment. It then either replaces or appends the adapter's events depending on the
 * fragment's next-page cursors, and toggles the empty view against the recycler by the adapter's
 * total item count. For an error it hides both loaders and shows the error through the hosting
 * BaseActivity.
 */
package app.shopper;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;

import kotlin.collections.CollectionsKt;

import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.model.event.EventListModel;
import com.velvenex.android.model.event.EventModel;

import ui.binding.EventListBinding;

import app.shopper.event.EventAdapter;

import java.util.ArrayList;
import java.util.List;

import app.ui.widget.ViewUtils;

public final class EventListObserver implements Observer {

    /**
     * 0 selects the event-list branch; every other value selects the error branch.
     */
    public final int type;
    public final ShopperEventFragment shopperEventFragment;

    public EventListObserver(ShopperEventFragment shopperEventFragment, int i2) {
        this.type = i2;
        this.shopperEventFragment = shopperEventFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                ShopperEventFragment shopperEventFragment = this.shopperEventFragment;
                EventListModel eventListModel = (EventListModel) obj;
                shopperEventFragment.hideLoading();
                shopperEventFragment.setEventList(eventListModel);
                boolean z2 = true;
                // First page replaces the list, later pages are appended
                if (shopperEventFragment.getNextPage().getSince().length() != 0 || shopperEventFragment.getNextPage().getAfter().length() != 0) {
                    EventAdapter eventAdapter2 = shopperEventFragment.getAdapter();
                    eventAdapter2.addEvents(eventListModel.getData());
                } else {
                    EventAdapter eventAdapter3 = shopperEventFragment.getAdapter();
                    List<EventModel> data = eventListModel.getData();
                    // Null data becomes an empty list. Otherwise the adapter gets a new mutable
                    // copy, and notifyDataSetChanged redraws every row.
                    eventAdapter3.setEvents(data == null ? new ArrayList<EventModel>() : CollectionsKt.toMutableList(data));
                    eventAdapter3.notifyDataSetChanged();
                }
                EventAdapter eventAdapter4 = shopperEventFragment.getAdapter();
                // Uses the adapter's accumulated count, not this page's size, so an empty later
                // page still shows the rows already loaded.
                if (eventAdapter4.getItemCount() == 0) {
                    EventListBinding eventListBinding = shopperEventFragment.binding;
                    NestedScrollView nestedScrollView = eventListBinding.empty;
                    ViewUtils.show(nestedScrollView);
                    EventListBinding eventListBinding2 = shopperEventFragment.binding;
                    RecyclerView recyclerView = eventListBinding2.recycleViewEvent;
                    ViewUtils.hide(recyclerView);
                } else {
                    EventListBinding eventListBinding3 = shopperEventFragment.binding;
                    NestedScrollView nestedScrollView2 = eventListBinding3.empty;
                    ViewUtils.hide(nestedScrollView2);
                    EventListBinding eventListBinding4 = shopperEventFragment.binding;
                    RecyclerView recyclerView2 = eventListBinding4.recycleViewEvent;
                    ViewUtils.show(recyclerView2);
                }
                List<EventModel> data2 = eventListModel.getData();
                // When this page's data is null or empty, the recycler's bottom padding is set to
                // 0 and the other three paddings are kept.
                if (data2 != null && !data2.isEmpty()) {
                    z2 = false;
                }
                if (z2) {
                    EventListBinding eventListBinding5 = shopperEventFragment.binding;
                    View view = eventListBinding5.recycleViewEvent;
                    view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), 0);
                    return;
                }
                return;
            default:
                // Error branch: both the main and the bottom loader are hidden before the error is
                // shown.
                ShopperEventFragment shopperEventFragment2 = this.shopperEventFragment;
                ErrorModel errorModel = (ErrorModel) obj;
                shopperEventFragment2.hideLoading();
                shopperEventFragment2.hideBottomLoading();
                // The host activity must be a BaseActivity; any other host fails this cast.
                BaseActivity baseActivity = (BaseActivity) shopperEventFragment2.requireActivity();
                baseActivity.showError(errorModel);
                return;
        }
    }
}
