package flow;

import channel.ChannelScope;
import channel.SendScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import stream.Collector;

public final class ForwardingCollector implements Collector {
    public final SendScope target;

    public ForwardingCollector(SendScope target) {
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Target must be a ChannelScope or the cast throws. Send results other than suspension are
        // reduced to Unit.
        Object next = ((ChannelScope) this.target).channel.send(value, continuation);
        if (next == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return next;
        }
        return Unit.INSTANCE;
    }
}
