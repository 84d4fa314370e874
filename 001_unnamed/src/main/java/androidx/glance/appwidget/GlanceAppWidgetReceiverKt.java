/*
 * Decides whether an async layout request goes through WorkManager, and enqueues it when it does.
 * With the force flag off, only devices that pass the manufacturer and SDK check continue. The
 * caller's transform fills a new AsyncRequest builder, and the built message is serialized into
 * the worker's input data. A one-time AsyncRequestWorker run carrying that data is enqueued. A
 * second request for the same worker is then enqueued as unique work that is kept if already
 * present. The boolean result tells the caller which path was taken.
 */
package androidx.glance.appwidget;

import android.content.Context;
import android.os.Build;

import androidx.glance.appwidget.proto.LayoutProto;
import androidx.glance.appwidget.protobuf.AbstractMessageLite;
import androidx.glance.appwidget.protobuf.GeneratedMessageLite;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.Data_Kt;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkManagerImpl;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.CompareUtils;
import unnamed.Transform;
import kotlin.Unit;

public final class GlanceAppWidgetReceiverKt {
    public static final boolean 鬤(Context context, Transform<? super LayoutProto.AsyncRequest.Builder, Unit> transform) {
        ForceAsyncRequestWorker.鬤.getClass();
        boolean forceAsync = ForceAsyncRequestWorker.驐.get();
        // Without forcing, only vivo devices below API 35 go through the worker
        if (!forceAsync && (!CompareUtils.safeEquals(Build.MANUFACTURER, "vivo") || Build.VERSION.SDK_INT >= 35)) {
            // False means nothing was enqueued and the transform was never applied.
            return false;
        }
        AsyncRequestWorker.Companion companion = AsyncRequestWorker.鑇;
        GeneratedMessageLite.Builder builder = LayoutProto.AsyncRequest.蠼();
        ((Transform)transform).apply(builder);
        AbstractMessageLite request = (LayoutProto.AsyncRequest) builder.鐻();
        companion.getClass();
        WorkManagerImpl workManager = WorkManager.ػ(context);
        WorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(AsyncRequestWorker.class);
        Data.Builder dataBuilder = new Data.Builder();
        // The serialized bytes are copied one by one into a boxed Byte[] of the same length. They
        // are stored under the key "request", the only entry put into this request's data.
        byte[] bytes = request.鑇();
        int ignored = Data_Kt.鬤;
        Byte[] boxed = new Byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            boxed[i] = bytes[i];
        }
        dataBuilder.鬤.put("request", boxed);
        // The one-time request carrying that data goes to the work manager as a one-element list.
        workManager.鱮(Collections.singletonList(((OneTimeWorkRequest.Builder)requestBuilder.鱮(dataBuilder.鬤())).驐()));
        // A second request for the same worker class is configured with 3650 days, about ten
        // years, and gets no input data.
        WorkRequest.Builder delayedBuilder = (OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(AsyncRequestWorker.class)
                .曭(3650L, TimeUnit.DAYS);
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.鬤 = true;
        List list = Collections.singletonList((OneTimeWorkRequest) ((OneTimeWorkRequest.Builder)delayedBuilder.ػ(constraintsBuilder.鬤()))
                .驐());
        // Enqueued with KEEP under this unique name, so while work of that name is still pending,
        // this new request is dropped and the existing one stays.
        workManager.鐻("updateRequestWorkerKeepEnabled", ExistingWorkPolicy.KEEP, list);
        return true;
    }
}
