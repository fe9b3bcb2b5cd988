package flow;

import kotlin.coroutines.CoroutineContext;

import stream.Source;

public interface FusableFlow extends Source {
    /**
     * Returns a flow that uses the given context, capacity and overflow settings.
     */
    Source fuse(CoroutineContext coroutineContext, int capacity, int overflow);
}
