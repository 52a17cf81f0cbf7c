/*
 * Turns text into one row of bars and scales it into a BitMatrix that is 200 pixels high and at
 * least 200 wide. Subclasses supply the bar pattern through encodeModules, and may build it with
 * appendPattern. e sizes the output from the module count plus a quiet zone, then stretches each
 * module by one whole-number factor and centres the bars.
 */
package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;

public abstract class OneDimensionalEncoder implements Writer {

    public BitMatrix e(String contents, BarcodeFormat format, EnumMap hints) throws WriterException {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }
        int margin = defaultMargin();
        int defaultQuietZone;
        if (hints.containsKey(EncodeHintType.MARGIN)) {
            // The hint is read through toString, so any value whose text is an integer works; any
            // other text throws NumberFormatException.
            defaultQuietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
        } else {
            defaultQuietZone = margin;
        }
        boolean[] code = encodeModules(contents);
        int inputWidth = defaultQuietZone + code.length;
        int outputWidth = Math.max(200, inputWidth);
        int outputHeight = Math.max(1, 200);
        // Example: 95 modules with quiet zone 10 give inputWidth 105, outputWidth 200, multiple 1
        // and leftPadding (200 - 95) / 2 = 52, so the quiet zone affects only sizing and never
        // where the first bar starts.
        int multiple = outputWidth / inputWidth;
        int leftPadding = (outputWidth - (code.length * multiple)) / 2;
        BitMatrix output = new BitMatrix(outputWidth, outputHeight);
        for (int inputX = 0, outputX = leftPadding; inputX < code.length; inputX++, outputX += multiple) {
            if (code[inputX]) {
                output.setRegion(outputX, 0, multiple, outputHeight);
            }
        }
        return output;
    }

    
    public abstract boolean[] encodeModules(String str);

    
    public int defaultMargin() {
        return 10;
    }

    
    /**
     * Writes run i as pattern[i] modules, flipping the colour after each run. For example, {2,1}
     * with startColor true at pos 0 writes true, true, false and returns 3. target must have room
     * for pos plus the sum of the runs.
     */
    public static int appendPattern(boolean[] target, int pos, int[] pattern, boolean startColor) {
        int i = 0;
        boolean color = startColor;
        int numAdded = 0;
        int length = pattern.length;
        while (i < length) {
            int len = pattern[i];
            int j = 0;
            while (j < len) {
                target[pos] = color;
                j++;
                pos++;
            }
            numAdded += len;
            color = !color;
            i++;
        }
        return numAdded;
    }
}
