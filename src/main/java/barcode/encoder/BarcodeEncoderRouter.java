package barcode.encoder;

import app.bits.BitMatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import datamatrix.DataMatrixEncoder;

import java.util.Map;

import linear.CodabarEncoder;
import linear.Code128Encoder;
import linear.Code39Encoder;
import linear.Code93Encoder;
import linear.Ean13Encoder;
import linear.EanUpcEncoder;
import linear.ItfEncoder;

import matrix.MatrixCodeEncoder;

import runtime.Checks;

import upc.UpcAEncoder;

/**
 * Delegates encoding to {@link BarcodeEncoder}s.
 */
public final class BarcodeEncoderRouter implements BarcodeEncoder {

    /**
     * A new encoder is built on every call; nothing is cached between calls.
     */
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        BarcodeEncoder encoder;
        // Cases are the ordinals of BarcodeFormat
        switch (format.ordinal()) {
            case 0: // AZTEC
                encoder = new MatrixCodeEncoder(12);
                break;
            case 1: // CODABAR
                encoder = new CodabarEncoder();
                break;
            case 2: // CODE_39
                encoder = new Code39Encoder();
                break;
            case 3: // CODE_93
                encoder = new Code93Encoder();
                break;
            case 4: // CODE_128
                encoder = new Code128Encoder();
                break;
            case 5: // DATA_MATRIX
                encoder = new DataMatrixEncoder(13);
                break;
            case 6: // EAN_8
                encoder = new EanUpcEncoder(0);
                break;
            case 7: // EAN_13
                encoder = new Ean13Encoder();
                break;
            case 8: // ITF
                encoder = new ItfEncoder();
                break;
            // Ordinal 9 has no case and falls to the default branch, as do 12 and 13 below.
            case 10: // PDF_417
                encoder = new Checks(16);
                break;
            case 11: // QR_CODE
                encoder = new MatrixCodeEncoder(15);
                break;
            case 14: // UPC_A
                encoder = new UpcAEncoder(24);
                break;
            case 15: // UPC_E
                encoder = new EanUpcEncoder(1);
                break;
            // Any format without a case, including ordinals past 15, ends here rather than
            // returning null.
            default:
                throw new IllegalArgumentException("No encoder available for format " + format);
        }
        // All five arguments are forwarded untouched; validation of contents and size is left to
        // the chosen encoder.
        return encoder.encode(contents, format, width, height, hints);
    }
}
