/*
 * Draws a QR code of its text into the image view as a square bitmap whose side is the view's
 * smaller dimension. Attributes supply the colors and the initial text. The [code] setter renders
 * at once, and onLayout renders again on each pass while the text is non-empty. Set matrix cells
 * become foreground pixels and the rest become background pixels.
 */
package com.velvenex.android.utility.customview.code

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.velvenex.android.R
import barcode.encoder.BarcodeEncoderRouter
import com.google.zxing.common.BitMatrix
import java.util.EnumMap

class QrCodeImage(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs, 0) {

    // Backing value of [code]; the constructor assigns it directly so nothing is rendered before layout
    private var codeText: String = ""

    /**
     * Stores the text and renders with the current size, which is zero before layout; onLayout
     * repeats the render once the view has a size.
     */
    var code: String
        get() = codeText
        set(value) {
            codeText = value
            renderCode(code)
        }
    @JvmField
    var foregroundColor: Int = Color.BLACK
    @JvmField
    var backgroundColor: Int = Color.WHITE

    init {
        // Reads index 2 as foreground, 0 as background and 1 as text from the QrCodeImage
        // styleable array, defaulting to black, white and an empty string.
        val attributes: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.QrCodeImage)
        foregroundColor = attributes.getColor(2, Color.BLACK)
        backgroundColor = attributes.getColor(0, Color.WHITE)
        codeText = attributes.getString(1) ?: ""
        attributes.recycle()
    }

    fun renderCode(code: String) {
        // The smaller side keeps the symbol square and inside the view: a 300 by 200 view requests
        // 200 by 200.
        val size: Int = if (width < height) width else height

        val writer = BarcodeEncoderRouter()
        try {
            val hints: EnumMap<EncodeHintType, Any> = EnumMap(EncodeHintType::class.java)
            // No quiet zone is requested around the symbol.
            hints[EncodeHintType.MARGIN] = 0
            // The text is passed to the encoder as it is, with no escaping.
            val bitMatrix: BitMatrix = writer.encode(code, BarcodeFormat.QR_CODE, size, size, hints)
            val bitmapWidth = bitMatrix.width
            val bitmapHeight = bitMatrix.height
            // The bitmap follows the matrix size, not the requested size, and RGB_565 stores every
            // color opaque.
            val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.RGB_565)
            for (x in 0 until bitmapWidth) {
                for (y in 0 until bitmapHeight) {
                    bitmap.setPixel(x, y, if (bitMatrix.get(x, y)) foregroundColor else backgroundColor)
                }
            }
            setImageBitmap(bitmap)
        } catch (e: WriterException) {
            // Failures are only logged, and the previous bitmap stays shown.
            e.printStackTrace()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (code.isNotEmpty()) {
            renderCode(code)
        }
    }
}
