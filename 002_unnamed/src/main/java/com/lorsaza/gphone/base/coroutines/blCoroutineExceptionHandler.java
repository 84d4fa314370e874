/*
 * Coroutine exception handler that forwards uncaught failures to
 * BaseApplication.AppHolder.reportError and puts the failing scope's CoroutineName into the
 * message.
 */
package com.lorsaza.gphone.base.coroutines;

import java.util.concurrent.CancellationException;

import unnamed.BaseApplication;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineName;

public final class blCoroutineExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public blCoroutineExceptionHandler() {
        // Registering under CoroutineExceptionHandler.Key is what lets coroutine code find this
        // element when it looks up a handler in a context.
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(CoroutineContext ctx, Throwable e) {
        // Cancellation is normal coroutine shutdown, so it is not reported. A scope without a
        // CoroutineName shows as "[null]" in the message.
        if (!(e instanceof CancellationException)) {
            BaseApplication.AppHolder.reportError(
                "An exception throws from CoroutineScope [" +
                    ctx.get(CoroutineName.Key) + "]",
                e
            );
        }
    }
}
