// Stand-in for a class of the sign-in SDK (not served): its callback for the SDK's own failures.
package i.a.b.b;

/**
 * Told when the SDK itself fails, rather than the service it asked.
 */
public interface c {
    void onSdkFailure(d error);
}
