/*
 * Bundles thirteen unrelated deferred tasks into one Function0. The kind byte picks a branch, and
 * first and second are cast inside that branch to the operands it needs. The branches resolve a
 * preferences file, visit a hash set, refresh a config, reset a gesture, and drop a network
 * listener. Others run a function on a WorkDatabase, launch a coroutine, compute a packed point,
 * open a link, or classify a point against a corner. The rest dispose a consumer, apply an update
 * to the unique work named HistoryUpdateWorker, or initialize with the application context.
 * Several branches read or change static state, such as NetworkCallbacks.
 */
package unnamed;

import androidx.work.WorkInfo;

import androidx.room.util.DBUtil;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;

import androidx.work.impl.WorkDatabase;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;
import androidx.work.Logger;
import androidx.work.impl.model.WorkSpec;

public final class WorkTaskInvoker implements Function0 {
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * Always builds the link-opening task, kind 8, with the range as first and the URI handler
     * config as second.
     */
    public WorkTaskInvoker(SpanLayoutState spanLayoutState, TaggedRange taggedRange, Config2 config2) {
        this.kind = (byte) 8;
        this.first = taggedRange;
        this.second = config2;
    }

    public WorkTaskInvoker(Object obj, Object obj2, byte kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
        int mode = 1 ^ 0xd61f2ee7;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        // obj starts as null. Case 7 stores its result here, and the paths that follow the throw
        // helpers return it.
        Object obj = null;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (kind) {
            case 0:
                // The data store file name is the provider's fileName with ".preferences_pb"
                // appended, resolved against the context.
                return ProtoBase.dataStoreFile((Context) obj3, ((LazyInstanceProvider) obj2).fileName.concat(".preferences_pb"));
            case 1:
                // Visit every occupied slot of the open-addressed set
                OpenHashSet openHashSet = (OpenHashSet) obj3;
                ComposeHost handler = (ComposeHost) obj2;
                Object[] objArr = openHashSet.elements;
                long[] jArr = openHashSet.metadata;
                // metadata holds one control byte per slot, eight slots per long. The scan covers
                // indices 0 through length-2, so the final long is never read; an array of length
                // 1 makes last negative and skips the loop.
                int last = jArr.length - 2;
                if (last >= 0) {
                    int i = 0;
                    while (true) {
                        long j = jArr[i];
                        // For each byte, the expression keeps bit 7 only when bit 7 is set and bit
                        // 0 is clear. A group where all eight bytes match holds no occupied slot
                        // and is skipped.
                        if ((((~j) << 7) & j & -9187201950435737472L) != -9187201950435737472L) {
                            // The group size is 8 while i < last, but 7 when i == last: then i -
                            // last is 0, ~0 >>> 31 is 1, and 8 - 1 is 7.
                            int i2 = 8 - ((~(i - last)) >>> 31);
                            for (int i3 = 0; i3 < i2; i3++) {
                                // A control byte below 128 has bit 7 clear and marks an occupied
                                // slot. Its element sits at group * 8 + slot; for example, group
                                // 2, slot 3 is index 19.
                                if (((j & 255) < 128) & true) {
                                    handler.accept(objArr[(i << 3) + i3]);
                                }
                                j >>= 8;
                            }
                            // Only the last group is short, so a partial group ends the scan.
                            if (i2 != 8) {
                                break;
                            }
                        }
                        if (i == last) {
                            break;
                        }
                        i++;
                    }
                }
                return Unit.INSTANCE;
            case 2:
                ((ChannelHolder3) obj3).currentConfig = ((SearchHolder) obj2).callbacks.invoke();
                return Unit.INSTANCE;
            case 3:
                GestureHost interceptor = (GestureHost) obj3;
                GestureEvent gesture = (GestureEvent) obj2;
                // The interceptor is cleared and stopped before the gesture is reset.
                interceptor.clear();
                interceptor.stop();
                gesture.reset();
                GestureTransformState transform = interceptor.getTransform();
                if (transform != null) {
                    transform.isMutating();
                }
                return Unit.INSTANCE;
            case 4:
                ActionStateMachine state = (ActionStateMachine) obj3;
                ConnectivityManager connectivityManager = (ConnectivityManager) obj2;
                // The entry for this state is removed under the shared lock. The shared network
                // callback is unregistered only when no entries remain, so it stays active while
                // any listener is left.
                synchronized (NetworkCallbacks.lock) {
                    Map callbackMap = NetworkCallbacks.callbacks;
                    callbackMap.remove(state);
                    if (callbackMap.isEmpty()) {
                        Logger logging = Logger.get();
                        int i4 = LogConfig.level;
                        logging.getClass();
                        connectivityManager.unregisterNetworkCallback(NetworkCallbacks.networkCallback);
                    }
                }
                return Unit.INSTANCE;
            case 5:
                // Runs the function against the WorkDatabase and returns its result unchanged.
                return ((Function1) obj3).invoke((WorkDatabase) obj2);
            case 6:
                // UNDISPATCHED start makes the coroutine run in the calling thread until its first
                // suspension point, instead of being posted to a dispatcher first.
                BuildersKt.launch((ResultProvider) obj3, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, new GuardedInvoker((byte) 0, null, (Function1) obj2));
                return Unit.INSTANCE;
            case 7:
                Logger2 sizeCalculator = (Logger2) obj3;
                long size = ((IntPair2) ((ResultCallback5) obj2).getValue()).packed;
                FloatPair keyCache = sizeCalculator.getOffset();
                // j3 keeps this starting value, and is returned as is, unless every lookup below
                // succeeds and the distance check at the end passes.
                long j3 = 9205357640488583168L;
                if (keyCache != null) {
                    long j4 = keyCache.packed;
                    PackageKey pkgEntry = sizeCalculator.getPackageKey();
                    // Work continues only with an offset and a package key whose configChanges is
                    // non-empty.
                    if (pkgEntry != null && pkgEntry.configChanges.length() != 0) {
                        Mode sizeMode = (Mode) ((MutableStateValue) sizeCalculator.modeState).getValue();
                        // A null mode maps to -1 and skips the rest, leaving the starting value.
                        int orient = sizeMode == null ? -1 : cso.$SwitchMap$unnamed$dvt[sizeMode.ordinal()];
                        if (orient != -1) {
                            long rangeBits;
                            // orient 1 or 2 takes the upper 32 bits of the packed range and 3 the
                            // lower 32 bits; any other value ends in Unreachable.fail().
                            if (orient != 1 && orient != 2) {
                                if (orient != 3) {
                                    Unreachable.fail();
                                    return obj;
                                }
                                rangeBits = sizeCalculator.getRange().packedValue & 4294967295L;
                            } else {
                                rangeBits = sizeCalculator.getRange().packedValue >> 32;
                            }
                            int i5 = (int) rangeBits;
                            Registry registry = sizeCalculator.registry;
                            if (registry != null) {
                                PointMapper mapper = registry.getMapper();
                                if (mapper != null) {
                                    Registry filter = sizeCalculator.registry;
                                    if (filter != null) {
                                        PackageKey zoomEntry = (PackageKey) filter.holder.value;
                                        if (zoomEntry != null) {
                                            // The range position is mapped through offsets, then
                                            // clamped into 0..length of the zoom entry's
                                            // configChanges before a segment is looked up for it.
                                            int clamp = CommonUtils2.clampInt(sizeCalculator.offsets.map(i5), 0, zoomEntry.configChanges.length());
                                            float intBitsToFloat = Float.intBitsToFloat((int) (mapper.mapPoint(j4) >> 32));
                                            AppRow grid = mapper.axis;
                                            ItemStats cell = grid.stats;
                                            int segIndexFor = cell.segmentFor(clamp);
                                            float startFor = grid.startOf(segIndexFor);
                                            float f = grid.endOf(segIndexFor);
                                            // The mapped x is clamped between the segment's start
                                            // and end, in whichever order those two come.
                                            float clamp2 = CommonUtils2.clampFloat(intBitsToFloat, Math.min(startFor, f), Math.max(startFor, f));
                                            // The result is kept only when size is zero, or when x
                                            // moved no more than half of size's upper 32 bits. For
                                            // example, 41 gives 41/2 = 20 by integer division, so
                                            // a move of 25 keeps the starting value.
                                            if (IntPair2.areEqual(size, 0L) || !(Math.abs(intBitsToFloat - clamp2) > (((int) (size >> 32)) / 2))) {
                                                float cellStart = cell.startOf(segIndexFor);
                                                // Packs clamped x into the upper 32 bits and the
                                                // cell segment's midpoint, start + (end - start)/2,
                                                // into the lower 32. For example, start 10 and end
                                                // 30 give 20.
                                                j3 = (((long) Float.floatToRawIntBits(clamp2)) << 32) | (((long) Float.floatToRawIntBits(((cell.endOf(segIndexFor) - cellStart) / 2.0f) + cellStart)) & 4294967295L);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                obj = new FloatPair(j3);
                return obj;
            case 8: {
                TaggedRange taggedRange = (TaggedRange) obj3;
                Config2 socialUtils = (Config2) obj2;
                Shaped element = (Shaped) taggedRange.item;
                // Items that are not a LinkShape do nothing.
                if (element instanceof LinkShape) {
                    // A link that cannot be opened is ignored
                    try {
                        String url = ((LinkShape) element).url;
                        ContextUriHandler uriHandler = (ContextUriHandler) socialUtils;
                        try {
                            Context context = uriHandler.context;
                            Uri uri = Uri.parse(url);
                            context.startActivity(new Intent("android.intent.action.VIEW", uri));
                        } catch (ActivityNotFoundException e) {
                            // The outer catch absorbs this wrapped exception, along with any other
                            // IllegalArgumentException from the block, so this case always returns
                            // Unit.
                            throw new IllegalArgumentException("Can't open " + url + ".", e);
                        }
                    } catch (IllegalArgumentException e) {
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                // Classifies the point against the reference corner; 0 when either value is missing
                ResultCallback5 flowA = (ResultCallback5) obj3;
                ResultCallback5 flowB = (ResultCallback5) obj2;
                int quadrant = 4;
                if (flowA.getValue() != null && flowB.getValue() != null) {
                    long corner = ((Cursor3) flowA.getValue()).rewind(0L);
                    long point = ((FloatPair) flowB.getValue()).packed;
                    float pointX = Float.intBitsToFloat((int) (point >> 32));
                    float cornerX = Float.intBitsToFloat((int) (corner >> 32));
                    int pointYBits = (int) (point & 4294967295L);
                    // If pointX <= cornerX, the result is 1 when pointY < cornerY and 3 otherwise.
                    // If pointX > cornerX, it is 2 when pointY < cornerY and stays 4 otherwise.
                    // For example, point (5, 5) against corner (10, 10) gives 1.
                    if (pointX <= cornerX) {
                        quadrant = Float.intBitsToFloat(pointYBits) < Float.intBitsToFloat((int) (corner & 4294967295L)) ? 1 : 3;
                    } else if (Float.intBitsToFloat(pointYBits) < Float.intBitsToFloat((int) (corner & 4294967295L))) {
                        quadrant = 2;
                    }
                } else {
                    quadrant = 0;
                }
                return quadrant;
            }
            case 10:
                ActionModeCallback2 handler2 = (ActionModeCallback2) obj3;
                ((ViewRenderer) handler2.configChanges).dispose((TypedConsumer) obj2);
                return Unit.INSTANCE;
            case 11: {
                Ticket2 operation = (Ticket2) obj3;
                UpdateRequest request = (UpdateRequest) obj2;
                Unit result = Unit.INSTANCE;
                WorkSpecRepository workSpecDao = operation.database.workSpecDao();
                // Looks up the records stored under the unique name HistoryUpdateWorker.
                List<NameRecord> workSpecIds = workSpecDao.getWorkSpecById("HistoryUpdateWorker");
                // More than one record means a chain of work, which this update path rejects.
                if (workSpecIds.size() > 1) {
                    UnsupportedDispatcher.throwUnsupported("Can't apply UPDATE policy to the chains of work.");
                    return obj;
                }
                NameRecord nameRecord = (NameRecord) edj.欘(workSpecIds);
                // With no existing record, the request is enqueued as new work under the unique
                // name.
                if (nameRecord == null) {
                    List<UpdateRequest> listOf = Collections.singletonList(request);
                    WorkEnqueuer.enqueue(new WorkContinuationBuilder(operation, "HistoryUpdateWorker", 2, listOf, 0));
                } else {
                    String existingWorkSpecId = nameRecord.name;
                    WorkSpec workSpec = workSpecDao.getWorkInfoById(existingWorkSpecId);
                    if (workSpec == null) {
                        KeyDispatcher.throwState("WorkSpec with " + existingWorkSpecId + ", that matches a name \"" + "HistoryUpdateWorker" + "\", wasn't found");
                        return obj;
                    }
                    // An existing record must be periodic, because the update has to keep the
                    // worker's type.
                    if (!workSpec.isPeriodic()) {
                        UnsupportedDispatcher.throwUnsupported("Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type.");
                        return obj;
                    }
                    // A cancelled record first has a blocking database query run for its id, and
                    // then the request is enqueued anew.
                    if (nameRecord.state == WorkInfo.State.CANCELLED) {
                        DBUtil.performBlocking(workSpecDao.database, false, true, new WorkQueryFunction(existingWorkSpecId, (byte) 22));
                        List<UpdateRequest> listOf2 = Collections.singletonList(request);
                        WorkEnqueuer.enqueue(new WorkContinuationBuilder(operation, "HistoryUpdateWorker", 2, listOf2, 0));
                    } else {
                        // Copies the request's spec with the existing record's name passed in. The
                        // copy's id then keys every lookup below.
                        WorkSpec newWorkSpec = WorkSpec.copyOf(request.workSpec, nameRecord.name, null, null, null, 0, 0L, 0, 0, 0L, 0, 33554430);
                        ListenerRegistry2 executor = operation.processor;
                        WorkDatabase workDatabase = operation.database;
                        ConfigFetchController configuration = operation.configuration;
                        List<Dispatcher> schedulers = operation.schedulers;
                        Set<String> set = request.tags;
                        String name = newWorkSpec.id;
                        WorkSpec workSpec2 = workDatabase.workSpecDao().getWorkInfoById(name);
                        if (workSpec2 == null) {
                            SwitchDispatcher.throwIllegalArgument("Worker with " + name + " doesn't exist");
                            return obj;
                        }
                        // Finished work is left alone. Otherwise the stored and new specs must
                        // agree on being periodic or one-time.
                        if (!workSpec2.state.isFinished()) {
                            if (workSpec2.isPeriodic() ^ newWorkSpec.isPeriodic()) {
                                throw new UnsupportedOperationException("Can't update " + (workSpec2.isPeriodic() ? "Periodic" : "OneTime") + " Worker to " + (newWorkSpec.isPeriodic() ? "Periodic" : "OneTime") + " Worker. Update operation must preserve worker's type.");
                            }
                            boolean z;
                            // The check runs under the processor lock; z records whether the
                            // processor currently holds a worker for this id.
                            synchronized (executor.lock) {
                                z = executor.getWorker(name) != null;
                            }
                            // Only when no worker is held is each scheduler given the id through
                            // setTag, and then the schedule call runs after the transaction.
                            if (!z) {
                                for (Dispatcher dispatcher : schedulers) {
                                    dispatcher.setTag(name);
                                }
                            }
                            // The stored spec is replaced inside one database transaction,
                            // together with the tags, schedulers and the z flag.
                            workDatabase.runInTransaction(new RequestTask(workDatabase, name, workSpec2, newWorkSpec, schedulers, set, z, operation));
                            if (!z) {
                                TaskHelper.schedule(configuration, workDatabase, schedulers);
                            }
                        }
                    }
                }
                return result;
            }
            default:
                ((Initializer) obj3).initialize(((androidx.fragment.app.FragmentActivity) obj2).getApplicationContext());
                return Unit.INSTANCE;
        }
    }
}
