/*
 * Fans out every lifecycle callback to each entry of the map held in current. For each entry it
 * passes f34.a the scope held in source, a new dramerex.a1 built from the entry, and the constant
 * 3. Keys must be Strings and values RetryPolicy2, since each loop casts them. An empty map turns
 * every callback into a no-op. Entries are visited in the map's own iteration order, with one call
 * per entry per event.
 */
package unnamed;

import dramerex.f34;
import dramerex.yj3;

import java.util.Map;
import java.util.Set;

/**
 * Each lifecycle callback makes one dramerex.a1 per map entry, carrying the entry's key and
 * value and a byte code unique to that event. The codes are: onCreate 0, onStop 1, onStart 2,
 * onPostCreate 3, onDestroy 4, onPause 5, onRestart 6, onResume 7. They must stay distinct, and a
 * new event needs a new code.
 */
public final class LifecycleEventDispatcher extends StateHolder3 implements LifecycleListener {
    /**
     * All three arguments go straight to StateHolder3; the callbacks below read the map through
     * current and the scope through source, casting both on every use.
     */
    public LifecycleEventDispatcher(CoroutineScope4 scope, Map map, yj3 config) {
        super(scope, map, config);
    }

    @Override
    public final void onCreate() {
        // The map is read from current at each callback, so whatever it holds at that moment is
        // what gets dispatched.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.current).entrySet()) {
            String str = (String) entry.getKey();
            RetryPolicy2 value = (RetryPolicy2) entry.getValue();
            byte b = 0;
            // Only the byte code differs between the eight callbacks; the null a1 argument and the
            // trailing 3 are the same in every one.
            f34.a((CoroutineScope4) this.source, null, new dramerex.a1(str, value, null, b), 3);
        }
    }

    @Override
    public final void onStart() {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.current).entrySet()) {
            String str = (String) entry.getKey();
            RetryPolicy2 value = (RetryPolicy2) entry.getValue();
            byte b = 2;
            f34.a((CoroutineScope4) this.source, null, new dramerex.a1(str, value, null, b), 3);
        }
    }

    /**
     * onRestart gets code 6 instead of reusing onStart's 2, so a restart stays distinguishable
     * from a start.
     */
    @Override
    public final void onRestart() {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.current).entrySet()) {
            String str = (String) entry.getKey();
            RetryPolicy2 value = (RetryPolicy2) entry.getValue();
            byte b = 6;
            f34.a((CoroutineScope4) this.source, null, new dramerex.a1(str, value, null, b), 3);
        }
    }

    @Override
    public final void onPostCreate() {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.current).entrySet()) {
            String str = (String) entry.getKey();
            RetryPolicy2 value = (RetryPolicy2) entry.getValue();
            byte b = 3;
            f34.a((CoroutineScope4) this.source, null, new dramerex.a1(str, value, null, b), 3);
        }
    }

    @Override
    public final void onDestroy() {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.current).entrySet()) {
            String str = (String) entry.getKey();
            RetryPolicy2 value = (RetryPolicy2) entry.getValue();
            byte b = 4;
            f34.a((CoroutineScope4) this.source, null, new dramerex.a1(str, value, null, b), 3);
        }
    }

    @Override
    public final void onPause() {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.current).entrySet()) {
            String str = (String) entry.getKey();
            RetryPolicy2 value = (RetryPolicy2) entry.getValue();
            byte b = 5;
            f34.a((CoroutineScope4) this.source, null, new dramerex.a1(str, value, null, b), 3);
        }
    }

    @Override
    public final void onResume() {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.current).entrySet()) {
            String str = (String) entry.getKey();
            RetryPolicy2 value = (RetryPolicy2) entry.getValue();
            byte b = 7;
            f34.a((CoroutineScope4) this.source, null, new dramerex.a1(str, value, null, b), 3);
        }
    }

    /**
     * onStop is declared last but carries code 1; codes follow the table above, not the order of
     * the methods.
     */
    @Override
    public final void onStop() {
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.current).entrySet()) {
            String str = (String) entry.getKey();
            RetryPolicy2 value = (RetryPolicy2) entry.getValue();
            byte b = 1;
            f34.a((CoroutineScope4) this.source, null, new dramerex.a1(str, value, null, b), 3);
        }
    }
}
