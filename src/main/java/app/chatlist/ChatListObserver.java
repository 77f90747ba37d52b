/*
 * Routes LiveData updates for ChatListActivity through one Observer class, with the type field
 * choosing the handler. With type 0, the ChatListModel's chats go to the activity's adapter, and a
 * null list becomes an empty one. Any other type treats the value as an ErrorModel, hides the
 * loading view and shows the error.
 */
package app.chatlist;

import androidx.lifecycle.Observer;

import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.model.chat.ChatListModel;
import com.velvenex.android.model.chat.ChatModel;
import com.velvenex.android.module.main.chat.list.ChatListActivity;
import com.velvenex.android.utility.customview.loading.CustomLoading;

import java.util.ArrayList;
import java.util.List;

import app.ui.widget.ViewUtils;

public final class ChatListObserver implements Observer {

    /**
     * This is fixed at construction. 0 selects the chat-list branch and every other value selects
     * the error branch, so pairing a type with the wrong payload makes the cast in onChanged throw
     * ClassCastException.
     */
    public final int type;
    public final ChatListActivity activity;

    public ChatListObserver(ChatListActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }


    @Override
    public final void onChanged(Object o) {
        switch (type) {
            case 0: {
                final ChatListActivity this_ = activity;
                final ChatListModel it = (ChatListModel) o;
                // Without an adapter the update is dropped, not kept for later.
                if (this_.getAdapter() != null) {
                    final List<ChatModel> chats = it.getChats();
                    List<ChatModel> chats2 = chats;
                    // A null list is replaced so that updateItems never receives null.
                    if (chats == null) {
                        chats2 = new ArrayList<>();
                    }

                    this_.getAdapter().updateItems(chats2);
                }

                return;
            }
            default: {
                final ChatListActivity this_2 = activity;
                final ErrorModel it_2 = (ErrorModel) o;
                // The loading view is hidden before the error is shown, so the two never appear
                // together.
                final CustomLoading loading = this_2.getBinding().loading;
                ViewUtils.hide(loading);
                this_2.showError(it_2);
            }
        }
    }
}
