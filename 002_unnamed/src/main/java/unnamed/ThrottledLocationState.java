/*
 * Tracks location update timestamps as observable state. The last timestamp, an updating flag and
 * a snapshot flow are kept in sync, and flow is derived from that snapshot flow.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ThrottledLocationState extends BaseState {
    public final AppStatsFlow pendingLocation;
    public final LatestValueSubject lastUpdateMillis;
    public final LatestValueSubject isUpdating;
    public final StateFlow flow;

    public ThrottledLocationState() {
        super();
        // The starting snapshot uses Long.MIN_VALUE with [-1], so it differs from any snapshot
        // built in updateTimestamp.
        pendingLocation = new AppStatsFlow(new LocationSnapshot(Long.MIN_VALUE, Collections.singletonList(Integer.valueOf(-1))));
        lastUpdateMillis = new LatestValueSubject(Long.valueOf(0));
        isUpdating = new LatestValueSubject(Boolean.FALSE);
        flow = PrefDelegateKt.createFlow(pendingLocation, new CaseDispatchFunction(this, (byte) 15));
    }


    public final void updateTimestamp(long j) {
        LatestValueSubject lastUpdate = lastUpdateMillis;
        Long previousMillis = (Long) lastUpdate.getValue();
        // Repeating the stored timestamp has no effect. A new value is recorded before the
        // snapshot comparison.
        if (previousMillis == null || previousMillis.longValue() != j) {
            lastUpdate.setValueInternal(j, true);
            List list = EncoderBase.asList(new Integer[]{0, 1});
            AppStatsFlow snapshotFlow = pendingLocation;
            LocationSnapshot locationSnapshot = (LocationSnapshot) snapshotFlow.getValue();
            LocationSnapshot locationSnapshot2 = new LocationSnapshot(j, list);
            // If the current snapshot already equals the new one, isUpdating is left untouched and
            // the snapshot is not republished.
            if (AppUtils4.equalsNullable(locationSnapshot, locationSnapshot2))
                return;
            Boolean updating = Boolean.TRUE;
            // isUpdating turns true before the new snapshot is pushed. Observers of the snapshot
            // can therefore already see the updating state.
            isUpdating.setValueInternal(updating, true);
            snapshotFlow.update(locationSnapshot2);
        }
        return;

    }
}
