/*
 * Forwards lookups, key checks, gets and snapshots to a LookupDelegate, and runs a restartable
 * composable step through the ObserverRegistry cleaner. Before each snapshot it scans the keys
 * held in keyTable and removes from the cleaner's values every key for which the cleaner's scope
 * has no record. apply runs the cleaner, then remembers an ActionStateMachine tied to this and
 * owner and launches it as an effect keyed by owner.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.Composer;

import java.util.Map;
import kotlin.jvm.functions.Function1;

public final class ScopedLookup implements SavedStateOwner, Dispatcher4 {
    public final LookupDelegate delegate;
    public final ObserverRegistry cleaner;
    public final OpenHashSet keyTable;

    public ScopedLookup(SavedStateOwner owner, Map providers, ObserverRegistry cleaner) {
        SwitchLambda3 provideKey = new SwitchLambda3(owner, (byte) 22);
        LookupDefault unusedDefault = LookupDefaults.DEFAULT;
        delegate = new LookupDelegate(providers, provideKey);
        this.cleaner = cleaner;
        keyTable = OpenHashSets.create();
    }

    @Override
    public LookupResult lookup(String key, ValueProvider fallback) {
        return delegate.lookup(key, fallback);
    }

    @Override
    public boolean containsKey(Object key) {
        return delegate.containsKey(key);
    }

    @Override
    public Object get(String name) {
        return delegate.get(name);
    }

    @Override
    public Map snapshot() {
        OpenHashSet keyTable = this.keyTable;
        Object[] elements = keyTable.slots;
        long[] metadata = keyTable.controlBytes;
        // With fewer than two control words, last is negative and no slot is visited.
        int last = metadata.length - 2;
        if (last >= 0) {
            int i = 0;
            while (true) {
                long groupWord = metadata[i];
                // A group whose word matches the mask test is skipped whole; otherwise each byte
                // below 128 marks an occupied slot at index i*8 + j.
                if ((~groupWord << 7 & groupWord & -9187201950435737472L) == -9187201950435737472L) {
                    if (i == last) break;
                    i++;
                } else {
                    // For i < last the sign bit of ~(i - last) is 0, giving 8 bytes; at i == last,
                    // ~0 is -1, giving 7, and the loop then stops.
                    int bitIdx = 8 - ((~(i - last)) >>> 31);
                    for (int j = 0; j < bitIdx; j++) {
                        if ((groupWord & 0xFF) < 128L) {
                            Object key = elements[(i << 3) + j];
                            ObserverRegistry cleaner = this.cleaner;
                            if (cleaner.scope.getRecord(key) == null) {
                                cleaner.values.remove(key);
                            }
                        }
                        groupWord = groupWord >> 8;
                    }
                    if (bitIdx != 8) break;
                    if (i == last) break;
                    i++;
                }
            }
        }
        return delegate.snapshot();
    }

    @Override
    public void apply(Object owner, ComposableLambda2 content, Composer composer, int $changed) {
        composer.startRestartGroup(-858296452);
        int dirty = $changed;
        if ((dirty & 6) == 0) {
            dirty = (composer.changed(owner) ? 4 : 2) | dirty;
        }
        if ((dirty & 48) == 0) {
            dirty |= composer.changed(content) ? 32 : 16;
        }
        if ((dirty & 384) == 0) {
            dirty |= composer.changed(this) ? 256 : 128;
        }
        // Dirty holds two bits per input (4/2 owner, 32/16 content, 256/128 this), filled in only
        // when the caller left them zero; the body may be skipped only when dirty & 147 is 146,
        // and dirty & 126 hands the cleaner just the owner and content bits.
        if (composer.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            cleaner.apply(owner, content, composer, dirty & 126);
            boolean changed = composer.changed(this) | composer.changed(owner);
            Object existing = composer.rememberedValue();
            // A new ActionStateMachine replaces the remembered one whenever this or owner changed,
            // or when nothing is remembered yet.
            if (changed || existing == Composer.Companion.getEmpty()) {
                existing = new ActionStateMachine(this, owner, (byte) 1);
                composer.updateRememberedValue(existing);
            }
            CoroutineLauncher.effect(owner, (Function1) existing, composer);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope updater = composer.endRestartGroup();
        if (updater != null) {
            updater.updateScope(new SwitchLambda(this, owner, content, $changed, (byte) 8));
        }
    }
}
