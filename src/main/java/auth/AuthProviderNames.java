/*
 * Maps a numeric login type to its analytics name through a fixed array.
 */
package auth;

/**
 * Names of the login types as analytics report them. A login type is a number: 1 FACEBOOK, 2 EMAIL,
 * 3 GOOGLE, and 0 for none, which callers leave out.
 */
public final class AuthProviderNames {
    private static final String[] NAMES = {"FACEBOOK", "EMAIL", "GOOGLE"};

    private AuthProviderNames() {
    }

    public static String nameOf(int loginType) {
        // For example, 3 gives NAMES[2], GOOGLE; 0, or anything above 3, throws
        // ArrayIndexOutOfBoundsException.
        return NAMES[loginType - 1];
    }
}
