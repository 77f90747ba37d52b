/*
 * Decodes a content URI's image via the resolver.
 */
package com.velvenex.android.app.proto.schema

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

/**
 * The image behind uri as a bitmap, or null when it cannot be opened or decoded.
 */
fun decodeBitmap(uri: Uri, contentResolver: ContentResolver): Bitmap? {
    return try {
        // use closes the stream even if decoding throws; a null stream or an unreadable image also
        // gives null.
        contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        null
    }
}
