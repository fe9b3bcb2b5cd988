package flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import stream.Collector;
import stream.Source;

public final class FusedChannelFlow extends ChannelFlow {
    public FusedChannelFlow(Source upstream, CoroutineContext coroutineContext, int capacity, int overflow) {
        super(upstream, coroutineContext, capacity, overflow);
    }

    @Override
    public final FusedFlow create(CoroutineContext coroutineContext, int capacity, int overflow) {
        return new FusedChannelFlow(upstream, coroutineContext, capacity, overflow);
    }

    @Override
    public final Source getUpstream() {
        return upstream;
    }

    @Override
    public final Object collectInto(Collector collector, Continuation continuation) {
        // Collects upstream directly into the collector. Any result other than suspension is
        // reported as Unit.
        Object collect = upstream.collect(collector, continuation);
        return collect == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? collect : Unit.INSTANCE;
    }
}
