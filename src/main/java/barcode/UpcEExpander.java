/*
 * Expands an 8-character UPC-E string into the 12-character UPC-A form. The first character is
 * copied as is, and the six middle digits are spread out with zeros by a rule picked by the sixth
 * of them. The eighth character, if present, is appended at the end.
 */
package barcode;

public final class UpcEExpander {
    public static final int[][] PARITY_TABLES = {new int[]{56, 52, 50, 49, 44, 38, 35, 42, 41, 37}, new int[]{7, 11, 13, 14, 19, 25, 28, 21, 22, 26}};

    public static String expandUpcE(String upcE) {
        char[] charAtMake6DigitCode = new char[6];
        // Input shorter than 7 characters throws StringIndexOutOfBoundsException here.
        upcE.getChars(1, 7, charAtMake6DigitCode, 0);
        StringBuilder resultSb = new StringBuilder(12);
        resultSb.append(upcE.charAt(0));
        char lastChar = charAtMake6DigitCode[5];
        switch (lastChar) {
            // Example: "01234505" has middle "123450" and gives "0" + "12" + "0" + "0000" + "345"
            // + "5" = "012000003455".
            case '0':
            case '1':
            case '2':
                resultSb.append(charAtMake6DigitCode, 0, 2);
                resultSb.append(lastChar);
                resultSb.append("0000");
                resultSb.append(charAtMake6DigitCode, 2, 3);
                break;
            // Example: middle "123453" gives "123" + "00000" + "45", so "01234535" becomes
            // "012300000455".
            case '3':
                resultSb.append(charAtMake6DigitCode, 0, 3);
                resultSb.append("00000");
                resultSb.append(charAtMake6DigitCode, 3, 2);
                break;
            case '4':
                resultSb.append(charAtMake6DigitCode, 0, 4);
                resultSb.append("00000");
                resultSb.append(charAtMake6DigitCode[4]);
                break;
            // Each branch adds ten characters, so the result is always 11 characters before the
            // optional check character.
            default:
                resultSb.append(charAtMake6DigitCode, 0, 5);
                resultSb.append("0000");
                resultSb.append(lastChar);
                break;
        }
        if (upcE.length() >= 8) {
            resultSb.append(upcE.charAt(7));
        }
        return resultSb.toString();
    }
}
