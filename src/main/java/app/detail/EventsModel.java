/*
 * Bundles two final references, set once at construction and read directly by callers: the DAO for
 * event queries and the dispatcher to run that work on.
 */
package app.detail;

import app.data.events.EventDao;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The events model of the view models and jobs: the event DAO and the dispatcher its work runs on.
 */
public final class EventsModel {
    public final EventDao eventDao;
    public final CoroutineDispatcher dispatcher;

    public EventsModel(EventDao eventDao, CoroutineDispatcher dispatcher) {
        this.eventDao = eventDao;
        this.dispatcher = dispatcher;
    }
}
