/*
 * An abstract pair of hooks over an AbstractSharedFlow: one tries to acquire a slot, and the other
 * returns an array of Continuations for it.
 */
package flow;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.internal.AbstractSharedFlow;

public abstract class FlowSlotPolicy {
    public abstract boolean tryAcquire(AbstractSharedFlow flowSlot);

    public abstract Continuation[] createContinuations(AbstractSharedFlow flowSlot);
}
