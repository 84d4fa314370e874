/*
 * The coroutine body that AppsViewModel launches on the IO context to load entries from the export
 * source. It clears the log, lists the source through a FolderFilter, sorts the result and
 * publishes it to the view model's apps flow. With no export source it logs a missing SD card
 * message and publishes null instead.
 */
package com.lorsaza.gphone.acc.CacheCleaner;

import android.content.Context;

import com.lorsaza.gphone.acc.R;

import java.util.Arrays;
import java.util.Random;

import unnamed.AppStatsFlow;
import unnamed.ByteTagged;
import unnamed.FileStore;
import unnamed.FolderFilter;
import unnamed.RandomHolder;
import unnamed.ResultUtils;
import unnamed.SemanticsUtils;
import unnamed.SettingsHelper;
import unnamed.SideSheetHelper;
import unnamed.SuspendCallback;
import unnamed.SuspendFunction;
import unnamed.SuspendLambda2;
import unnamed.CoroutineScope4;
import unnamed.Unit;

public final class LoadAppsTask extends SuspendLambda2 implements SuspendFunction {
    public final ClearCacheIgnoredImportWnd.AppsViewModel viewModel;

    public LoadAppsTask(ClearCacheIgnoredImportWnd.AppsViewModel appsViewModel, SuspendCallback continuation) {
        super(2, continuation);
        viewModel = appsViewModel;
    }

    @Override
    public final SuspendCallback create(SuspendCallback continuation, Object value) {
        // Each continuation gets a fresh task bound to the same view model, so the view model is
        // the only state a task carries.
        LoadAppsTask task = new LoadAppsTask(viewModel, continuation);
        return task;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope4 coroutineScope = (CoroutineScope4) scope;
        // invoke builds a new task, runs its body directly with Unit and returns Unit.
        LoadAppsTask task = (LoadAppsTask) create((SuspendCallback) continuation, coroutineScope);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown before any work starts.
        ResultUtils.throwOnFailure(result);
        AppStatsFlow appStatsFlow = viewModel.apps;
        Random random = RandomHolder.randomInstance;
        Context context = SideSheetHelper.obtainDefaultInstance();
        // The log is cleared first, so it holds only this run's messages.
        SemanticsUtils.clearLog();
        FileStore exportSource = SettingsHelper.getExportSource(context);
        FileStore[] fileArr;
        if (exportSource == null) {
            SemanticsUtils.appendLog(
                context.getResources().getString(R.string.einNoSdCard, "SD"));
            fileArr = null;
        } else {
            // Only entries accepted by the filter are listed.
            fileArr = exportSource.listFiles(new FolderFilter((byte) 15));
            // Sorting happens only with two or more entries; an empty or single entry array is
            // published as is.
            if (fileArr.length > 1) {
                ByteTagged byteTagged = new ByteTagged((byte) 16);
                if (fileArr.length > 1) {
                    Arrays.sort(fileArr, byteTagged);
                }
            }
        }
        // setItems receives null when there is no export source, replacing the flow's initial
        // empty array.
        appStatsFlow.setItems(fileArr);
        return Unit.INSTANCE;
    }
}
