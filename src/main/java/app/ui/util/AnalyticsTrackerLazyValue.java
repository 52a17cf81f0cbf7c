package app.ui.util;

/**
 * The object AnalyticsTracker's class start-up wraps in a Lazy once the application exists. The
 * Lazy is never read, so the object is never made and has nothing to do.
 */
public final class AnalyticsTrackerLazyValue {
}
