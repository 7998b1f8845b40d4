/*
 * Turns each emitted list of translated events into the items of a single detail view and passes
 * them to the downstream collector. The package branch emits a header followed by one row per
 * matching event, dated with format 2, keeping the input order and adding no day headers. The
 * category branch removes non-matching events and leaves row building to the repository.
 */
package app.history2

import app.valnetro.settings.EventHistoryRepository
import app.history.HistoryViewItem
import app.historylist.HistoryItemType
import app.history.HistoryViewItemQuery
import app.history.TranslatedEvent
import app.time.TimeHelper
import kotlinx.coroutines.flow.FlowCollector

/**
 * kind 0 lists one package's events and any other kind one category's; both read the filter from
 * query.
 */
class SectionBuilder(
    val downstream: FlowCollector<Any?>,
    val repository: EventHistoryRepository,
    val query: HistoryViewItemQuery,
    val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val events = value as List<TranslatedEvent>
                // A null package name becomes empty, which matches only events whose package name
                // is empty. The header is added first either way, so this branch never emits an
                // empty list.
                val packageName = query.packageName.orEmpty()
                val filtered = ArrayList<HistoryViewItem>()
                filtered.add(
                    HistoryViewItem(
                        viewType = HistoryItemType.PACKAGE_HEADER.viewType,
                        module = repository.module,
                        featureName = repository.featureName,
                        packageName = packageName,
                    ),
                )
                // Each row counts itself in both count fields only when badged, and no dimmed flag
                // is set here.
                events.forEach { event ->
                    if (packageName == event.packageName) {
                        filtered.add(
                            HistoryViewItem(
                                viewType = HistoryItemType.PACKAGE_EVENT.viewType,
                                module = repository.module,
                                featureName = repository.featureName,
                                packageName = event.packageName,
                                timestamp = event.timestamp,
                                extraType = repository.extraType,
                                firstExtra = event.firstExtra.orEmpty(),
                                secondExtra = event.secondExtra.orEmpty(),
                                summary = TimeHelper.formatDate(2, event.timestamp),
                                eventCount = if (event.badged) 1 else 0,
                                newEventCount = if (event.badged) 1 else 0,
                                category = event.category,
                            ),
                        )
                    }
                }
                downstream.emit(filtered)
            }

            else -> {
                val category = query.category.orEmpty()
                // removeIf runs on a copy, so the incoming list is left untouched. With a null
                // category, only events whose category equals the empty string stay.
                val events = ArrayList(value as List<TranslatedEvent>)
                events.removeIf { it.category != category }
                val filtered = repository.toHistoryEntries(events)
                downstream.emit(filtered)
            }
        }
    }
}
