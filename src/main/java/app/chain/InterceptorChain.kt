/*
 * Runs a list of suspend interceptors in order over one shared current value, which each
 * interceptor can replace through emit. The index field is the only progress state, so restart,
 * step and emit all move the same cursor.
 */
package app.chain

import kotlin.coroutines.CoroutineContext

// Runs the interceptors in order; an index of -1 marks the chain as finished
class InterceptorChain(
    context: Any,
    private val items: List<suspend ChainContext.(Any) -> Unit>,
    private var current: Any,
    override val coroutineContext: CoroutineContext
) : ChainContext(context) {
    private var index: Int = 0

    override suspend fun restart(argument: Any): Any {
        index = 0
        current = argument
        return step()
    }

    override suspend fun step(): Any {
        // Once the chain has finished, step returns the stored value and runs no interceptor again
        // until restart resets the index.
        if (index < 0) return current
        if (index >= items.size) {
            index = -1
            return current
        }
        return walk()
    }

    override suspend fun emit(argument: Any): Any {
        current = argument
        return step()
    }

    private suspend fun walk(): Any {
        while (index != -1) {
            if (index >= items.size) {
                index = -1
                break
            }
            // The index moves forward before the callback runs. A nested emit or step therefore
            // resumes at the next interceptor and ends by setting -1, which stops this outer loop.
            // For example, with three items, item 0 emitting x runs items 1 and 2 and then
            // returns.
            val callback = items[index++]
            callback(this, current)
        }
        return current
    }
}
