/*
 * Turns an event list into a flat product list for ShopperProductFragment when `type` is 0, and
 * shows errors for any other value. Events whose end date is already past are dropped. Every
 * remaining item not tagged "sold_out" goes into the adapter's list, while a skeleton EventModel
 * with the parent event's id, title and shoppers goes into the fragment's productList at the
 * matching position. The adapter is always replaced rather than appended, and then the empty view
 * or the recycler is shown depending on the resulting item count.
 */
package app.shopper;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;

import kotlin.collections.CollectionsKt;

import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.model.event.EventBrand;
import com.velvenex.android.model.event.EventItem;
import com.velvenex.android.model.event.EventListModel;
import com.velvenex.android.model.event.EventModel;

import ui.binding.EventListBinding;

import app.glide.DimenUtils;

import java.util.ArrayList;
import java.util.Date;

import app.chat.event.EventProductAdapter;

import app.ui.widget.ViewUtils;

public final class ProductListObserver implements Observer {

    /**
     * 0 selects the list branch; every other value selects the error branch.
     */
    public final int type;
    public final ShopperProductFragment shopperProductFragment;

    public ProductListObserver(ShopperProductFragment shopperProductFragment, int i2) {
        this.type = i2;
        this.shopperProductFragment = shopperProductFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                ShopperProductFragment shopperProductFragment = this.shopperProductFragment;
                EventListModel eventListModel = (EventListModel) obj;
                shopperProductFragment.hideLoading();
                // The item list and the fragment's productList both start empty and grow together,
                // so item i belongs to productList entry i.
                ArrayList arrayList = new ArrayList();
                shopperProductFragment.setProductList(new ArrayList<>());
                Iterable<EventModel> iterable = eventListModel.getData();
                if (iterable == null) {
                    iterable = new ArrayList<>();
                }
                for (EventModel eventModel : iterable) {
                    String end_date = eventModel.getEnd_date();
                    // Skip events that have already ended
                    if (DimenUtils.parseDate(end_date, "yyyy-MM-dd HH:mm:ss").getTime() < new Date().getTime()) {
                        continue;
                    }
                    Iterable<EventItem> iterable2 = eventModel.getItems();
                    if (iterable2 == null) {
                        iterable2 = new ArrayList<>();
                    }
                    for (EventItem eventItem : iterable2) {
                        // Objects.equals lets a null tag through, so only items explicitly tagged
                        // "sold_out" are dropped.
                        if (!java.util.Objects.equals(eventItem.getTag(), "sold_out")) {
                            arrayList.add(eventItem);
                            // The skeleton EventModel keeps only the parent's id, title and
                            // shoppers; all other fields are blank, false or empty lists.
                            shopperProductFragment.getProductList().add(new EventModel(eventModel.getId(), false, new ArrayList<>(), false, false, eventModel.getTitle(), "", new ArrayList<>(), new EventBrand(), "", "", "", "", new ArrayList<>(), "", "", "", "", "", "", "", eventModel.getShoppers(), false, "", "", false, false));
                        }
                    }
                }
                EventProductAdapter eventProductAdapter2 = shopperProductFragment.getAdapter();
                // The collected items replace the adapter's contents as a new mutable copy,
                // followed by a full redraw.
                eventProductAdapter2.setEvents(CollectionsKt.toMutableList(arrayList));
                eventProductAdapter2.notifyDataSetChanged();
                EventProductAdapter eventProductAdapter3 = shopperProductFragment.getAdapter();
                // The empty view appears when there is no data, when every event has ended, or
                // when every item is sold out.
                if (eventProductAdapter3.getItemCount() == 0) {
                    EventListBinding eventListBinding = shopperProductFragment.binding;
                    NestedScrollView nestedScrollView = eventListBinding.empty;
                    ViewUtils.show(nestedScrollView);
                    EventListBinding eventListBinding2 = shopperProductFragment.binding;
                    RecyclerView recyclerView = eventListBinding2.recycleViewProduct;
                    ViewUtils.hide(recyclerView);
                    return;
                }
                EventListBinding eventListBinding3 = shopperProductFragment.binding;
                NestedScrollView nestedScrollView2 = eventListBinding3.empty;
                ViewUtils.hide(nestedScrollView2);
                EventListBinding eventListBinding4 = shopperProductFragment.binding;
                RecyclerView recyclerView2 = eventListBinding4.recycleViewProduct;
                ViewUtils.show(recyclerView2);
                return;
            default:
                // Error branch: both loaders are hidden and the error is shown through the host
                // BaseActivity.
                ShopperProductFragment shopperProductFragment2 = this.shopperProductFragment;
                ErrorModel errorModel = (ErrorModel) obj;
                shopperProductFragment2.hideLoading();
                shopperProductFragment2.hideBottomLoading();
                BaseActivity baseActivity = (BaseActivity) shopperProductFragment2.requireActivity();
                baseActivity.showError(errorModel);
                return;
        }
    }
}
