/*
 * Suspend-lambda object for four coroutine bodies chosen by tag: three reactions to settings
 * changes and one preference migration. invoke builds a fresh instance for the given continuation
 * and stores the call's input in argument, plus the store in target for tag 3. It then runs
 * invokeSuspend on that fresh instance, so each call keeps its own state. Tags 0 to 2 always
 * return Unit; tag 3 returns the result of the commit. Each body first passes its input to
 * ResultChecks.checkFailure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.lorsaza.gphone.acc.pref.PrefsWnd;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function3;

public final class CoroutineTask2 extends LambdaBase implements Function3 {
    public final byte tag;
    public Object target;
    public Object argument;

    /**
     * Tag 3 instances start with no target; invoke fills target and argument before running.
     */
    public CoroutineTask2(int i, Continuation continuation) {
        super(i, continuation);
        this.tag = (byte) 3;
    }

    public CoroutineTask2(Object obj, Continuation continuation, byte b) {
        super(3, continuation);
        this.tag = b;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.tag) {
            case (byte) 0:
                Context context = (Context) obj;
                CoroutineTask2 coroutineTask2 = new CoroutineTask2((PrefsWnd) this.target, (Continuation) obj3, (byte) 0);
                coroutineTask2.argument = (String) obj2;
                coroutineTask2.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case (byte) 1:
                Context context2 = (Context) obj;
                boolean booleanValue = ((Boolean) obj2).booleanValue();
                CoroutineTask2 coroutineTask22 = new CoroutineTask2((ResultCallback5) this.target, (Continuation) obj3, (byte) 1);
                coroutineTask22.argument = context2;
                coroutineTask22.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case (byte) 2:
                Context context3 = (Context) obj;
                CoroutineTask2 coroutineTask23 = new CoroutineTask2((Activity) this.target, (Continuation) obj3, (byte) 2);
                coroutineTask23.argument = (String) obj2;
                coroutineTask23.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            default:
                PreferencesHolder preferencesHolder = (PreferencesHolder) obj;
                CoroutineTask2 coroutineTask24 = new CoroutineTask2(3, (Continuation) obj3);
                coroutineTask24.argument = preferencesHolder;
                coroutineTask24.target = (PreferenceStore) obj2;
                return coroutineTask24.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit kotlinUnit = Unit.INSTANCE;
        Integer parseInteger;
        Activity activity;
        int parseInt;
        switch (this.tag) {
            case (byte) 0:
                PrefsWnd prefsWnd = (PrefsWnd) this.target;
                String str = (String) this.argument;
                ResultKt.throwOnFailure(obj);
                // A value that cannot be parsed counts as 0. When enabledFlag is set and paid is
                // not, any value other than 0, 72 or 168 writes "0" under auto_clear and shows a
                // dialog; for example "24" is reset while "72" is kept.
                parseInteger = StringUtils.parseInteger(str);
                parseInt = parseInteger != null ? parseInteger.intValue() : 0;
                AppState instance = AppState.shared;
                if (instance.enabledFlag.get() && !instance.paid.get()) {
                    if (!(parseInt == 0 || parseInt == 72 || parseInt == 168)) {
                        SharedPrefs.writeCommit("0", "auto_clear");
                        AlertBuilder.create(prefsWnd).setTitle(2131886828).setPositiveButton(2131886332, new DialogClickListener3(prefsWnd, (byte) 0)).setNegativeButton(2131886206, null).show();
                    }
                }
                // Scheduling is launched on every path, including after a reset.
                BuildersKt.launch(CoroutineDispatchers.mainDispatcher, CoroutineDispatchers.defaultDispatcher, CoroutineStart.DEFAULT, new ScheduleComponentsCoroutine(prefsWnd, null, (byte) 0));
                return kotlinUnit;
            case (byte) 1:
                Context context = (Context) this.argument;
                ResultKt.throwOnFailure(obj);
                String str2 = PrefsWnd.configChanges;
                // The new boolean comes from the ResultCallback5 value, not from the boolean
                // passed to invoke.
                CleanerSettings.setNotyIconEnabled(context, ((Boolean) ((ResultCallback5) this.target).getValue()).booleanValue());
                return kotlinUnit;
            case (byte) 2:
                String str3 = (String) this.argument;
                ResultKt.throwOnFailure(obj);
                activity = (Activity) this.target;
                // Unlike tag 0, Integer.parseInt throws NumberFormatException for a non-numeric
                // value.
                parseInt = Integer.parseInt(str3);
                AppState instance2 = AppState.shared;
                // Under the same condition, a value above 72 shows a dialog and launches no
                // scheduling here: "168" shows the dialog, "72" schedules.
                if (instance2.enabledFlag.get() && !instance2.paid.get() && parseInt > 72) {
                    AlertBuilder.create(activity).setTitle(2131886833).setPositiveButton(2131886332, new ClickActionListener(instance2, activity, (byte) 0)).setNegativeButton(2131886206, null).show();
                } else {
                    BuildersKt.launch(CoroutineDispatchers.mainDispatcher, CoroutineDispatchers.defaultDispatcher, CoroutineStart.DEFAULT, new ScheduleComponentsCoroutine(activity, null, (byte) 1));
                }
                return kotlinUnit;
            default:
                PreferencesHolder preferencesHolder = (PreferencesHolder) this.argument;
                PreferenceStore preferenceStore = (PreferenceStore) this.target;
                ResultKt.throwOnFailure(obj);
                // Keys already in the store are collected as plain strings so they can be compared
                // with the SharedPreferences keys.
                Iterable keySet = (Iterable) preferenceStore.getMap().keySet();
                ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(keySet, 10));
                for (StringKey stringKey : (Iterable<StringKey>) keySet) {
                    arrayList.add(stringKey.value);
                }
                Map<String, ?> all = preferencesHolder.preferences.getAll();
                Map linkedHashMap = new LinkedHashMap();
                for (Map.Entry entry : all.entrySet()) {
                    String key = (String) entry.getKey();
                    Set set = preferencesHolder.keys;
                    // A null key set means every entry is taken.
                    if (set != null ? set.contains(key) : true) {
                        linkedHashMap.put(entry.getKey(), entry.getValue());
                    }
                }
                Map linkedHashMap2 = new LinkedHashMap(MapUtils.initialCapacity(linkedHashMap.size()));
                for (Map.Entry entry2 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                    Object key2 = entry2.getKey();
                    Object value = entry2.getValue();
                    // Set values are converted through CollectionConversions.toSet before they are
                    // stored.
                    if (value instanceof Set) {
                        value = CollectionConversions.toSet((Iterable) value);
                    }
                    linkedHashMap2.put(key2, value);
                }
                Map linkedHashMap3 = new LinkedHashMap();
                for (Map.Entry entry22 : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
                    // Entries already in the store win, because a key the store already has is
                    // never written. For example, prefs {a, b} with a already stored writes only
                    // b.
                    if (!arrayList.contains((String) entry22.getKey())) {
                        linkedHashMap3.put(entry22.getKey(), entry22.getValue());
                    }
                }
                PreferenceStore edit = preferenceStore.edit();
                for (Map.Entry entry222 : (Set<Map.Entry>) linkedHashMap3.entrySet()) {
                    String str4 = (String) entry222.getKey();
                    Object value2 = entry222.getValue();
                    // Only Boolean, Float, Integer, Long, String and Set values are written;
                    // values of any other type are dropped.
                    if (value2 instanceof Boolean) {
                        edit.put(new StringKey(str4), value2);
                    } else if (value2 instanceof Float) {
                        edit.put(new StringKey(str4), value2);
                    } else if (value2 instanceof Integer) {
                        edit.put(new StringKey(str4), value2);
                    } else if (value2 instanceof Long) {
                        edit.put(new StringKey(str4), value2);
                    } else if (value2 instanceof String) {
                        edit.put(new StringKey(str4), value2);
                    } else if (value2 instanceof Set) {
                        edit.put(new StringKey(str4), (Set) value2);
                    }
                }
                return edit.commit();
        }
    }
}
