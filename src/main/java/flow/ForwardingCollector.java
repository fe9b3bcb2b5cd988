package flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.flow.FlowCollector;

public final class ForwardingCollector implements FlowCollector {
    public final SendChannel target;

    public ForwardingCollector(SendChannel target) {
        this.target = target;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Target must be a ProducerScope or the cast throws. Send results other than suspension are
        // reduced to Unit.
        Object next = ((ProducerScope) this.target).getChannel().send(value, continuation);
        if (next == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return next;
        }
        return Unit.INSTANCE;
    }
}
