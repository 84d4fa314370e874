/*
 * Copies a list of AppPackageInfo and sorts the copy with one of the fragment's comparators,
 * chosen by an integer mode. create binds a fresh instance to a new continuation, and invoke
 * chains create with invokeSuspend. invokeSuspend has no suspension points, so it sorts
 * synchronously and returns the sorted copy. The chosen comparator is a field object of the
 * fragment, and its descending flag is overwritten on each run, so the flag stays set on that
 * object after the call.
 */
package com.lorsaza.gphone.acc.group.ui;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppPackageInfo;
import unnamed.BinaryLambda;
import kotlin.collections.CollectionsKt;
import unnamed.SuspendLambdaBase;
import unnamed.UsageStatsCache;
import unnamed.VersionUtils;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.Unit;

@DebugMetadata(c = "com.lorsaza.gphone.acc.group.ui.BaseGroupAppsListFrg$_CreateSortedByCustomOptAppPkgs$2", f = "BaseGroupAppsListFrg.kt", l = {}, m = "invokeSuspend")
public final class CustomOptSortCoroutine extends SuspendLambdaBase implements BinaryLambda {
    public final List<AppPackageInfo> items;
    public final int sortMode;
    public final BaseGroupAppsListFrg fragment;
    public final boolean reverse;

    public CustomOptSortCoroutine(final List<AppPackageInfo> list, final int n, final BaseGroupAppsListFrg fragment, final boolean reverse, final Continuation<? super CustomOptSortCoroutine> continuation) {
        // Arity 2 matches the two-argument invoke below.
        super(2, (Continuation)continuation);
        this.items = list;
        this.sortMode = n;
        this.fragment = fragment;
        this.reverse = reverse;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // Each call gets its own instance holding the same inputs, so the continuation is never
        // shared between runs.
        return new CustomOptSortCoroutine(this.items, this.sortMode, this.fragment, this.reverse, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final BaseGroupAppsListFrg fragment = this.fragment;
        // The default comparator is used for mode 0, for any mode outside 1 to 8, and for mode 8
        // before Android O.
        BaseGroupAppsListFrg.AppComparator appComparator = fragment.defaultComparator;
        // Rethrows a failure carried in the resumed value before any sorting starts.
        ResultKt.throwOnFailure(o);
        // Sorting a copy leaves the caller's list untouched, and the result is always a new
        // ArrayList, even when the input is empty.
        final ArrayList<AppPackageInfo> list = new ArrayList<AppPackageInfo>(items);
        // An empty copy skips comparator selection, so the refresh for mode 8 and the change to
        // the descending flag both happen only for non-empty input.
        if (list.isEmpty() == false) {
            switch (sortMode) {
                case 8: {
                    // On releases before O, mode 8 keeps the default comparator and the usage
                    // stats are not refreshed.
                    if (VersionUtils.isOreoOrLater()) {
                        // The cache is refreshed before sortWith runs, and only for mode 8.
                        UsageStatsCache.refreshUsageStats(fragment.requireContext());
                        appComparator = fragment.sortBySize;
                        break;
                    }
                    break;
                }
                case 7: {
                    appComparator = fragment.sortByLabel;
                    break;
                }
                case 6: {
                    appComparator = fragment.sortByUpdateTime;
                    break;
                }
                case 5: {
                    appComparator = fragment.sortByInstallTime;
                    break;
                }
                case 4: {
                    appComparator = fragment.sortByCodeSize;
                    break;
                }
                case 3: {
                    appComparator = fragment.sortByTotalSize;
                    break;
                }
                case 2: {
                    appComparator = fragment.sortByCacheSize;
                    break;
                }
                case 1: {
                    appComparator = fragment.sortByDataUsage;
                    break;
                }
            }
            // This is set on every non-empty run, so the shared comparator object keeps the
            // direction of the last sort requested.
            appComparator.descending = reverse;
            CollectionsKt.sortWith(list, appComparator);
        }
        return list;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Runs the body at once with Unit as the resumed value, since the body never suspends.
        return ((CustomOptSortCoroutine)this.create(o, (Continuation)o2)).invokeSuspend(Unit.INSTANCE);
    }
}
