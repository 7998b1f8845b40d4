/*
 * Sends analytics events and screen views as string-keyed maps through the tracker's session. Both
 * send methods resolve string resources for the screen and event names, add a type tag under "t"
 * and a millisecond timestamp under "ts", and report success or failure through Android Log
 * instead of throwing. tracker must be assigned before either send is called. If it is not,
 * checkNotNull throws, the catch turns that into a failure, and nothing is sent.
 */
package app.analytics2;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.analytics.AnalyticsTracker;
import app.analytics.EventPayload;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import logutils.AppLog;

public final class AnalyticsLogger {
    /**
     * The constructor leaves this unset; callers assign it, and both send methods read it on every
     * call.
     */
    public AnalyticsTracker tracker;
    public final Set<LogActionHolder> statusPairs;
    public final Context context;
    public final LogPreferenceStore preferenceStore;
    public final AnalyticsConfig config;
    public final Resources resources;

    public AnalyticsLogger(Context context, AnalyticsConfig config, Set statusPairs, LogPreferenceStore preferenceStore) {
        this.context = context;
        this.config = config;
        this.statusPairs = statusPairs;
        this.preferenceStore = preferenceStore;
        this.resources = context.getResources();
    }

    // The screens' form: no details and no extra properties.
    public final void sendEventLog(int screenId, int eventId) {
        // Uses an empty details array and the EVENT_LOG builder.
        sendEventLog(screenId, eventId, new Pair[0], EventLogAction.EVENT_LOG);
    }

    /**
     * Resources.getString throws for an unknown id. That and any other throwable are caught below
     * and reported as a failure instead of being propagated.
     */
    public final void sendEventLog(int screenId, int eventId, Pair[] details, Function1 builder) {
        Object result;
        try {
            EventPayload eventPayload = new EventPayload();
            String screenName = this.resources.getString(screenId);
            if (TextUtils.isEmpty(screenName)) {
                AppLog.logError("Failure to build logs [PropertyBuilder] : Key cannot be null.");
            } else {
                eventPayload.put("pn", screenName);
            }
            String eventName = this.resources.getString(eventId);
            if (TextUtils.isEmpty(eventName)) {
                AppLog.logError("Failure to build Log : Event name cannot be null");
            }
            eventPayload.put("en", eventName);
            // Pairs are copied in order into a map, and a later pair replaces an earlier one with
            // the same key. A one-pair array uses mapOf directly.
            if (details.length != 0) {
                int length = details.length;
                Map detailMap;
                if (length == 0) {
                    detailMap = MapsKt.emptyMap();
                } else if (length != 1) {
                    LinkedHashMap linkedMap = new LinkedHashMap(MapsKt.mapCapacity(details.length));
                    detailMap = linkedMap;
                    MapsKt.putAll(linkedMap, details);
                } else {
                    detailMap = MapsKt.mapOf(details[0]);
                }
                eventPayload.putAll(detailMap);
            }
            // The builder may add or change properties; "t" and "ts" are written after it runs.
            builder.invoke(eventPayload);
            if (!eventPayload.properties.containsKey("en")) {
                AppLog.logError("Failure to build Log : Event name cannot be null");
            }
            eventPayload.put("t", "ev");
            eventPayload.put("ts", String.valueOf(System.currentTimeMillis()));
            HashMap hashMap = eventPayload.properties;
            result = hashMap;
            AnalyticsTracker analyticsTracker = this.tracker;
            Intrinsics.checkNotNull(analyticsTracker);
            // A NullPointerException from the send itself is ignored, so the success log still
            // runs.
            try {
                analyticsTracker.session.send(hashMap);
            } catch (NullPointerException unused) {
            }
        } catch (Throwable throwable) {
            result = ResultKt.createFailure(throwable);
        }
        if (!(result instanceof Result.Failure)) {
            Log.d("SAInstanceHolder", "sendEventLog Success: " + ((Map) result));
        }
        // result is either the sent map or a Result.Failure, so exactly one of the two log lines
        // is written.
        Throwable exceptionOrNull = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (exceptionOrNull != null) {
            Log.w("SAInstanceHolder", "sendEventLog Failure", exceptionOrNull);
        }
    }

    public final void sendScreenLog(int screenId) {
        Object result;
        try {
            HashMap hashMap = new HashMap();
            result = hashMap;
            String screenName = this.resources.getString(screenId);
            if (TextUtils.isEmpty(screenName)) {
                AppLog.logError("Failure to build logs [PropertyBuilder] : Key cannot be null.");
            } else {
                hashMap.put("pn", screenName);
            }
            // The screen-view tag "pv" is added only when "pn" was set. Without it, the map is
            // still sent, holding just "ts".
            if (TextUtils.isEmpty((CharSequence) hashMap.get("pn"))) {
                AppLog.logError("Failure to build Log : Screen name cannot be null");
            } else {
                hashMap.put("t", "pv");
            }
            hashMap.put("ts", String.valueOf(System.currentTimeMillis()));
            AnalyticsTracker analyticsTracker = this.tracker;
            Intrinsics.checkNotNull(analyticsTracker);
            try {
                analyticsTracker.session.send(hashMap);
            } catch (NullPointerException unused) {
            }
        } catch (Throwable throwable) {
            result = ResultKt.createFailure(throwable);
        }
        if (!(result instanceof Result.Failure)) {
            Log.d("SAInstanceHolder", "sendScreenLog Success: " + ((Map) result));
        }
        Throwable exceptionOrNull = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (exceptionOrNull != null) {
            Log.w("SAInstanceHolder", "sendScreenLog Failure", exceptionOrNull);
        }
    }
}
