/*
 * Coroutine body that reads the package manager's change sequence number. Given a starting
 * sequence, it asks PackageManager.getChangedPackages for changes since then and returns the
 * latest sequence number, or the starting one if nothing is reported. create copies the captured
 * manager and start value into a fresh instance, and invoke runs that instance at once with Unit.
 */
package com.lorsaza.gphone.acc.group;

import android.content.pm.ChangedPackages;
import android.content.pm.PackageManager;

import unnamed.BinaryLambda;
import unnamed.SuspendLambdaBase;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

@DebugMetadata(c = "com.lorsaza.gphone.acc.group.MyAppsDb$Companion$_GetSysLastSequenceNum$2", f = "MyAppsDb.kt", l = {}, m = "invokeSuspend")
public final class SysSequenceNumberCoroutine extends SuspendLambdaBase implements BinaryLambda {
    public final PackageManager packageManager;
    public final int sinceSequence;

    public SysSequenceNumberCoroutine(PackageManager packageManager, int i, Continuation<? super SysSequenceNumberCoroutine> continuation) {
        super(2, continuation);
        this.packageManager = packageManager;
        this.sinceSequence = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SysSequenceNumberCoroutine(this.packageManager, this.sinceSequence, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SysSequenceNumberCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        PackageManager manager = this.packageManager;
        int i = this.sinceSequence;
        ChangedPackages it = manager.getChangedPackages(i);
        // getChangedPackages gives null when nothing changed since the given number, so a start of
        // 7 with no changes returns 7 and callers can pass the result back next time.
        if (it == null) {
            return new Integer(i);
        }
        return new Integer(it.getSequenceNumber());
    }
}
