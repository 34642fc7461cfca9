/*
 * Stores a coroutine context as a chain of nodes, each holding one element in element and the rest
 * of the context in left, with a single element at the far end. Lookup, removal and size walk from
 * the newest node toward that end, while fold and toString visit the oldest element first. plus
 * rebuilds the chain so that an added key replaces the existing one.
 */
package coroutines.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(val element: CoroutineContext.Element, val left: CoroutineContext) :
    CoroutineContext, Serializable {
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var combinedContext = this
        while (true) {
            // The head is checked before walking left, so the match nearest the newest end is
            // returned.
            val e = combinedContext.element[key]
            if (e != null) {
                return e
            }
            val next = combinedContext.left
            if (next is CombinedContext) {
                combinedContext = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        // Folding left first means that for CombinedContext(B, A) the operation sees A, then B.
        return operation(left.fold(initial, operation), element)
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (element[key] != null) {
            return left
        }
        val minusKey = left.minusKey(key)
        // Returning this when nothing was removed keeps identity for callers comparing with ===,
        // and a single survivor is returned bare, not wrapped.
        return if (minusKey === left) {
            this
        } else if (minusKey === EmptyCoroutineContext) {
            element
        } else {
            CombinedContext(element, minusKey)
        }
    }

    private fun size(): Int {
        // The count starts at 2 for this element and the tail element, so three nodes ending in
        // one element give 4.
        var i = 2
        var combinedContext = this
        while (true) {
            val next = combinedContext.left
            combinedContext = if (next is CombinedContext) {
                i++
                next
            } else {
                return i
            }
        }
    }

    private fun contains(element: CoroutineContext.Element): Boolean {
        return get(element.key) == element
    }

    // Checks that every element of the given context is present in this one
    private fun containsAll(combinedContext: CombinedContext): Boolean {
        var current = combinedContext
        while (true) {
            val thisCombinedContext = this
            if (!thisCombinedContext.contains(current.element)) {
                return false
            }
            val next = current.left
            if (next is CombinedContext) {
                current = next
            } else {
                val containsAll: Boolean
                // Relies on the tail of the chain being a single Element.
                containsAll = thisCombinedContext.contains(next as CoroutineContext.Element)
                return containsAll
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            // Equal size plus one-way containment means order does not matter, so [A, B] equals
            // [B, A].
            if (other is CombinedContext && other.size() == size() && other.containsAll(this)) {
                return true
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Recursion sums every element's hash, so the result ignores order, in line with equals.
        return left.hashCode() + element.hashCode()
    }

    override fun toString(): String {
        return "[" + fold("") { str: String, element1: CoroutineContext.Element ->
            val text = if (str.isEmpty()) {
                element1.toString()
            } else {
                "$str, $element1"
            }
            text
        } + "]"
    }

    override fun plus(coroutineContext: CoroutineContext): CoroutineContext {
        return if (coroutineContext === EmptyCoroutineContext) {
            this
        } else coroutineContext.fold<CoroutineContext>(
            this
        ) { accumulated: CoroutineContext, added: CoroutineContext.Element ->
            // An added element replaces one with the same key
            val remaining = accumulated.minusKey(added.key)
            if (remaining === EmptyCoroutineContext) {
                added
            } else {
                CombinedContext(added, remaining)
            }
        }
    }
}
