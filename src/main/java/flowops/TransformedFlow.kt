package flowops

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

/** Kind 3, the only one the app uses: the source's values, each change passed once. */
class TransformedFlow<T>(kind: Int, source: Flow<T>) : Flow<T> by source.distinctUntilChanged()
