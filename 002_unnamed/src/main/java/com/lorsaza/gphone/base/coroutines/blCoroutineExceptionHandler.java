package com.lorsaza.gphone.base.coroutines;

import java.util.concurrent.CancellationException;

import unnamed.AbstractContextElement;
import unnamed.Arrangement;
import unnamed.CoroutineNameKey;
import unnamed.EncoderBase;
import unnamed.ExceptionHandler;
import kotlin.coroutines.CoroutineContext;

public final class blCoroutineExceptionHandler extends AbstractContextElement implements ExceptionHandler {
    public blCoroutineExceptionHandler() {
        super(Arrangement.Bottom);
    }

    @Override
    public void handleException(CoroutineContext ctx, Throwable e) {
        // Cancellation is how a coroutine normally stops, so only other failures are logged,
        // tagged with the scope's coroutine name.
        if (!(e instanceof CancellationException)) {
            EncoderBase.logError(
                "An exception throws from CoroutineScope [" +
                    ctx.get(CoroutineNameKey.KEY) + "]",
                e
            );
        }
    }
}
