/*
 * Encodes UPC-A by putting a leading zero on the contents and passing them to EAN13Writer as
 * EAN-13, so the bars come out at a fixed size of 200 by 1 together with the given hints. Both
 * Writer overloads ignore the requested width and height. Both send their hints into e: the first
 * with an empty map, the second with a copy of the caller's hints.
 */
package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;

import com.google.zxing.EncodeHintType;
import com.google.zxing.oned.EAN13Writer;

import java.util.EnumMap;
import java.util.Map;

public final class UpcAEncoder implements Writer {
    public final EAN13Writer ean13Encoder = new EAN13Writer();

    public final BitMatrix e(String contents, BarcodeFormat format, EnumMap hints) throws WriterException {
        // Any format other than UPC_A is rejected before anything is encoded.
        if (format != BarcodeFormat.UPC_A) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(format)));
        }
        return ean13Encoder.encode("0".concat(String.valueOf(contents)), BarcodeFormat.EAN_13, 200, 1, hints);
    }

    /** Writer's calls: the code is drawn at the size e draws it (at least 200 wide). */
    @Override
    public final BitMatrix encode(String contents, BarcodeFormat format, int width, int height) throws WriterException {
        return e(contents, format, new EnumMap<>(EncodeHintType.class));
    }

    @Override
    public final BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        // Copying into an EnumMap lets a null or non-enum hints map through, because e needs an
        // EnumMap.
        EnumMap<EncodeHintType, Object> all = new EnumMap<>(EncodeHintType.class);
        if (hints != null) {
            all.putAll(hints);
        }
        return e(contents, format, all);
    }
}
