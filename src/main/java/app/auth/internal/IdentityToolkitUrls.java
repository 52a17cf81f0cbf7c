/*
 * Resolves the base endpoint for identity toolkit calls by first checking a cache keyed by the
 * given string, then falling back to a fixed HTTPS base address.
 */
package app.auth.internal;

import androidx.collection.SimpleArrayMap;

/** A class with URLs for calling the Identity Toolkit style APIs. */
public final class IdentityToolkitUrls {

  public static final SimpleArrayMap<String, CachedEndpoint> cachedCalls = new SimpleArrayMap<>();

  public static final SimpleArrayMap<String, CachedEndpoint> pendingCalls = new SimpleArrayMap<>();

  public static String getEndpoint(String str) {
    CachedEndpoint cached;
    // The lookup locks on the map because SimpleArrayMap is not thread-safe.
    synchronized (cachedCalls) {
      cached = cachedCalls.getOrDefault(str, null);
    }
    if (cached != null) {
      throw null;
    }
    return "https://".concat(V3);
  }

  private static final String V3 = "www.googleapis.com/identitytoolkit/v3/relyingparty";

}
