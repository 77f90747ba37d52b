package app.chat.listener;

import android.content.Intent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.v_2;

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
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import app.base.GuardedDialogFragment;
import app.callback.ActionCallback;
import app.chat.listener2.ChatMessageState;
import app.dialog.InfoDialogFragment;
import app.event.AppEventBus;
import app.event.EventChannel;
import app.event.LastProductEvent;
import app.firestore.FirestoreRef;
import app.firestore.SnapshotRegistration;
import app.ui.Picker;
import app.ui.widget.ViewUtils;
import app.util.Checks;
import app.util.ListUtils;
import app.viewmodel.ChatViewModel;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Observer for several chat-screen streams; variant picks how result is cast, so each instance
 * must be attached only to the stream whose type its branch expects.
 */
public final class ChatDetailObserver implements v_2, Picker.Callback, MessagesListAdapter.a_2 {
   public final int variant;
   public final ChatDetailActivity activity;

   public ChatDetailObserver(ChatDetailActivity activity, int variant) {
      this.variant = variant;
      this.activity = activity;
   }

   @Override
   public void k(Object result) {
      switch(this.variant) {
      case 0: {
         ChatDetailActivity activity = this.activity;
         ChatDetailModel model = (ChatDetailModel)result;
         activity.hideLoading();
         ChatViewModel viewModel = activity.getViewModel();
         String timestamp;
         ChatModel room;
         ChatDetailMessage lastMessage;
         // Any missing link in model, room, last message or timestamp gives "0", so
         // lastActiveSeconds becomes 0 instead of parseDouble failing on null.
         if (model == null || (room = model.getRoom()) == null
               || (lastMessage = room.getLastMessage()) == null
               || (timestamp = lastMessage.getTimestamp()) == null) {
            timestamp = "0";
         }
         // Parsed as a double then truncated, so "1700000000.9" gives 1700000000.
         viewModel.lastActiveSeconds = (long)Double.parseDouble(timestamp);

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
            ((EventChannel)AppEventBus.bus).publish.invoke(new LastProductEvent(model.getRoom(), null, 2));
         }

         // From here model is used without a null check, so a null model passes the earlier guards
         // and then throws here.
         ChatModel warningRoom = model.getRoom();
         // The warning shows unless the flag is exactly FALSE; a null flag or null room still
         // shows it.
         if (warningRoom == null ? true : !Checks.areEqual(warningRoom.getDisplay_buyer_warning(), Boolean.FALSE)) {
            ConstraintLayout warningLayout = activity.getBinding().warningLayout;
            ViewUtils.show(warningLayout);
         } else {
            ConstraintLayout warningLayout = activity.getBinding().warningLayout;
            ViewUtils.hide(warningLayout);
         }

         ChatModel loadedRoom = model.getRoom();
         // 131071 sets all 17 default bits, giving a ChatModel with every field defaulted when the
         // room is missing.
         activity.chatModel = loadedRoom == null
               ? new ChatModel(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131071, null)
               : loadedRoom;
         activity.updateViews();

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
         messageState.profileImageUrl = profileImageUrl;

         ChatMessageState readState = activity.messageState;
         ChatModel readRoom = model.getRoom();
         String lastRead;
         Shopper shopper;
         if (readRoom == null || (shopper = readRoom.getShopper()) == null
               || (lastRead = shopper.getLastRead()) == null) {
            lastRead = "";
         }
         readState.lastRead = lastRead;

         MessagesListAdapter<ChatDetailMessage> adapter = activity.adapter;
         if (adapter == null) {
            Checks.throwUninitializedPropertyAccessException("adapter");
            return;
         }
         // The full page goes to the adapter, then messages is replaced with the same list,
         // keeping both in step for the de-duplication in variant 1.
         adapter.addToEnd(model.getMessages(), true);
         activity.messages.clear();
         ArrayList storedMessages = activity.messages;
         List<ChatDetailMessage> loadedMessages = model.getMessages();
         storedMessages.addAll(loadedMessages == null ? new ArrayList() : loadedMessages);

         String subscribeId = "";
         String subscribe_id = model.getSubscribe_id();
         if (subscribe_id != null) {
            subscribeId = subscribe_id;
         }
         ChatViewModel subscribeModel = activity.getViewModel();
         subscribeModel.subscribeId = subscribeId;
         // A subscription is made even when subscribeId is empty; only the Firestore listener
         // below is skipped for an empty id.
         activity.unsubscribeEvents = (ActionCallback)((EventChannel)AppEventBus.bus).subscribe.invoke(new ChatEventHandler(subscribeId, activity));
         if (activity.getViewModel().subscribeId.length() != 0) {
            SnapshotRegistration registration = activity.snapshotRegistration;
            if (registration != null) {
               // Any earlier snapshot listener is removed first so reloading the detail does not
               // leave two listeners on the room document.
               registration.remove();
            }
            FirestoreRef firestoreRef = activity.firestoreRef;
            if (firestoreRef == null) {
               Checks.throwUninitializedPropertyAccessException("firestoreRef");
               return;
            }
            activity.snapshotRegistration = firestoreRef.document(activity.getViewModel().subscribeId).addSnapshotListener(new ChatSnapshotListener(activity));
         }
         return;
      }
      case 1: {
         ChatDetailActivity activity = this.activity;
         Collection collection = (List)result;
         // reversed copy of the received messages
         List list;
         // Lists of zero or one item are copied unreversed, since reversing them changes nothing.
         if (collection.size() <= 1) {
            list = CollectionsKt.toList(collection);
         } else {
            list = CollectionsKt.toMutableList(collection);
            Collections.reverse(list);
         }
         for (ChatDetailMessage message : (List<ChatDetailMessage>)list) {
            Iterable storedMessages = activity.messages;
            ArrayList sameId = new ArrayList();
            for (Object stored : storedMessages) {
               if (Checks.areEqual(((ChatDetailMessage)stored).getMessage_id(), message.getMessage_id())) {
                  sameId.add(stored);
               }
            }
            // Messages whose id already appears in messages are skipped, so a local echo or an
            // earlier delivery is not shown twice.
            if (sameId.isEmpty()) {
               MessagesListAdapter adapter = activity.adapter;
               if (adapter == null) {
                  Checks.throwUninitializedPropertyAccessException("adapter");
                  return;
               }
               adapter.addToEnd(ListUtils.listOf(new ChatDetailMessage[]{message}), true);
               // Stored at index 0 so messages stays in the same newest-first order as the
               // adapter.
               activity.messages.add(0, message);
            }
         }
         return;
      }
      case 2: {
         ChatDetailActivity activity = this.activity;
         Boolean reload = (Boolean)result;
         if (reload) {
            activity.getViewModel().loadChatDetail(activity.getViewModel().chatRoomId);
         }
         return;
      }
      case 3: {
         ChatDetailActivity activity = this.activity;
         String imageUrl = (String)result;
         ChatDetailRequest request = new ChatDetailRequest("image",
               new ChatDetailPayload(null, null, imageUrl, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 134217723, null));
         ChatViewModel viewModel = activity.getViewModel();
         String roomId = activity.roomId;
         if (roomId == null) {
            Checks.throwUninitializedPropertyAccessException("room_id");
            return;
         }
         viewModel.sendMessageChat(roomId, request);
         return;
      }
      case 4: {
         ChatDetailActivity activity = this.activity;
         ErrorModel error = (ErrorModel)result;
         activity.hideLoading();
         activity.showError(error);
         activity.updateViews();
         return;
      }
      case 5: {
         ChatDetailActivity activity = this.activity;
         OrderStatus status = (OrderStatus)result;
         activity.hideLoading();
         // "quotation" opens payment, straight to PaymentActivity when a QR code is generated,
         // otherwise the check step first; a missing id becomes 0 and a missing post id "".
         if (Checks.areEqual(status.getStatus(), "quotation")) {
            if (status.getGenQrcode()) {
               Long id = status.getId();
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
         } else if (Checks.areEqual(status.getStatus(), "cancel")) {
            InfoDialogFragment.Companion companion = InfoDialogFragment.Companion;
            String title = activity.getString(R.string.untitled_circle_outline);
            String status_message = status.getStatus_message();
            // The cancel dialog has no action button and uses a 2000 ms value; other statuses get
            // a button that opens the order status.
            GuardedDialogFragment dialog = InfoDialogFragment.Companion.newInstance(companion, title, status_message == null ? "" : status_message, "", null,
                  null, 2000L, 24);
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            dialog.show(fragmentManager, "show_status_cancel");
         } else {
            InfoDialogFragment.Companion companion = InfoDialogFragment.Companion;
            String title = activity.getString(R.string.untitled_circle_outline);
            String status_message = status.getStatus_message();
            String statusMessage = status_message == null ? "" : status_message;
            String buttonText = activity.getString(R.string.see_order_status);
            InfoDialogFragment dialog = InfoDialogFragment.Companion.newInstance(companion, title, statusMessage, "", null, buttonText, 0L, 40);
            dialog.onActionClick = new OrderStatusDialogCallback(dialog, status, activity);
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
}
