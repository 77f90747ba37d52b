// Stand-in for ChatKit's MessagesListAdapter (not the real library): lists messages newest first
// (position 0 is the newest, shown at the bottom by MessagesList's reversed layout), with the view
// types and holders registered in MessageHolders. A date header follows (sits above) the oldest
// message of each day; scrolling to the oldest item asks the load-more listener for older ones.
package com.stfalcon.chatkit.messages;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.ViewHolder;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * There is no selection mode, delete or clear here, unlike the library's adapter.
 */
public class MessagesListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<ViewHolder> {

    private static final int VIEW_TYPE_DATE_HEADER = 0;
    private static final String DEFAULT_DATE_FORMAT = "d MMMM yyyy";

    private final String senderId;
    private final MessageHolders holders;
    private final ImageLoader imageLoader;
    /** Each entry is a MESSAGE or the Date of a header. */
    private final List<Object> items = new ArrayList<>();
    private RecyclerView recyclerView;
    private OnMessageClickListener<MESSAGE> onMessageClickListener;
    private OnMessageLongClickListener<MESSAGE> onMessageLongClickListener;
    private DateFormatter.Formatter dateHeadersFormatter;
    private OnLoadMoreListener loadMoreListener;
    private int loadMorePage;
    private int loadMoreRequestedAt = -1;

    private final RecyclerView.OnScrollListener loadMoreScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            checkLoadMore(view);
        }
    };

    public MessagesListAdapter(String senderId, MessageHolders holders, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.holders = holders;
        this.imageLoader = imageLoader;
    }

    /** Adds the newest message, with a date header when it starts a new day; scroll brings it into view. */
    public void addToStart(MESSAGE message, boolean scroll) {
        boolean newDay = !isSameDayAt(0, message.getCreatedAt());
        if (newDay) {
            items.add(0, message.getCreatedAt());
        }
        items.add(0, message);
        notifyItemRangeInserted(0, newDay ? 2 : 1);
        if (scroll && recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /** Adds older messages after the ones shown; reverse first flips the given order. */
    public void addToEnd(List<MESSAGE> messages, boolean reverse) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        // The reversal works on a copy, so the caller's list keeps its order.
        List<MESSAGE> older = new ArrayList<>(messages);
        if (reverse) {
            Collections.reverse(older);
        }
        if (!items.isEmpty()) {
            int last = items.size() - 1;
            Object lastItem = items.get(last);
            if (lastItem instanceof Date && DateFormatter.isSameDay(older.get(0).getCreatedAt(), (Date) lastItem)) {
                items.remove(last);
                notifyItemRemoved(last);
            }
        }
        int start = items.size();
        for (int i = 0; i < older.size(); i++) {
            MESSAGE message = older.get(i);
            items.add(message);
            if (i + 1 >= older.size() || !DateFormatter.isSameDay(message.getCreatedAt(), older.get(i + 1).getCreatedAt())) {
                items.add(message.getCreatedAt());
            }
        }
        notifyItemRangeInserted(start, items.size() - start);
    }

    /** Replaces the message with id oldId; false when no such message is listed. */
    public boolean update(String oldId, MESSAGE newMessage) {
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (!(item instanceof IMessage)) {
                continue;
            }
            String id = ((IMessage) item).getId();
            if (id == null ? oldId == null : id.equals(oldId)) {
                items.set(i, newMessage);
                notifyItemChanged(i);
                return true;
            }
        }
        return false;
    }

    public void setOnMessageClickListener(OnMessageClickListener<MESSAGE> onMessageClickListener) {
        this.onMessageClickListener = onMessageClickListener;
    }

    public void setOnMessageLongClickListener(OnMessageLongClickListener<MESSAGE> onMessageLongClickListener) {
        this.onMessageLongClickListener = onMessageLongClickListener;
    }

    /** Text of the date headers; a null formatter or a null result shows "d MMMM yyyy". */
    public void setDateHeadersFormatter(DateFormatter.Formatter dateHeadersFormatter) {
        this.dateHeadersFormatter = dateHeadersFormatter;
        notifyDataSetChanged();
    }

    public void setLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    private boolean isSameDayAt(int position, Date date) {
        if (position >= items.size() || !(items.get(position) instanceof IMessage)) {
            return false;
        }
        return DateFormatter.isSameDay(date, ((IMessage) items.get(position)).getCreatedAt());
    }

    /** Fires the load-more listener once per list size when the oldest item comes into view. */
    private void checkLoadMore(RecyclerView view) {
        if (loadMoreListener == null || !(view.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int total = getItemCount();
        int lastVisible = ((LinearLayoutManager) view.getLayoutManager()).findLastVisibleItemPosition();
        if (total == 0 || lastVisible < total - 1 || loadMoreRequestedAt == total) {
            return;
        }
        loadMoreRequestedAt = total;
        loadMorePage++;
        loadMoreListener.onLoadMore(loadMorePage, total);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(loadMoreScrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        recyclerView.removeOnScrollListener(loadMoreScrollListener);
        if (this.recyclerView == recyclerView) {
            this.recyclerView = null;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        if (item instanceof Date) {
            return VIEW_TYPE_DATE_HEADER;
        }
        return holders.getViewType((MESSAGE) item, senderId);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header is a plain TextView with fixed padding, size and grey colour, and no layout
        // or attribute changes it. The library inflates its own date header layout and styles it
        // from MessagesList's attributes.
        if (viewType == VIEW_TYPE_DATE_HEADER) {
            TextView text = new TextView(parent.getContext());
            text.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            text.setGravity(Gravity.CENTER);
            int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                    parent.getResources().getDisplayMetrics()));
            text.setPadding(padding, padding, padding, padding);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            text.setTextColor(Color.parseColor("#FF888888"));
            return new DateHeaderViewHolder(text);
        }
        return holders.createViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Object item = items.get(position);
        if (holder instanceof DateHeaderViewHolder) {
            ((DateHeaderViewHolder) holder).formatter = dateHeadersFormatter;
            ((DateHeaderViewHolder) holder).onBind((Date) item);
            return;
        }
        final MESSAGE message = (MESSAGE) item;
        if (holder instanceof MessageHolders.BaseMessageViewHolder) {
            ((MessageHolders.BaseMessageViewHolder<?>) holder).imageLoader = imageLoader;
        }
        ((ViewHolder<MESSAGE>) holder).onBind(message);
        holder.itemView.setOnClickListener(onMessageClickListener == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onMessageClickListener.onMessageClick(message);
            }
        });
        holder.itemView.setOnLongClickListener(onMessageLongClickListener == null ? null : new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                onMessageLongClickListener.onMessageLongClick(message);
                return true;
            }
        });
    }

    private static final class DateHeaderViewHolder extends ViewHolder<Date> {
        DateFormatter.Formatter formatter;

        DateHeaderViewHolder(TextView itemView) {
            super(itemView);
        }

        @Override
        public void onBind(Date date) {
            String text = formatter == null ? null : formatter.format(date);
            ((TextView) itemView).setText(text == null ? DateFormatter.format(date, DEFAULT_DATE_FORMAT) : text);
        }
    }

    public interface OnMessageClickListener<MESSAGE extends IMessage> {
        void onMessageClick(MESSAGE message);
    }

    public interface OnMessageLongClickListener<MESSAGE extends IMessage> {
        void onMessageLongClick(MESSAGE message);
    }

    /** page counts the requests from 1; totalItemsCount is the number of listed items, headers included. */
    public interface OnLoadMoreListener {
        void onLoadMore(int page, int totalItemsCount);
    }
}
