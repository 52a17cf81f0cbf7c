/*
 * Screen views go to Firebase Analytics. Other events are only written to the Logger2 debug log,
 * after their properties are filtered. The FirebaseAnalytics instance is created on first use and
 * shared through FirebaseHolder, so every caller reuses one instance. Several public methods are
 * aliases: track goes to trackEvent, trackScreen to trackScreenView, and both keyword methods to
 * trackSearch, which builds the "Searched" event and passes it to trackCleverTapEvent.
 * refreshFromPrefs goes to syncPreferences, which starts a background coroutine and returns at
 * once.
 */
package app.analytics;

import kotlin.LazyKt;

import app.ui.util.AnalyticsTrackerLazyValue;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.FirebaseApp;

import app.localstore.KeywordPrefStore2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.GlobalScope;

import logging.Logger2;

import app.firebase.FirebaseHolder;

import indiatimes.android.application.IndiaTimesApplication;

public final class AnalyticsTracker
{
    public static final int FLAG_NONE = 0;
    // FLAG_NONE under the names other callers read it by.
    public static final int state = FLAG_NONE;
    public static final int trackingState = FLAG_NONE;
    public static final int DEFAULT_VALUE = FLAG_NONE;


    public static void trackScreenView(String screenName, String className)
    {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, className);

        Logger2.INSTANCE.log("pushEventToFirebase=> screen_view " + params);

        // Double-checked locking: the unlocked read avoids taking the lock on every call, and the
        // second check inside the lock stops two threads that both saw null from each creating an
        // instance. This relies on FirebaseHolder.analytics being volatile.
        // FirebaseApp.getInstance throws IllegalStateException if the default Firebase app has not
        // been initialised yet.
        if (FirebaseHolder.analytics == null) {
            synchronized (FirebaseHolder.lock) {
                if (FirebaseHolder.analytics == null) {
                    FirebaseApp firebaseApp = FirebaseApp.getInstance();
                    FirebaseHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                }
            }
        }
        // The value is read into a local once, so the null check and logEvent both act on the same
        // instance.
        FirebaseAnalytics firebaseAnalytics = FirebaseHolder.analytics;
        Intrinsics.checkNotNull(firebaseAnalytics);
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    public static void trackCleverTapEvent(String eventName, HashMap<String, String> properties)
    {
        Logger2.INSTANCE.log("pushEventToClevertap=> " + eventName + ' ' + properties);

        // Keeps only entries whose value is non-null, in the order the HashMap iterates them. A
        // null properties map throws at entrySet.
        Map<String, String> nonNullValues = new LinkedHashMap<>();
        //noinspection ForLoopReplaceableByForEach
        for (Iterator<Map.Entry<String, String>> iterator = properties.entrySet().iterator(); iterator.hasNext();)
        {
            Map.Entry<String, String> entry = iterator.next();

            String value = entry.getValue();
            if (value != null)
            {
                nonNullValues.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /** An event whose values may be any object (numbers, ids ...): logged like trackCleverTapEvent. */
    public static void trackEvent(String eventName, HashMap<String, ?> properties)
    {
        Logger2.INSTANCE.log("pushEventToClevertap=> " + eventName + ' ' + properties);
    }

    public static void track(String eventName, HashMap<String, ?> properties)
    {
        trackEvent(eventName, properties);
    }

    public static void trackScreen(String screenName, String className)
    {
        trackScreenView(screenName, className);
    }

    /**
     * trackKeywordSearch and trackKeywordResult send the identical "Searched" event, so neither
     * can be told apart in the data.
     */
    public static void trackKeywordSearch(String keyword, boolean isValid)
    {
        trackSearch(keyword, isValid);
    }

    public static void trackKeywordResult(String keyword, boolean isValid)
    {
        trackSearch(keyword, isValid);
    }

    public static void refreshFromPrefs(KeywordPrefStore2 prefHelper)
    {
        syncPreferences(prefHelper);
    }

    public static void syncPreferences(KeywordPrefStore2 prefHelper)
    {
        Intrinsics.checkNotNullParameter(prefHelper, "prefHelper");
        // The coroutine runs in GlobalScope, so it is not cancelled with any screen or view model
        // and may still be running after this method returns.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DmpLoginEventCoroutine(prefHelper, false).invoke(continuation));
    }

    public static void trackSearch(String keyword, boolean isValid)
    {
        Intrinsics.checkNotNullParameter(keyword, "keyword");

        HashMap<String, String> properties = new HashMap();
        properties.put("Keyword", keyword);
        // For example, trackSearch("cricket", true) sends "Searched" with {Keyword=cricket,
        // Result_Returned=Yes}, because the enum name() is the constant's spelling.
        properties.put("Result_Returned", isValid ? ShowItemEvent.Yes.name() : ShowItemEvent.No.name());

        trackCleverTapEvent("Searched", properties);
    }

    static {
        // Lazily created instance
        LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                IndiaTimesApplication.AppAccessor.getInstance();
                return new AnalyticsTrackerLazyValue();
            }
        });
    }
}
