/*
 * Checks that an interceptor calling emit runs the remaining interceptors with the new subject
 * before its own code resumes, and that the chain then returns that subject. The chain is stepped
 * again after it has finished, to show that it reruns nothing.
 */
package app.chain

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class InterceptorChainTest {
    @Test
    fun emitRunsTheRestOfTheChainWithTheNewSubject() {
        val seen = mutableListOf<String>()
        val items: List<suspend ChainContext.(Any) -> Unit> = listOf(
            { subject -> seen += "1:$subject"; emit("$subject+1"); seen += "1 done" },
            { subject -> seen += "2:$subject" },
            { subject -> seen += "3:$subject" },
        )
        val chain = InterceptorChain(Unit, items, "start", EmptyCoroutineContext)
        assertEquals("x+1", runBlocking { chain.restart("x") })
        assertEquals(listOf("1:x", "2:x+1", "3:x+1", "1 done"), seen)
        // A finished chain hands back its subject without running anything again.
        assertEquals("x+1", runBlocking { chain.step() })
        assertEquals(4, seen.size)
    }
}
