package unnamed;

import android.os.Looper;

import androidx.collection.ArraySet;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each value is delivered once per observer. Observers added after a value was set start with the
 * flag false, so they do not get that value.
 */
public final class SingleEventLiveData<T> extends MediatorLiveData<T> {
	// Use an ArraySet of pending observers to keep track of which observer should be notified based on
	// the current event.
	public final ArraySet<PendingObserver<T>> observers = new ArraySet<>();

	@Override
	public final void observe(LifecycleOwner owner, Observer<? super T> observer) {
		final PendingObserver<T> wrapper = new PendingObserver<>(observer);
		// When we observe, add the observer to our Set of pending observers and then link it to the
		// owner.
		observers.add(wrapper);
		super.observe(owner, wrapper);
	}

	@Override
	public final void removeObserver(Observer<? super T> observer) {
		// A wrapper is taken out of the set first and is handed to super only if it was there.
		if (observer instanceof PendingObserver<?>) {
			if (observers.remove(observer)) {
				super.removeObserver(observer);
			}
		} else {
			Iterator<PendingObserver<T>> iterator = observers.iterator();
			while (iterator.hasNext()) {
				PendingObserver<T> pendingObserver = iterator.next();
				// The inner observer is matched by identity, and only the first matching wrapper
				// is removed.
				if (pendingObserver.observer == observer) {
					iterator.remove();
					super.removeObserver(pendingObserver);
					break;
				}
			}
		}
	}

	@Override
	public final void setValue(final T value) {
		// The flags are raised before super dispatches, so each current observer gets this value
		// exactly once.
		for (PendingObserver<T> observer : observers) {
			// Our event should be given to all observers.
			observer.pending.set(true);
		}
		super.setValue(value);
	}

	@Override
	public final void postValue(final T value) {
		if (Looper.getMainLooper().isCurrentThread()) {
			setValue(value);
		} else {
			// Each post off the main thread runs its own setValue, so successive posts are not
			// merged into the latest one.
			MainThreadDispatcher.dispatchDelayed(new MainThreadDispatcher.Job() {
				@Override
				public final void onHide() {
					SingleEventLiveData.this.setValue(value);
				}
			}, 0);
		}
	}

	// Observer that wraps an inner observer to provide single events.
	public static final class PendingObserver<T> implements Observer<T> {
		public final Observer<? super T> observer;
		public final AtomicBoolean pending;

		public PendingObserver(Observer<? super T> inner) {
			observer = inner;
			pending = new AtomicBoolean(false);
		}

		@Override
		public final boolean equals(Object o) {
			if (o instanceof PendingObserver<?>) {
				return ((PendingObserver<?>) o).observer == observer;
			}
			if (o instanceof Observer<?>) {
				return o == observer;
			}
			return false;
		}

		@Override
		public final void onChanged(T t) {
			// compareAndSet clears the flag, so a repeat delivery of the same value is skipped.
			if (pending.compareAndSet(true, false)) {
				observer.onChanged(t);
			}
		}
	}
}
