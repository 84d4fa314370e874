/*
 * Holds two suspendable steps over a ConfigState, chosen by classId and both backed by a
 * SessionTracker. invoke builds a fresh job through create, carries the state in configChanges and
 * runs it at once. Step 0 returns a copy of the state with the default storage. Step 1 decides
 * whether the stored properties are stale or the session has expired. In either case it resolves a
 * new session, launches a SessionUpdateTask and marks the session store started; otherwise it
 * returns the state, rebuilt when needsSync says so.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class ProgressCollectorJob extends LambdaBase implements BinaryFunction {
    public final byte classId;
    public Object configChanges;
    public final SessionTracker collector;

    public ProgressCollectorJob(SessionTracker sessionRepository, Continuation3 continuation, byte b) {
        super(2, continuation);
        this.classId = b;
        this.collector = sessionRepository;
    }

    @Override // unnamed.LambdaBase
    public final Continuation3 create(Continuation3 continuation, Object obj) {
        // Any classId other than 0 produces a job with classId 1, so only two behaviours exist.
        byte b = this.classId;
        SessionTracker sessionRepository = this.collector;
        switch (b) {
            case 0:
                ProgressCollectorJob progressCollectorJob = new ProgressCollectorJob(sessionRepository, continuation, (byte) 0);
                progressCollectorJob.configChanges = obj;
                return progressCollectorJob;
            default:
                ProgressCollectorJob progressCollectorJob2 = new ProgressCollectorJob(sessionRepository, continuation, (byte) 1);
                progressCollectorJob2.configChanges = obj;
                return progressCollectorJob2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = 0x69aa6a05 ^ (27437 + 134217759);
        byte b = this.classId;
        KotlinUnit kotlinUnit = KotlinUnit.INSTANCE;
        ConfigState configState = (ConfigState) obj;
        Continuation3 continuation = (Continuation3) obj2;
        switch (b) {
            case 0:
                // Each call runs on a new job, so the configChanges of this instance is never
                // overwritten by invoke.
                return ((ProgressCollectorJob) create(continuation, configState)).invokeSuspend(kotlinUnit);
            default:
                return ((ProgressCollectorJob) create(continuation, configState)).invokeSuspend(kotlinUnit);
        }
    }

    @Override // unnamed.LambdaBase
    public final Object invokeSuspend(Object obj) {
        byte b = this.classId;
        SessionTracker sessionRepository = this.collector;
        switch (b) {
            case 0:
                // A failed result passed in is rethrown before any state is read.
                ResultKt.throwOnFailure(obj);
                ConfigState configState = (ConfigState) this.configChanges;
                sessionRepository.clock.getClass();
                return ConfigState.copyWith(configState, null, Storage.defaultStorage(), null, 5);
            default:
                ResultKt.throwOnFailure(obj);
                ConfigState configState2 = (ConfigState) this.configChanges;
                Logger2 logger2 = sessionRepository.sessionStore;
                boolean isExpired = sessionRepository.isExpired(configState2);
                Map map = configState2.properties;
                // With no properties map the state counts as stale from the start.
                boolean z = map == null;
                if (!z) {
                    // Once the store has started, a present map is kept without checking it
                    // against the loaded items.
                    if (!logger2.started) {
                        ArrayList entries = AppContextHolder.loadItems(logger2.packageNames);
                        ArrayList arrayList = new ArrayList();
                        Iterator it = entries.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            SessionItem sessionItem = (SessionItem) next;
                            ProcessData processData = (ProcessData) map.get(sessionItem.key);
                            // Items with no entry under their key are dropped; with items keyed a
                            // and b and a map holding only a, one pair is kept.
                            PositionedItem positionedItem = processData != null ? new PositionedItem(sessionItem, processData) : null;
                            if (positionedItem != null) {
                                arrayList.add(positionedItem);
                            }
                        }
                        // The stored map is stale unless one of its entries still matches a known process
                        z = true;
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            Object next2 = it2.next();
                            PositionedItem positionedItem2 = (PositionedItem) next2;
                            SessionItem sessionItem2 = (SessionItem) positionedItem2.item;
                            ProcessData processData2 = (ProcessData) positionedItem2.process;
                            boolean samePackage = CommonUtils.equalsNullSafe(logger2.currentPackage(), sessionItem2.key);
                            int type = sessionItem2.type;
                            // For the current package both the pid and the uuid from keyFlow must
                            // match; for other packages the pid alone decides.
                            if (samePackage
                                    ? type == processData2.pid && ((String) logger2.keyFlow.getValue()).equals(processData2.uuid)
                                    : type == processData2.pid) {
                                z = false;
                                break;
                            }
                        }
                    }
                }
                boolean needsSync = sessionRepository.needsSync(configState2);
                // A stale state gets a map built from Alignment.kind, a state needing sync gets
                // one rebuilt from its own properties, and otherwise the properties are kept as
                // they are.
                Map map2 = z ? logger2.buildMap(Alignment.kind) : needsSync ? logger2.buildMap(configState2.properties) : configState2.properties;
                // A stale state drops its old session, so resolve starts from null.
                Session session = z ? null : configState2.session;
                if (isExpired || z) {
                    Session newSession = sessionRepository.settings.resolve(session);
                    SessionConfig config = sessionRepository.config;
                    DataCollectionChecker.launchJob(CommonUtils.scopeOf(config.context), null, 0, new SessionUpdateTask(config, newSession, null), 3);
                    // Marking the store started makes later runs skip the item check while the map
                    // is present.
                    logger2.started = true;
                    return new ConfigState(newSession, null, map2);
                }
                // Without expiry or staleness the same state object comes back, unless needsSync
                // asks for a copy with a rebuilt map.
                return needsSync ? ConfigState.copyWith(configState2, null, null, logger2.buildMap(map2), 3) : configState2;
        }
    }
}
