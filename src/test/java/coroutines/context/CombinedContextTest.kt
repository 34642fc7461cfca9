/*
 * Checks the package's own CombinedContext. Adding an element with a key already present replaces
 * it and keeps the rest. Removing one of two keys returns the remaining element itself, and
 * removing an absent key returns the same instance. Contexts holding the same elements are equal,
 * with equal hashes, whatever their nesting.
 */
package coroutines.context

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class CombinedContextTest {
    private val name = CoroutineName("a")
    private val job = Job()

    @Test
    fun plusReplacesTheElementOfTheSameKeyAndMinusKeyUnwraps() {
        val context = CombinedContext(job, name)
        val replaced = context + CoroutineName("b")
        assertEquals("b", replaced[CoroutineName]!!.name)
        assertSame(job, replaced[Job])
        assertSame(name, context.minusKey(Job))
        assertSame(context, context.minusKey(kotlinx.coroutines.CoroutineExceptionHandler))
    }

    @Test
    fun equalityIgnoresOrder() {
        val one = CombinedContext(job, CombinedContext(name, Dispatchers.IO))
        val other = CombinedContext(name, CombinedContext(Dispatchers.IO, job))
        assertEquals(one, other)
        assertEquals(one.hashCode(), other.hashCode())
        // For one, toString lists the innermost element first: the dispatcher, then the name, then
        // the job.
        assertEquals("[${Dispatchers.IO}, $name, $job]", one.toString())
    }
}
