/*
 * A CoroutineContext that keeps a Throwable beside a wrapped context and passes fold, get,
 * minusKey and plus straight through to that context.
 */
package flow;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ExceptionContext implements CoroutineContext {
    /**
     * Only stored as a field. get and fold see just the delegate's elements, so no context lookup
     * returns this exception.
     */
    public final Throwable exception;
    public final CoroutineContext delegate;

    public ExceptionContext(CoroutineContext coroutineContext, Throwable exception) {
        this.exception = exception;
        this.delegate = coroutineContext;
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return delegate.fold(initial, operation);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return delegate.get(key);
    }

    /**
     * Returns the delegate's result, so the returned context no longer carries the exception. The
     * same holds for plus.
     */
    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return delegate.minusKey(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return delegate.plus(context);
    }
}
