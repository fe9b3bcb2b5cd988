package flow;

import java.util.concurrent.CancellationException;

import stream.Collector;

public final class AbortFlowException extends CancellationException {
    public final transient Collector owner;

    public AbortFlowException(Collector owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
