/*
 * Writes bitmaps to image files and publishes saved gallery images to observers. createImageFile
 * makes a uniquely named JPEG temp file in the app's external Pictures directory and records its
 * path in currentPhotoPath, and saveBitmapToFile builds on it to write a bitmap's bytes there.
 * captureViewToGallery renders a view onto a padded bitmap and stores it as a PNG. On Android Q
 * and later it goes through MediaStore with a pending flag. On older versions it uses insertImage,
 * but only when storage permission is held. Either way the resulting Uri is posted on uriEvent.
 */
package app.viewmodel

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ext.showToast
import app.proto.schema.toBytes
import com.velvenex.android.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Date
import permission.PermissionHelper

class ProfileSelectViewModel : ViewModel() {

    /**
     * Emits the Uri of each image that captureViewToGallery saves; it is set through value, so
     * that method must run on the main thread.
     */
    val uriEvent = MutableLiveData<Uri>()
    /**
     * Set only by createImageFile, so reading it before a successful call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentPhotoPath: String

    /**
     * Throws IOException when the external directory is missing or the temp file cannot be made;
     * createTempFile adds random characters after the timestamp prefix, so two calls within one
     * second still get distinct names.
     */
    @Throws(IOException::class)
    fun createImageFile(activity: Context): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // getExternalFilesDir returns null when shared storage is unavailable, which callers get
        // as the IOException they already handle.
        val storageDir: File = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            ?: throw IOException("Shared storage is unavailable")
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            println("DIR: $storageDir")
            currentPhotoPath = "file://${absolutePath}"
            // getUriForFile throws IllegalArgumentException if the provider's configured paths do
            // not cover storageDir.
            val photoURI: Uri = FileProvider.getUriForFile(
                activity,
                "com.velvenex.android.provider",
                absoluteFile
            )
            println("UPLOAD_TYPE02: ${activity.contentResolver.getType(photoURI)}")
        }
    }

    /**
     * If the file cannot be created, a toast asks to try again and null is returned.
     */
    fun saveBitmapToFile(bitmap: Bitmap, activity: Context): File? {
        var photoFile: File? = null
        try {
            // A creation failure leaves photoFile null, which selects the toast branch below
            // instead of propagating the exception.
            photoFile = createImageFile(activity)
        } catch (ex: IOException) {
            // Error occurred while creating the File
        }
        photoFile?.also {
            val photoURI: Uri = FileProvider.getUriForFile(
                activity,
                "com.velvenex.android.provider",
                it
            )
            // Whatever bytes toBytes produces overwrite the empty temp file, and use closes the
            // stream even if write throws.
            bitmap.toBytes().let { data ->
                FileOutputStream(photoFile).use {
                    it.write(data)
                }
            }
        } ?: "please try again".showToast()
        return photoFile
    }

    /**
     * paddingPx is used as a margin in pixels on every side; a 100x50 view with paddingPx 8 gives
     * a 116x66 bitmap.
     */
    fun captureViewToGallery(activity: Activity, view: View, background: Int? = null, paddingPx: Int? = null
    ) {
        // Null padding means no margin, so the bitmap matches the view size; a view with zero
        // width or height then makes createBitmap throw.
        val padding = paddingPx ?: 0
        val paddedBitmap = Bitmap.createBitmap(
            view.width + padding * 2,
            view.height + padding * 2,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(paddedBitmap)
        // Fills the whole bitmap, margins included, before the view is drawn; a null background
        // leaves it transparent.
        canvas.drawColor(background ?: Color.TRANSPARENT)
        // Shifts the origin so the view draws inside the margin, e.g. starting at (8, 8) when
        // padding is 8.
        canvas.translate(padding.toFloat(), padding.toFloat())
        view.draw(canvas);
        // The app name becomes the subfolder under Pictures on Q and later.
        val parentFolder = activity.getString(R.string.app_name)
        val title = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())

        val saved: Uri?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, title)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + File.separator + parentFolder + File.separator
                )
                // IS_PENDING 1 hides the entry from other apps until the PNG is fully written.
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }

            val collection =
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            val fileUri = activity.application.contentResolver.insert(
                collection,
                contentValues
            )!!
            saved = fileUri
            fileUri.let {
                activity.application.contentResolver.openOutputStream(it).use { out ->
                    paddedBitmap?.compress(Bitmap.CompressFormat.PNG, 100, out)
                }
                // Cleared so the update sends only IS_PENDING, leaving the name, type and path as
                // inserted; setting it to 0 publishes the finished image.
                contentValues.clear()
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                activity.application.contentResolver.update(it, contentValues, null, null)
            }
            uriEvent.value = saved
        } else {
            // Before Q, writing to the shared gallery needs storage permission.
            if (PermissionHelper.hasPermission(WeakReference(activity), PermissionHelper.STORAGE)) {
                // Stores the bitmap with the timestamp title and a fixed description and returns
                // the new entry's URI as a string.
                val savedImagePath: String = MediaStore.Images.Media.insertImage(activity.contentResolver, paddedBitmap, title, "des")
                saved = savedImagePath.toUri()
                uriEvent.value = saved
            }else{
                // Only asks for the permission; nothing is saved or posted, so the capture must be
                // called again once it is granted.
                PermissionHelper.requestPermission(WeakReference(activity), PermissionHelper.STORAGE)
            }
        }
    }

}
