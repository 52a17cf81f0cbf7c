// Stand-in for a class of the sign-in SDK (not served): a failure of the SDK itself.
package i.a.b.b;

/**
 * A failure of the SDK itself; a_4 is its message.
 */
public final class d {
    public final String a_4;

    public d(String message) {
        this.a_4 = message;
    }
}
