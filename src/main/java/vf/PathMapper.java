/*
 * Maps 1 and 2 to fixed path strings. Any other value throws, because throw null raises a
 * NullPointerException.
 */
package vf;

/**
 * The site paths that open in the browser rather than in the app when the home configuration lists
 * none of its own, by their unboxed enum value.
 */
public final class PathMapper {
    private PathMapper() {
    }

    public static String getPath(int path) {
        switch (path) {
            case 1:
                return "/newsletter";
            case 2:
                return "/about-us";
            default:
                throw null;
        }
    }
}
