/*
 * Handles the clicks of the chat detail screen, with one instance per control and the action
 * chosen by a variant number fixed at construction. Every branch acts on the ChatDetailActivity it
 * holds: toggling the extra-actions panel, sending typed text and echoing it locally, starting the
 * camera or an image picker, opening event selection for the room's shopper, and closing the buyer
 * warning. Branches that read room_id, adapter or chatModel throw Kotlin's uninitialized-property
 * exception when the activity has not assigned them yet, so those clicks only work after the
 * activity has set them.
 */
package app.chat.listener;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.velvenex.android.R;
import com.velvenex.android.model.chat.ChatModel;
import com.velvenex.android.model.chat.ProfileShopper;
import com.velvenex.android.model.chat.chatdetail.ChatDetailMessage;
import com.velvenex.android.model.chat.chatdetail.ChatDetailPayload;
import com.velvenex.android.model.chat.chatdetail.ChatDetailRequest;
import com.velvenex.android.module.main.chat.detail.ChatDetailActivity;
import com.velvenex.android.module.main.chat.sendOther.ChatSelectEventActivity;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import app.viewmodel.ChatCloseWarningCoroutineKt;
import app.viewmodel.ChatViewModel;
import app.ui.widget.ViewUtils;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import permission.PermissionHelper;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Date;

public final class ChatDetailClickListener implements View.OnClickListener {
   /**
    * Values 0 to 5 pick their own branch of onClick; any other value, negative ones included, runs
    * the default branch that closes the warning.
    */
   public final int variant;
   public final ChatDetailActivity activity;

   public ChatDetailClickListener(ChatDetailActivity activity, int variant) {
      this.variant = variant;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int variant = this.variant;
      File imageFile = null;
      Intent captureIntent = null;
      switch(variant) {
      // Toggles the extra-actions panel; 0 is View.VISIBLE, so a visible panel is closed through
      // hideAddOther and a hidden one is opened here with the red minus label and the keyboard
      // dismissed.
      case 0: {
         ChatDetailActivity activity = this.activity;
         if (activity.getBinding().layoutAddOther.getVisibility() == 0) {
            activity.hideAddOther();
         } else {
            LinearLayout layoutAddOther = activity.getBinding().layoutAddOther;
            Intrinsics.checkNotNullExpressionValue(layoutAddOther, "binding.layoutAddOther");
            ViewUtils.show(layoutAddOther);
            activity.getBinding().add.setTextColor(ContextCompat.getColor(activity, R.color.velvenex_red_main));
            activity.getBinding().add.setText(activity.getString(R.string.untitled_addcircleminus_outline));
            activity.hideKeyboard(activity);
         }
         break;
      }
      // Sends the typed text to the server and shows it at once as a local message, then clears
      // the field; the local copy is read before the clear, since clearing first would echo an
      // empty message.
      case 1: {
         ChatDetailActivity activity = this.activity;
         Editable typedText = activity.getBinding().editText.getText();
         String text = String.valueOf(typedText);
         // Only the text is set; the other 26 payload fields stay null.
         ChatDetailPayload payload = new ChatDetailPayload(text, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
         ChatDetailRequest request = new ChatDetailRequest("text", payload);
         ChatViewModel viewModel = activity.getChatViewModel();
         String roomId = activity.room_id;
         if (roomId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("room_id");
         } else {
            // The request goes out before the local echo, and the echo does not wait for the
            // server's reply; it carries its own "mock" id instead of a server id.
            viewModel.sendMessageChat(roomId, request);
            // The local id joins "mock", a random number from 0 to 9998 and the current epoch
            // milliseconds; for example random 42 at 5000 ms gives "mock425000".
            String mockId = "mock" + Random.Default.nextInt(0, 9999) + (new Date()).getTime();
            // Timestamps are whole epoch seconds as text, so 5999 ms becomes "5".
            String timestamp = String.valueOf((new Date()).getTime() / 1000L);
            Editable localText = activity.getBinding().editText.getText();
            String localMessage = String.valueOf(localText);
            ChatDetailPayload localPayload = new ChatDetailPayload(localMessage, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
            ChatDetailMessage message = new ChatDetailMessage("", "", "text", localPayload, timestamp, "VELVENEX", mockId);
            MessagesListAdapter<ChatDetailMessage> adapter = activity.adapter;
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("adapter");
            } else {
               // addToStart with scroll true puts the echo at the newest end and scrolls to it,
               // while activity.messages gets it appended, so index 0 stays the entry onLoadMore
               // pages from.
               adapter.addToStart(message, true);
               activity.messages.add(message);
               Editable input = activity.getBinding().editText.getText();
               // getText can return null, hence the check before clearing.
               if (input != null) {
                  input.clear();
               }
            }
         }
         break;
      }
      // Closes the extra-actions panel with no other change.
      case 2: {
         ChatDetailActivity activity = this.activity;
         activity.hideAddOther();
         break;
      }
      // Opens the camera for a photo, but when camera permission is missing the click only
      // requests it and returns, so the user has to tap again after granting.
      case 3: {
         ChatDetailActivity activity = this.activity;
         PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
         WeakReference activityRef = new WeakReference(activity);
         Pair<String, Integer> cameraPermission = permissionHelper.getCAMERA();
         if (!permissionHelper.hasPermission(activityRef, cameraPermission)) {
            permissionHelper.requestPermission(new WeakReference(activity), cameraPermission);
            return;
         }

         Intent takePictureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
         // resolveActivity is null when no installed app handles the capture action; captureIntent
         // then stays null and nothing starts.
         if (takePictureIntent.resolveActivity(activity.getPackageManager()) != null) {
            try {
               // An IOException while creating the file is swallowed; the intent is then started
               // without an output target.
               imageFile = activity.getViewModelFile().createImageFile(activity);
            } catch (IOException e) {
               imageFile = null;
            }

            if (imageFile != null) {
               Uri photoUri = FileProvider.getUriForFile(activity, "com.velvenex.android.provider", imageFile);
               Intrinsics.checkNotNullExpressionValue(photoUri, "getUriForFile(\n         \u2026                        )");
               String message = "DIR02: " + imageFile;
               System.out.println(message);
               // "output" is the MediaStore extra telling the camera app to write the picture to
               // this FileProvider Uri, whose authority must match the provider declared for the
               // app.
               takePictureIntent.putExtra("output", photoUri);
            }

            captureIntent = takePictureIntent;
         }

         if (captureIntent != null) {
            // Request code 200 comes back with the camera result, distinct from 201 used for the
            // image picker.
            activity.startActivityForResult(captureIntent, 200);
         }
         return;
      }
      // Asks any app that can pick an image; when none can, the click does nothing.
      case 4: {
         ChatDetailActivity activity = this.activity;
         Intent pickIntent = new Intent("android.intent.action.PICK");
         pickIntent.setType("image/*");
         if (pickIntent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(pickIntent, 201);
         }
         break;
      }
      // Opens ChatSelectEventActivity for this room with the shopper id and display name, each
      // falling back to an empty string when missing, plus the room id and last active seconds.
      case 5: {
         ChatDetailActivity activity = this.activity;
         ChatModel chatModel = activity.chatModel;
         String modelShopperId;
         if (chatModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatModel");
            modelShopperId = null;
         } else {
            modelShopperId = chatModel.getShopperId();
         }

         String shopperId = modelShopperId != null ? modelShopperId : "";

         String shopperName;
         chatModel = activity.chatModel;
         if (chatModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatModel");
            shopperName = null;
         } else {
            shopperName = null;
            ProfileShopper profileShopper = chatModel.getProfileShopper();
            if (profileShopper != null) {
               shopperName = profileShopper.getDisplayName();
            }

            if (shopperName == null) {
               shopperName = "";
            }
         }

         String roomId = activity.room_id;
         if (roomId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("room_id");
         } else {
            // ChatDetailObserver sets this from the last message's timestamp in whole seconds, or
            // 0 when the room had none.
            long lastMessage = activity.getChatViewModel().getLastActiveSeconds();
            Intent selectEventIntent = new Intent(activity, ChatSelectEventActivity.class);
            selectEventIntent.putExtra("id_shopper", shopperId);
            selectEventIntent.putExtra("name_shopper", shopperName);
            selectEventIntent.putExtra("room_id", roomId);
            selectEventIntent.putExtra("last_message", lastMessage);
            activity.startActivity(selectEventIntent);
         }
         break;
      }
      // The warning is hidden on screen before the coroutine runs, and nothing here shows it again
      // if that request fails.
      default: {
         ChatDetailActivity activity = this.activity;
         ConstraintLayout warningLayout = activity.getBinding().warningLayout;
         Intrinsics.checkNotNullExpressionValue(warningLayout, "binding.warningLayout");
         ViewUtils.hide(warningLayout);
         ChatViewModel viewModel = activity.getChatViewModel();
         String roomId = activity.room_id;
         if (roomId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("room_id");
         } else {
            // closes the buyer warning for this room in the view model's scope
            BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                  (scope, continuation) -> ChatCloseWarningCoroutineKt.ChatCloseWarningCoroutine(viewModel, roomId, continuation));
         }
      }
      }

   }
}
