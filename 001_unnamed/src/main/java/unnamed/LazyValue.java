/*
 * Supplier whose result depends on kind. With 0, it returns false only when the
 * InvalidationTracker's database is in compatibility mode and not open. With 1, it returns a new
 * UUID string from a UuidGenerator. Any other kind returns a PreferenceStore's DataStore data.
 */
package unnamed;

import androidx.room.InvalidationTracker;

import com.google.firebase.sessions.UuidGenerator;

import java.util.UUID;

public final class LazyValue implements Supplier {
	public final int kind;

	public final Object target;

	public LazyValue(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		switch (kind) {
			case 0:
				InvalidationTracker tracker = (InvalidationTracker) target;
				if ((tracker.getDatabase$room_runtime().inCompatibilityMode()) && !tracker.getDatabase$room_runtime().isOpenInternal$room_runtime()) {
					return false;
				}
				return true;
			case 1:
				UuidGenerator generator = (UuidGenerator) target;
				UUID randomUUID;
				randomUUID = generator.next();
				String string = randomUUID.toString();
				return string;
		}

		return ((PreferenceStore) target).getDataStore().getData();
	}
}
