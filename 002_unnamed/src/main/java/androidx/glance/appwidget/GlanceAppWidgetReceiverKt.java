/*
 * Decides whether a layout request is handed to WorkManager. When it is, the method builds the
 * request proto, serializes it into worker input and enqueues an AsyncRequestWorker. It also
 * enqueues a second, 3650-day request of the same worker class under a unique work name. The
 * result is false when nothing was built or enqueued, and true once both requests have been handed
 * to WorkManager.
 */
package androidx.glance.appwidget;

import android.content.Context;
import android.os.Build;

import androidx.glance.appwidget.proto.LayoutProto$AsyncRequest;
import androidx.glance.appwidget.protobuf.AbstractMessageLite;
import androidx.glance.appwidget.protobuf.GeneratedMessageLite;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.Data_Kt;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ObjectEquality;
import unnamed.RequestInitializer;

public abstract class GlanceAppWidgetReceiverKt {
    public static final boolean try_(Context context, RequestInitializer block) {
        // The hand-off happens when the shared flag in ForceAsyncRequestWorker.try_ is set.
        // Without that flag, only a device whose manufacturer string equals "vivo" and which runs
        // below API 35 goes on. For example, vivo on API 34 continues, while vivo on API 35 or any
        // other maker returns false.
        if (!ForceAsyncRequestWorker.try_.get()) {
            if (!ObjectEquality.areEqual(Build.MANUFACTURER, "vivo") || Build.VERSION.SDK_INT >= 35) {
                return false;
            }
        }
        GeneratedMessageLite.Builder requestBuilder = LayoutProto$AsyncRequest.newBuilder();
        // The caller's initializer fills the builder before it becomes a message, so every field
        // the worker needs must be set inside block.
        block.initialize(requestBuilder);
        AbstractMessageLite request = (LayoutProto$AsyncRequest) requestBuilder.try_();
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(context);
        WorkRequest.Builder<OneTimeWorkRequest.Builder, OneTimeWorkRequest> asyncWorkBuilder = new OneTimeWorkRequest.Builder(AsyncRequestWorker.class);
        Data.Builder dataBuilder = new Data.Builder();
        byte[] requestBytes = request.toByteArray();
        int dataValue = Data_Kt.try_;
        // Data keeps byte arrays as boxed Byte[] values
        int length = requestBytes.length;
        Byte[] boxedBytes = new Byte[length];
        for (int i = 0; i < length; i++) {
            boxedBytes[i] = requestBytes[i];
        }
        // The boxed copy is the worker's only input value, stored under the key "request".
        dataBuilder.try_.put("request", boxedBytes);
        workManager.try_(((OneTimeWorkRequest.Builder) asyncWorkBuilder.setInputData(dataBuilder.build())).魒());
        // Far-delayed request that keeps the request worker enabled
        WorkRequest.Builder keepEnabledBuilder = (OneTimeWorkRequest.Builder) new OneTimeWorkRequest.Builder(AsyncRequestWorker.class).欈(3650L, TimeUnit.DAYS);
        Constraints.Builder constraintsBuilder = new Constraints.Builder();
        constraintsBuilder.try_ = true;
        // The constraints builder's try_ flag is set to true before the 3650-day request is
        // wrapped in a one-element list.
        List keepEnabledRequests = Collections.singletonList((OneTimeWorkRequest) ((OneTimeWorkRequest.Builder) keepEnabledBuilder.setConstraints(constraintsBuilder.build())).魒());
        // KEEP under the fixed name "updateRequestWorkerKeepEnabled" leaves a pending entry of
        // that name in place and drops the new one, so repeated calls keep at most one such
        // request queued.
        new WorkContinuationImpl(workManager, "updateRequestWorkerKeepEnabled", ExistingWorkPolicy.KEEP, keepEnabledRequests, 0).try_();
        return true;
    }
}
