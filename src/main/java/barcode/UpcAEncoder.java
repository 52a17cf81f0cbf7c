package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;

public final class UpcAEncoder implements Writer {
    public final Ean13Encoder ean13Encoder = new Ean13Encoder();

    @Override
    public final BitMatrix e(String contents, BarcodeFormat format, EnumMap hints) throws WriterException {
        if (format != BarcodeFormat.UPC_A) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(format)));
        }
        // Prefixing "0" makes an EAN-13 string; the same hints pass to the EAN-13 encoder.
        return ean13Encoder.e("0".concat(String.valueOf(contents)), BarcodeFormat.EAN_13, hints);
    }
}
