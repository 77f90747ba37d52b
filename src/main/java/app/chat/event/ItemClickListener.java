/*
 * Click handler for one row of EventProductAdapter: it keeps the adapter, the row's EventItem and
 * the row's ViewHolder, and forwards each click to a callback that the adapter exposes.
 */
package app.chat.event;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvenex.android.model.event.EventItem;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Index 0 dispatches to onItemClick and any other index to onSubmitClick. Both receive the item
 * and the holder's adapter position.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int index;
    public final EventProductAdapter adapter;
    public final EventItem item;
    public final EventProductAdapter.ViewHolder viewHolder;

    public ItemClickListener(EventProductAdapter adapter, EventItem item, EventProductAdapter.ViewHolder viewHolder, int index) {
        this.index = index;
        this.adapter = adapter;
        this.item = item;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                EventProductAdapter adapter = this.adapter;
                EventItem item = this.item;
                RecyclerView.ViewHolder viewHolder = this.viewHolder;
                // The Intrinsics checks throw NullPointerException at click time if any captured
                // field is null.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$model");
                Intrinsics.checkNotNullParameter(viewHolder, "this$1");
                Function2 function2 = adapter.getOnItemClick();
                // With no callback set, the click does nothing.
                if (function2 != null) {
                    // The position is read at click time, so it follows moves since binding;
                    // getAdapterPosition returns RecyclerView.NO_POSITION, -1, while the holder's
                    // position is pending.
                    function2.invoke(item, Integer.valueOf(viewHolder.getAdapterPosition()));
                    break;
                }
                break;
            default:
                EventProductAdapter adapter2 = this.adapter;
                EventItem item2 = this.item;
                RecyclerView.ViewHolder viewHolder2 = this.viewHolder;
                Intrinsics.checkNotNullParameter(adapter2, "this$0");
                Intrinsics.checkNotNullParameter(item2, "$model");
                Intrinsics.checkNotNullParameter(viewHolder2, "this$1");
                // The submit path checks and passes the same values as the item path and differs
                // only in the callback it reads.
                Function2 function22 = adapter2.getOnSubmitClick();
                if (function22 != null) {
                    function22.invoke(item2, Integer.valueOf(viewHolder2.getAdapterPosition()));
                    return;
                }
                return;
        }
    }
}
