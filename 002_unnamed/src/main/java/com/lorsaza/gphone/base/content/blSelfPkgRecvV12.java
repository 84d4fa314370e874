/*
 * Receives the broadcast sent when the app's own package is replaced and enqueues
 * SelfPkgUpdatedWorker under the unique work name SelfPkgUpdatedWorker, tagged with that same
 * name. A null intent, context, resources or action is ignored, as is any other action. The
 * version is logged only when AdsPrefetchHelper.instance exists, but the work is enqueued either
 * way.
 */
package com.lorsaza.gphone.base.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.LinkedHashSet;
import java.util.Random;
import java.util.Set;

import unnamed.RandomHolder;
import unnamed.CollectionUtils;
import unnamed.WorkRequestBuilder;
import unnamed.ConstraintsBuilder;
import unnamed.Constraints;
import unnamed.AdsPrefetchHelper;
import unnamed.WorkRequest;
import unnamed.SideSheetHelper;
import unnamed.CalcLog;
import unnamed.WorkManagerHelper;

public final class blSelfPkgRecvV12 extends BroadcastReceiver {
    @Override
    public final void onReceive(final Context context, Intent intent) {
        if (intent != null) {
            if (context != null) {
                if (context.getResources() != null) {
                    final String action = intent.getAction();
                    if (action != null) {
                        // The platform delivers MY_PACKAGE_REPLACED only to the package that was
                        // updated.
                        if (action.equals("android.intent.action.MY_PACKAGE_REPLACED")) {
                            if (AdsPrefetchHelper.instance != null) {
                                Random rnd = RandomHolder.random;
                                CalcLog.log(context, "app replaced-v" + SideSheetHelper.obtainDefaultInstance().versionCode);
                            }
                            // The constraints are built with fixed arguments and an empty tag set,
                            // and they are attached to the request below.
                            ConstraintsBuilder networkRequest = new ConstraintsBuilder(null);
                            Set tags = CollectionUtils.toImmutableSet(new LinkedHashSet<>());
                            Constraints constraints = new Constraints(networkRequest, 1, false, false, false, false,
                                    -1L, -1L, tags);
                            // The builder methods return a general type, so each result is cast
                            // back before the next call.
                            WorkRequest request = (WorkRequest) ((WorkRequestBuilder) ((WorkRequestBuilder)
                                    new WorkRequestBuilder(SelfPkgUpdatedWorker.class).addTag("SelfPkgUpdatedWorker"))
                                    .setConstraints(constraints)).build();
                            // Every broadcast enqueues under the same unique name, with the value
                            // 2 passed through as the existing-work policy.
                            WorkManagerHelper.enqueueUniqueWork(WorkManagerHelper.getInstance(context),
                                    "SelfPkgUpdatedWorker", 2, request);
                        }
                    }
                }
            }
        }
    }
}
