/*
 * Declares a static Marker slot and a holder that pairs a list of entries with a timestamp.
 */
package unnamed;

import java.util.ArrayList;

public final class BigFileEvents {
	public static Marker marker;

	public static final class TimestampedEntries {
		public ArrayList entries;
		public long timestamp;

		public TimestampedEntries() {
			// Throws NullPointerException, so usable instances come only from the int constructor.
			throw null;
		}

		public TimestampedEntries(int unused) {
		}
	}

	public static final class Marker {
	}
}
