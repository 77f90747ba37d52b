/*
 * Draws a Code 128 bar code of its text into the image view as a bitmap that fills the view.
 * Colors and the starting text come from XML attributes in the constructor. Setting [code] renders
 * at once, and each layout pass with non-empty text renders again at the view's current width and
 * height. Set cells of the encoder's matrix become foreground pixels and the rest become
 * background pixels.
 */
package com.velvenex.android.utility.customview.code

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.WriterException
import com.velvenex.android.R
import barcode.encoder.BarcodeEncoderRouter
import com.google.zxing.common.BitMatrix
import java.util.EnumMap

class BarCodeImage(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs, 0) {

    // Backing value of [code]; the constructor assigns it directly so nothing is rendered before layout
    private var codeText: String = ""

    /**
     * Setting the text renders right away at the current size, which is still zero before the
     * first layout; onLayout renders again once the view is sized.
     */
    var code: String
        get() = codeText
        set(value) {
            codeText = value
            renderCode(code)
        }
    /**
     * Both colors are read only when a render runs, so changing a color alone does not redraw
     * until the next renderCode call or layout pass.
     */
    @JvmField
    var foregroundColor: Int = Color.BLACK
    @JvmField
    var backgroundColor: Int = Color.WHITE

    init {
        // Indices 2, 0 and 1 are positions in the BarCodeImage styleable array, read as foreground
        // color, background color and text; missing attributes fall back to black, white and an
        // empty string.
        val attributes: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.BarCodeImage)
        foregroundColor = attributes.getColor(2, Color.BLACK)
        backgroundColor = attributes.getColor(0, Color.WHITE)
        codeText = attributes.getString(1) ?: ""
        // The TypedArray goes back to the system pool here and must not be read afterwards.
        attributes.recycle()
    }

    fun renderCode(code: String) {
        // The matrix is requested as large as the whole view in both directions.
        val width: Int = width
        val height: Int = height

        val writer = BarcodeEncoderRouter()
        try {
            val hints: EnumMap<EncodeHintType, Any> = EnumMap(EncodeHintType::class.java)
            // MARGIN 0 asks for no blank quiet zone around the symbol.
            hints[EncodeHintType.MARGIN] = 0
            // Code 128 carries printable ASCII, so Uri.encode keeps all of it as it is (the second
            // argument lists the characters kept besides letters and digits); only other
            // characters become %XX escapes.
            val bitMatrix: BitMatrix = writer.encode(Uri.encode(code, PRINTABLE_ASCII), BarcodeFormat.CODE_128, width, height, hints)
            // The bitmap takes the matrix's own dimensions, which may differ from the requested
            // width and height.
            val bitmapWidth = bitMatrix.width
            val bitmapHeight = bitMatrix.height
            // RGB_565 has no alpha channel, so translucent colors are stored opaque.
            val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.RGB_565)
            for (x in 0 until bitmapWidth) {
                for (y in 0 until bitmapHeight) {
                    bitmap.setPixel(x, y, if (bitMatrix.get(x, y)) foregroundColor else backgroundColor)
                }
            }
            setImageBitmap(bitmap)
        } catch (e: WriterException) {
            // An encoding failure is only logged, and the view keeps whatever bitmap it showed
            // before.
            e.printStackTrace()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // This runs on every layout pass, so the bitmap is rebuilt each time the view is laid out;
        // empty text leaves the current image untouched.
        if (code.isNotEmpty()) {
            renderCode(code)
        }
    }

    private companion object {
        const val PRINTABLE_ASCII = " !\"#$%&'()*+,-./:;<=>?@[\\]^_`{|}~"
    }
}
