/*
 * One suspend-lambda class serves three two-argument bodies, chosen by kind, and each carries a
 * long id. invoke casts the first argument, create makes a fresh copy bound to it, and
 * invokeSuspend runs the body on that copy. Kind 0 stores id in an EntityStore, kind 1 passes id
 * as a scroll delta to a ScrollController, and kind 2 returns a StartupWorker's pending items
 * matched through its history.
 */
package unnamed;

import java.util.ArrayList;

public final class SuspendLambdaImpl extends LambdaBase implements BinaryFunction {
    /**
     * Selects the body; create, invoke and invokeSuspend send any value other than 0 or 1 to the
     * kind 2 branch.
     */
    public final byte kind;
    public final long id;
    /**
     * For kinds 0 and 1 this is set by create from the lambda argument; for kind 2 it is the
     * StartupWorker given to the constructor.
     */
    public Object receiver;

    public SuspendLambdaImpl(long j, Continuation3<? super SuspendLambdaImpl> continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.id = j;
    }

    public SuspendLambdaImpl(StartupWorker startupWorker, long j, Continuation3<? super SuspendLambdaImpl> continuation) {
        super(2, continuation);
        this.kind = 2;
        this.receiver = startupWorker;
        this.id = j;
    }

    /**
     * Returns a new instance with the same id and kind, so each call runs on its own receiver.
     * Kind 2 keeps its StartupWorker and ignores obj.
     */
    @Override
    public final Continuation3<KotlinUnit> create(Continuation3<?> continuation, Object obj) {
        switch (this.kind) {
            case 0:
                SuspendLambdaImpl suspendLambdaImpl = new SuspendLambdaImpl(this.id, (Continuation3) continuation, (byte) 0);
                suspendLambdaImpl.receiver = obj;
                return suspendLambdaImpl;
            case 1:
                SuspendLambdaImpl suspendLambdaImpl2 = new SuspendLambdaImpl(this.id, (Continuation3) continuation, (byte) 1);
                suspendLambdaImpl2.receiver = obj;
                return suspendLambdaImpl2;
            default:
                return new SuspendLambdaImpl((StartupWorker) this.receiver, this.id, (Continuation3) continuation);
        }
    }

    /**
     * Arguments arrive as (receiver, continuation). The cast checks the receiver's type per kind
     * before the copy is made, and the body starts with KotlinUnit as its resume value.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        switch (this.kind) {
            case 0:
                return ((SuspendLambdaImpl) create((Continuation3) obj2, (EntityStore) obj)).invokeSuspend(kotlinUnit);
            case 1:
                return ((SuspendLambdaImpl) create((Continuation3) obj2, (ScrollOwner) obj)).invokeSuspend(kotlinUnit);
            default:
                return ((SuspendLambdaImpl) create((Continuation3) obj2, (ResultProvider) obj)).invokeSuspend(kotlinUnit);
        }
    }

    /**
     * Every branch first passes obj to ResultUtils.throwOnFailure. Kinds 0 and 1 return
     * KotlinUnit.INSTANCE, while kind 2 returns a new list.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                EntityStore entityStore = (EntityStore) this.receiver;
                ResultUtils.throwOnFailure(obj);
                entityStore.put(WidgetFindAppsStore.APP_GROUP_ID_KEY, new Long(this.id));
                break;
            case 1:
                ScrollOwner scrollOwner = (ScrollOwner) this.receiver;
                ResultUtils.throwOnFailure(obj);
                ScrollController scrollController = scrollOwner.controller;
                scrollController.dispatchScrollDelta(scrollController.velocityHolder, this.id, 1);
                break;
            default:
                ResultUtils.throwOnFailure(obj);
                StartupWorker startupWorker = (StartupWorker) this.receiver;
                long j2 = this.id;
                // Kind 2 works in two passes: history entries whose id equals this.id supply
                // package keys, then pending items whose packageId is among them are kept in their
                // original order. For example, history (5,10), (5,11), (6,12) with id 5 gives keys
                // {10, 11}, so pending items with packageId 10 and 12 yield only the first.
                ArrayList arrayList = startupWorker.historyItems;
                ArrayList arrayList2 = new ArrayList();
                int size = arrayList.size();
                int i = 0;
                while (true) {
                    if (i >= size) {
                        break;
                    }
                    Object obj2 = arrayList.get(i);
                    i++;
                    if (((ProviderContinuation) obj2).id == j2) {
                        arrayList2.add(obj2);
                    }
                }
                KeySet keySet = new KeySet(0);
                int size2 = arrayList2.size();
                int i2 = 0;
                while (true) {
                    if (i2 >= size2) {
                        break;
                    }
                    Object obj3 = arrayList2.get(i2);
                    i2++;
                    keySet.add(new Long(((ProviderContinuation) obj3).value));
                }
                ArrayList arrayList3 = startupWorker.pendingItems;
                ArrayList arrayList4 = new ArrayList();
                int size3 = arrayList3.size();
                int i3 = 0;
                while (true) {
                    if (i3 >= size3) {
                        break;
                    }
                    Object obj4 = arrayList3.get(i3);
                    i3++;
                    if (keySet.contains(new Long(((PackageInfo2) obj4).packageId))) {
                        arrayList4.add(obj4);
                    }
                }
                return arrayList4;
        }
        return KotlinUnit.INSTANCE;
    }
}
