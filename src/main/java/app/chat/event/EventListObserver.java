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

/**
 * Index 0 handles a loaded EventListModel; any other index handles an ErrorModel. Each branch
 * casts obj, so the wrong payload type throws ClassCastException.
 */
public final class EventListObserver implements Observer {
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
                int i = ChatSelectEventActivity.DEFAULT_VALUE;
                pi.f_2.r(activity, "this$0");
                CustomLoading customLoading = activity.getBinding().loading;
                pi.f_2.q(customLoading, "binding.loading");
                ViewUtils.setGone(customLoading);
                activity.eventListModel = eventListModel;
                String since = activity.nextPageModel.getSince();
                pi.f_2.p(since);
                boolean isFirstPage = false;
                // This is the first page only when both the since and after cursors are empty. The
                // first page replaces the list; later pages append to it.
                if (since.length() == 0) {
                    String after = activity.nextPageModel.getAfter();
                    pi.f_2.p(after);
                    if (after.length() == 0) {
                        isFirstPage = true;
                    }
                }
                if (isFirstPage) {
                    EventAdapter eventAdapter = activity.eventAdapter;
                    pi.f_2.p(eventAdapter);
                    List<EventModel> data = eventListModel.getData();
                    pi.f_2.p(data);
                    // The first page replaces events outright, so events shown before are dropped.
                    eventAdapter.events = th.m_2.J0(data);
                    eventAdapter.a.b();
                } else {
                    EventAdapter eventAdapter2 = activity.eventAdapter;
                    pi.f_2.p(eventAdapter2);
                    List<EventModel> data2 = eventListModel.getData();
                    ArrayList items = new ArrayList();
                    // A null data list on a later page leaves the adapter unchanged and sends no
                    // notification.
                    if (data2 != null) {
                        // Append only events whose ids are neither shown nor already queued
                        for (EventModel eventModel : data2) {
                            // The shown-id list is rebuilt for every incoming event. For example,
                            // 200 shown and 20 incoming events build 20 lists of 200 ids.
                            Iterable iterable = eventAdapter2.events;
                            ArrayList arrayList = new ArrayList(th.i_2.Y(iterable, 10));
                            Iterator it = iterable.iterator();
                            while (it.hasNext()) {
                                arrayList.add(((EventModel) it.next()).getId());
                            }
                            if (!arrayList.contains(eventModel.getId())) {
                                ArrayList arrayList2 = new ArrayList(th.i_2.Y(items, 10));
                                Iterator it2 = items.iterator();
                                while (it2.hasNext()) {
                                    arrayList2.add(((EventModel) it2.next()).getId());
                                }
                                // Checking items as well stops an id repeated within the same page
                                // from being added twice.
                                if (!arrayList2.contains(eventModel.getId())) {
                                    items.add(eventModel);
                                }
                            }
                        }
                        // size and size2 bracket the appended range: 30 shown plus 5 new passes
                        // (30, 35).
                        int size = eventAdapter2.events.size();
                        eventAdapter2.events.addAll(items);
                        int size2 = eventAdapter2.events.size();
                        eventAdapter2.a.e(size, size2);
                    }
                }
                EventAdapter eventAdapter3 = activity.eventAdapter;
                pi.f_2.p(eventAdapter3);
                // The empty view is shown only when eventAdapter3.d() is zero after this update;
                // otherwise the list is shown.
                if (eventAdapter3.d() == 0) {
                    NestedScrollView scrollView = activity.getBinding().empty;
                    pi.f_2.q(scrollView, "binding.empty");
                    ViewUtils.setVisible(scrollView);
                    RecyclerView recyclerView = activity.getBinding().recycleViewEvent;
                    pi.f_2.q(recyclerView, "binding.recycleViewEvent");
                    ViewUtils.setGone(recyclerView);
                } else {
                    NestedScrollView scrollView2 = activity.getBinding().empty;
                    pi.f_2.q(scrollView2, "binding.empty");
                    ViewUtils.setGone(scrollView2);
                    RecyclerView recyclerView2 = activity.getBinding().recycleViewEvent;
                    pi.f_2.q(recyclerView2, "binding.recycleViewEvent");
                    ViewUtils.setVisible(recyclerView2);
                }
                List<EventModel> data3 = eventListModel.getData();
                // When this page brought no events, the bottom padding is set to 0 and the left,
                // top and right padding are kept.
                if (data3 == null || data3.isEmpty()) {
                    RecyclerView recyclerView3 = activity.getBinding().recycleViewEvent;
                    pi.f_2.q(recyclerView3, "binding.recycleViewEvent");
                    recyclerView3.setPadding(recyclerView3.getPaddingLeft(), recyclerView3.getPaddingTop(), recyclerView3.getPaddingRight(), 0);
                    return;
                }
                return;
            default:
                // Both the full-screen and the bottom loading indicators are hidden before the
                // error is handled.
                ChatSelectEventActivity activity2 = this.activity;
                ErrorModel errorModel = (ErrorModel) obj;
                int i2 = ChatSelectEventActivity.DEFAULT_VALUE;
                pi.f_2.r(activity2, "this$0");
                CustomLoading customLoading2 = activity2.getBinding().loading;
                pi.f_2.q(customLoading2, "binding.loading");
                ViewUtils.setGone(customLoading2);
                ProgressBar progressBar = activity2.getBinding().loadingBottom;
                pi.f_2.q(progressBar, "binding.loadingBottom");
                ViewUtils.setGone(progressBar);
                pi.f_2.q(errorModel, "result");
                activity2.handleError(errorModel);
                return;
        }
    }
}
