package app.analytics2;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import i8.j_2;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.analytics.AnalyticsTracker;
import app.analytics.EventPayload;

import u7.i_2;

import v7.u_2;
import v7.y_2;

import x6.AppLog;

/**
 * Sends event and screen logs as string maps. The tracker is assigned after construction; if it is
 * still null, the send fails inside the outer try and is logged as a failure.
 */
public final class AnalyticsLogger {
    public AnalyticsTracker tracker;
    public final Set statusPairs;
    public final Context context;
    public final LogPreferenceStore timer;
    public final AnalyticsConfig config;
    public final Resources resources;

    public AnalyticsLogger(Context context, AnalyticsConfig config, Set statusPairs, LogPreferenceStore timer) {
        this.context = context;
        this.config = config;
        this.statusPairs = statusPairs;
        this.timer = timer;
        this.resources = context.getResources();
    }

    /**
     * Payload keys are pn for the screen name, en for the event name, t for the type and ts for
     * the send time in epoch milliseconds. Throwables inside the try are caught and logged as a
     * warning.
     */
    public final void sendEventLog(int screenId, int eventId, u7.g_2[] details, h8.b_2 builder) {
        Object result;
        Resources resources = this.resources;
        try {
            EventPayload eventPayload = new EventPayload();
            String string = resources.getString(screenId);
            if (TextUtils.isEmpty(string)) {
                AppLog.logError("Failure to build logs [PropertyBuilder] : Key cannot be null.");
            } else {
                eventPayload.put("pn", string);
            }
            // An empty event name is logged as an error but is still stored under en.
            String eventName = resources.getString(eventId);
            if (TextUtils.isEmpty(eventName)) {
                AppLog.logError("Failure to build Log : Event name cannot be null");
            }
            eventPayload.put("en", eventName);
            if (details.length != 0) {
                int length = details.length;
                Map mapOf;
                if (length == 0) {
                    mapOf = u_2.d;
                } else if (length != 1) {
                    // Two or more details keep their given order in a LinkedHashMap.
                    LinkedHashMap linkedMap = new LinkedHashMap(y_2.M(details.length));
                    mapOf = linkedMap;
                    y_2.Q(linkedMap, details);
                } else {
                    mapOf = y_2.N(details[0]);
                }
                eventPayload.putAll(mapOf);
            }
            // The builder may change the payload; t and ts are written after it, so they replace
            // any values the builder set.
            builder.p(eventPayload);
            if (!eventPayload.properties.containsKey("en")) {
                AppLog.logError("Failure to build Log : Event name cannot be null");
            }
            eventPayload.put("t", "ev");
            eventPayload.put("ts", String.valueOf(System.currentTimeMillis()));
            HashMap hashMap = eventPayload.properties;
            result = hashMap;
            AnalyticsTracker analyticsTracker = this.tracker;
            j_2.c(analyticsTracker);
            // A NullPointerException from send is dropped, and the call is still reported as a
            // success.
            try {
                analyticsTracker.trackerConfig.send(hashMap);
            } catch (NullPointerException unused) {
            }
        } catch (Throwable throwable) {
            result = q9.a_2.j(throwable);
        }
        if (!(result instanceof u7.h)) {
            Log.d("SAInstanceHolder", "sendEventLog Success: " + ((Map) result));
        }
        Throwable exceptionOrNull = i_2.a(result);
        if (exceptionOrNull != null) {
            Log.w("SAInstanceHolder", "sendEventLog Failure", exceptionOrNull);
        }
    }

    public final void sendScreenLog(int screenId) {
        Object result;
        try {
            HashMap hashMap = new HashMap();
            result = hashMap;
            String string = this.resources.getString(screenId);
            if (TextUtils.isEmpty(string)) {
                AppLog.logError("Failure to build logs [PropertyBuilder] : Key cannot be null.");
            } else {
                hashMap.put("pn", string);
            }
            if (TextUtils.isEmpty((CharSequence) hashMap.get("pn"))) {
                AppLog.logError("Failure to build Log : Screen name cannot be null");
            } else {
                hashMap.put("t", "pv");
            }
            hashMap.put("ts", String.valueOf(System.currentTimeMillis()));
            AnalyticsTracker analyticsTracker = this.tracker;
            j_2.c(analyticsTracker);
            try {
                analyticsTracker.trackerConfig.send(hashMap);
            } catch (NullPointerException unused) {
            }
        } catch (Throwable throwable) {
            result = q9.a_2.j(throwable);
        }
        if (!(result instanceof u7.h)) {
            Log.d("SAInstanceHolder", "sendScreenLog Success: " + ((Map) result));
        }
        Throwable exceptionOrNull = i_2.a(result);
        if (exceptionOrNull != null) {
            Log.w("SAInstanceHolder", "sendScreenLog Failure", exceptionOrNull);
        }
    }
}
