/*
 * Runs small checks on the coroutine flow classes of this package inside Robolectric. They cover a
 * counter state flow fed by four threads, forwarding into a producer's channel, and a fused
 * channel flow with and without a buffer, plus its create copy. They also cover the abort
 * exception, an exception context that defers to its delegate, and two always-false flag objects.
 */
package flow

import app.flags.AlwaysFalse
import app.flags.AlwaysFalseAlt
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.channels.toList
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import kotlin.concurrent.thread
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Run in Robolectric's sandbox: outside it the coroutines' Android services would touch the Android
// classes of this JVM's class path and break the Robolectric tests that run after them.
@RunWith(AndroidJUnit4::class)
class FlowTest {
    // Channel.OPTIONAL_CHANNEL: a fused flow runs without a channel unless its context asks for one.
    private val noChannel = -3

    @Test
    fun counterKeepsTheCountUnderConcurrentAddsAndCollectorsReadIt() = runBlocking {
        val counter = CounterStateFlow(1, Int.MAX_VALUE, BufferOverflow.DROP_OLDEST.ordinal)
        // The flow starts at 0, so 4 threads × 1000 adds and then one add of −1 must give 3999
        // with no update lost.
        counter.tryEmit(0)
        List(4) { thread { repeat(1000) { counter.add(1) } } }.forEach { it.join() }
        counter.add(-1)
        assertEquals(3999, counter.value)
        // A collector's first value reads the same count as value.
        assertEquals(3999, counter.first())
    }

    @Test
    @OptIn(ExperimentalCoroutinesApi::class)
    fun forwardingCollectorSendsEachValueIntoTheProducersChannel() = runBlocking {
        // Each collected value is sent into the channel of produce, so the channel lists them in
        // order.
        assertEquals(listOf(1, 2, 3), produce<Int> { flowOf(1, 2, 3).collect(ForwardingCollector(this)) }.toList())
    }

    @Test
    fun fusedChannelFlowDeliversItsUpstreamDirectlyAndThroughABuffer() = runBlocking {
        val flow = FusedChannelFlow(flowOf(1, 2, 3), EmptyCoroutineContext, noChannel, BufferOverflow.SUSPEND.ordinal)
        assertEquals(listOf(1, 2, 3), flow.toList())
        // buffer(1) fuses onto the flow with a one-slot channel, and the values still arrive in
        // order.
        assertEquals(listOf(1, 2, 3), flow.buffer(1).toList())
    }

    @Test
    fun createGivesAFlowOverTheSameUpstreamWithTheNewSettings() = runBlocking {
        val upstream = flowOf(1, 2)
        val created = FusedChannelFlow(upstream, EmptyCoroutineContext, noChannel, BufferOverflow.SUSPEND.ordinal)
            .create(Dispatchers.Default, 5, BufferOverflow.DROP_LATEST)
        // create keeps the same upstream object and takes the new context, capacity and overflow
        // as given.
        assertSame(upstream, created.dropChannelOperators())
        assertEquals(listOf<Any>(Dispatchers.Default, 5, BufferOverflow.DROP_LATEST),
            listOf(created.context, created.capacity, created.onBufferOverflow))
        assertEquals(listOf(1, 2), created.toList())
    }

    @Test
    fun abortFlowExceptionKeepsItsOwnerAndHasNoStackTrace() {
        val exception = AbortFlowException(NoopCollector.INSTANCE)
        assertSame(NoopCollector.INSTANCE, exception.owner)
        assertEquals(0, exception.stackTrace.size)
    }

    @Test
    fun exceptionContextHandsEveryOperationToItsDelegate() {
        val delegate = CoroutineName("delegate") + Dispatchers.Default
        val context: CoroutineContext = ExceptionContext(delegate, IllegalStateException())
        assertEquals(CoroutineName("delegate"), context[CoroutineName])
        // The delegate holds two elements, a name and a dispatcher, so fold counts 2. minusKey and
        // plus give the delegate's own results.
        assertEquals(2, context.fold(0) { count, _ -> count + 1 })
        assertEquals(Dispatchers.Default, context.minusKey(CoroutineName))
        assertEquals(delegate + CoroutineName("other"), context + CoroutineName("other"))
    }

    @Test
    fun alwaysFalseFlagsReturnFalseAndAreDistinctObjects() {
        assertFalse(AlwaysFalse())
        assertFalse(AlwaysFalseAlt())
        // Both flags are called as functions, and assertNotSame checks they are two objects, not
        // one.
        assertNotSame(AlwaysFalse, AlwaysFalseAlt)
    }
}
