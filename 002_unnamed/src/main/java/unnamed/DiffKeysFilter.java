/*
 * Suspend lambda with two modes over a preferences store and a set of wanted keys. Mode 0 prunes
 * tracked keys that are no longer wanted, deleting their entries and returning the new snapshot.
 * Mode 1 answers whether any work is needed. invoke makes a copy through create with the store in
 * result and runs it at once.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.coroutines.Continuation;
import kotlin.ResultKt;
import kotlin.Unit;

public final class DiffKeysFilter extends LambdaBase implements BinaryFunction {
	public final byte mode;

	public Object result;

	public final Set<String> keys;

	public DiffKeysFilter(final Set<String> keys, final Continuation completion, final byte mode) {
		super(2, completion);
		this.mode = mode;
		this.keys = keys;
	}

	@Override
	public final Continuation create(final Object value, final Continuation completion) {
		byte mode = this.mode;
		Set<String> keys = this.keys;
		switch (mode) {
			case 0: {
				DiffKeysFilter filter = new DiffKeysFilter(keys, completion, (byte) 0);
				filter.result = value;
				return filter;
			}
			default: {
				DiffKeysFilter filter = new DiffKeysFilter(keys, completion, (byte) 1);
				filter.result = value;
				return filter;
			}
		}
	}

	@Override
	public final Object invoke(final Object $completion, final Object $completion$iv) {
		byte mode = this.mode;
		Unit unit = Unit.INSTANCE;
		PrefStore prefs = (PrefStore) $completion;
		Continuation completion = (Continuation) $completion$iv;
		switch (mode) {
			case 0:
				return ((DiffKeysFilter) create(prefs, completion)).invokeSuspend(unit);
			default:
				return ((DiffKeysFilter) create(prefs, completion)).invokeSuspend(unit);
		}
	}

	@Override
	public final Object invokeSuspend(final Object $result) {
		byte mode = this.mode;
		Set<String> keys = this.keys;
		int i = 0;
		switch (mode) {
			case 0: {
				ResultKt.throwOnFailure($result);
				PrefStore prefs = (PrefStore) this.result;
				// With no stored tracked set there is nothing to prune, and the original snapshot
				// is returned unchanged.
				Set stored = (Set) prefs.get(PrefKeys.trackedKeys);
				if (stored != null) {
					Iterable iterable = (Iterable) stored;
					// stored keys that are no longer wanted
					ArrayList<Object> removed = new ArrayList<>();
					for (Object element : iterable) {
						if (!keys.contains((String) element)) {
							removed.add(element);
						}
					}
					// Writes happen only when something was removed; e.g. stored {a,b,c} with
					// wanted {a,c} gives removed [b], the tracked set becomes {a,c} and key b is
					// deleted.
					if (!removed.isEmpty()) {
						PrefStore editor = prefs.toMutable();
						PrefKey trackedKey = PrefKeys.trackedKeys;
						Collection remaining;
						if (removed.isEmpty()) {
							remaining = CollectionUtils.toSet(iterable);
						} else if (removed instanceof Set) {
							remaining = new LinkedHashSet<>();
							for (Object element : iterable) {
								if (!((Set) removed).contains(element)) {
									remaining.add(element);
								}
							}
						} else {
							// removed is an ArrayList, so remaining is built here by copying the
							// stored set in order and dropping the removed elements.
							LinkedHashSet<Object> copy = new LinkedHashSet<>((Collection) stored);
							copy.removeAll(removed);
							remaining = copy;
						}
						editor.set(trackedKey, remaining);
						int size = removed.size();
						while (i < size) {
							Object element = removed.get(i);
							i++;
							String name = (String) element;
							editor.remove(KeyFactory.keyOf(name));
						}
						// snapshot turns the edited copy into the value returned to the caller.
						prefs = editor.snapshot();
					}
				}
				return prefs;
			}
			default: {
				PrefStore prefs = (PrefStore) this.result;
				ResultKt.throwOnFailure($result);
				// Gathers the names of all keys currently present in the store.
				Iterable iterable = (Iterable) prefs.asMap().keySet();
				ArrayList<Object> names = new ArrayList<>(IterableUtils.sizeOrDefault(iterable, 10));
				for (PrefKey key : (Iterable<PrefKey>) iterable) {
					names.add(key.name);
				}
				// true when every key is wanted or any wanted key is not stored yet
				if (keys != AllKeysMarker.INSTANCE) {
					Iterable wanted = (Iterable) keys;
					if (!(wanted instanceof Collection) || !((Collection) wanted).isEmpty()) {
						Iterator iterator = wanted.iterator();
						// Stops at the first wanted name not yet stored and returns true, while an
						// empty wanted collection or one that is fully present returns false; e.g.
						// names [a,b] with wanted {a,c} returns true.
						do {
							if (!iterator.hasNext()) {
								return i != 0;
							}
						} while (names.contains((String) iterator.next()));
						i = 1;
					}
				} else {
					// The all-keys marker always counts as needing work.
					i = 1;
				}
				return i != 0;
			}
		}
	}
}
