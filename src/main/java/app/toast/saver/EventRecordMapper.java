/*
 * Maps one row by casting it to EventListItem and copying its fields into ValneTroDBEvent in
 * constructor order, with the row id turned to text by String.valueOf.
 */
package app.toast.saver;

import java.util.function.Function;

import app.data.events.EventListItem;
import app.data.events.ValneTroDBEvent;

/**
 * Turns an event_list row into the all-text event record that the feature mappers read.
 */
public final class EventRecordMapper implements Function<Object, ValneTroDBEvent> {
    @Override
    public ValneTroDBEvent apply(Object row) {
        // Any other row type throws ClassCastException.
        EventListItem item = (EventListItem) row;
        return new ValneTroDBEvent(String.valueOf(item.rowId), item.module, item.function, item.packageName, item.time, item.value, item.message, item.extra, item.badge);
    }
}
