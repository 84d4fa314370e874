/*
 * Coroutine body that copies a list of package entries and keeps only those whose app record
 * passes two flag-based checks. Kept entries stay in their original order, and the filtered copy
 * is returned. create builds a fresh instance with the same list and flags. invoke calls create
 * and then invokeSuspend with Unit, so each run starts from a new instance. Filtering moves kept
 * entries to the front of the copy and then removes the unused tail.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorsaza.gphone.acc.group.ui.FilterAppsHelper$GetFilerSortedPkgs$2", f = "AppsOfGroupsViewModel.kt", l = {}, m = "invokeSuspend")
public final class FilterSortedPkgsSuspend extends SuspendLambdaBase implements BinaryLambda {
    public final List<AppPackageInfo> items;
    public final FeatureFlags filter;

    public FilterSortedPkgsSuspend(List<AppPackageInfo> list, FeatureFlags featureFlags, Continuation<? super FilterSortedPkgsSuspend> continuation) {
        // Passes arity 2, which matches the two arguments that invoke receives (scope and
        // continuation).
        super(2, (Continuation) continuation);
        this.items = list;
        this.filter = featureFlags;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FilterSortedPkgsSuspend(this.items, this.filter, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FilterSortedPkgsSuspend) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Keeps, in order, the packages whose app passes both filter flags, then trims the leftover tail
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The filter works on a copy, so this.items is not touched. kept counts the survivors and
        // is also the next index to write to.
        List list = new ArrayList(this.items);
        int kept = 0;
        int last = CollectionsKt.getLastIndex(list);
        // For an empty list, last is -1, so the loop is skipped, kept stays 0 and an empty copy is
        // returned.
        if (last >= 0) {
            int i = 0;
            while (true) {
                Object element = list.get(i);
                AppPackageInfo it = (AppPackageInfo) element;
                FeatureFlags featureFlags = this.filter;
                AppsOfGroupsViewModel viewModel = featureFlags.settings;
                AppInfo appInfo = viewModel.service.get(it.packageName);
                // An entry is dropped when the service has no record for its package. A system app
                // passes only when the first flag is on, and a non-launchable app passes only when
                // the second flag is on.
                if (appInfo != null && (featureFlags.firstFlagEnabled || !appInfo.isSystemApp) && (featureFlags.secondFlagEnabled || appInfo.launchable)) {
                    // Entries are compacted in place. For keep, drop, keep, the third element is
                    // written to index 1 and kept ends at 2.
                    if (kept != i) {
                        list.set(kept, element);
                    }
                    kept++;
                }
                if (i == last) {
                    break;
                }
                i++;
            }
        }
        // Removes from the end downward, so each removal is at the last index and nothing shifts.
        // With size 5 and kept 2, indexes 4, 3 and 2 are removed, leaving 2 entries.
        if (kept < list.size()) {
            int last2 = CollectionsKt.getLastIndex(list);
            if (kept <= last2) {
                while (true) {
                    list.remove(last2);
                    if (last2 == kept) {
                        break;
                    }
                    last2--;
                }
            }
        }
        return list;
    }
}
