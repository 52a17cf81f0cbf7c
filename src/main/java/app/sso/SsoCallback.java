package app.sso;

/**
 * One method with a single result object, so every SDK outcome reaches callers through the same
 * shape.
 */
public interface SsoCallback {

    // receives the outcome of an SSO SDK call
    void onResult(SsoDataObj result);
}
