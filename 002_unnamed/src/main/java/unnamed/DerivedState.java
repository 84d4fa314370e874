/*
 * Implements a lazily computed value that caches its result in snapshot records and recomputes
 * only when the cached record is not valid for the current snapshot. getValue reports the read to
 * the snapshot's read observer and then calls computeRecord. computeRecord either replays the
 * recorded dependencies to the read observer, or re-runs the evaluator while collecting a fresh
 * dependency table. It then reuses or creates a record under Snapshots.lock. Every evaluation is
 * bracketed by onEnter and onExit calls on the listeners from ObserverRegistry, on both success
 * and failure. firstRecord heads the record chain and is replaced through setFirstRecord.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DerivedState extends cnd implements ValueSource2 {

    /**
     * Passed to computeRecord as the evaluator that produces the value; getValue and currentRecord
     * always pass this field.
     */
    public final zy coroutineContext;
    /**
     * May be null. computeRecord then treats every recomputation as a change and creates a new
     * record, while isValueChanged falls back to ConsentState.DEFAULT_MATCHER.
     */
    public final PairMatcher2 equalityPolicy;

    public DerivedRecord firstRecord;

    @Override
    public final Object getValue() {
        // Reports this object itself to the current read observer first, so the caller's tracking
        // depends on this derived value and not only on its inputs.
        Function1 state = Snapshots.currentSnapshot().getState();
        if (state != null) {
            state.invoke(this);
        }

        ejs snapshot = Snapshots.currentSnapshot();
        sw readable = Snapshots.readable(firstRecord, snapshot);

        // Passing true makes even a still-valid record replay its dependencies to the read
        // observer, so the caller also picks up the underlying reads.
        return computeRecord((DerivedRecord) readable, snapshot, true, coroutineContext).value;
    }

    @Override
    public final String toString() {
        DerivedRecord current = (DerivedRecord) Snapshots.current(firstRecord, this);

        DerivedRecord record = (DerivedRecord) Snapshots.current(firstRecord, this);
        // Never triggers a computation: a record not valid for the current snapshot prints as a
        // placeholder instead.
        String value = record.isValidFor(this, Snapshots.currentSnapshot()) ? String.valueOf(record.value) : "<Not calculated>";

        return "DerivedState(value=" + value + ")@" + hashCode();
    }


    public DerivedState(zy coroutineContext, PairMatcher2 equalityPolicy) {
        this.coroutineContext = coroutineContext;
        this.equalityPolicy = equalityPolicy;
        this.firstRecord = new DerivedRecord(Snapshots.currentSnapshot().getId());
    }


    /**
     * Unlike getValue, this reports no read and replays no dependencies, but it still recomputes
     * when the readable record is invalid.
     */
    public final DerivedRecord currentRecord() {
        ejs snapshot = Snapshots.currentSnapshot();
        sw readable = Snapshots.readable(firstRecord, snapshot);

        return computeRecord((DerivedRecord) readable, snapshot, false, coroutineContext);
    }

    /**
     * Recomputes the current value if needed, then returns true only when the policy says the
     * current value and the argument differ.
     */
    public final boolean isValueChanged(Object value) {
        PairMatcher2 policy = equalityPolicy;
        if (policy == null) {
            policy = ConsentState.DEFAULT_MATCHER;
        }

        Object current = currentRecord().value;
        return !policy.matches(current, value);
    }


    @Override
    public final sw getFirstRecord() {
        return firstRecord;
    }


    /**
     * Returns firstStateRecord when it is still valid for snapshot; otherwise evaluates
     * derivedStateEvaluator and returns either the same record with refreshed dependencies or a
     * newly linked record holding the new value.
     */
    public final DerivedRecord computeRecord(DerivedRecord firstStateRecord, ejs snapshot, boolean calculateIfInvalid, zy derivedStateEvaluator) {
        DerivedRecord result;
        if (firstStateRecord.isValidFor(this, snapshot)) {
            if (calculateIfInvalid) {
                ObserverList observers = ObserverRegistry.current();
                Object[] observersArray = observers.items;
                int observersCount = observers.size;
                for (int i = 0; i < observersCount; i++) {
                    SnapshotListener listener = (SnapshotListener) observersArray[i];
                    listener.onEnter(this);
                }

                FailureMarker failure = FailureMarker.INSTANCE;
                SuccessMarker done;
                try {
                    SessionStats stats = firstStateRecord.dependencies;

                    // A per-thread ReadCounter, created on first use, holds a nesting count. It is
                    // raised while each dependency is reported and restored to its entry value
                    // afterwards.
                    AdRequestTask local = NodeFactory.DEFAULT_KEY;
                    ReadCounter lastReadTrackingId = (ReadCounter) local.get();

                    if (lastReadTrackingId == null) {
                        lastReadTrackingId = new ReadCounter();
                        local.set(lastReadTrackingId);
                    }

                    int currentTrackingId = lastReadTrackingId.count;
                    Object[] keys = stats.slots;
                    int[] usedPorts = stats.indices;

                    long[] statuses = stats.controls;
                    // Walks the dependency table eight slots per control word, and a slot byte
                    // below 128 marks an occupied entry. The capacity term is 8 for every word
                    // before the last and 7 on the last: with last = 2, i = 0 gives 8 and i = 2
                    // gives 7. The loop therefore breaks after the last word. Words that fail the
                    // test on the next line are skipped whole.
                    int last = statuses.length - 2;
                    if (last >= 0) {
                        int i = 0;
                        while (true) {
                            long word = statuses[i];
                            if (((~word) << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                int capacity = 8 - ((~(i - last)) >>> 31);

                                for (int j = 0; j < capacity; j++) {
                                    if ((word & 0xFF) < 128L) {
                                        int st = (i << 3) + j;
                                        Object segmentInfo = keys[st];
                                        int nread = usedPorts[st];

                                        ValueEntry temp = (ValueEntry) segmentInfo;
                                        // The stored per-dependency count is added to the entry
                                        // count while that dependency is handed to the snapshot's
                                        // read observer.
                                        lastReadTrackingId.count = currentTrackingId + nread;

                                        Function1 readObserver = snapshot.getState();
                                        if (readObserver != null) {
                                            readObserver.invoke(temp);
                                        }
                                    }

                                    word >>= 8;
                                }

                                if (capacity != 8) {
                                    break;
                                }
                            }
                            if (i == last) {
                                break;
                            } else {
                                i++;
                            }
                        }
                    }
                    // Restored so an outer evaluation sees the same count it had before this
                    // replay.
                    lastReadTrackingId.count = currentTrackingId;
                    done = SuccessMarker.INSTANCE;
                } catch (Throwable e) {
                    // Listeners always get onExit, with FailureMarker here, before the exception
                    // is rethrown unchanged.
                    Object[] obs2 = observers.items;
                    int count2 = observers.size;
                    for (int i = 0; i < count2; i++) {
                        ((SnapshotListener) obs2[i]).onExit(this, failure);
                    }
                    throw e;
                }

                Object[] obs3 = observers.items;
                int count3 = observers.size;
                for (int i = 0; i < count3; i++) {
                    ((SnapshotListener) obs3[i]).onExit(this, done);
                }
            }
            result = firstStateRecord;
        } else {
            // Invalid record: the evaluator is run again and its reads go into a fresh table, so
            // dependencies that are no longer read are dropped.
            SessionStats stats = new SessionStats(null);

            AdRequestTask local = NodeFactory.DEFAULT_KEY;
            ReadCounter lastReadTrackingId = (ReadCounter) local.get();

            if (lastReadTrackingId == null) {
                lastReadTrackingId = new ReadCounter();
                local.set(lastReadTrackingId);
            }

            int currentTrackingId = lastReadTrackingId.count;
            ObserverList observers = ObserverRegistry.current();
            Object[] observersArray = observers.items;
            int observersCount = observers.size;

            for (int i = 0; i < observersCount; i++) {
                SnapshotListener listener = (SnapshotListener) observersArray[i];
                listener.onEnter(this);
            }

            FailureMarker failure = FailureMarker.INSTANCE;
            Object currentValue;
            try {
                // The counter is one higher for the whole evaluation. The observer is built from
                // this state, the counter, the new table and the entry count, and runInSnapshot
                // runs it with the evaluator.
                lastReadTrackingId.count = currentTrackingId + 1;
                LayoutActionFunction observer = new LayoutActionFunction(this, lastReadTrackingId, stats, currentTrackingId, (byte) 0);

                currentValue = CacheWidgetHelper.runInSnapshot(observer, derivedStateEvaluator);

                lastReadTrackingId.count = currentTrackingId;
            } catch (Throwable e) {
                Object[] obs2 = observers.items;
                int count2 = observers.size;
                for (int i = 0; i < count2; i++) {
                    ((SnapshotListener) obs2[i]).onExit(this, failure);
                }
                throw e;
            }

            Object[] obs3 = observers.items;
            int count3 = observers.size;
            for (int i = 0; i < count3; i++) {
                ((SnapshotListener) obs3[i]).onExit(this, currentValue);
            }

            Object lock = Snapshots.lock;
            synchronized (lock) {
                ejs snapshot2 = Snapshots.currentSnapshot();
                Object previousValue = firstStateRecord.value;

                PairMatcher2 policy = equalityPolicy;
                // On a first computation, previousValue is UNSET, so a new record is always made.
                // With a policy that reports a match, the old record is kept and only its
                // dependencies and hash are refreshed.
                boolean valueChanged = previousValue == DerivedRecord.UNSET || policy == null || !policy.matches(currentValue, previousValue);

                if (!valueChanged) {
                    firstStateRecord.dependencies = stats;
                    firstStateRecord.hash = firstStateRecord.computeHash(this, snapshot2);

                    result = firstStateRecord;
                } else {
                    DerivedRecord head = firstRecord;
                    synchronized (lock) {
                        // The new record is linked after the current head and stamped with the id
                        // of the snapshot current under the lock.
                        sw newRecord = Snapshots.newRecord(head, this);
                        newRecord.linkFrom(head);
                        newRecord.snapshotId = snapshot2.getId();

                        result = (DerivedRecord) newRecord;
                    }

                    result.dependencies = stats;
                    result.hash = result.computeHash(this, snapshot2);
                    result.value = currentValue;
                }
            }

            AdRequestTask localForRec = NodeFactory.DEFAULT_KEY;
            ReadCounter finalTrackingId = (ReadCounter) localForRec.get();

            // Only the outermost evaluation on this thread, where the counter is back to zero,
            // goes on to stamp the record's validId and validWriteCount. Nested evaluations, and
            // threads without a counter, return here.
            if (finalTrackingId == null || finalTrackingId.count != 0) {
                return result;
            }

            ejs activeSnapshot = Snapshots.currentSnapshot();
            activeSnapshot.onDisposed();

            synchronized (lock) {
                ejs current = Snapshots.currentSnapshot();

                result.validId = current.getId();
                result.validWriteCount = current.getWriteCount();
            }
        }
        return result;
    }


    @Override
    public final void setFirstRecord(sw value) {
        // The argument must be a DerivedRecord, otherwise the cast throws ClassCastException.
        this.firstRecord = (DerivedRecord) value;
    }
}
