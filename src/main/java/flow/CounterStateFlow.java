/*
 * An integer StateFlow built on SharedFlowImpl, where the current value is the last replayed
 * element.
 */
package flow;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.StateFlow;

public final class CounterStateFlow extends SharedFlowImpl implements StateFlow {
    /**
     * Reads the last replayed value and emits it plus value while holding this object's lock, so
     * concurrent add calls do not lose updates. For example, a value of 5 followed by add(3) emits
     * 8.
     */
    public final void add(int value) {
        synchronized (this) {
            tryEmit(((Number) getLastReplayedLocked()).intValue() + value);
        }
    }

    @Override
    public Integer getValue() {
        Integer intValue;
        synchronized (this) {
            intValue = ((Number) getLastReplayedLocked()).intValue();
        }
        return intValue;
    }

    /**
     * overflow is an index into BufferOverflow.values(), and an out-of-range value throws
     * ArrayIndexOutOfBoundsException.
     */
    public CounterStateFlow(int replay, int capacity, int overflow) {
        super(replay, capacity, BufferOverflow.values()[overflow]);
    }
}
