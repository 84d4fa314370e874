/*
 * A two-argument suspend block that, when run, posts a BgBatchTaskerWndDirectOpenAppInfoEvt for
 * its package on EventBusHolder.bus. invoke first builds a fresh copy bound to the same package
 * and service through create, then runs it at once with Unit as input, so each call works on its
 * own instance.
 */
package com.lorsaza.gphone.acc.acs;

import unnamed.BgBatchTaskerWndDirectOpenAppInfoEvt;
import unnamed.BinaryLambda;
import kotlinx.coroutines.CoroutineScope;
import unnamed.EventBusHolder;
import unnamed.SuspendLambdaBase;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsaza.gphone.acc.acs.BgBatchTaskerSrvc$_HandleApp$3", f = "BgBatchTaskerSrvc.kt", l = {}, m = "invokeSuspend")
public final class HandleAppLambda extends SuspendLambdaBase implements BinaryLambda {
    public final String packageName;
    public final BgBatchTaskerSrvc service;

    public HandleAppLambda(String pn, BgBatchTaskerSrvc srvc, Continuation<? super HandleAppLambda> continuation) {
        super(2, (Continuation) continuation);

        this.packageName = pn;
        this.service = srvc;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        // The scope argument is not kept; only the continuation is carried into the new instance.
        return new HandleAppLambda(packageName, service, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        CoroutineScope scope = (CoroutineScope) object;
        return ((HandleAppLambda) create(scope, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // If the value passed in is a failure, it is rethrown here and no event is posted.
        ResultKt.throwOnFailure(object);
        // Posts one BgBatchTaskerWndDirectOpenAppInfoEvt for the package and completes without suspending.
        EventBusHolder.bus.post(new BgBatchTaskerWndDirectOpenAppInfoEvt(packageName));
        return Unit.INSTANCE;
    }
}
