/*
 * Starts analytics tracking as a singleton that setConfiguration creates. The constructor
 * validates the config, picks a shared sender type from the installed diagnostic agent's version,
 * and checks for the token permission when needed. It then waits for user unlock, probes whether
 * the device supports the feature and caches the answer, and sets up the device id. Finally it
 * queues the setup, common-info and terms tasks, and the session is set only at the end.
 * flushQueuedEvents later enables the log dispatcher with a device sender and drains its buffer.
 * SenderPolicy and endpoint values are static and shared by all instances.
 */
package app.analytics;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.UserManager;
import android.provider.Settings;
import android.text.TextUtils;

import app.util.ContextHolder;

import senders.DeviceLogSender;
import task.StartTask;

import buffer.EventBuffer;

import common.CommonUtils;

import commoninfo.CommonInfoSender;

import dispatch.SenderPolicy;

import dls.DlsClient;

import endpoint.Domain;
import endpoint.Path;

import executor.TaskExecutor;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;

import logsend.LogDispatcher;

import prefs.PrefsUtils;

import request.DlsRequest;

import senders.QueuedLog;
import senders.SenderFactory;

import session.TermsEntryCallback;
import session.TrackerSession;

import support.TrackerSupport;
import support.UnlockReceiver;

import task.TermsSendTask;

/**
 * Starts analytics tracking for the application and keeps the started session.
 */
public final class AnalyticsTracker {
    /**
     * Replaced by setConfiguration while it is null or its session is null.
     */
    public static AnalyticsTracker instance;
    /**
     * Stays null whenever the constructor returns early; setConfiguration treats that as not
     * started.
     */
    public TrackerSession session = null;

    /**
     * Wraps an existing session without any checks; used as the callback for the DLS request.
     */
    public AnalyticsTracker(TrackerSession trackerSession) {
        this.session = trackerSession;
    }

    /**
     * Double-checked creation: a tracker is built only if instance still equals the value read
     * before locking, so concurrent callers that saw the same missing tracker create one
     * replacement. Once a tracker has a session, later calls return it and ignore their arguments.
     */
    public static AnalyticsTracker setConfiguration(Application valneTroApplication, TrackerConfig trackerConfig) {
        AnalyticsTracker analyticsTracker = instance;
        if (analyticsTracker == null || analyticsTracker.session == null) {
            synchronized (AnalyticsTracker.class) {
                if (instance == analyticsTracker) {
                    instance = new AnalyticsTracker(valneTroApplication, trackerConfig);
                }
            }
        }
        return instance;
    }

    /**
     * <p>Send the events that are stored in a queue, when the given value is true.</p>
     */
    public void flushQueuedEvents(Object forced) {
        // The argument is cast to Boolean, so null or a non-Boolean throws; false does nothing.
        if ((Boolean) forced) {
            TrackerSession session = this.session;
            Context sessionContext = session.context;
            LogDispatcher dispatcher = LogDispatcher.getInstance(sessionContext.getApplicationContext(), (TrackerConfig) session.config);
            Context applicationContext = sessionContext.getApplicationContext();
            DeviceLogSender sender = new DeviceLogSender(applicationContext);
            // The dispatcher is enabled and given the device sender before draining, so buffered
            // logs go through that sender.
            dispatcher.enabled = true;
            dispatcher.sender = sender;
            EventBuffer eventBuffer = (EventBuffer) dispatcher.buffer;
            if (!((LinkedBlockingQueue) eventBuffer.queue).isEmpty()) {
                LinkedBlockingQueue queue = (LinkedBlockingQueue) eventBuffer.queue;
                // Each queued log is sent in queue order, then the queue is cleared in one step.
                for (QueuedLog queuedLog : (LinkedBlockingQueue<QueuedLog>) queue) {
                    ((DeviceLogSender) dispatcher.sender).sendLog(queuedLog);
                }
                queue.clear();
            }
        }
    }

    /**
     * A constructor
     *
     * @param context context
     * @param config  TrackerConfig
     */
    public AnalyticsTracker(Application context, TrackerConfig config) {
        // Each failed check reports an error and returns early, leaving session null, so
        // setConfiguration builds a new tracker on the next call.
        if (context == null) {
            TrackerSupport.reportError("context cannot be null");
            return;
        }
        if (config == null) {
            TrackerSupport.reportError("Configuration cannot be null");
            return;
        }
        if (TextUtils.isEmpty("TRACKING_ID_PLACEHOLDER")) {
            TrackerSupport.reportError("TrackingId is empty, set TrackingId");
            return;
        }
        if (TextUtils.isEmpty(config.deviceId) && !config.autoDeviceId) {
            TrackerSupport.reportError("Device Id is empty, set Device Id or enable auto device id");
            return;
        }
        // The sender type follows the version of the installed diagnostic agent.
        if (SenderPolicy.senderType == -1) {
            try {
                PackageInfo agentInfo = context.getPackageManager().getPackageInfo("com.sec.android.diagmonagent", 0);
                CommonUtils.logWithTag("Validation", "dma pkg:" + agentInfo.versionCode);
                if (agentInfo.versionCode >= 540000000) {
                    if (agentInfo.versionCode >= 600000000) {
                        SenderPolicy.senderType = 3;
                    } else {
                        SenderPolicy.senderType = 2;
                    }
                } else {
                    SenderPolicy.senderType = 1;
                }
            } catch (Exception e) {
                SenderPolicy.senderType = 1;
                CommonUtils.logDebug("DMA not found" + e.getMessage());
            }
        }
        // Type 2 requires the app to request a permission with the token prefix; a lookup failure
        // leaves the flag false, which also stops with an error.
        if (SenderPolicy.senderType == 2) {
            boolean hasTokenPermission = false;
            try {
                // Without GET_PERMISSIONS, requestedPermissions is not filled.
                String[] permissions = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
                if (permissions != null) {
                    int length = permissions.length;
                    int i = 0;
                    // Linear scan that ends at the first matching permission or at the end of the
                    // array.
                    while (true) {
                        if (i < length) {
                            if (!permissions[i].startsWith("com.sec.spp.permission.TOKEN")) {
                                i++;
                            } else {
                                hasTokenPermission = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                CommonUtils.logException(TrackerSupport.class, e);
            }
            if (!hasTokenPermission) {
                TrackerSupport.reportError("If you want to use DLC Logger, define 'com.sec.spp.permission.TOKEN_XXXX' permission in AndroidManifest");
                return;
            }
        }
        // Any preset deviceId is rejected here, so with the earlier check a tracker only starts
        // with an empty deviceId and autoDeviceId set.
        if (!TextUtils.isEmpty(config.deviceId)) {
            TrackerSupport.reportError("This mode is not allowed to set device Id");
            return;
        }
        if (TextUtils.isEmpty(config.uiVersion)) {
            TrackerSupport.reportError("you should set the UI version");
            return;
        }
        UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        // While the user is locked, an UnlockReceiver is registered for boot completion and user
        // unlock, and the constructor returns without a session; a null UserManager skips this
        // check.
        if (userManager != null && !userManager.isUserUnlocked()) {
            CommonUtils.logInfo("The user has not unlocked the device.");
            UnlockReceiver receiver = new UnlockReceiver(context, config);
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_BOOT_COMPLETED);
            filter.addAction(Intent.ACTION_USER_UNLOCKED);
            context.registerReceiver(receiver, filter);
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("SamsungAnalyticsPrefs", Context.MODE_PRIVATE);
        // 0: not checked yet, 1: supported, 2: not supported
        int deviceSupport = prefs.getInt("enable_device", 0);
        boolean isFeatureEnabled = false;
        // The probe runs only while nothing is cached; once 1 or 2 is stored, later starts skip
        // reflection and the query.
        if (deviceSupport == 0) {
            try {
                // The floating-feature class is read by reflection; any failure, such as the class
                // being absent, falls through to the content query.
                Class floatingFeatureClass = Class.forName("com.samsung.android.feature.SemFloatingFeature");
                Object floatingFeature = floatingFeatureClass.getMethod("getInstance", (Class<?>[]) null).invoke(null, null);
                boolean surveyMode = ((Boolean) floatingFeatureClass.getMethod("getBoolean", String.class).invoke(floatingFeature, new Object[]{"SEC_FLOATING_FEATURE_CONTEXTSERVICE_ENABLE_SURVEY_MODE"})).booleanValue();
                isFeatureEnabled = surveyMode;
            } catch (Exception reflectionError) {
                try {
                    // The fallback query needs Android 10 or newer; on older versions the
                    // constructor returns without caching, so the probe repeats next time.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Cursor cursor = null;
                        try {
                            Uri uri = Uri.parse("content://" + "com.sec.android.log.diagmonagent.sa" + "/check/" + "diagnostic");
                            cursor = context.getContentResolver().query(uri, null, null, null);
                            if (cursor != null) {
                                cursor.moveToNext();
                                // Only a first-column value of 1 sets the flag; a null cursor
                                // leaves it false.
                                if (1 == cursor.getInt(0)) {
                                    isFeatureEnabled = true;
                                }
                            }
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    } else {
                        CommonUtils.logDebug("Floating feature is not supported (non-samsung device)");
                        CommonUtils.logException(TrackerSupport.class, reflectionError);
                        // Nothing is stored and tracking does not start.
                        return;
                    }
                } catch (Exception queryError) {
                    // A query failure leaves the flag false, which is cached as 2 below.
                    CommonUtils.logDebug("DMA is not supported");
                    CommonUtils.logException(TrackerSupport.class, reflectionError);
                }
            }
            if (!isFeatureEnabled) {
                CommonUtils.logDebug("feature is not supported");
                prefs.edit().putInt("enable_device", 2).apply();
            } else {
                CommonUtils.logDebug("cf feature is supported");
                prefs.edit().putInt("enable_device", 1).apply();
            }
        } else if (1 == deviceSupport) {
            isFeatureEnabled = true;
        }
        // A cached 2 or a failed probe skips all setup and leaves session null.
        if (isFeatureEnabled) {
            TrackerSession session = new TrackerSession(0, false);
            session.context = context;
            session.config = config;
            Context applicationContext = context.getApplicationContext();
            boolean empty = TextUtils.isEmpty(config.deviceId);
            String versionName = "";
            if (!empty) {
                config.deviceIdType = 2;
            } else {
                SharedPreferences idPrefs = context.getSharedPreferences("SamsungAnalyticsPrefs", Context.MODE_PRIVATE);
                String storedId = idPrefs.getString("deviceId", "");
                int storedType = idPrefs.getInt("auidType", -1);
                // A stored id is reused only if it is exactly 32 characters and its stored type is
                // not -1.
                if (!TextUtils.isEmpty(storedId) && storedId.length() == 32 && storedType != -1) {
                    config.deviceIdType = storedType;
                    config.deviceId = storedId;
                } else if (config.autoDeviceId && SenderPolicy.senderType == 1) {
                    // Random 32-character device id.
                    SecureRandom random = new SecureRandom();
                    // Each character uses 16 random bytes: BigInteger reads them as a signed
                    // number, longValue keeps the low 64 bits, and the absolute value modulo 62
                    // indexes the table. Example: a low long of 125 gives index 1, the character
                    // '1'.
                    byte[] bytes = new byte[16];
                    StringBuilder builder = new StringBuilder(32);
                    int count = 0;
                    String generatedId;
                    while (true) {
                        // 32 iterations produce the 32-character length that the reuse check
                        // expects.
                        if (count >= 32) {
                            generatedId = builder.toString();
                            break;
                        }
                        random.nextBytes(bytes);
                        try {
                            builder.append("0123456789abcdefghijklmjopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
                                    .charAt((int) (Math.abs(new BigInteger(bytes).longValue()) % 62)));
                            count++;
                        } catch (Exception e) {
                            // If appending fails, the id becomes null and generation stops; that
                            // null is still written and set on the config.
                            CommonUtils.logException(TrackerSession.class, e);
                            generatedId = null;
                            break;
                        }
                    }
                    // The id is saved with type 1 through PrefsUtils and also set on the session
                    // config.
                    PrefsUtils.getPreferences(session.context.getApplicationContext()).edit()
                            .putString("deviceId", generatedId).putInt("auidType", 1).apply();
                    TrackerConfig sessionConfig = (TrackerConfig) session.config;
                    sessionConfig.deviceIdType = 1;
                    sessionConfig.deviceId = generatedId;
                }
            }
            // For sender type 0, stored domain and path strings are copied into the shared
            // endpoint values, empty if never saved, and a DLS request is submitted when
            // SenderPolicy reports that one is needed.
            if (SenderPolicy.senderType == 0) {
                Context sessionContext = session.context;
                SharedPreferences preferences = PrefsUtils.getPreferences(sessionContext);
                Domain.DLS.value = preferences.getString("dom", "");
                Path.DLS_DIR.value = preferences.getString("uri", "");
                Path.DLS_DIR_BAT.value = preferences.getString("bat-uri", "");
                if (SenderPolicy.isRequestNeeded(sessionContext.getApplicationContext())) {
                    TaskExecutor.getInstance();
                    DlsClient client = new DlsClient(sessionContext);
                    AnalyticsTracker callback = new AnalyticsTracker(session);
                    DlsRequest request = SenderPolicy.createRequest(sessionContext, (TrackerConfig) session.config, client, callback);
                    TaskExecutor.submit(request);
                }
            }
            ((TrackerConfig) session.config).contextHolder = new ContextHolder(applicationContext, 6, false);
            // Common information is considered only when the error-log setting is 1 and the sender
            // type is 3.
            if (Settings.System.getInt(applicationContext.getContentResolver(), "samsung_errorlog_agree", 0) == 1
                    && SenderPolicy.senderType == 3) {
                SharedPreferences preferences = PrefsUtils.getPreferences(applicationContext);
                try {
                    versionName = applicationContext.getPackageManager()
                            .getPackageInfo(applicationContext.getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    CommonUtils.logException(TrackerSession.class, e);
                }
                // A null versionName becomes "None", the same as the default saved version.
                if (versionName == null) {
                    versionName = "None";
                }
                boolean success = preferences.getBoolean("sendCommonSuccess", false);
                String savedVersion = preferences.getString("appVersion", "None");
                long sendTime = preferences.getLong("sendCommonTime", 0L);
                Long boxedSendTime = sendTime;
                CommonUtils.logDebug("AppVersion = " + versionName + ", prefAppVerison = " + savedVersion + ", beforeSendCommonTime = "
                        + boxedSendTime + ", success = " + success);
                // Sends when the app version changed, when the last send succeeded and
                // TrackerSupport.isExpired(7, time) holds, or when it did not and more than 6
                // hours (21,600,000 ms) have passed since sendCommonTime. Example: with nothing
                // saved, sendTime is 0 and success is false, so any current time sends.
                if (!versionName.equals(savedVersion) || success && TrackerSupport.isExpired(7, boxedSendTime)
                        || !success && System.currentTimeMillis() > 6 * 3600000L + sendTime) {
                    CommonUtils.logDebug("send Common!!");
                    // Version and time are saved before sending, so a restart within the window
                    // does not resend, whatever the result of the send.
                    preferences.edit().putString("appVersion", versionName)
                            .putLong("sendCommonTime", System.currentTimeMillis()).apply();
                    ((CommonInfoSender) SenderFactory.create(context, 3, config)).send();
                }
            }
            TaskExecutor.getInstance();
            // Queues a StartTask carrying the application context and the config.
            StartTask settingsTask = new StartTask();
            settingsTask.context = applicationContext;
            settingsTask.config = config;
            TaskExecutor.submit(settingsTask);
            SharedPreferences termsPrefs = session.context.getSharedPreferences("SATerms", Context.MODE_PRIVATE);
            // Each saved terms entry becomes its own task; every value must be a Long, or the cast
            // throws and the constructor ends before the session is stored.
            for (Map.Entry entry : termsPrefs.getAll().entrySet()) {
                String key = (String) entry.getKey();
                long longValue = (Long) entry.getValue();
                TaskExecutor.getInstance();
                TermsEntryCallback termsCallback = new TermsEntryCallback(termsPrefs, key);
                TermsSendTask termsTask = new TermsSendTask(key, longValue, termsCallback);
                TaskExecutor.submit(termsTask);
            }
            CommonUtils.logWithTag("Tracker", "Tracker start:" + SdkVersion.VERSION_NAME + " , senderType : " + SenderPolicy.senderType);
            // The session is stored last, so the session stays null unless every step above
            // completed.
            this.session = session;
        }
    }
}
