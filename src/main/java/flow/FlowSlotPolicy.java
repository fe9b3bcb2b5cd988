package flow;

import kotlin.coroutines.Continuation;

/**
 * Per-slot hooks: try to claim a slot, and build the continuations tied to it.
 */
public abstract class FlowSlotPolicy {
    public abstract boolean tryAcquire(FlowSlot flowSlot);

    public abstract Continuation[] createContinuations(FlowSlot flowSlot);
}
