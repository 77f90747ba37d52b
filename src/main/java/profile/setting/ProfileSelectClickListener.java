package profile.setting;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.velvenex.android.module.setting.profile.ProfileSelectActivity;

import androidx.core.content.ContextCompat;

import kotlin.Pair;
import permission.PermissionHelper;
import app.viewmodel.ProfileSelectViewModel;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;

public final class ProfileSelectClickListener implements View.OnClickListener {
    public final int kind;
    public final ProfileSelectActivity activity;

    public ProfileSelectClickListener(ProfileSelectActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    ProfileSelectActivity activity = this.activity;
                    PermissionHelper permissionHelper = PermissionHelper.INSTANCE;
                    WeakReference reference = new WeakReference<>(activity);
                    Pair<String, Integer> cameraPermission = permissionHelper.getCAMERA();
                    // Without the permission, only the request is made, and no capture starts on
                    // this click.
                    if (!permissionHelper.hasPermission(reference, cameraPermission)) {
                        permissionHelper.requestPermission(new WeakReference<>(activity), cameraPermission);
                    } else {
                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        // resolveActivity returns null when no app handles image capture; intent
                        // is then set to null and nothing is started.
                        ComponentName component = intent.resolveActivity(activity.getPackageManager());
                        File file = null;
                        if (component == null) {
                            intent = null;
                        } else {
                            try {
                                // createImageFile has no throws clause, this keeps the IOException handler legal
                                if (false) {
                                    throw (IOException) null;
                                }
                                file = activity.getViewModel().createImageFile(activity);
                            } catch (IOException e) {}
                            // If no file was created, the capture intent is still launched, but
                            // without an output extra.
                            if (file != null) {
                                // The authority string must match a FileProvider declared for the
                                // app, or getUriForFile throws IllegalArgumentException.
                                Uri uri = FileProvider.getUriForFile(activity, "com.velvenex.android.provider", file);
                                String message = "DIR02: " + file;
                                System.out.println((Object) message);
                                // "output" is the extra key camera apps read to learn where to
                                // write the full-size image.
                                intent.putExtra("output", uri);
                            }
                        }
                        if (intent != null) {
                            activity.startActivityForResult(intent, 200);
                        }
                    }
                    return;
                }
            case 1:
                {
                    ProfileSelectActivity activity = this.activity;
                    Intent intent = new Intent("android.intent.action.PICK");
                    intent.setType("image/*");
                    // The picker starts only if some app can handle the pick intent; otherwise the
                    // click does nothing.
                    if (intent.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivityForResult(intent, 201);
                    }
                    return;
                }
            default:
                {
                    ProfileSelectActivity activity = this.activity;
                    ProfileSelectViewModel viewModel = activity.getViewModel();
                    int avatarRes = activity.getSelectedAvatar();
                    Drawable drawable = ContextCompat.getDrawable(activity, avatarRes);
                    // The bitmap takes the drawable's intrinsic width and height, and setBounds
                    // covers the whole canvas, so the drawable fills it exactly.
                    Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                            Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                    drawable.draw(canvas);
                    File file = viewModel.saveBitmapToFile(bitmap, activity);
                    // A null file from saveBitmapToFile ends the click without returning an image.
                    if (file == null) return;
                    // The result is passed back as a file URI string, while the camera branch
                    // writes through a content URI.
                    Uri uri = Uri.fromFile(file);
                    String uriString = uri.toString();
                    activity.returnImage(uriString);
                    return;
                }
        }
    }
}
