/*
 * Shares one lazily set FirebaseAnalytics instance and the lock guarding its creation.
 */
package app.firebase;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseHolder {
    public static volatile FirebaseAnalytics analytics;
    public static final Object lock = new Object();
}
