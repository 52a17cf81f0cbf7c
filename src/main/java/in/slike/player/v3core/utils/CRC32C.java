package in.slike.player.v3core.utils;

import java.util.zip.Checksum;

/**
 * Implements a CRC Checksum using table-driven calculations
 */
@SuppressWarnings("unused")
public class CRC32C implements Checksum {
    /*
     * Initialization of the table for the CRC calculation.
     */
    private static final int[] default_crc_table = make_crc_table(0xedb88320);
    private int[][] crc_table = { default_crc_table, new int[0] };

    /*
     * Selected polynomial function
     */
    private int poly;
    /*
     * Current CRC state value for updates and finalization.
     */
    private int crc;

    /**
     * Initialize CRC Checksum with a default polynomial of 0xedb88320.
     */
    public CRC32C() {
        this.crc = 0;
        // poly is an index into crc_table, not a polynomial; 0 selects the default table.
        this.poly = 0;
    }

    /**
     * Initialize CRC32C Checksum with a caller-defined polynomial
     *
     * @param calculatedPolynomial the polynomial to initialize the CRC32C table with
     */
    public CRC32C(int calculatedPolynomial) {
        this.crc = 0;
        // Index 1 selects the table built from the caller's polynomial.
        this.poly = 1;
        crc_table[1] = make_crc_table(calculatedPolynomial);
    }


    /**
     * Build the lookup table for CRC calculations with the given polynomial
     * @param poly the reversed polynomial
     * @return the 256-entry table
     */
    private static int[] make_crc_table(int poly) {
        int[] crc_table = new int[256];

        // Reflected table: each byte value is shifted right through 8 rounds, with poly XORed in
        // whenever the low bit is set.
        for (int n = 0; n < 256; n++) {
            int c = n;
            int k = 8;
            while (--k >= 0) {
                if ((c & 1) != 0) c = poly ^ (c >>> 1);
                else c = c >>> 1;
            }
            crc_table[n] = c;
        }

        return crc_table;
    }

    /**
     * @see Checksum#getValue()
     */
    @Override
    public long getValue() {
        // Masked so the 32-bit state reads as a non-negative long.
        return crc & 0xffffffffL;
    }

    /**
     * @see Checksum#reset()
     */
    @Override
    public void reset() {
        this.crc = 0;
    }

    /**
     * @see Checksum#update(int)
     */
    @Override
    public void update(int x) {
        // The state is stored inverted, so each update un-inverts it, folds in the low 8 bits of
        // x, and inverts again. A reset state of 0 therefore starts the register as all ones.
        int c = crc ^ 0xffffffff;
        c = crc_table[poly][((x ^ c) & 0xff)] ^ (c >>> 8);
        crc = c ^ 0xffffffff;
    }

    @Override
    public void update(byte[] buf) {
        // A null buf throws NullPointerException.
        update(buf, 0, buf.length);
    }

    /**
     * Updates the current checksum with the specified array of bytes.  Equivalent
     * to the following code:
     *
     * <pre>
     *     for (int i = off; i < off + len; i++) update(b[i]);
     * </pre>
     *
     * @param buf the array of bytes to update the checksum with
     * @param off the start of the data used for the updating
     * @param len the number of bytes to use for the updating
     */
    @Override
    public void update(byte[] buf, int off, int len) {
        // This applies the update(int) step to each byte, inverting only once around the whole
        // loop.
        int c = crc ^ 0xffffffff;
        while (--len >= 0)
            c = crc_table[poly][((c ^ buf[off++]) & 0xff)] ^ (c >>> 8);
        crc = c ^ 0xffffffff;
    }
}
