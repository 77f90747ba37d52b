/*
 * Handles results for the shopper upload screen, with the branch picked by the type fixed at
 * construction; each branch casts value to the type it expects, so an instance must observe only
 * data of that type. Branch 0 stores the room id in the activity's imagePath and on the chat view
 * model, then decodes the picked image and starts its upload. Branch 1 builds an image message,
 * adds a text message when the chat field has text, sends them and opens the chat screen. Branch 2
 * may trigger an automatic message before opening the chat screen; other types show an error.
 */
package app.shopper;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.lifecycle.Observer;

import app.base.BaseActivity;
import image.DecodeBitmapKt;
import app.viewmodel.ChatViewModel;
import app.ui.widget.ViewUtils;
import com.velvenex.android.model.base.ErrorModel;
import com.velvenex.android.model.chat.ChatModel;
import com.velvenex.android.model.chat.chatdetail.ChatDetailMessage;
import com.velvenex.android.model.chat.chatdetail.ChatDetailModel;
import com.velvenex.android.model.chat.chatdetail.ChatDetailPayload;
import com.velvenex.android.model.chat.chatdetail.ChatDetailRequest;
import com.velvenex.android.module.main.chat.detail.ChatDetailActivity;
import com.velvenex.android.module.shopper.ShopperUploadActivity;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.view.CustomEditTextMain;

import java.util.Objects;

/**
 * Observer shared by the upload screen; {@code type} selects which result it handles:
 * 0 room created, 1 image uploaded, 2 message sent, otherwise an error.
 */
public final class ShopperUploadObserver implements Observer {
   public final int type;
   public final ShopperUploadActivity activity;

   public ShopperUploadObserver(ShopperUploadActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      int type = this.type;
      switch(type) {
      case 0: {
         ShopperUploadActivity activity = this.activity;
         // The cast accepts null; the checks below then fall through to an empty room id and a
         // timestamp of "0".
         ChatDetailModel it = (ChatDetailModel)value;
         CustomLoading loading = activity.getBinding().loading;
         ViewUtils.show(loading);
         ChatModel room;
         if (it != null) {
            room = it.getRoom();
         } else {
            room = null;
         }

         String roomId;
         if (room != null) {
            roomId = room.getRoomId();
         } else {
            roomId = null;
         }

         // A missing room or room id at any level becomes "" rather than null, so the id stored
         // below is never null.
         if (roomId == null) {
            roomId = "";
         }

         // The room id is kept in the activity's imagePath property; branch 1 later reads it back
         // as the room to open.
         activity.setImagePath(roomId);
         ChatViewModel viewModel = activity.getChatViewModel();
         String currentRoomId = activity.getImagePath();
         viewModel.setCurrentRoomId(currentRoomId != null ? currentRoomId : "");
         viewModel = activity.getChatViewModel();
         ChatModel lastRoom = room;
         String timestamp = null;
         if (lastRoom != null) {
            ChatDetailMessage lastMessage = lastRoom.getLastMessage();
            if (lastMessage != null) {
               timestamp = lastMessage.getTimestamp();
            }
         }

         if (timestamp == null) {
            timestamp = "0";
         }

         // The timestamp is parsed as a double and truncated toward zero, so "12.9" gives 12 and
         // the "0" default gives 0; a non-numeric string throws NumberFormatException.
         viewModel.setLastActiveSeconds((long)Double.parseDouble(timestamp));
         // This throws if the activity holds no image URI, after the room id has already been
         // stored on both the activity and the view model.
         Uri imageUri = Objects.requireNonNull(activity.getImageUri());
         ContentResolver contentResolver = activity.getContentResolver();
         Bitmap bitmap = DecodeBitmapKt.decodeBitmap(imageUri, contentResolver);
         // When decoding yields null no upload starts, and this branch ends with the loading view
         // still shown.
         if (bitmap != null) {
            viewModel = activity.getChatViewModel();
            String uploadRoomId = Objects.requireNonNull(activity.getImagePath());
            viewModel.uploadImageToFirebase(uploadRoomId, bitmap);
         }

         return;
      }
      case 1: {
         ShopperUploadActivity activity = this.activity;
         String imageUrl = (String)value;
         CustomLoading loading = activity.getBinding().loading;
         // Hides the loading view that branch 0 showed before starting the upload.
         ViewUtils.hide(loading);
         // The image URL fills the third payload slot; every other field is null.
         ChatDetailPayload imagePayload = new ChatDetailPayload(null, null, imageUrl,
               null, null, null, null, null, null, null, null, null, null, null, null,
               null, null, null, null, null, null, null, null, null, null, null, null);
         ChatDetailRequest imageRequest = new ChatDetailRequest("image", imagePayload);
         boolean hasText;
         // Any text of length above zero, whitespace included, is sent as a second text message
         // after the image.
         if (String.valueOf(((CustomEditTextMain)activity.getBinding().layoutChat.cetText).getText()).length() > 0) {
            hasText = true;
         } else {
            hasText = false;
         }

         if (hasText) {
            String text = String.valueOf(((CustomEditTextMain)activity.getBinding().layoutChat.cetText).getText());
            ChatDetailRequest textRequest = new ChatDetailRequest("text", new ChatDetailPayload(text,
                  null, null, null, null, null, null, null, null, null, null, null, null,
                  null, null, null, null, null, null, null, null, null, null, null, null,
                  null, null));
            // Both requests go to the view model's current room id, the one branch 0 sets.
            activity.getChatViewModel().sendMessageChatFromEvent(activity.getChatViewModel().getCurrentRoomId(), imageRequest, textRequest);
         } else {
            activity.getChatViewModel().sendMessageChatFromEvent(activity.getChatViewModel().getCurrentRoomId(), imageRequest);
         }

         // The chat screen opens right after sending is requested, without waiting for a result;
         // it is skipped only when imagePath is null.
         String roomId = activity.getImagePath();
         if (roomId != null) {
            Intent intent = new Intent(activity, ChatDetailActivity.class);
            intent.putExtra("room_id", roomId);
            intent.putExtra("shopper_name", "");
            activity.startActivity(intent);
         }

         return;
      }
      case 2: {
         ShopperUploadActivity activity = this.activity;
         Boolean ret = (Boolean)value;
         // A null Boolean throws NullPointerException when unboxed here.
         if (ret) {
            ChatViewModel viewModel = activity.getChatViewModel();
            // The automatic message is sent only on a true result; the chat screen opens in either
            // case.
            viewModel.triggerAutoMessage(activity.getChatViewModel().getCurrentRoomId());
         }

         // Unlike branch 1, this reads the room id from the view model and does not skip a null
         // one.
         String roomId = activity.getChatViewModel().getCurrentRoomId();
         Intent intent = new Intent(activity, ChatDetailActivity.class);
         intent.putExtra("room_id", roomId);
         intent.putExtra("shopper_name", "");
         activity.startActivity(intent);
         return;
      }
      default: {
         // Any type other than 0, 1 or 2 expects an ErrorModel and hands it to the activity's
         // showError.
         BaseActivity activity = this.activity;
         ErrorModel it = (ErrorModel)value;
         activity.showError(it);
         return;
      }
      }
   }
}
