/*
 * Coroutine body that reads the configured export source, lists its roots and emits them into the
 * import view model's groups flow. invoke builds a fresh job bound to the same view model and runs
 * its body once with the completion it was given. When no export source is set, the body emits
 * null instead of an array.
 */
package com.lorsaza.gphone.acc.group.ui;

import android.content.Context;

import com.lorsaza.gphone.acc.pref.PrefsWnd;

import java.util.Arrays;
import java.util.Random;

import unnamed.AppStatsFlow;
import unnamed.ByteTagged;
import unnamed.FileStore;
import unnamed.PlatformCompat;
import unnamed.RandomHolder;
import unnamed.ResultUtils;
import unnamed.ScopeHandle;
import unnamed.SemanticsUtils;
import unnamed.SettingsHelper;
import unnamed.SideSheetHelper;
import unnamed.SuspendBlock;
import unnamed.SuspendCallback;
import unnamed.TwoArgCallable;
import unnamed.UnitValue;

// Loads the export source's root folders, sorted, into the import view model.
public final class LoadStorageRootsJob extends SuspendBlock implements TwoArgCallable {
	public final AppGroupsImportWnd.ImportViewModel owner;

	public LoadStorageRootsJob(AppGroupsImportWnd.ImportViewModel importViewModel, SuspendCallback completion) {
		// Arity 2 matches the (scope, completion) pair that invoke receives.
		super(2, completion);
		owner = importViewModel;
	}

	@Override
	public final SuspendCallback create(SuspendCallback completion, Object value) {
		return new LoadStorageRootsJob(owner, completion);
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		ScopeHandle scope = (ScopeHandle)p1;
		LoadStorageRootsJob job = (LoadStorageRootsJob)create((SuspendCallback)p2, scope);
		UnitValue unit = UnitValue.INSTANCE;
		job.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		// A failed result passed in is rethrown before any work is done.
		ResultUtils.throwOnFailure(obj);
		AppStatsFlow appStatsFlow = owner.groupsData;
		Random random = RandomHolder.RANDOM;
		Context defaultContext = SideSheetHelper.obtainDefaultInstance();
		SemanticsUtils.clearLog();
		final String ext = PrefsWnd.componentExtraKey;
		FileStore exportSource = SettingsHelper.getExportSource(defaultContext);
		FileStore[] emptyArray = null;
		// With no export source, a message is logged and the flow receives null.
		if (exportSource == null) {
			SemanticsUtils.appendLog(defaultContext.getResources().getString(2131886112, "SD"));
		} else {
			FileStore[] listRoots = exportSource.listRoots(new PlatformCompat());
			if (listRoots.length > 1) {
				ByteTagged comparator = new ByteTagged((byte)9);
				if (listRoots.length > 1) {
					// Sorting is skipped for zero or one root, where the order cannot change.
					Arrays.sort(listRoots, comparator);
				}
			}
			emptyArray = listRoots;
		}
		appStatsFlow.emit(emptyArray);
		return UnitValue.INSTANCE;
	}
}
