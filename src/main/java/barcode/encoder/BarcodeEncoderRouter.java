/*
 * Picks a ZXing Writer from the ordinal of the requested BarcodeFormat and creates a new one on
 * each call. It passes every argument to that writer unchanged. Ordinals that have no case, namely
 * 9, 12, 13 and any from 16 up, throw IllegalArgumentException, and no writer is built for them.
 */
package barcode.encoder;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.aztec.AztecWriter;

import com.google.zxing.datamatrix.DataMatrixWriter;

import java.util.Map;

import com.google.zxing.oned.CodaBarWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.Code93Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.oned.ITFWriter;
import com.google.zxing.oned.UPCEWriter;

import com.google.zxing.qrcode.QRCodeWriter;

import com.google.zxing.pdf417.PDF417Writer;

import com.google.zxing.oned.UPCAWriter;

/**
 * Delegates encoding to {@link BarcodeEncoder}s.
 */
public final class BarcodeEncoderRouter implements BarcodeEncoder {

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        // The switch is keyed by ordinal, so each case number matches its format only as long as
        // the BarcodeFormat constants keep their declared order.
        Writer encoder;
        // Cases are the ordinals of BarcodeFormat
        switch (format.ordinal()) {
            case 0: // AZTEC
                encoder = new AztecWriter();
                break;
            case 1: // CODABAR
                encoder = new CodaBarWriter();
                break;
            case 2: // CODE_39
                encoder = new Code39Writer();
                break;
            case 3: // CODE_93
                encoder = new Code93Writer();
                break;
            case 4: // CODE_128
                encoder = new Code128Writer();
                break;
            case 5: // DATA_MATRIX
                encoder = new DataMatrixWriter();
                break;
            case 6: // EAN_8
                encoder = new EAN8Writer();
                break;
            case 7: // EAN_13
                encoder = new EAN13Writer();
                break;
            case 8: // ITF
                encoder = new ITFWriter();
                break;
            case 10: // PDF_417
                encoder = new PDF417Writer();
                break;
            case 11: // QR_CODE
                encoder = new QRCodeWriter();
                break;
            case 14: // UPC_A
                encoder = new UPCAWriter();
                break;
            case 15: // UPC_E
                encoder = new UPCEWriter();
                break;
            default:
                // A format at ordinal 9, for example, ends here, and its name goes into the
                // message.
                throw new IllegalArgumentException("No encoder available for format " + format);
        }
        // Because a new writer is made per call, calls share no writer state. Writer errors
        // propagate to the caller as WriterException.
        return encoder.encode(contents, format, width, height, hints);
    }
}
