/*
 * One broadcast receiver class serves three roles, chosen by the constructor's kind. Kind 0 treats
 * the target as a DlcSender waiting for a registration reply. On a matching reply with a
 * non-negative result code, it drops any existing service binding and binds again to a writer
 * service, using the action given in the reply. Kind 1 passes the broadcast on to the target's
 * h(). Any other kind treats the target as u2.c: it recomputes connectivity from the context,
 * stores it in the target's field f, and acts further only when that value changes.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.util.Log;

import com.bumptech.glide.i_2;

import common.Utils;

import g.z_2;

import settings.SettingsRepository;

public final class EventReceiver extends BroadcastReceiver {

    /**
     * kind picks the branch in onReceive, and target is cast to the type that branch expects, so a
     * mismatched pair throws ClassCastException on the first broadcast.
     */
    public final int kind;
    public final Object target;

    public EventReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // The kind decides how the target handles the broadcast.
    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                DlcSender sender = (DlcSender) this.target;
                // This is cleared before any check, so even a null or malformed reply ends the
                // wait.
                sender.awaitingReply = false;
                if (intent == null) {
                    Utils.log("DLC Sender", "dlc register reply fail");
                    return;
                }
                String action = intent.getAction();
                BaseBundle extras = intent.getExtras();
                if (action == null || extras == null) {
                    Utils.log("DLC Sender", "dlc register reply fail");
                } else if (action.equals((String) sender.replyAction)) {
                    String result = extras.getString("EXTRA_STR");
                    int resultCode = extras.getInt("EXTRA_RESULT_CODE");
                    Utils.log("DLC Sender", "register DLC result:" + result);
                    // getInt returns 0 when EXTRA_RESULT_CODE is absent, so a reply without a code
                    // counts as success and goes on to rebind.
                    if (resultCode < 0) {
                        Utils.log("DLC Sender", "register DLC result fail:" + result);
                    } else {
                        String writerAction = extras.getString("EXTRA_STR_ACTION");
                        boolean bound = sender.bound;
                        DlcBinder connection = (DlcBinder) sender.connection;
                        Context senderContext = (Context) sender.context;
                        // An earlier binding is released first so the same DlcBinder is not bound
                        // twice; bound is reset only if unbindService did not throw.
                        if (bound) {
                            try {
                                Utils.log("DLCBinder", "unbind");
                                senderContext.unbindService(connection);
                                sender.bound = false;
                            } catch (Exception e) {
                                Utils.logException(DlcSender.class, e);
                            }
                        }
                        try {
                            Intent writerIntent = new Intent(writerAction);
                            writerIntent.setClassName("com.sec.spp.push", "com.sec.spp.push.dlc.writer.WriterService");
                            // bound takes bindService's return value.
                            sender.bound = senderContext.bindService(writerIntent, connection, Context.BIND_AUTO_CREATE);
                            Utils.log("DLCBinder", "bind");
                        } catch (Exception e) {
                            Utils.logException(DlcSender.class, e);
                        }
                    }
                }
                return;
            case 1:
                ((z_2) this.target).h();
                return;
            default:
                u2.c monitor = (u2.c) this.target;
                // For example, if f was true and l(context) now returns false, f becomes false and
                // the branch below runs but only logs. If the value is unchanged, f is rewritten
                // and nothing else happens.
                boolean wasConnected = monitor.f;
                boolean connected = u2.c.l(context);
                monitor.f = connected;
                if (wasConnected != connected) {
                    if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
                        Log.d("ConnectivityMonitor", "connectivity changed, isConnected: " + monitor.f);
                    }
                    SettingsRepository listener = monitor.e;
                    if (monitor.f) {
                        // l() runs under the lock on listener.contentResolver, and only on a change to
                        // connected. A change to disconnected has no further effect here.
                        synchronized (((i_2) listener.contentResolver)) {
                            ((d7.a_2) listener.wakeupTimestamp).l();
                        }
                        return;
                    }
                    // getClass() only dereferences listener, so a null listener throws
                    // NullPointerException here.
                    listener.getClass();
                }
        }
    }
}
