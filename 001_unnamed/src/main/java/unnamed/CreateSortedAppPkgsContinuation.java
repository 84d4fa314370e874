/*
 * Coroutine body that takes the package entries in a grouped index, keeps those whose looked-up
 * size is positive, and returns them sorted by an AppSizeComparator built on the same lookup.
 * invoke creates a fresh instance bound to the given continuation and runs its body at once.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.AdaptedFunctionReference;

@DebugMetadata(c = "com.lorsaza.gphone.acc.SizeHistory.AppSizeHistoryByTimeInfo$CreateSortedAppPkgs$$inlined$_CreateSortedAppPkgs$1", f = "AppSizeHistoryByTimeViewModel.kt", l = {}, m = "invokeSuspend")
public final class CreateSortedAppPkgsContinuation extends SuspendLambda implements BinaryLambda<Object, Object, Object> {
    public final GroupedItemsIndex $pkgNameAddTsSet;
    public final AdaptedFunctionReference $sizeLookup$inlined;

    public CreateSortedAppPkgsContinuation(GroupedItemsIndex pkgNameAddTsSet, Continuation continuation, AdaptedFunctionReference sizeLookup) {
        super(2, continuation);
        this.$pkgNameAddTsSet = pkgNameAddTsSet;
        this.$sizeLookup$inlined = sizeLookup;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CreateSortedAppPkgsContinuation(this.$pkgNameAddTsSet, continuation, this.$sizeLookup$inlined);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any work starts.
        ResultKt.throwOnFailure(obj);
        ArrayList pkgs = this.$pkgNameAddTsSet.keys;
        ArrayList arrayList = new ArrayList();
        for (Object obj2 : pkgs) {
            String packageName = ((AppPackageInfo) obj2).packageName;
            // The lookup is called as a Function1 on the package name. Entries with size zero or
            // below are left out, so the result can be empty.
            if (((Number) ((Function1) this.$sizeLookup$inlined).invoke(packageName)).longValue() > 0L) {
                arrayList.add(obj2);
            }
        }
        AppSizeComparator cmpSizeDesc = new AppSizeComparator(this.$sizeLookup$inlined);
        // The sort works on the filtered list, not on the index's own key list.
        CollectionsKt.sortWith(arrayList, new ComparatorAdapter(cmpSizeDesc));
        return arrayList;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((CreateSortedAppPkgsContinuation) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
