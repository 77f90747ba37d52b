/*
 * Applies the chat detail screen's LiveData results to ChatDetailActivity, with the branch chosen
 * by a variant number fixed at construction, so one instance serves one data stream. The room load
 * fills the activity's chat model, title, shopper image, read state and message list, then
 * attaches a Firestore listener for the room's subscribe id; older pages, reload signals, image
 * URLs, errors and order statuses each have their own branch. The same class formats the list's
 * date headers and pages older messages, and those two methods ignore the variant. Index 0 of
 * activity.messages is treated as the oldest message by both paging paths.
 */
package app.chat.listener;

import android.content.Intent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.velvenex.android.R;
import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.model.chat.ChatModel;
import com.velvenex.android.model.chat.ProfileShopper;
import com.velvenex.android.model.chat.Shopper;
import com.velvenex.android.model.chat.chatdetail.ChatDetailMessage;
import com.velvenex.android.model.chat.chatdetail.ChatDetailModel;
import com.velvenex.android.model.chat.chatdetail.ChatDetailPayload;
import com.velvenex.android.model.chat.chatdetail.ChatDetailRequest;
import com.velvenex.android.model.history.OrderStatus;
import com.velvenex.android.module.main.chat.detail.ChatDetailActivity;
import com.velvenex.android.module.payment.CheckBeforePaymentActivity;
import com.velvenex.android.module.payment.PaymentActivity;
import com.velvenex.android.utility.customview.toolbar.CustomToolBar;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.ListenerRegistration;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.stfalcon.chatkit.utils.DateFormatter;

import app.base.GuardedDialogFragment;
import app.chat.listener2.ChatMessageState;
import app.dialog.InfoDialogFragment;
import app.glide.DimenUtils;
import app.ui.widget.ViewUtils;
import app.viewmodel.ChatDetailBeforeCoroutineKt;
import app.viewmodel.ChatDetailCoroutineKt;
import app.viewmodel.ChatViewModel;
import chat.state.editMessageLastProduct;
import descriptors.SerializerRegistry;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class ChatDetailObserver implements Observer, DateFormatter.Formatter, MessagesListAdapter.OnLoadMoreListener {
   /**
    * Values 0 to 5 pick their own branch of onChanged; any other value treats the result as an
    * ErrorModel and only hides loading and shows the error.
    */
   public final int variant;
   public final ChatDetailActivity activity;

   public ChatDetailObserver(ChatDetailActivity activity, int variant) {
      this.variant = variant;
      this.activity = activity;
   }

   @Override
   public void onChanged(Object result) {
      switch(this.variant) {
      // Applies a loaded ChatDetailModel; each value read from it falls back to an empty string, 0
      // or null when the room or a nested object is missing.
      case 0: {
         ChatDetailActivity activity = this.activity;
         ChatDetailModel model = (ChatDetailModel)result;
         activity.hideLoading();
         ChatViewModel viewModel = activity.getChatViewModel();
         String timestamp;
         ChatModel room;
         ChatDetailMessage lastMessage;
         if (model == null || (room = model.getRoom()) == null
               || (lastMessage = room.getLastMessage()) == null
               || (timestamp = lastMessage.getTimestamp()) == null) {
            timestamp = "0";
         }
         // The timestamp is parsed as a double and cut to whole seconds, so "1712.9" gives 1712
         // and a missing one gives 0; ChatDetailClickListener later passes this on as
         // last_message.
         viewModel.setLastActiveSeconds((long)Double.parseDouble(timestamp));

         String shopperId;
         ChatModel shopperRoom;
         if (model == null || (shopperRoom = model.getRoom()) == null || (shopperId = shopperRoom.getShopperId()) == null) {
            shopperId = "";
         }
         activity.shopperId = shopperId;

         ChatDetailMessage lastProduct;
         ChatModel productRoom;
         if (model != null && (productRoom = model.getRoom()) != null) {
            lastProduct = productRoom.getLastProduct();
         } else {
            lastProduct = null;
         }
         if (lastProduct != null) {
            // Only a room that has a last product dispatches editMessageLastProduct with that room
            // to the shared store.
            SerializerRegistry.INSTANCE.getStoreOne().getDispatch().invoke(new editMessageLastProduct(model.getRoom(), Unit.INSTANCE));
         }

         ChatModel warningRoom = model.getRoom();
         // The banner hides only when display_buyer_warning is exactly false; null, true or a
         // missing room all show it.
         if (warningRoom == null ? true : !Intrinsics.areEqual(warningRoom.getDisplay_buyer_warning(), Boolean.FALSE)) {
            ConstraintLayout warningLayout = activity.getBinding().warningLayout;
            ViewUtils.show(warningLayout);
         } else {
            ConstraintLayout warningLayout = activity.getBinding().warningLayout;
            ViewUtils.hide(warningLayout);
         }

         ChatModel loadedRoom = model.getRoom();
         // A missing room gives a ChatModel with every field defaulted.
         activity.chatModel = loadedRoom == null
               ? new ChatModel()
               : loadedRoom;
         activity.updateBottomLayout();

         CustomToolBar toolbar = activity.getBinding().toolbar;
         ChatModel titleRoom = model.getRoom();
         String displayName;
         ProfileShopper profileShopper;
         if (titleRoom != null && (profileShopper = titleRoom.getProfileShopper()) != null) {
            displayName = profileShopper.getDisplayName();
         } else {
            displayName = null;
         }
         toolbar.setToolbarTitle(displayName);

         ChatMessageState messageState = activity.messageState;
         ChatModel imageRoom = model.getRoom();
         String profileImageUrl;
         ProfileShopper imageProfile;
         if (imageRoom == null || (imageProfile = imageRoom.getProfileShopper()) == null
               || (profileImageUrl = imageProfile.getProfileImageUrl()) == null) {
            profileImageUrl = "";
         }
         messageState.setImgShopper(profileImageUrl);

         ChatMessageState readState = activity.messageState;
         ChatModel readRoom = model.getRoom();
         String lastRead;
         Shopper shopper;
         if (readRoom == null || (shopper = readRoom.getShopper()) == null
               || (lastRead = shopper.getLastRead()) == null) {
            lastRead = "";
         }
         readState.setRead(lastRead);

         MessagesListAdapter<ChatDetailMessage> adapter = activity.adapter;
         if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            return;
         }
         // activity.messages is then cleared and refilled with the same list, and a null list
         // leaves it empty.
         adapter.addToEnd(model.getMessages(), true);
         activity.messages.clear();
         ArrayList storedMessages = activity.messages;
         List<ChatDetailMessage> loadedMessages = model.getMessages();
         storedMessages.addAll(loadedMessages == null ? new ArrayList() : loadedMessages);

         // A null subscribe id becomes empty; an empty id skips the Firestore listener below but
         // still gets a store subscription.
         String subscribeId = "";
         String subscribe_id = model.getSubscribe_id();
         if (subscribe_id != null) {
            subscribeId = subscribe_id;
         }
         ChatViewModel subscribeModel = activity.getChatViewModel();
         subscribeModel.setSubscribeId(subscribeId);
         // The store's subscribe returns a Function0 that the activity keeps as its action
         // callback; the subscriber is an UpdateLastReadAction bound to this subscribe id.
         activity.setActionCallback((Function0<Unit>)SerializerRegistry.INSTANCE.getStoreOne().getSubscribe().invoke(new UpdateLastReadAction(subscribeId, activity)));
         if (activity.getChatViewModel().getSubscribeId().length() != 0) {
            // Any earlier snapshot registration is removed before a new one is added, so repeated
            // loads leave one listener on the document named by the subscribe id.
            ListenerRegistration registration = activity.snapshotRegistration;
            if (registration != null) {
               registration.remove();
            }
            CollectionReference firestoreRef = activity.firestoreRef;
            if (firestoreRef == null) {
               Intrinsics.throwUninitializedPropertyAccessException("firestoreRef");
               return;
            }
            activity.snapshotRegistration = firestoreRef.document(activity.getChatViewModel().getSubscribeId()).addSnapshotListener(new ChatDetailSnapshotListener(activity));
         }
         return;
      }
      // Adds a page of older messages, skipping any whose message_id is already stored. Example:
      // received [a, b, c] is walked as c, b, a; each new one goes to the adapter through addToEnd
      // and is inserted at index 0, leaving activity.messages starting a, b, c, so the received
      // order is kept and index 0 holds what onLoadMore reads next.
      case 1: {
         ChatDetailActivity activity = this.activity;
         Collection collection = (List)result;
         // reversed copy of the received messages
         List list;
         // Lists of zero or one element need no reversing, so they are only copied.
         if (collection.size() <= 1) {
            list = CollectionsKt.toList(collection);
         } else {
            list = CollectionsKt.toMutableList(collection);
            Collections.reverse(list);
         }
         for (ChatDetailMessage message : (List<ChatDetailMessage>)list) {
            Iterable storedMessages = activity.messages;
            // Each check scans the whole stored list, so a page costs page size times stored count
            // comparisons; a null message_id equals another null id, so such messages count as
            // duplicates.
            ArrayList sameId = new ArrayList();
            for (Object stored : storedMessages) {
               if (Intrinsics.areEqual(((ChatDetailMessage)stored).getMessage_id(), message.getMessage_id())) {
                  sameId.add(stored);
               }
            }
            if (sameId.isEmpty()) {
               MessagesListAdapter adapter = activity.adapter;
               if (adapter == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("adapter");
                  return;
               }
               adapter.addToEnd(CollectionsKt.listOf(message), true);
               activity.messages.add(0, message);
            }
         }
         return;
      }
      // A true value reloads the detail of the view model's current room in its scope; false does
      // nothing.
      case 2: {
         ChatDetailActivity activity = this.activity;
         Boolean reload = (Boolean)result;
         if (reload) {
            ChatViewModel viewModel = activity.getChatViewModel();
            BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                  (scope, continuation) -> ChatDetailCoroutineKt.ChatDetailCoroutine(viewModel, viewModel.getCurrentRoomId(), continuation));
         }
         return;
      }
      // Sends the received image URL to the room as an "image" message with only the third payload
      // field filled; nothing is added to the local list here.
      case 3: {
         ChatDetailActivity activity = this.activity;
         String imageUrl = (String)result;
         ChatDetailRequest request = new ChatDetailRequest("image",
               new ChatDetailPayload(null, null, imageUrl, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null));
         ChatViewModel viewModel = activity.getChatViewModel();
         String roomId = activity.room_id;
         if (roomId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("room_id");
            return;
         }
         viewModel.sendMessageChat(roomId, request);
         return;
      }
      // Unlike the default branch, this error path also calls updateBottomLayout.
      case 4: {
         ChatDetailActivity activity = this.activity;
         ErrorModel error = (ErrorModel)result;
         activity.hideLoading();
         activity.showError(error);
         activity.updateBottomLayout();
         return;
      }
      // Routes on the order status string, compared exactly and case-sensitively. "quotation" with
      // genQrcode true opens PaymentActivity with order_id and event_id taken from post_id;
      // "quotation" without it opens CheckBeforePaymentActivity with item_id from the same id;
      // "cancel" shows an info dialog with the status message; any other status, "Quotation"
      // included, shows a dialog whose centre button runs OpenOrderDetailAction.
      case 5: {
         ChatDetailActivity activity = this.activity;
         OrderStatus status = (OrderStatus)result;
         activity.hideLoading();
         if (Intrinsics.areEqual(status.getStatus(), "quotation")) {
            if (status.getGenQrcode()) {
               Long id = status.getId();
               // A missing id becomes 0 and a missing post_id becomes an empty string.
               long orderId = id != null ? id.longValue() : 0L;
               String post_id = status.getPost_id();
               String eventId = post_id != null ? post_id : "";
               Intent paymentIntent = new Intent(activity, PaymentActivity.class);
               paymentIntent.putExtra("order_id", orderId);
               paymentIntent.putExtra("event_id", eventId);
               activity.startActivity(paymentIntent);
            } else {
               Long id = status.getId();
               long itemId = id != null ? id.longValue() : 0L;
               Intent checkIntent = new Intent(activity, CheckBeforePaymentActivity.class);
               checkIntent.putExtra("item_id", itemId);
               activity.startActivity(checkIntent);
            }
         } else if (Intrinsics.areEqual(status.getStatus(), "cancel")) {
            InfoDialogFragment.Factory companion = InfoDialogFragment.Factory;
            String title = activity.getString(R.string.untitled_circle_outline);
            String status_message = status.getStatus_message();
            GuardedDialogFragment dialog = companion.create(title, status_message == null ? "" : status_message, "", R.color.error_main,
                  "", 2000L);
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            dialog.show(fragmentManager, "show_status_cancel");
         } else {
            InfoDialogFragment.Factory companion = InfoDialogFragment.Factory;
            String title = activity.getString(R.string.untitled_circle_outline);
            String status_message = status.getStatus_message();
            String statusMessage = status_message == null ? "" : status_message;
            String buttonText = activity.getString(R.string.see_order_status);
            InfoDialogFragment dialog = companion.create(title, statusMessage, "", R.color.error_main, buttonText, -1L);
            dialog.setCenterListener(new OpenOrderDetailAction(dialog, status, activity));
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            dialog.show(fragmentManager, "show_status");
         }
         return;
      }
      default: {
         ChatDetailActivity activity = this.activity;
         ErrorModel error = (ErrorModel)result;
         activity.hideLoading();
         activity.showError(error);
      }
      }
   }

   /**
    * Date headers of the message list show the day of their messages.
    */
   @Override
   public String format(Date date) {
      return DimenUtils.formatDate(date, "dd MMM yyyy");
   }

   /**
    * Scrolling up to the oldest message shown asks the server for the messages before it; they
    * arrive through variant 1.
    */
   @Override
   public void onLoadMore(int page, int totalItemsCount) {
      ChatDetailActivity activity = this.activity;
      // With no stored message there is no timestamp to page from, so nothing is requested.
      if (activity.messages.isEmpty()) {
         return;
      }
      // The timestamp at index 0 marks where the earlier page must end; page and totalItemsCount
      // are not used.
      String oldest = activity.messages.get(0).getTimestamp();
      ChatViewModel viewModel = activity.getChatViewModel();
      BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
            (scope, continuation) -> ChatDetailBeforeCoroutineKt.ChatDetailBeforeCoroutine(oldest, viewModel, activity.room_id, continuation));
   }
}
