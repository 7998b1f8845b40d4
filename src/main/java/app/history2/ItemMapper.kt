/*
 * Maps each emitted list of translated events to a result and forwards it to a downstream
 * collector, choosing the mapping by kind. The repository constructor passes its mode through as
 * kind. Mode 0 builds a dated event list with day headers, mode 1 builds one row per package with
 * counts, and mode 2 builds sorted entries made by the repository. The source constructor fixes
 * kind 3 and forwards whatever the source function returns. Each branch emits once per incoming
 * value.
 */
package app.history2

import app.valnetro.settings.EventHistoryRepository
import app.history.HistoryViewItem
import app.historylist.HistoryItemType
import app.history.TranslatedEvent
import app.sorting.EventComparator
import app.time.TimeHelper
import com.samsung.android.app.goodcatch.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * repository is set only by the first secondary constructor and source only by the second. The
 * branches below use the !! operator on whichever one they need.
 */
class ItemMapper private constructor(
    val kind: Int,
    val downstream: FlowCollector<Any?>,
    val repository: EventHistoryRepository?,
    val source: (suspend (Any?) -> Any?)?,
) : FlowCollector<Any?> {
    constructor(
        downstream: FlowCollector<Any?>,
        repository: EventHistoryRepository,
        mode: Int,
    ) : this(mode, downstream, repository, null)

    constructor(
        downstream: FlowCollector<Any?>,
        source: suspend (Any?) -> Any?,
    ) : this(3, downstream, null, source)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val repository = repository!!
                val events = value as List<TranslatedEvent>
                val filtered = ArrayList<HistoryViewItem>()
                var lastSection = ""
                for (event in events) {
                    val timeHelper = repository.timeStrings.timeHelper
                    // The day difference is taken against the current time for each event. It
                    // decides between the today label, the yesterday label and a date formatted
                    // with format 0.
                    val dayDifference = TimeHelper.dayDifference(System.currentTimeMillis(), event.timestamp)
                    val appResources = timeHelper.resources
                    // today and yesterday get their own headers, older days a formatted date
                    val date = when (dayDifference) {
                        0 -> appResources.getString(R.string.today)
                        1 -> appResources.getString(R.string.yesterday)
                        else -> TimeHelper.formatDate(0, event.timestamp)
                    }
                    // A header is added whenever the label differs from the previous event's
                    // label. So if the same day appears in two separate runs of the input, it gets
                    // two headers.
                    if (lastSection != date) {
                        filtered.add(
                            HistoryViewItem(
                                viewType = HistoryItemType.HEADER.viewType,
                                module = repository.module,
                                featureName = repository.featureName,
                                summary = date,
                            ),
                        )
                        lastSection = date
                    }
                    // Each event row counts itself in both count fields only when badged, so each
                    // field is 1 or 0.
                    filtered.add(
                        HistoryViewItem(
                            viewType = HistoryItemType.EVENT.viewType,
                            module = repository.module,
                            featureName = repository.featureName,
                            packageName = event.packageName,
                            timestamp = event.timestamp,
                            extraType = repository.extraType,
                            firstExtra = event.firstExtra.orEmpty(),
                            secondExtra = event.secondExtra.orEmpty(),
                            summary = repository.timeStrings.formatTimestamp(event.timestamp),
                            eventCount = if (event.badged) 1 else 0,
                            newEventCount = if (event.badged) 1 else 0,
                            category = event.category,
                            dimmed = event.hidden,
                        ),
                    )
                }
                downstream.emit(filtered)
            }

            1 -> {
                val repository = repository!!
                val events = value as List<TranslatedEvent>
                // LinkedHashMap keeps packages in the order of their first event. For example,
                // events A, B, A with the second A badged yield A with count 2 and new 1, then B
                // with count 1 and new 0.
                val countByPackage = LinkedHashMap<String, EventInfo>()
                for (event in events) {
                    // A package's dimmed flag comes only from its first event; later events of
                    // that package do not change it.
                    val eventInfo = countByPackage.getOrPut(event.packageName) {
                        EventInfo().also { info ->
                            info.isHidden = event.hidden
                        }
                    }
                    eventInfo.count++
                    if (event.badged) eventInfo.newCount++
                }
                val filtered = ArrayList<HistoryViewItem>()
                for ((packageName, eventInfo) in countByPackage) {
                    filtered.add(
                        HistoryViewItem(
                            viewType = HistoryItemType.PACKAGE.viewType,
                            module = repository.module,
                            featureName = repository.featureName,
                            packageName = packageName,
                            eventCount = eventInfo.count,
                            newEventCount = eventInfo.newCount,
                            dimmed = eventInfo.isHidden,
                        ),
                    )
                }
                downstream.emit(filtered)
            }

            2 -> {
                val repository = repository!!
                // A copy is sorted, so the incoming list keeps its order.
                val events = ArrayList(value as List<TranslatedEvent>)
                events.sortWith(EventComparator(1))
                val filtered = repository.toHistoryEntries(events)
                downstream.emit(filtered)
            }

            else -> {
                // The source may suspend, and its result, of any type, goes downstream unchanged.
                val result = source!!.invoke(value)
                downstream.emit(result)
            }
        }
    }
}
