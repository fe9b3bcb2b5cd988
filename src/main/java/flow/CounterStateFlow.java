package flow;

import stream.ReplayFlow;
import stream.ValueSource;

public final class CounterStateFlow extends ReplayFlow implements ValueSource {
    public final void add(int value) {
        // Read and emit under one lock so two concurrent adds cannot both build on the same last
        // value.
        synchronized (this) {
            emitValue(((Number) getLastReplayedLocked()).intValue() + value);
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

    public CounterStateFlow(int replay, int capacity, int overflow) {
        super(replay, capacity, overflow);
    }
}
