/*
 * Enqueues a single immediate CacheCheckerWorker run when the notification icon is enabled and its
 * sticky option is on. It returns true only when a request was handed to WorkManager, and false
 * otherwise.
 */
package com.lorsaza.gphone.acc.main;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.lorsaza.gphone.acc.wnd.PrefWnd;
import kotlin.Pair;

import unnamed.WorkManagerHelper;

public final class CacheCheckerScheduler {
    public static boolean scheduleStickyCheck(Context context) {

        // With the icon disabled, the sticky preference is never read.
        if (!PrefWnd.isNotyIconEnabled(context)) return false;

        if (PrefWnd.SettingsFragment.getPrefs(context).getBoolean("noty_icon_sticky", false)) {
            // The input data carries one boolean entry, "ot" = true, for the worker to read.
            Pair[] pairs = {new Pair<>("ot", true)};
            Data.Builder builder = new Data.Builder();
            Pair pair = pairs[0];
            String key = (String) pair.getFirst();
            builder.put(key, pair.getSecond());
            Data data = builder.build();
            // The request has no constraints, so WorkManager may start it as soon as it can.
            Constraints constraints = new Constraints.Builder()
                    .build();
            WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(CacheCheckerWorker.class).addTag("CacheCheckerWorker_Now")
                    .setInputData(data)
                    .setConstraints(constraints);
            WorkManagerImpl workManagerImpl = WorkManagerHelper.getWorkManager(context);
            OneTimeWorkRequest workRequest = (OneTimeWorkRequest) requestBuilder.build();
            // Using a unique name with KEEP means that while work of that name is still pending or
            // running, a new request is dropped, so repeated boots or calls do not stack up
            // checks.
            WorkManagerHelper.enqueueUniqueWork(workManagerImpl, "CacheCheckerWorker_Now", ExistingWorkPolicy.KEEP, workRequest);
            return true;
        }
        return false;
    }

}
