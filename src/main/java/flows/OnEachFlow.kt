package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/** The source flow, running action on each value before passing it on. */
class OnEachFlow<T>(source: Flow<T>, action: suspend (T) -> Unit) : Flow<T> by source.onEach(action)
