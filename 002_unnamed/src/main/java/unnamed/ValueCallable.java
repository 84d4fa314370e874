/*
 * Callable that, on every call, wraps one of its source's two values in a new CallableResult:
 * primary when kind is 0, secondary for any other kind.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ValueCallable implements Callable {
    public final byte kind;
    public final CallableSource source;

    public ValueCallable(CallableSource source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                return new CallableResult(this.source.primary);
            }
        }
        return new CallableResult(this.source.secondary);
    }
}
