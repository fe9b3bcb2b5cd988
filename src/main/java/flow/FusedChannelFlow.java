/*
 * A ChannelFlowOperator around an upstream flow. It collects the upstream directly into the given
 * collector and rebuilds itself when fused with a new context, capacity or overflow.
 */
package flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperator;

public final class FusedChannelFlow extends ChannelFlowOperator {
    public FusedChannelFlow(Flow upstream, CoroutineContext coroutineContext, int capacity, int overflow) {
        // overflow is an ordinal into BufferOverflow.values(), so 0 maps to the first constant and
        // an out-of-range value throws.
        super(upstream, coroutineContext, capacity, BufferOverflow.values()[overflow]);
    }

    @Override
    public final ChannelFlow create(CoroutineContext coroutineContext, int capacity, BufferOverflow overflow) {
        // Converts the BufferOverflow back to its ordinal so it round-trips through the
        // constructor, and keeps the same upstream flow.
        return new FusedChannelFlow(flow, coroutineContext, capacity, overflow.ordinal());
    }

    @Override
    public final Flow dropChannelOperators() {
        return flow;
    }

    /**
     * Passes COROUTINE_SUSPENDED through unchanged so the caller suspends, and turns any other
     * result into Unit.
     */
    @Override
    public final Object flowCollect(FlowCollector collector, Continuation continuation) {
        Object collect = flow.collect(collector, continuation);
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
