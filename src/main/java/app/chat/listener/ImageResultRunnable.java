/*
 * Handles a picked or captured image result in two steps that share one class: variant 0 re-posts
 * a variant 1 copy with the same intent and activity onto the UI thread, and variant 1 decodes the
 * image Uri from the result intent, uploads the bitmap for the room and adds a local image message
 * showing that Uri. The two constructors differ only in argument order, which selects the variant.
 */
package app.chat.listener;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.velvenex.android.module.main.chat.detail.ChatDetailActivity;

import app.viewmodel.ChatViewModel;
import image.DecodeBitmapKt;
import kotlin.jvm.internal.Intrinsics;

public final class ImageResultRunnable implements Runnable {
   public final int variant;
   public final Intent intent;
   public final ChatDetailActivity activity;

   public ImageResultRunnable(ChatDetailActivity activity, Intent intent) {
      this.variant = 0;
      this.activity = activity;
      this.intent = intent;
   }

   public ImageResultRunnable(Intent intent, ChatDetailActivity activity) {
      this.variant = 1;
      this.intent = intent;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch(this.variant) {
      case 0: {
         ChatDetailActivity activity = this.activity;
         Intent resultIntent = this.intent;
         activity.runOnUiThread(new ImageResultRunnable(resultIntent, activity));
         return;
      }
      default: {
         Intent resultIntent = this.intent;
         ChatDetailActivity activity = this.activity;
         Uri imageUri;
         // A null intent or one without data makes checkNotNull throw, so the result must carry a
         // Uri.
         if (resultIntent == null) {
            imageUri = null;
         } else {
            imageUri = resultIntent.getData();
         }

         Intrinsics.checkNotNull(imageUri);
         ContentResolver contentResolver = activity.getContentResolver();
         Intrinsics.checkNotNullExpressionValue(contentResolver, "contentResolver");
         Bitmap bitmap = DecodeBitmapKt.decodeBitmap(imageUri, contentResolver);
         // When decoding returns null, nothing is uploaded or shown.
         if (bitmap != null) {
            ChatViewModel viewModel = activity.getChatViewModel();
            String roomId = activity.room_id;
            if (roomId == null) {
               Intrinsics.throwUninitializedPropertyAccessException("room_id");
               return;
            }

            // The upload starts before the local message, and the local message uses the content
            // Uri string rather than any uploaded URL.
            viewModel.uploadImageToFirebase(roomId, bitmap);
            Uri data = resultIntent.getData();
            Intrinsics.checkNotNull(data);
            String uriString = data.toString();
            Intrinsics.checkNotNullExpressionValue(uriString, "data.data!!.toString()");
            activity.addImageMessage(uriString);
         }
      }
      }

   }
}
