package app.valnetro.settings

import app.data.events.OnOffSettingItem
import app.toast.saver.EventRecordMapper
import kotlinx.coroutines.flow.FlowCollector
import java.util.stream.Collectors

/**
 * Converts each emitted value before passing it downstream, using the conversion chosen by caseId
 * at construction; a value of the wrong type makes the cast throw.
 */
class TransformCollector(
    private val downstream: FlowCollector<Any?>,
    private val caseId: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseId) {
            0 -> {
                // Fractions truncate first, so 0.5 becomes 0 and emits false, while 3 emits true.
                val size = (value as Number).toInt()
                downstream.emit(size != 0)
            }
            1 -> {
                // Null values are dropped, so downstream sees only non-null ones.
                if (value != null) downstream.emit(value)
            }
            2 -> {
                val list = value as List<*>
                // Duplicates collapse, so [a, a, b] emits {a, b}.
                downstream.emit(list.toSet())
            }
            3 -> {
                val list = value as List<*>
                // Each element goes through one shared EventRecordMapper, and the results keep the
                // list's order.
                downstream.emit(list.stream().map(EventRecordMapper()).collect(Collectors.toList()))
            }
            4 -> {
                // Only the first item decides; an empty list counts as off.
                val list = value as List<OnOffSettingItem>
                // Only an exact, case-sensitive "on" counts as on.
                downstream.emit(list.firstOrNull()
                    ?.let { it.backup == "on" } == true)
            }
            else -> {
                // Any caseId outside 0 to 4 behaves like case 2.
                val list = value as List<*>
                downstream.emit(list.toSet())
            }
        }
    }
}
