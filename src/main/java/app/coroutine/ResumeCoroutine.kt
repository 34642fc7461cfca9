/*
 * Wraps owner.a.h(request) as a suspending block that returns its result.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope

internal fun requestBlock(owner: b_2, request: y0.a_2): suspend CoroutineScope.() -> Any? = {
    owner.a.h(request)
}
