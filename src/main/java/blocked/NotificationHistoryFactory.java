/*
 * Builds the history functions for notification events from a table of reasons keyed by code. kind
 * picks the scenario. The two ReasonTextFunction objects get this factory, with 0 for the event
 * filter and 1 for the first extra's mapper, so both reach the same reason table and context
 * holder.
 */
package blocked;

import app.util.ContextHolder;

import app.detail.PackageInfoProvider;
import app.history.EventReason;
import app.history.FunctionFactory;
import app.history2.HistoryScenario;
import app.history2.ReasonTextFunction;

import java.util.HashMap;
import java.util.function.Function;

/**
 * Blocked (kind 0) or muted (kind 1) notification history: only events whose reason is known and
 * visible are kept, and the first extra is the reason text.
 */
public final class NotificationHistoryFactory implements FunctionFactory {
    public final ContextHolder contextHolder;
    public final PackageInfoProvider packageInfoProvider;
    public final HashMap<Integer, EventReason> reasonsByCode = new HashMap<>();
    /**
     * Any value other than 0 gives the muted scenario, so 1 itself is never checked.
     */
    public final int kind;

    public NotificationHistoryFactory(ContextHolder contextHolder, PackageInfoProvider packageInfoProvider, EventReason[] reasons, int kind) {
        this.contextHolder = contextHolder;
        this.packageInfoProvider = packageInfoProvider;
        this.kind = kind;
        // Reasons that share a code overwrite each other, and the last in the array wins: A(1)
        // then B(1) leaves {1: B}. An empty array leaves the map empty.
        for (EventReason reason : reasons) {
            reasonsByCode.put(reason.getCode(), reason);
        }
    }

    @Override
    public HistoryScenario getScenario() {
        return kind == 0 ? HistoryScenario.NOTIFICATION_BLOCKED_HISTORY : HistoryScenario.NOTIFICATIONS_MUTED_HISTORY;
    }

    @Override
    public Function getEventFilter() {
        return new ReasonTextFunction(this, 0);
    }

    @Override
    public Function getFirstExtraMapper() {
        return new ReasonTextFunction(this, 1);
    }
}
