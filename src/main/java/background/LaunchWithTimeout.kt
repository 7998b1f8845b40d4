package background

import coroutines.CoroutineUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** The receivers' form of CoroutineUtils.launchWithTimeout. */
fun launchWithTimeout(timeoutMillis: Long, block: suspend CoroutineScope.() -> Unit): Job =
    CoroutineUtils.launchWithTimeout(timeoutMillis, block = block)
