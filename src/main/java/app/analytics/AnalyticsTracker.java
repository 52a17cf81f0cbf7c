package app.analytics;

import a1.i_2;

import app.ui.util.a0_2;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.compat.FirebaseApp;

import v9.i2_2;
import v9.z1_2;

import app.localstore.KeywordPrefStore2;

import yi.BuildersKt;
import yi.GlobalScope;

import ak.Logger2;

import app.firebase.FirebaseHolder;

import indiatimes.android.application.IndiaTimesApplication;

public final class AnalyticsTracker
{
    public static final int FLAG_NONE = 0;


    /**
     * Sends a screen_view event, creating the shared analytics instance on first use.
     */
    public static void trackScreenView(String screenName, String className)
    {
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, className);

        Logger2.INSTANCE.log("pushEventToFirebase=> screen_view " + params);

        // Double-checked creation: the outer test skips the lock once the instance is set, and the
        // inner test stops two racing threads from both creating one.
        if (FirebaseHolder.analytics == null) {
            synchronized (FirebaseHolder.lock) {
                if (FirebaseHolder.analytics == null) {
                    FirebaseApp firebaseApp = FirebaseApp.c();
                    firebaseApp.a();
                    FirebaseHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.a);
                }
            }
        }
        FirebaseAnalytics firebaseAnalytics = FirebaseHolder.analytics;
        Intrinsics.checkNotNull(firebaseAnalytics);
        i2_2 client = firebaseAnalytics.a;
        client.getClass();
        client.b(new z1_2(client, null, FirebaseAnalytics.Event.SCREEN_VIEW, params, false));
    }

    public static void trackCleverTapEvent(String eventName, HashMap<String, String> properties)
    {
        Logger2.INSTANCE.log("pushEventToClevertap=> " + eventName + ' ' + properties);

        // Drops entries whose value is null and keeps the iteration order of properties.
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

    public static void syncPreferences(KeywordPrefStore2 prefHelper)
    {
        Intrinsics.checkNotNullParameter(prefHelper, "prefHelper");
        // Launched in GlobalScope, so it is not tied to any lifecycle and the call returns before
        // the work finishes.
        BuildersKt.f(GlobalScope.a, null, 0, new DmpLoginEventCoroutine(prefHelper, false, null), 3);
    }

    public static void trackSearch(String keyword, boolean isValid)
    {
        Intrinsics.checkNotNullParameter(keyword, "keyword");

        HashMap<String, String> properties = new HashMap();
        properties.put("Keyword", keyword);
        // The enum constant names are sent as the literal strings "Yes" and "No".
        properties.put("Result_Returned", isValid ? ShowItemEvent.Yes.name() : ShowItemEvent.No.name());

        trackCleverTapEvent("Searched", properties);
    }

    static {
        // Lazily created instance
        i_2.u(new Function0() {
            @Override
            public final Object W() {
                IndiaTimesApplication.AppAccessor.getInstance();
                return new a0_2();
            }
        });
    }
}
