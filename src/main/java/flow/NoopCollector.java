package flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import stream.Collector;

public final class NoopCollector implements Collector {
    public static final NoopCollector INSTANCE = new NoopCollector();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
