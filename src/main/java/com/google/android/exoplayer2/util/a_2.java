package com.google.android.exoplayer2.util;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

/** The outlined String.format that LanguageSelectionContent calls as a_2.c. */
public final class a_2 {
    private a_2() {
    }

    /** String.format(format, the first count of args), checked non-null under message. */
    public static String c(Object[] args, int count, String format, String message) {
        String result = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }
}
