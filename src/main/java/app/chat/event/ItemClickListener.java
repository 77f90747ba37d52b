package app.chat.event;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvenex.android.model.event.EventItem;

/**
 * Index 0 dispatches to onItemClick and any other index to onSubmitClick. Both receive the item
 * and viewHolder.g().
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
                pi.f_2.r(adapter, "this$0");
                pi.f_2.r(item, "$model");
                pi.f_2.r(viewHolder, "this$1");
                di.p_2 function2 = adapter.onItemClick;
                // A callback that is not set is skipped, so the click does nothing.
                if (function2 != null) {
                    // The position is read from the holder when the click happens, not when the
                    // listener was created.
                    function2.g(item, Integer.valueOf(viewHolder.g()));
                    break;
                }
                break;
            default:
                EventProductAdapter adapter2 = this.adapter;
                EventItem item2 = this.item;
                RecyclerView.ViewHolder viewHolder2 = this.viewHolder;
                pi.f_2.r(adapter2, "this$0");
                pi.f_2.r(item2, "$model");
                pi.f_2.r(viewHolder2, "this$1");
                di.p_2 function22 = adapter2.onSubmitClick;
                if (function22 != null) {
                    function22.g(item2, Integer.valueOf(viewHolder2.g()));
                    return;
                }
                return;
        }
    }
}
