/*
 * Applies the results of an event-list load to a ChatSelectEventActivity, and the constructor's
 * index chooses which kind of result is expected. For a loaded page it hides the loading view and
 * stores the model on the activity. It then either replaces the adapter's events or appends the
 * new ones, depending on whether the activity's next-page model has empty since and after values,
 * and switches between the empty view and the list by the adapter's row count. For an error it
 * hides both loading indicators and hands the ErrorModel to the activity's showError.
 */
package app.chat.event;

import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.widget.ViewUtils;

import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.model.event.EventListModel;
import com.velvenex.android.model.event.EventModel;
import com.velvenex.android.module.main.chat.sendOther.ChatSelectEventActivity;
import com.velvenex.android.utility.customview.loading.CustomLoading;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * obj is cast to the type the index expects, so pairing an index with the wrong stream throws
 * ClassCastException on the first update.
 */
public final class EventListObserver implements Observer {
    /**
     * 0 runs the event-list branch; any other value runs the error branch.
     */
    public final int index;
    public final ChatSelectEventActivity activity;

    public EventListObserver(ChatSelectEventActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                ChatSelectEventActivity activity = this.activity;
                EventListModel eventListModel = (EventListModel) obj;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                CustomLoading customLoading = activity.getBinding().loading;
                Intrinsics.checkNotNullExpressionValue(customLoading, "binding.loading");
                ViewUtils.hide(customLoading);
                // The model is stored on the activity before the adapter is touched, whichever
                // path follows.
                activity.setEventListModel(eventListModel);
                String since = activity.getNextPageModel().getSince();
                // since and after must be non-null or checkNotNull throws NullPointerException,
                // and after is only read when since has length 0.
                Intrinsics.checkNotNull(since);
                boolean isFirstPage = false;
                if (since.length() == 0) {
                    String after = activity.getNextPageModel().getAfter();
                    Intrinsics.checkNotNull(after);
                    if (after.length() == 0) {
                        isFirstPage = true;
                    }
                }
                // Only when both strings have length 0 is the list replaced; a non-empty since or
                // after sends the page down the append path.
                if (isFirstPage) {
                    EventAdapter eventAdapter = activity.getEventAdapter();
                    Intrinsics.checkNotNull(eventAdapter);
                    List<EventModel> data = eventListModel.getData();
                    // Null data clears the adapter; otherwise the adapter gets its own mutable
                    // copy, so later appends to it leave eventListModel's list unchanged.
                    eventAdapter.setEvents(data == null ? new ArrayList<EventModel>() : CollectionsKt.toMutableList(data));
                    // The whole list changed, so every row is rebound.
                    eventAdapter.notifyDataSetChanged();
                } else {
                    EventAdapter eventAdapter2 = activity.getEventAdapter();
                    Intrinsics.checkNotNull(eventAdapter2);
                    List<EventModel> data2 = eventListModel.getData();
                    ArrayList items = new ArrayList();
                    // Null data appends nothing and sends no insert notice.
                    if (data2 != null) {
                        // Append only events whose ids are neither shown nor already queued
                        for (EventModel eventModel : data2) {
                            // The shown ids are rebuilt for each incoming event, so 5 incoming
                            // against 30 shown means 5 passes over 30 rows.
                            Iterable iterable = eventAdapter2.getEvents();
                            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                            Iterator it = iterable.iterator();
                            while (it.hasNext()) {
                                arrayList.add(((EventModel) it.next()).getId());
                            }
                            if (!arrayList.contains(eventModel.getId())) {
                                // This second check drops repeats inside the page itself: an id
                                // that appears twice in data2 is queued once.
                                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                                Iterator it2 = items.iterator();
                                while (it2.hasNext()) {
                                    arrayList2.add(((EventModel) it2.next()).getId());
                                }
                                if (!arrayList2.contains(eventModel.getId())) {
                                    items.add(eventModel);
                                }
                            }
                        }
                        // size and size2 bracket the appended range: 30 shown plus 5 new passes
                        // (30, 5).
                        int size = eventAdapter2.getEvents().size();
                        eventAdapter2.getEvents().addAll(items);
                        int size2 = eventAdapter2.getEvents().size();
                        // When every incoming id is already present, the inserted range has length
                        // 0.
                        eventAdapter2.notifyItemRangeInserted(size, size2 - size);
                    }
                }
                EventAdapter eventAdapter3 = activity.getEventAdapter();
                Intrinsics.checkNotNull(eventAdapter3);
                // The empty view is shown only when the adapter has no rows after this update;
                // otherwise the list is shown.
                if (eventAdapter3.getItemCount() == 0) {
                    NestedScrollView scrollView = activity.getBinding().empty;
                    Intrinsics.checkNotNullExpressionValue(scrollView, "binding.empty");
                    ViewUtils.show(scrollView);
                    RecyclerView recyclerView = activity.getBinding().recycleViewEvent;
                    Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recycleViewEvent");
                    ViewUtils.hide(recyclerView);
                } else {
                    NestedScrollView scrollView2 = activity.getBinding().empty;
                    Intrinsics.checkNotNullExpressionValue(scrollView2, "binding.empty");
                    ViewUtils.hide(scrollView2);
                    RecyclerView recyclerView2 = activity.getBinding().recycleViewEvent;
                    Intrinsics.checkNotNullExpressionValue(recyclerView2, "binding.recycleViewEvent");
                    ViewUtils.show(recyclerView2);
                }
                // An empty or null page sets the list's bottom padding to 0 and keeps its other
                // paddings; a page with data leaves padding as it was.
                List<EventModel> data3 = eventListModel.getData();
                if (data3 == null || data3.isEmpty()) {
                    RecyclerView recyclerView3 = activity.getBinding().recycleViewEvent;
                    Intrinsics.checkNotNullExpressionValue(recyclerView3, "binding.recycleViewEvent");
                    recyclerView3.setPadding(recyclerView3.getPaddingLeft(), recyclerView3.getPaddingTop(), recyclerView3.getPaddingRight(), 0);
                    return;
                }
                return;
            default:
                // The error branch touches neither the adapter nor the empty and list views.
                ChatSelectEventActivity activity2 = this.activity;
                ErrorModel errorModel = (ErrorModel) obj;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                CustomLoading customLoading2 = activity2.getBinding().loading;
                Intrinsics.checkNotNullExpressionValue(customLoading2, "binding.loading");
                ViewUtils.hide(customLoading2);
                ProgressBar progressBar = activity2.getBinding().loadingBottom;
                Intrinsics.checkNotNullExpressionValue(progressBar, "binding.loadingBottom");
                ViewUtils.hide(progressBar);
                // A null error throws here, before showError runs.
                Intrinsics.checkNotNullExpressionValue(errorModel, "result");
                activity2.showError(errorModel);
                return;
        }
    }
}
