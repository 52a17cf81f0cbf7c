// Stand-in for the tweet kit's result callback (the kit is not served by any registry).
package tweets;

public abstract class Callback {
    /** The tweet could not be had. */
    public abstract void failure(Exception error);
}
