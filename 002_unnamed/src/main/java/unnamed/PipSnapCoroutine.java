/*
 * Runs four different suspending jobs in one coroutine class, chosen by kind. Kind 0 collects one
 * flow of an array into a shared channel. Kind 1 launches one job per index over an item batch and
 * waits for all of them. Kind 2 makes a single report call. Kind 3 moves a PiP container to a
 * target position. create copies the captured fields into a fresh instance of the same kind,
 * invoke builds that instance and starts invokeSuspend, and invokeSuspend uses the suspended flag
 * to tell a first run from a resumption. The fields are reused by every kind, so index, payload,
 * target and extra mean different things in each branch.
 */
package unnamed;

import dramerex.es2;
import dramerex.hs2;
import dramerex.jd3;
import dramerex.l52;
import dramerex.p24;
import dramerex.p52;
import dramerex.s24;
import dramerex.z14;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;

public final class PipSnapCoroutine extends SuspendLambda implements Function2 {
    /**
     * Flow position for kind 0, job count for kind 1, code for kind 2, and for kind 3 the retry
     * attempt saved across each delay.
     */
    public int index;
    public final byte kind;
    public final Object payload;
    /**
     * Not final because create sets it from the receiver for kind 1.
     */
    public Object target;
    public final Object extra;
    /**
     * Set true just before a call that may suspend; a later invokeSuspend call then takes the
     * resumption path instead of starting over.
     */
    public boolean suspended;

    /**
     * Builds kind 1; target is filled afterwards by create.
     */
    public PipSnapCoroutine(int count, p52 loader, ItemBatch batch, Continuation continuation) {
        super(2, continuation);
        this.kind = (byte) 1;
        this.payload = batch;
        this.index = count;
        this.extra = loader;
    }

    /**
     * Builds kind 3, with the retry counter in index starting at 0.
     */
    public PipSnapCoroutine(hs2 container, es2 presenter, PipPosition position, Continuation continuation) {
        super(2, continuation);
        this.kind = (byte) 3;
        this.target = container;
        this.payload = presenter;
        this.extra = position;
    }

    /**
     * General form that create uses for kinds 0 and 2.
     */
    public PipSnapCoroutine(Object target, int index, Object payload, Object extra, Continuation continuation, byte kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        byte kind = this.kind;
        Object extra = this.extra;
        Object payload = this.payload;
        switch (kind) {
            case 0:
                return new PipSnapCoroutine((Flow[]) this.target, this.index, (AtomicInteger) payload, (ResultChannel) extra, continuation, (byte) 0);
            case 1: {
                ItemBatch batch = (ItemBatch) payload;
                PipSnapCoroutine coroutine = new PipSnapCoroutine(this.index, (p52) extra, batch, continuation);
                coroutine.target = (ChannelHost) value;
                return coroutine;
            }
            case 2:
                return new PipSnapCoroutine((dramerex.su0) this.target, this.index, (Bundle) payload, (String) extra, continuation, (byte) 2);
            default:
                return new PipSnapCoroutine((hs2) this.target, (es2) payload, (PipPosition) extra, continuation);
        }
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        byte kind = this.kind;
        VoidResult unit = VoidResult.INSTANCE;
        switch (kind) {
            case 0:
                return ((PipSnapCoroutine) create((Continuation) continuation, (CoroutineHost) receiver)).invokeSuspend(unit);
            case 1:
                return ((PipSnapCoroutine) create((Continuation) continuation, (ChannelHost) receiver)).invokeSuspend(unit);
            case 2:
                return ((PipSnapCoroutine) create((Continuation) continuation, (CoroutineHost) receiver)).invokeSuspend(unit);
            default:
                return ((PipSnapCoroutine) create((Continuation) continuation, (CoroutineHost) receiver)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            byte kind = this.kind;
            VoidResult unit = VoidResult.INSTANCE;
            SuspendState marker = SuspendState.COROUTINE_SUSPENDED;
            boolean resumed = this.suspended;
            switch (kind) {
                case 0: {
                    // remaining is shared by all collectors feeding one channel, and each
                    // decrement marks one flow done: with three flows starting at 3, the third to
                    // finish, in any order, brings it to 0.
                    AtomicInteger remaining = (AtomicInteger) this.payload;
                    ResultChannel channel = (ResultChannel) this.extra;
                    if (resumed) {
                        if (!resumed) {
                            StateErrors.throwState("call to 'resume' before 'invoke' with coroutine");
                            return null;
                        }
                        try {
                            CommonUtils.throwOnFailure(result);
                        } catch (Throwable failure) {
                            // A failure still counts this flow as done, so the channel is closed
                            // even when the last flow to end fails; the failure then propagates.
                            if (remaining.decrementAndGet() == 0) {
                                channel.close(null);
                            }
                            throw failure;
                        }
                    } else {
                        CommonUtils.throwOnFailure(result);
                        try {
                            Flow[] flows = (Flow[]) this.target;
                            int flowIndex = this.index;
                            Flow flow = flows[flowIndex];
                            // The collector carries this flow's index along with the channel it
                            // sends to.
                            IndexedCollector collector = new IndexedCollector(channel, flowIndex);
                            // Marked before collect so that, if collect suspends, the resumed call
                            // goes straight to the completion check.
                            this.suspended = true;
                            if (flow.collect(collector, this) == marker) {
                                return marker;
                            }
                        } catch (Throwable failure) {
                            if (remaining.decrementAndGet() == 0) {
                                channel.close(null);
                            }
                            throw failure;
                        }
                    }
                    // The last finished flow closes the shared channel.
                    if (remaining.decrementAndGet() == 0) {
                        channel.close(null);
                    }
                    return unit;
                }
                case 1: {
                    if (!resumed) {
                        CommonUtils.throwOnFailure(result);
                        ChannelHost host = (ChannelHost) this.target;
                        int size = ((ItemBatch) this.payload).items.size();
                        ArrayList jobs = new ArrayList();
                        for (int i = 0; i < this.index; i++) {
                            p52 loader = (p52) this.extra;
                            // Every job gets the same batch size, its own position i from 0 to
                            // index minus 1, and the host, and is launched on loader.t.
                            jobs.add(Coroutines.launch(loader.t, null, 0, new l52(loader, i, size, (ItemBatch) this.payload, host, null), 3));
                        }
                        this.suspended = true;
                        // Waits for all launched jobs; on resumption only the result is checked.
                        if (CommonUtils.awaitAll(jobs, this) == marker) {
                            return marker;
                        }
                    } else {
                        if (!resumed) {
                            StateErrors.throwState("call to 'resume' before 'invoke' with coroutine");
                            return null;
                        }
                        CommonUtils.throwOnFailure(result);
                    }
                    return unit;
                }
                case 2: {
                    if (!resumed) {
                        CommonUtils.throwOnFailure(result);
                        // A single report call with code, bundle and string; the unit value is
                        // returned after it.
                        dramerex.nu0 reporter = ((dramerex.su0) this.target).a;
                        int code = this.index;
                        Bundle bundle = (Bundle) this.payload;
                        String str = (String) this.extra;
                        this.suspended = true;
                        dramerex.nu0.a(reporter, code, bundle, str);
                        if ((Object) unit == marker) {
                            return marker;
                        }
                    } else {
                        if (!resumed) {
                            StateErrors.throwState("call to 'resume' before 'invoke' with coroutine");
                            return null;
                        }
                        CommonUtils.throwOnFailure(result);
                    }
                    return unit;
                }
                default: {
                    // attempt counts frames waited for a valid size; on resumption it is restored
                    // from index, where it is saved before each delay.
                    Object outcome = null;
                    View view = null;
                    int attempt = 0;
                    if (resumed) {
                        if (!resumed) {
                            StateErrors.throwState("call to 'resume' before 'invoke' with coroutine");
                            return null;
                        }
                        attempt = this.index;
                    }
                    CommonUtils.throwOnFailure(result);
                    while (true) {
                        if (((hs2) this.target).b()) {
                            // The container has no valid size yet: wait a frame and try again.
                            if (attempt < ((es2) this.payload).h.c()) {
                                attempt++;
                                this.index = attempt;
                                this.suspended = true;
                                // index was saved first so the resumed call can pick up the count;
                                // if delay finishes without suspending, the loop checks the size
                                // again at once.
                                if (Delays.delay(16L, this) == marker) {
                                    outcome = marker;
                                    break;
                                }
                                continue;
                            }
                            ((es2) this.payload).d.a("PipPresenter.applySnapTrajectory", new IllegalStateException("PiP Container failed to obtain valid size for snapping after multiple retries."));
                        } else {
                            // Snapping needs a parent that is a View; any other parent is reported
                            // like a null one and nothing moves.
                            ViewParent parent = ((hs2) this.target).getParent();
                            if (parent instanceof View) {
                                view = (View) parent;
                                outcome = view;
                            }
                            if (view == null) {
                                ((es2) this.payload).d.a("PipPresenter.applySnapTrajectory", new IllegalStateException("PiP Container parent is null or not a View."));
                            } else {
                                // es2.a computes the target from the parent and container sizes
                                // plus a margin converted from h.d() dp to pixels; the pair's
                                // first and second are the x and y given to animate.
                                float parentWidth = view.getWidth();
                                float parentHeight = view.getHeight();
                                float width = ((hs2) this.target).getWidth();
                                float height = ((hs2) this.target).getHeight();
                                float margin = Dimensions.dpToPx(((hs2) this.target).getContext(), ((es2) this.payload).h.d());
                                ValuePair position = es2.a(view, (PipPosition) this.extra, parentWidth, parentHeight, width, height, margin);
                                float x = ((Number) position.first).floatValue();
                                float y = ((Number) position.second).floatValue();
                                jd3 tracer = ((es2) this.payload).e;
                                dramerex.w31 eventName = dramerex.w31.CUI_NAME_MOVE_PIP_AD;
                                // Attributes record the container's current position d and the
                                // target, before d is changed.
                                List attributes = Lists.of(new String[]{"current_position:" + ((hs2) this.target).d, "target_position:" + (PipPosition) this.extra});
                                es2 presenter = (es2) this.payload;
                                s24 traceScope = presenter.f;
                                hs2 container = (hs2) this.target;
                                PipPosition targetPosition = (PipPosition) this.extra;
                                // How the span is created depends on whether p24.b().a is null.
                                // The first branch uses the tracer with these attributes and
                                // presenter.f, the second uses p24.a with TraceDefaults.EMPTY, and
                                // both then run the same animation and error handling.
                                if (p24.b().a == null) {
                                    z14 span = jd3.a(tracer, eventName, attributes, traceScope);
                                    try {
                                        // Duration comes from h.a() through Durations.toMillis. d
                                        // is set right after start, not when the animation ends,
                                        // so a later snap already sees the new position.
                                        container.animate().x(x).y(y).setDuration(Durations.toMillis(presenter.h.a())).start();
                                        container.d = targetPosition;
                                    } catch (Throwable failure) {
                                        try {
                                            // Every failure goes to span.b, and span.a also gets
                                            // it unless it is a RequestFailure or
                                            // CancellationException. InternalAbort and a31 pass
                                            // through unchanged, RequestFailure becomes n41,
                                            // CancellationException becomes a21 and anything else
                                            // f21.
                                            span.b(failure);
                                            if (failure instanceof InternalAbort) {
                                                throw failure;
                                            }
                                            if (!(failure instanceof RequestFailure) && !(failure instanceof CancellationException)) {
                                                span.a(failure);
                                            }
                                            if (failure instanceof RequestFailure) {
                                                throw new dramerex.n41((RequestFailure) failure);
                                            }
                                            if (failure instanceof CancellationException) {
                                                throw new dramerex.a21((CancellationException) failure);
                                            }
                                            if (failure instanceof dramerex.a31) {
                                                throw failure;
                                            }
                                            throw new dramerex.f21(failure);
                                        } catch (Throwable closing) {
                                            MiscUtils.closeFinally(span, closing);
                                            throw closing;
                                        }
                                    }
                                    // Reached only when the animation starts without throwing.
                                    span.close();
                                } else {
                                    z14 span = p24.a(eventName, TraceDefaults.EMPTY, true);
                                    try {
                                        container.animate().x(x).y(y).setDuration(Durations.toMillis(presenter.h.a())).start();
                                        container.d = targetPosition;
                                    } catch (Throwable failure) {
                                        try {
                                            // Same mapping as in the first branch.
                                            span.b(failure);
                                            if (failure instanceof InternalAbort) {
                                                throw failure;
                                            }
                                            if (!(failure instanceof RequestFailure) && !(failure instanceof CancellationException)) {
                                                span.a(failure);
                                            }
                                            if (failure instanceof RequestFailure) {
                                                throw new dramerex.n41((RequestFailure) failure);
                                            }
                                            if (failure instanceof CancellationException) {
                                                throw new dramerex.a21((CancellationException) failure);
                                            }
                                            if (failure instanceof dramerex.a31) {
                                                throw failure;
                                            }
                                            throw new dramerex.f21(failure);
                                        } catch (Throwable closing) {
                                            MiscUtils.closeFinally(span, closing);
                                            throw closing;
                                        }
                                    }
                                    span.close();
                                }
                            }
                        }
                        // Reached whenever the size check or snap finished without suspending, so
                        // the coroutine ends with unit.
                        outcome = unit;
                        break;
                    }
                    return outcome;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, so every throwable leaves unchanged, checked or not, and
            // this throw is never reached.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
