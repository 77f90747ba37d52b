/*
 * Merges each server-confirmed Firestore snapshot of a chat room into the activity's `messages`
 * list and its chatkit `MessagesListAdapter`. The snapshot map is decoded with Moshi into a
 * ChatDetailModel. Each incoming message is skipped if its id is already shown. Otherwise it is
 * either appended or swapped in for a pending local placeholder (empty or "mock" id) that matches
 * by text or by image type. The list and the adapter are always changed together, so the adapter's
 * update-by-old-id finds the same item that was replaced in the list. Product messages on the
 * append paths are also dispatched to the store as the room's latest message.
 */
package app.chat.listener;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.velvenex.android.model.chat.Buyer;
import com.velvenex.android.model.chat.ChatModel;
import com.velvenex.android.model.chat.ProfileBuyer;
import com.velvenex.android.model.chat.ProfileShopper;
import com.velvenex.android.model.chat.Shopper;
import com.velvenex.android.model.chat.chatdetail.ChatDetailMessage;
import com.velvenex.android.model.chat.chatdetail.ChatDetailModel;
import com.velvenex.android.model.chat.chatdetail.ChatDetailPayload;
import com.velvenex.android.module.main.chat.detail.ChatDetailActivity;
import com.velvenex.android.network.RetrofitManager;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import descriptors.SerializerRegistry;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import chat.state.editMessageLastProduct;

import app.viewmodel.ChatViewModel;

public final class ChatDetailSnapshotListener implements EventListener<DocumentSnapshot> {
    /**
     * Activity whose `messages` list, adapter, room id and chatModel this listener reads and
     * mutates.
     */
    public final ChatDetailActivity chatDetailActivity;

    public ChatDetailSnapshotListener(ChatDetailActivity chatDetailActivity) {
        this.chatDetailActivity = chatDetailActivity;
    }

    @Override
    public final void onEvent(DocumentSnapshot obj, FirebaseFirestoreException firebaseFirestoreException) {
        ChatDetailActivity chatDetailActivity = this.chatDetailActivity;
        DocumentSnapshot documentSnapshot = (DocumentSnapshot) obj;
        // Returns early for a null snapshot or one that still carries local writes not yet on the
        // server.
        if (documentSnapshot == null || documentSnapshot.getMetadata().hasPendingWrites()) {
            return;
        }
        // The room is marked read on every accepted snapshot, but only while the activity reports
        // itself active.
        if (chatDetailActivity.isActive()) {
            ChatViewModel chatViewModel = chatDetailActivity.getChatViewModel();
            String roomId = chatDetailActivity.room_id;
            chatViewModel.sendReadMessage(roomId);
        }
        // The raw field map of the document is converted by the Moshi adapter; a null result ends
        // handling without touching the list.
        Object fromJsonValue = RetrofitManager.INSTANCE.createMoshi().adapter(ChatDetailModel.class).fromJsonValue(documentSnapshot.getData());
        if (fromJsonValue == null) {
            return;
        }
        // A missing message array is treated as empty, so the loop below does nothing.
        List<ChatDetailMessage> messages = ((ChatDetailModel) fromJsonValue).getMessages();
        if (messages == null) {
            messages = new ArrayList<>();
        }
        for (ChatDetailMessage chatDetailMessage : messages) {
            // The id list is rebuilt for every incoming message, so ids appended earlier in this
            // same snapshot also count; a snapshot carrying id "a" twice adds it only once.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(chatDetailActivity.messages, 10));
            Iterator it2 = chatDetailActivity.messages.iterator();
            while (it2.hasNext()) {
                arrayList.add(((ChatDetailMessage) it2.next()).getMessage_id());
            }
            if (arrayList.contains(chatDetailMessage.getMessage_id())) {
                continue;
            }
            // Messages shown locally with an empty or "mock" id
            Iterable<ChatDetailMessage> iterable = chatDetailActivity.messages;
            // Recomputed per incoming message: a placeholder replaced earlier in this loop holds
            // the incoming message afterwards, so it only counts again if that id is also empty or
            // starts with "mock".
            ArrayList arrayList2 = new ArrayList();
            for (Object obj2 : iterable) {
                ChatDetailMessage chatDetailMessage2 = (ChatDetailMessage) obj2;
                String message_id = chatDetailMessage2.getMessage_id();
                if ((message_id == null || message_id.length() == 0) || chatDetailMessage2.getMessage_id().startsWith("mock")) {
                    arrayList2.add(obj2);
                }
            }
            if (arrayList2.isEmpty() && !chatDetailActivity.messages.isEmpty()) {
                // Without local messages, skip anything older than the last shown message
                try {
                    // Both timestamps are parsed as doubles and truncated to long, so "12.9"
                    // becomes 12. A message only a fraction newer or older within the same unit
                    // compares equal and is kept, because only a strictly smaller value is
                    // skipped.
                    long parseDouble = (long) Double.parseDouble(chatDetailMessage.getTimestamp());
                    // Compares against the last element, which is the most recently appended
                    // message.
                    String timestamp = chatDetailActivity.messages.get(CollectionsKt.getLastIndex(chatDetailActivity.messages)).getTimestamp();
                    if (parseDouble < ((long) Double.parseDouble(timestamp))) {
                        continue;
                    }
                } catch (ArrayIndexOutOfBoundsException unused) {
                    continue;
                }
            }
            // Messages whose source is "SHOPPER" are always appended and never matched against
            // placeholders.
            if (Objects.equals(chatDetailMessage.getSource(), "SHOPPER")) {
                chatDetailActivity.messages.add(chatDetailMessage);
                MessagesListAdapter<ChatDetailMessage> messagesListAdapter = chatDetailActivity.adapter;
                messagesListAdapter.addToStart(chatDetailMessage, true);
                if (Objects.equals(chatDetailMessage.getType(), "product")) {
                    Function1<Object, Object> dispatch = SerializerRegistry.INSTANCE.getStoreOne().getDispatch();
                    ChatModel chatModel = chatDetailActivity.chatModel;
                    // Builds a mostly blank ChatModel that carries only the incoming message and
                    // the current room's shopper id, and dispatches it through the store as an
                    // editMessageLastProduct action.
                    dispatch.invoke(new editMessageLastProduct(new ChatModel(new Buyer(), "", "", null, "", chatDetailMessage, "", "", new ProfileBuyer(), new ProfileShopper(), "", new Shopper(), chatModel.getShopperId(), "", "", "", Boolean.TRUE), Unit.INSTANCE));
                }
                continue;
            }
            // With no placeholders pending, every new message is appended.
            if (arrayList2.isEmpty()) {
                chatDetailActivity.messages.add(chatDetailMessage);
                MessagesListAdapter<ChatDetailMessage> messagesListAdapter = chatDetailActivity.adapter;
                messagesListAdapter.addToStart(chatDetailMessage, true);
                if (Objects.equals(chatDetailMessage.getType(), "product")) {
                    Function1<Object, Object> dispatch = SerializerRegistry.INSTANCE.getStoreOne().getDispatch();
                    ChatModel chatModel = chatDetailActivity.chatModel;
                    dispatch.invoke(new editMessageLastProduct(new ChatModel(new Buyer(), "", "", null, "", chatDetailMessage, "", "", new ProfileBuyer(), new ProfileShopper(), "", new Shopper(), chatModel.getShopperId(), "", "", "", Boolean.TRUE), Unit.INSTANCE));
                }
                continue;
            }
            // A text message replaces the first placeholder whose payload text equals its own. A
            // null payload counts as null text, so two payload-less messages match each other.
            if (Objects.equals(chatDetailMessage.getType(), "text")) {
                Iterator it3 = arrayList2.iterator();
                ChatDetailMessage chatDetailMessage3;
                while (true) {
                    if (it3.hasNext()) {
                        ChatDetailMessage next = (ChatDetailMessage) it3.next();
                        ChatDetailPayload payload = chatDetailMessage.getPayload();
                        String text = payload == null ? null : payload.getText();
                        ChatDetailPayload payload2 = next.getPayload();
                        if (Objects.equals(text, payload2 == null ? null : payload2.getText())) {
                            chatDetailMessage3 = next;
                            break;
                        }
                    } else {
                        chatDetailMessage3 = null;
                        break;
                    }
                }
                if (chatDetailMessage3 == null) {
                    chatDetailActivity.messages.add(chatDetailMessage);
                    MessagesListAdapter<ChatDetailMessage> messagesListAdapter2 = chatDetailActivity.adapter;
                    messagesListAdapter2.addToStart(chatDetailMessage, true);
                    continue;
                }
                // The replacement goes into the same index, so list order is unchanged. The
                // adapter is told to swap the item keyed by the placeholder's old id.
                int indexOf = chatDetailActivity.messages.indexOf(chatDetailMessage3);
                chatDetailActivity.messages.remove(indexOf);
                chatDetailActivity.messages.add(indexOf, chatDetailMessage);
                MessagesListAdapter<ChatDetailMessage> messagesListAdapter3 = chatDetailActivity.adapter;
                messagesListAdapter3.update(chatDetailMessage3.getMessage_id(), chatDetailMessage);
                continue;
            }
            // An image message replaces the first image placeholder regardless of content. With
            // two pending images, the first incoming image takes the earlier placeholder in list
            // order.
            if (Objects.equals(chatDetailMessage.getType(), "image")) {
                Iterator it4 = arrayList2.iterator();
                ChatDetailMessage chatDetailMessage5;
                while (true) {
                    if (it4.hasNext()) {
                        ChatDetailMessage chatDetailMessage4 = (ChatDetailMessage) it4.next();
                        if (Objects.equals(chatDetailMessage4.getType(), "image")) {
                            chatDetailMessage5 = chatDetailMessage4;
                            break;
                        }
                    } else {
                        chatDetailMessage5 = null;
                        break;
                    }
                }
                if (chatDetailMessage5 == null) {
                    chatDetailActivity.messages.add(chatDetailMessage);
                    MessagesListAdapter<ChatDetailMessage> messagesListAdapter4 = chatDetailActivity.adapter;
                    messagesListAdapter4.addToStart(chatDetailMessage, true);
                    continue;
                }
                int indexOf2 = chatDetailActivity.messages.indexOf(chatDetailMessage5);
                chatDetailActivity.messages.remove(indexOf2);
                chatDetailActivity.messages.add(indexOf2, chatDetailMessage);
                MessagesListAdapter<ChatDetailMessage> messagesListAdapter5 = chatDetailActivity.adapter;
                messagesListAdapter5.update(chatDetailMessage5.getMessage_id(), chatDetailMessage);
                continue;
            }
            // Any other type, while placeholders are pending, is appended without replacing
            // anything.
            chatDetailActivity.messages.add(chatDetailMessage);
            MessagesListAdapter<ChatDetailMessage> messagesListAdapter6 = chatDetailActivity.adapter;
            messagesListAdapter6.addToStart(chatDetailMessage, true);
        }
    }
}
