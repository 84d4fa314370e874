/*
 * Runnable that carries a kind byte and up to three objects; run dispatches on kind to one of
 * several unrelated jobs. These jobs are starting an action mode, logging a personalization
 * choice, ending a view transition, loading an emoji font, starting and finishing tracked work,
 * fetching a user agent, routing rewarded-ad events, handling a touch event and gathering signals
 * into a map. Kinds 7 and 5 work as a pair: enqueueWork launches a work future and registers a
 * kind-5 task that removes the entry and notifies listeners when the future completes. Each kind
 * casts receiver, firstArg and secondArg to its own types, so the kind passed to the constructor
 * must match the objects passed with it.
 */
package unnamed;

import androidx.work.WorkInfo;

import dramerex.b34;
import dramerex.on3;
import dramerex.ov3;
import dramerex.pw1;
import dramerex.r84;
import dramerex.sn3;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.work.impl.WorkDatabase;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;
import androidx.work.Logger;
import androidx.room.util.DBUtil;
import androidx.work.impl.model.WorkSpec;

public final class WorkerTask implements Runnable {
    /**
     * Selects the branch in run; any value without its own case, such as 12 or above, falls to the
     * default signal-gathering branch.
     */
    public final byte kind;
    /**
     * Typed per kind: for kind 5, for example, receiver is the ListenerRegistry2, firstArg the
     * FutureHolder and secondArg the CacheEntry2.
     */
    public final Object receiver;
    public final Object firstArg;
    public final Object secondArg;

    public WorkerTask(Object receiver, Object firstArg, Object secondArg, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * Starts work for the ViewEvent in firstArg under the registry of the ConfirmCallback in
     * receiver. It loads the WorkSpec in a database transaction. Then, holding the registry lock,
     * it does one of three things: it joins an existing entry of the same generation, hands the id
     * to a kind-23 MultiTaskRunnable on the executor, or creates, launches and records a new
     * CacheEntry2.
     */
    private final void enqueueWork() {
        ConfirmCallback confirmCallback = (ConfirmCallback) this.receiver;
        ViewEvent viewEvent = (ViewEvent) this.firstArg;
        ListenerRegistry2 listenerRegistry2 = (ListenerRegistry2) confirmCallback.registry;
        listenerRegistry2.getClass();
        WorkGenerationId workGenerationId = viewEvent.workId;
        String workSpecId = workGenerationId.workSpecId;
        ArrayList arrayList = new ArrayList<>();
        BaseDatabase baseDatabase = listenerRegistry2.database;
        // The CallableTask receives arrayList, so whatever it collects during the transaction
        // later becomes the ComponentBinder's group.
        CallableTask callableTask = new CallableTask(listenerRegistry2, arrayList, workSpecId, (byte) 1);
        WorkSpec workSpec = (WorkSpec) baseDatabase.runInTransaction(new TaskWrapper(callableTask, (byte) 28));
        // With no WorkSpec for the id, nothing is registered and the id goes to the executor
        // inside a MultiTaskRunnable.
        if (workSpec == null) {
            Logger logger4 = Logger.get();
            workGenerationId.toString();
            logger4.getClass();
            ((TaskExecutor) listenerRegistry2.adapterContext.executor).execute(new MultiTaskRunnable(listenerRegistry2, workGenerationId, (byte) 23));
            return;
        }
        // The inner synchronized on the same lock is reentrant in Java, so the lookup does not
        // block against the outer block.
        synchronized (listenerRegistry2.lock) {
            boolean containsKey;
            synchronized (listenerRegistry2.lock) {
                containsKey = listenerRegistry2.getEntry(workSpecId) != null;
            }
            // The set in pendingCallbacks must be non-empty for every id that has an entry,
            // because next() is called without a check. For example, with an existing generation
            // of 2, an incoming event of generation 2 is added, while generation 3 is handed to
            // the executor.
            if (containsKey) {
                Set set = (Set) listenerRegistry2.pendingCallbacks.get(workSpecId);
                if (((ViewEvent) set.iterator().next()).workId.generation == workGenerationId.generation) {
                    set.add(viewEvent);
                    Logger logger5 = Logger.get();
                    workGenerationId.toString();
                    logger5.getClass();
                } else {
                    ((TaskExecutor) listenerRegistry2.adapterContext.executor).execute(new MultiTaskRunnable(listenerRegistry2, workGenerationId, (byte) 23));
                }
                return;
            }
            // No entry is running, but the stored spec has a different generation from the event,
            // so nothing is started.
            if (workSpec.getGeneration() != workGenerationId.generation) {
                ((TaskExecutor) listenerRegistry2.adapterContext.executor).execute(new MultiTaskRunnable(listenerRegistry2, workGenerationId, (byte) 23));
                return;
            }
            Context context = listenerRegistry2.context;
            ConfigFetchController configFetchController = listenerRegistry2.configController;
            AdapterContext adapterContext = listenerRegistry2.adapterContext;
            WorkDatabase workDatabase = listenerRegistry2.database;
            ComponentBinder componentBinder = new ComponentBinder();
            componentBinder.source = configFetchController;
            componentBinder.bindings = adapterContext;
            componentBinder.resolved = listenerRegistry2;
            componentBinder.key = workDatabase;
            componentBinder.lock = workSpec;
            componentBinder.group = arrayList;
            // The binder keeps the application context obtained from the registry's context, next
            // to the config controller, adapter context, registry, database, spec and collected
            // list.
            componentBinder.holder = context.getApplicationContext();
            CacheEntry2 cacheEntry2 = new CacheEntry2(componentBinder);
            // The future runs a CancellableAwaiter over the new entry in a context formed from the
            // registry, cast to BaseFilter, plus a fresh job from CoroutineJobs.create.
            FutureHolder futureHolder = FutureBuilders.launchFuture(((BaseFilter) cacheEntry2.binder.resolved).plus(CoroutineJobs.create()), new CancellableAwaiter(cacheEntry2, null, (byte) 1));
            // This kind-5 task runs on the registry's executor once the future completes; it
            // removes the entry and tells listeners the outcome.
            WorkerTask workerTask = new WorkerTask(listenerRegistry2, futureHolder, cacheEntry2, (byte) 5);
            TaskExecutor taskExecutor = (TaskExecutor) listenerRegistry2.adapterContext.executor;
            futureHolder.future.addListener(workerTask, taskExecutor);
            // The entry and a fresh one-element callback set are stored while the lock is still
            // held, so a later enqueue for the same id finds the entry through getEntry.
            listenerRegistry2.cacheEntries.put(workSpecId, cacheEntry2);
            HashSet hashSet = new HashSet<>();
            hashSet.add(viewEvent);
            listenerRegistry2.pendingCallbacks.put(workSpecId, hashSet);
        }
        Logger logger6 = Logger.get();
        workGenerationId.toString();
        logger6.getClass();
    }

    @Override
    public final void run() {
        byte kindValue = kind;
        int i = 0;
        boolean z = true;
        switch (kindValue) {
            case 0:
                {
                    ActionModeController controller = (ActionModeController) this.receiver;
                    MenuPopulator menuPopulator = (MenuPopulator) firstArg;
                    ActionToken actionToken = (ActionToken) secondArg;
                    // The new mode is stored in controller.actionMode in the same expression; if
                    // the view returns null, actionToken is closed at once.
                    if ((controller.actionMode = controller.view.startActionMode(new PopulatorCallback(menuPopulator), 1)) == null) {
                        actionToken.close();
                    }
                    return;
                }
            case 1:
                {
                    // Logs an assignment for config key s only if all of these hold: an event
                    // logger comes from the provider, metadata and configs are non-empty, metadata
                    // has an entry for s, and that entry has a non-empty choiceId. When they hold,
                    // it sends two events, one with the arm details and one carrying just the
                    // choice id.
                    PersonalizationHandler handler = (PersonalizationHandler) this.receiver;
                    String s = (String) firstArg;
                    ConfigContainer container = (ConfigContainer) secondArg;
                    PersonalizationLogger logger = handler.logger;
                    EventLogger eventLogger = (EventLogger) ((DeferredProvider) logger.connectorProvider).get();
                    if (eventLogger != null) {
                        JSONObject metadata = container.personalizationMetadata;
                        if (metadata.length() >= 1) {
                            JSONObject configs = container.configs;
                            if (configs.length() >= 1) {
                                JSONObject entry = metadata.optJSONObject(s);
                                if (entry != null) {
                                    String choiceId = entry.optString("choiceId");
                                    if (!choiceId.isEmpty()) {
                                        Map map;
                                        map = (Map) logger.loggedChoices;
                                        // Checking and recording under one lock means racing
                                        // threads cannot both pass; a different choiceId for the
                                        // same key replaces the old one and is logged again.
                                        synchronized (map) {
                                            // Each choice is logged only once per key
                                            if (choiceId.equals(((Map) logger.loggedChoices).get(s))) {
                                                return;
                                            }
                                            ((Map) logger.loggedChoices).put(s, choiceId);
                                        }
                                        Bundle bundle = new Bundle();
                                        bundle.putString("arm_key", s);
                                        bundle.putString("arm_value", configs.optString(s));
                                        bundle.putString("personalization_id", entry.optString("personalizationId"));
                                        // armIndex falls back to -1 when the entry lacks it, and
                                        // the string fields fall back to empty strings through
                                        // optString.
                                        bundle.putInt("arm_index", entry.optInt("armIndex", -1));
                                        bundle.putString("group", entry.optString("group"));
                                        EventLoggerImpl loggerImpl = (EventLoggerImpl) eventLogger;
                                        loggerImpl.logEvent("fp", "personalization_assignment", bundle);
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putString("_fpid", choiceId);
                                        loggerImpl.logEvent("fp", "_fpc", bundle1);
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
            case 2:
                CrashlyticsCore.臠((CrashlyticsCore) this.receiver, (Throwable) firstArg, (Map) secondArg);
                return;
            case 3:
                {
                    ViewGroup container = (ViewGroup) this.receiver;
                    View view = (View) firstArg;
                    AnimationEffect effect = (AnimationEffect) secondArg;
                    // The container stops treating the view as transitioning before the effect's
                    // controller is told the effect completed.
                    container.endViewTransition(view);
                    ((EffectController) effect.operation.controller).completeEffect(effect);
                    return;
                }
            case 4:
                {
                    FontProviderLoader loader = (FontProviderLoader) this.receiver;
                    LoaderCallback callback = (LoaderCallback) firstArg;
                    ThreadPoolExecutor executor = (ThreadPoolExecutor) secondArg;
                    // Any failure, including the RuntimeException for a missing provider, goes to
                    // callback.onFailed and shuts the executor down so it accepts no further
                    // tasks.
                    try {
                        EmojiConfig config = FontProviderConfigs.create(loader.context);
                        if (config == null) {
                            throw new RuntimeException("EmojiCompat font provider not available on this device.");
                        }
                        FontRequestLoader fontRequestLoader = (FontRequestLoader) (MetadataLoader) config.metadataLoader;
                        // The executor is stored under the loader's lock before load is called
                        // with a callback wrapper bound to the same executor.
                        synchronized (fontRequestLoader.lock) {
                            fontRequestLoader.executor = executor;
                        }
                        ((MetadataLoader) config.metadataLoader).load(new ExecutorLoaderCallback(callback, executor));
                    } catch (Throwable e) {
                        callback.onFailed(e);
                        executor.shutdown();
                    }
                    return;
                }
            case 5:
                {
                    ListenerRegistry2 registry = (ListenerRegistry2) this.receiver;
                    FutureHolder futureHolder = (FutureHolder) firstArg;
                    CacheEntry2 cacheEntry2 = (CacheEntry2) secondArg;
                    registry.getClass();
                    // z starts true and keeps that value if get is interrupted or the future
                    // failed; otherwise it takes the future's Boolean.
                    try {
                        if (false) {
                            throw (ExecutionException) null;
                        }
                        z = (Boolean) futureHolder.future.get();
                    } catch (InterruptedException | ExecutionException e) {}
                    WorkGenerationId workGenerationId;
                    ArrayList list;
                    // The entry is removed only if it is still this CacheEntry2, which leaves a
                    // newer entry for the same id in place. The listeners are copied so they are
                    // called after the lock is released.
                    synchronized (registry.lock) {
                        workGenerationId = WorkSpecIds.toGenerationId(cacheEntry2.workSpec);
                        String workSpecId = workGenerationId.workSpecId;
                        if (registry.getEntry(workSpecId) == cacheEntry2) {
                            registry.removeEntry(workSpecId);
                        }
                        Logger.get().getClass();
                        list = new ArrayList<>(registry.listeners);
                    }
                    int size = list.size();
                    while (i < size) {
                        Object listener = list.get(i);
                        i++;
                        ((ExecutionListener) listener).onExecuted(workGenerationId, z);
                    }
                    return;
                }
            case 6:
                {
                    UserAgentRequest request = (UserAgentRequest) this.receiver;
                    dramerex.sa callback = (dramerex.sa) firstArg;
                    Context context = (Context) secondArg;
                    // ThreadChecks.verify runs first. With the flag on, the request and a
                    // TaggedRunnable wrapping the callback go to BackgroundRunner. Otherwise the
                    // default user agent is read on this thread when loadUserAgent is set, and the
                    // callback is posted to the main looper.
                    ThreadChecks.verify();
                    if (FeatureFlags.userAgentFlag.isEnabled()) {
                        BackgroundRunner.INSTANCE.submit(request, new TaggedRunnable(callback, (byte) 27));
                    } else {
                        if (request.loadUserAgent) {
                            WebSettings.getDefaultUserAgent(context.getApplicationContext());
                        }
                        new Handler(Looper.getMainLooper()).post(new CallbackRunnable(callback, (byte) 4));
                    }
                    return;
                }
            case 7:
                enqueueWork();
                return;
            case 8:
                {
                    // Applies a WorkResult to the CacheEntry2 and writes the outcome to
                    // resultHolder.value. That value is true only where finishWithReason was
                    // called, or where interrupt was called and returned true; every other path
                    // leaves it false.
                    WorkResult workResult = (WorkResult) this.receiver;
                    BooleanHolder resultHolder = (BooleanHolder) firstArg;
                    CacheEntry2 cacheEntry2 = (CacheEntry2) secondArg;
                    WorkSpec workSpec = cacheEntry2.workSpec;
                    // The state is read before the kind-16 StringTask runs through performBlocking
                    // on the storage database; if the state is null, no branch runs and the holder
                    // ends up false.
                    if (workResult instanceof WorkCompleted) {
                        WorkOutcome outcome = ((WorkCompleted) workResult).outcome;
                        WorkSpecDao workSpecDao = cacheEntry2.workSpecDao;
                        String workSpecId = cacheEntry2.workSpecId;
                        WorkInfo.State state = workSpecDao.getState(workSpecId);
                        BaseDatabase database = workSpecDao.database;
                        DBUtil.performBlocking(cacheEntry2.storage.openHelper().database, false, true, new StringTask(workSpecId, (byte) 16));
                        if (state != null) {
                            // Only a RUNNING spec takes the outcome: success, retry, or anything
                            // else handled as failure. A state that is neither RUNNING nor
                            // finished is ended with the other reason code, and a finished state
                            // is left unchanged.
                            if (state == WorkInfo.State.RUNNING) {
                                if (outcome instanceof SuccessOutcome) {
                                    int level = LogConfig.LEVEL;
                                    Logger.get().getClass();
                                    // Periodic work is rescheduled even on success instead of
                                    // being marked SUCCEEDED.
                                    if (workSpec.isPeriodic()) {
                                        cacheEntry2.reschedule();
                                    } else {
                                        workSpecDao.setState(WorkInfo.State.SUCCEEDED, workSpecId);
                                        OutputData outputData = ((SuccessOutcome) outcome).outputData;
                                        DBUtil.performBlocking(database, false, true, new DataTask(outputData, workSpecId, (byte) 7));
                                        // One timestamp is taken before the loop, so every
                                        // dependent unblocked here gets the same time.
                                        long currentTimeMillis = System.currentTimeMillis();
                                        DependencyDao dependencyDao = cacheEntry2.dependencyDao;
                                        // Dependents that were blocked only by this work become enqueued
                                        for (String dependentId : (List<String>) dependencyDao.getDependentIds(workSpecId)) {
                                            // For example, given dependent A (BLOCKED, check true)
                                            // and dependent B (ENQUEUED), only A is set to
                                            // ENQUEUED, stamped with the time and added to
                                            // unblockedIds.
                                            if (workSpecDao.getState(dependentId) == WorkInfo.State.BLOCKED
                                                    && (Boolean) DBUtil.performBlocking(dependencyDao.database, true, false, new StringTask(dependentId, (byte) 7))) {
                                                int loopLevel = LogConfig.LEVEL;
                                                Logger.get().getClass();
                                                workSpecDao.setState(WorkInfo.State.ENQUEUED, dependentId);
                                                DBUtil.performBlocking(database, false, true, new TimestampTask(currentTimeMillis, dependentId, (byte) 0));
                                                cacheEntry2.unblockedIds.add(dependentId);
                                            }
                                        }
                                    }
                                } else if (!(outcome instanceof RetryOutcome)) {
                                    int level = LogConfig.LEVEL;
                                    Logger.get().getClass();
                                    if (workSpec.isPeriodic()) {
                                        cacheEntry2.reschedule();
                                    } else {
                                        // A null outcome is recorded as a plain FailureOutcome.
                                        cacheEntry2.markFailed(outcome == null ? new FailureOutcome() : outcome);
                                    }
                                } else {
                                    int level = LogConfig.LEVEL;
                                    Logger.get().getClass();
                                    // A RetryOutcome ends the entry with a reason code, and i
                                    // becomes 1, so the holder reports true.
                                    cacheEntry2.finishWithReason(-256);
                                    i = 1;
                                }
                            } else if (!state.isFinished()) {
                                cacheEntry2.finishWithReason(-512);
                                i = 1;
                            }
                        }
                        resultHolder.value = i != 0;
                    } else if (workResult instanceof WorkFailed) {
                        FailureOutcome failure = new FailureOutcome();
                        int level = LogConfig.LEVEL;
                        Logger.get().getClass();
                        if (workSpec.isPeriodic()) {
                            cacheEntry2.reschedule();
                        } else {
                            cacheEntry2.markFailed(failure);
                        }
                        resultHolder.value = false;
                    } else if (workResult instanceof WorkStopped) {
                        // Stopping passes its own reason to interrupt, and interrupt's return
                        // value becomes the result.
                        resultHolder.value = cacheEntry2.interrupt(((WorkStopped) workResult).reason);
                    } else if (workResult instanceof WorkInterrupted) {
                        // A cancelled interruption uses a fixed reason and reports what interrupt
                        // returns. A non-cancelled one is handled like WorkFailed and leaves i at
                        // 0, so the result is false.
                        if (((WorkInterrupted) workResult).cancelled) {
                            i = cacheEntry2.interrupt(-256) ? 1 : 0;
                        } else {
                            FailureOutcome failure = new FailureOutcome();
                            int level = LogConfig.LEVEL;
                            Logger.get().getClass();
                            if (workSpec.isPeriodic()) {
                                cacheEntry2.reschedule();
                            } else {
                                cacheEntry2.markFailed(failure);
                            }
                        }
                        resultHolder.value = i != 0;
                    } else {
                        Checks.unreachable();
                    }
                    return;
                }
            case 9:
                {
                    RewardedAdState adState = (RewardedAdState) this.receiver;
                    String s = (String) firstArg;
                    RewardValue reward = (RewardValue) secondArg;
                    RewardedAdBridge.logRewardEarned(s);
                    // The state is marked rewarded before any listener runs, and the amount and
                    // type reach the listener only when one is set.
                    adState.rewardEarned = true;
                    RewardListener listener = ((RewardedAdBridge) adState.bridge).listener;
                    if (listener != null) {
                        String type = reward.getType();
                        listener.onUserEarnedReward(reward.getAmount(), type);
                    }
                    return;
                }
            case 10:
                {
                    AdLoadCallback loadCallback = (AdLoadCallback) this.receiver;
                    LoadedAd loadedAd = (LoadedAd) firstArg;
                    String s = (String) secondArg;
                    RewardedAdState adState = (RewardedAdState) loadCallback.state;
                    // The loaded ad is stored on the shared state before onAdLoaded is called.
                    adState.loadedAd = loadedAd;
                    RewardedAdBridge.logAdLoaded(s);
                    RewardListener listener = ((RewardedAdBridge) adState.bridge).listener;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                    return;
                }
            case 11:
                {
                    on3 touchHandler = (on3) this.receiver;
                    pw1 processor = (pw1) firstArg;
                    MotionEvent event = (MotionEvent) secondArg;
                    // If processor.a throws r84, the error is reported through touchHandler.d with
                    // a fixed code. The event is recycled in finally whatever happens, so the
                    // caller must not use it after handing it over.
                    try {
                        processor.a(event);
                    } catch (r84 error) {
                        b34 reporter = touchHandler.d;
                        dramerex.is0 eventId = dramerex.is0.EVENT_ID_UNSPECIFIED;
                        reporter.a.a(15004, -1L, error, null);
                    } finally {
                        event.recycle();
                    }
                    return;
                }
            default:
                {
                    sn3 signalSource = (sn3) this.receiver;
                    HashMap map = (HashMap) firstArg;
                    Context context = (Context) secondArg;
                    ov3 collectors = signalSource.g;
                    collectors.getClass();
                    // Each SignalCollector in the set cast from collectors.a fills a fresh map,
                    // which is then merged into firstArg's map and passed to a_3. The "f" and
                    // "ctx" entries are put last, so they override any value under those keys.
                    HashMap collected = new HashMap<>();
                    for (SignalCollector collector : (Set<SignalCollector>) collectors.a) {
                        collector.collect(collected);
                    }
                    map.putAll(collected);
                    signalSource.a_3(map);
                    map.put("f", "q");
                    map.put("ctx", context);
                    return;
                }
        }
    }
}
